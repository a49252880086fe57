// Stand-in for MagicIndicator (net.lucode.hackware): a tab title whose selected state uses the clip colour and, if asked, bold text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public class ClipPagerTitleView extends SimplePagerTitleView {

    private boolean selectedBold;

    public ClipPagerTitleView(Context context) {
        super(context);
    }

    /** Size in pixels. */
    public void setTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextColor(int color) {
        setNormalColor(color);
    }

    public void setClipColor(int color) {
        setSelectedColor(color);
    }

    public void setSelectedBoldText(boolean bold) {
        selectedBold = bold;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        setTypeface(null, selectedBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onDeselected() {
        super.onDeselected();
        setTypeface(null, Typeface.NORMAL);
    }
}
