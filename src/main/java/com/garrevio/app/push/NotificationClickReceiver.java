package com.garrevio.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the push message that UmPushIntentService broadcasts (extra "message") and hands it to
 * SkbNotificationService (extra "UmengMsg"), which shows the notification.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, SkbNotificationService.class);
        service.putExtra("UmengMsg", intent.getStringExtra("message"));
        context.startService(service);
    }
}
