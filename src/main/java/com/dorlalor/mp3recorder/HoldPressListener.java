package com.dorlalor.mp3recorder;

public interface HoldPressListener {
    void onStartPress();

    void onFinishPress();

    /**
     * @param inside whether the finger is now over the button
     */
    void onHoldButtonStateChanged(boolean inside);

    /**
     * @param reason 0 released outside the button or the touch was cancelled, 1 held too short
     */
    void onCancel(int reason);
}
