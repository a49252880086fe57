/*
 * Records its own width once, at the first global layout pass, and returns it from getmWidth. Each
 * constructor calls init to register this one-shot listener.
 */
package com.ralrelix.garrevio.product.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class ProLinearLayout extends LinearLayout {
    private int mWidthMeasureSpec;
    public ProLinearLayout(Context context) {
        super(context);
        init();
    }

    public ProLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init(){
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the stored value is the width at first layout and
                // later size changes are not tracked.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Keeps the larger of the stored and current width; since the stored value starts
                // at 0, this is the current width.
                mWidthMeasureSpec = mWidthMeasureSpec > getWidth()
                        ? mWidthMeasureSpec : getWidth();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Returns 0 until the first layout pass has run.
     */
    public int getmWidth(){
        return mWidthMeasureSpec;
    }

}
