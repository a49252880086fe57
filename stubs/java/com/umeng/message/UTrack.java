// Stand-in for Umeng push (com.umeng.message): message tracking; there is no push server to report to, so it records nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static final UTrack INSTANCE = new UTrack();

    public static synchronized UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void setClearPrevMessage(boolean clear) {
    }

    public void trackMsgClick(UMessage message) {
    }

    public void trackMsgDismissed(UMessage message) {
    }
}
