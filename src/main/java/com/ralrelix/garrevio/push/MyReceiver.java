package com.ralrelix.garrevio.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Push receiver: hands the message of each push broadcast (extra "message") to the open screens'
 * listeners, chat listeners first, then system-message listeners.
 */
public class MyReceiver extends BroadcastReceiver {
    public static Map<String, OnMessageReceiverListener> listenerHashMap = new HashMap<>();
    public static Map<String, OnMessageReceiverListener> listenerSysHashMap = new HashMap<>();

    public interface OnMessageReceiverListener {
        boolean onMessage(String message);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        for (OnMessageReceiverListener listener : listenerHashMap.values()) listener.onMessage(message);
        for (OnMessageReceiverListener listener : listenerSysHashMap.values()) listener.onMessage(message);
    }
}
