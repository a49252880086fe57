/*
 * Registers a global-layout callback on the activity's decor view and compares each new visible
 * window height with the last accepted one. A large shrink is reported as the keyboard showing, a
 * large growth as it hiding. setListener is the only entry point, and the callback stays
 * registered through the view tree observer, since the caller gets no reference back.
 */
package com.garrevio.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline height; nothing is reported until a
                // later layout differs from it.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // For example, a baseline of 1800 and a visible height of 1000 give diff 800,
                // reported as keyBoardShow(800), and the baseline becomes 1000.
                int diff = rootViewVisibleHeight - visibleHeight;
                // Changes under 200px are bars, not the keyboard.
                if (diff > 200) {
                    SoftKeyBoardListener.this.listener.keyBoardShow(diff);
                    // The baseline moves only on a reported change, so smaller shifts are still
                    // measured against the last accepted height.
                    rootViewVisibleHeight = visibleHeight;
                } else if (diff < -200) {
                    SoftKeyBoardListener.this.listener.keyBoardHide(-diff);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }
}
