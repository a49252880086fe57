// Stand-in for MagicIndicator (net.lucode.hackware): a mark that follows the pager over the row of titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

public interface IPagerIndicator {

    void onPageScrolled(LinearLayout titleContainer, int position, float positionOffset);
}
