// Stand-in for Umeng push (com.umeng.message): a local push service; registering gives this install a random device token (kept in preferences), no server is contacted.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;
    private final SharedPreferences preferences;
    private Class<? extends UmengMessageService> pushIntentServiceClass;

    private PushAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** The service that receives the messages, as an Intent with the message in "body". */
    public <U extends UmengMessageService> void setPushIntentServiceClass(Class<U> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    /** Empty until the device is registered. */
    public String getRegistrationId() {
        return preferences.getString("device_token", "");
    }

    public void onAppStart() {
    }

    public void enable(IUmengCallback callback) {
        callback.onSuccess();
    }
}
