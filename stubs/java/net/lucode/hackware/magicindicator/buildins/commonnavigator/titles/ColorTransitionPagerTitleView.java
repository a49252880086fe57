// Stand-in for MagicIndicator (net.lucode.hackware): a tab title with the given left and right padding in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context, int padding) {
        super(context);
        setPadding(padding, 0, padding, 0);
    }
}
