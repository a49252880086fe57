/*
 * ScrollView that stops intercepting a gesture once its summed horizontal travel exceeds its
 * summed vertical travel, leaving sideways swipes to children. It also never scrolls by itself to
 * bring a child's rectangle on screen.
 */
package com.ralrelix.garrevio.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    // 滑动距离及坐标
    private float xDistance, yDistance, xLast, yLast;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // Each press resets the totals and records the start point of the new gesture.
                xDistance = yDistance = 0f;

                xLast = ev.getX();

                yLast = ev.getY();

                break;

            case MotionEvent.ACTION_MOVE:

                final float curX = ev.getX();

                final float curY = ev.getY();

                // Absolute steps are summed, so a zigzag of 5 right then 5 left counts as 10
                // horizontally.
                xDistance += Math.abs(curX - xLast);

                yDistance += Math.abs(curY - yLast);

                xLast = curX;

                yLast = curY;


                // Returning false leaves this move to the child; ties and other actions go to
                // ScrollView's own logic.
                if (xDistance > yDistance) {
                    return false;
                }

        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returning 0 means no automatic scroll when a child gains focus or requests a rectangle be
     * shown.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
