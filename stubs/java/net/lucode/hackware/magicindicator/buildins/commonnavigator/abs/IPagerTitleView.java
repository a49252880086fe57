// Stand-in for MagicIndicator (net.lucode.hackware): a tab title that shows whether its page is the current one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}
