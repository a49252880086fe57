package com.garrevio.app.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.polites.android.GestureImageView;

/**
 * ViewPager of zoomable images.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adapter whose pages hold a GestureImageView, found again by getItem.
     */
    public static abstract class MyImageAdapter extends PagerAdapter {
        public abstract GestureImageView getItem(ViewPager pager, int index);
    }
}
