/*
 * Forwards RecyclerView's own scroll callbacks to one optional listener. Each scroll step reports
 * the child at index 0 with its adapter position, and each state change passes the new state
 * through. Setting a listener replaces the previous one, and null stops the reports.
 */
package com.garrevio.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that reports, while it scrolls, its first visible item and that item's position,
 * and every change of its scroll state.
 */
public class MyRecyclerView extends RecyclerView {

    public interface OnItemScrollChangeListener {
        void onChange(View view, int position);

        void onChangeState(int newState);
    }

    private OnItemScrollChangeListener mItemScrollChangeListener;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemScrollChangeListener(OnItemScrollChangeListener listener) {
        this.mItemScrollChangeListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // An empty list has no first child, so nothing is reported. getChildAt(0) is the first
        // laid-out child, which may be only partly visible.
        if (mItemScrollChangeListener != null && getChildCount() > 0) {
            View first = getChildAt(0);
            mItemScrollChangeListener.onChange(first, getChildAdapterPosition(first));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mItemScrollChangeListener != null) {
            mItemScrollChangeListener.onChangeState(state);
        }
    }
}
