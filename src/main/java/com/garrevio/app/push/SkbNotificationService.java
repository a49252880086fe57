/*
 * Turns pushed message JSON into a system notification whose tap opens a screen chosen from the
 * message's extras. onStartCommand parses the "UmengMsg" extra and reports the previously shown
 * message as dismissed. showNotification then stores the new message in the static oldMessage,
 * builds the target intent with getPushIntent and posts the notification. The static oldMessage is
 * the only state carried between starts, so each start reports what the one before it showed.
 * getClickPendingIntent and getDismissPendingIntent package the raw message for a broadcast to
 * NotificationBroadcast, with action codes 10 and 11.
 */
package com.garrevio.app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.sdk.facade.CoreService;
import com.sdk.type.PushType;
import com.garrevio.app.LoginActivity;
import com.garrevio.app.MainActivity;
import com.garrevio.app.R;
import com.garrevio.app.activity.MessageListActivity;
import com.garrevio.app.activity.MyCustomerDetailActivity;
import com.garrevio.app.activity.MyRecommendActivity;
import com.garrevio.app.activity.MyWalletActivity;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.util.AppConstants;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SkbNotificationService extends Service {

    private static final String TAG = SkbNotificationService.class.getName();
    /**
     * Last message shown. It is static so it outlives one start command, and the next start reads
     * it to report that message dismissed before it is replaced.
     */
    public static UMessage oldMessage;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A null intent posts nothing and returns the superclass result.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // If the extra is not valid JSON, the JSONException is printed and nothing is posted; the
        // service still returns normally.
        String str = intent.getStringExtra("UmengMsg");
        try {
            UMessage message = new UMessage(new JSONObject(str));
            // Skipped for the first message, while oldMessage is still null. After that, the old
            // message is tracked as dismissed before showNotification overwrites it.
            if (SkbNotificationService.oldMessage != null) {
                UTrack.getInstance(getApplicationContext()).setClearPrevMessage(true);
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(
                        SkbNotificationService.oldMessage);
            }
            showNotification(message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showNotification(UMessage message) {
        SkbNotificationService.oldMessage = message;
        Intent intent = getPushIntent(getApplicationContext(), message.extra);

        // setFlags replaces, rather than adds to, any flags the intent already carries.
        intent.setFlags(335544320);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // A random request code keeps this PendingIntent from matching an earlier one whose intent
        // differs only in extras, so each notification keeps its own target.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(),
                intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(message.title)
                .setContentText(message.text)
                .setTicker(message.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.default_small_logo)
                .setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // A random id posts each message as a new notification instead of replacing the previous
        // one in the tray.
        notificationManager.notify(new Random().nextInt(), notification);

    }

    /**
     * Both pending intents carry the message's raw JSON under "MSG" and an "ACTION" code (10 here,
     * 11 for dismiss), which NotificationBroadcast uses to tell them apart.
     */
    public PendingIntent getClickPendingIntent(Context context, UMessage message) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra("MSG", message.getRaw().toString());
        intent.putExtra("ACTION", 10);
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(),
                intent, 268435456);
    }

    public PendingIntent getDismissPendingIntent(Context context, UMessage message) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra("MSG", message.getRaw().toString());
        intent.putExtra("ACTION", 11);
        // Adding 1 to the millisecond clock keeps this request code different from the click
        // intent's when both are made in the same millisecond. The long is cut to int, so only its
        // low 32 bits count.
        return PendingIntent.getBroadcast(context, (int) (1L + System.currentTimeMillis()),
                intent, 268435456);
    }

    /**
     * With no signed-in user, the result is always LoginActivity, whatever the extras say.
     * Otherwise the "type" extra is compared as a string with each PushType value in turn, and an
     * unmatched or absent type falls back to MainActivity.
     */
    public Intent getPushIntent(Context context, Map<String, String> extras) {
        Intent intent;
        if (CoreService.getInstance().getLoginManager().getCurrentUser() == null) {
            intent = new Intent(context, LoginActivity.class);
        } else if (extras != null && (PushType.WEB.getValue()+"").equals(extras.get("type"))){ //跳转网页
            String url = "";
            String detailUrl = extras.get("detailUrl");
            if (extras.get("detailUrl").startsWith("http")) {
                url = detailUrl;
            } else {
                url = AppConstants.SERVER_H5 + detailUrl;
            }
            intent = new Intent(context, WebUrlActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("imageUrl", extras.get("coverImg"));
            intent.putExtra("title", extras.get("title"));
            intent.putExtra("desc", extras.get("desc"));
            intent.putExtra("push", extras.get("type"));
        } else if (extras != null && (PushType.IM.getValue()+"").equals(extras.get("type"))){ //聊天
            intent = new Intent(context, MainActivity.class);
            // Index 2 is passed for MainActivity to read; what that index selects is decided
            // there.
            intent.putExtra("index", 2);
        } else if (extras != null && (PushType.NOTICE.getValue()+"").equals(extras.get("type"))){ //消息列表
            intent = new Intent(context, MessageListActivity.class);
        } else if (extras != null && (PushType.INVITE.getValue()+"").equals(extras.get("type"))){ //我的推荐
            intent = new Intent(context, MyRecommendActivity.class);
        } else if (extras != null && (PushType.WALLET.getValue()+"").equals(extras.get("type"))){ //我的钱包
            intent = new Intent(context, MyWalletActivity.class);
        } else if (extras != null && (PushType.CUSTOMER.getValue()+"").equals(extras.get("type"))){ //我的客户
            String customerId = extras.get("customerId");
            intent = new Intent(context, MyCustomerDetailActivity.class);
            // Long.valueOf throws NumberFormatException if customerId is absent or not a decimal
            // number, and nothing here catches it.
            intent.putExtra("customerId", Long.valueOf(customerId));
        } else {
            intent = new Intent(context, MainActivity.class);
        }

        return intent;
    }
}
