// Stand-in for MagicIndicator (net.lucode.hackware): wraps a tab title and places a badge view at the title text's edges.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView title) {
        if (innerPagerTitleView != null) {
            removeView((View) innerPagerTitleView);
        }
        innerPagerTitleView = title;
        addView((View) title, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View badge) {
        if (badgeView != null) {
            removeView(badgeView);
        }
        badgeView = badge;
        if (badge != null) {
            addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule rule) {
        xBadgeRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yBadgeRule = rule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    public void onSelected() {
        innerPagerTitleView.onSelected();
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected() {
        innerPagerTitleView.onDeselected();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof TextView)) {
            return;
        }
        // x rules are measured from the right of the text, y rules from its top.
        TextView title = (TextView) innerPagerTitleView;
        Paint.FontMetrics metrics = title.getPaint().getFontMetrics();
        int contentRight = (int) ((getWidth() + title.getPaint().measureText(title.getText().toString())) / 2);
        int contentTop = (int) ((getHeight() - (metrics.descent - metrics.ascent)) / 2);
        // The anchor of each rule is ignored in this stub: x is always measured from the text's
        // right and y from its top, unlike the library, which places the badge from the anchor
        // named in the rule.
        int x = contentRight + (xBadgeRule == null ? 0 : xBadgeRule.offset);
        int y = contentTop + (yBadgeRule == null ? 0 : yBadgeRule.offset);
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }
}
