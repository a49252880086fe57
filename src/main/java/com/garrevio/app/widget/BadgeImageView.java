/*
 * Image view that adds nothing to AppCompatImageView. Both constructors only pass through, and the
 * second lets layouts inflate it from XML.
 */
package com.garrevio.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Title-bar icon button (scan, news).
 */
public class BadgeImageView extends AppCompatImageView {

    public BadgeImageView(Context context) {
        super(context);
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
