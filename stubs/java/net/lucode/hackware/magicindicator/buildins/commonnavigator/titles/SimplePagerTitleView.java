// Stand-in for MagicIndicator (net.lucode.hackware): a tab title text in one colour when selected and another otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;
    private boolean current;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    /**
     * MagicIndicator's colour setters only store the colour; in this stub both also repaint the
     * text when the title is in the matching state.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        if (!current) {
            super.setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (current) {
            super.setTextColor(selectedColor);
        }
    }

    @Override
    public void onSelected() {
        current = true;
        super.setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        current = false;
        super.setTextColor(normalColor);
    }
}
