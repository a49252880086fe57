/*
 * A ScrollView that gives up intercepting a drag once its accumulated horizontal movement exceeds
 * its vertical movement. Horizontal swipes then stay with the child views, while vertical drags
 * still scroll.
 */
package com.ralrelix.garrevio.person.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    /**
     * These sums are reset on each ACTION_DOWN and grow only while the same gesture lasts.
     */
    private float xDistance, yDistance, xLast, yLast;


    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // The distances add up absolute steps. For example, moves of (+10, +2) and then
                // (−8, +3) give xDistance 18 and yDistance 5, so interception is declined.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
