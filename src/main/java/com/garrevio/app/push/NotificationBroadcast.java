/*
 * Turns a notification broadcast back into a Umeng message and reports what happened to it through
 * UTrack. The JSON extra is parsed first, then the ACTION extra picks the click or the dismiss
 * report.
 */
package com.garrevio.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a notification of SkbNotificationService as clicked (ACTION 10) or dismissed (ACTION 11);
 * extra "MSG" is the message's JSON.
 */
public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            UMessage message = new UMessage(new JSONObject(intent.getStringExtra("MSG")));
            // Any ACTION other than 10, including a missing one read as -1, is tracked as a
            // dismissal.
            if (intent.getIntExtra("ACTION", -1) == 10) {
                UTrack.getInstance(context).trackMsgClick(message);
            } else {
                UTrack.getInstance(context).trackMsgDismissed(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
