/*
 * Turns a touch gesture into HoldPressListener calls: onStartPress on down,
 * onHoldButtonStateChanged each time the finger crosses the button's edge, and on lift one of
 * onFinishPress or onCancel. The inside flag carries the last position from the move events to the
 * up event.
 */
package com.dorlalor.mp3recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * Hold-to-talk button: press starts, release over the button finishes, release outside or a hold
 * shorter than one second cancels.
 */
public class HoldPressButton extends Button {
    /**
     * Milliseconds from touch down to lift below which a hold is too short.
     */
    private static final long MIN_HOLD = 1000;
    private HoldPressListener listener;
    private boolean inside;

    public HoldPressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoldPressListener(HoldPressListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                inside = true;
                setPressed(true);
                listener.onStartPress();
                break;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to the view, so x = -5 counts as outside.
                boolean now = event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight();
                if (now != inside) {
                    inside = now;
                    listener.onHoldButtonStateChanged(inside);
                }
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // Position wins over timing: a long hold released outside still cancels with 0;
                // inside, 600 ms gives 1 and 1500 ms finishes.
                if (!inside) {
                    listener.onCancel(0);
                } else if (event.getEventTime() - event.getDownTime() < MIN_HOLD) {
                    listener.onCancel(1);
                } else {
                    listener.onFinishPress();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                listener.onCancel(0);
                break;
        }
        // Consuming every action, down included, keeps the rest of the gesture coming here.
        return true;
    }
}
