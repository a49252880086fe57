package com.garrevio.app;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.facade.CoreService;
import com.garrevio.app.push.service.UmPushIntentService;
import com.garrevio.app.util.AppConstants;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.lang.reflect.Method;

/**
 * Application: starts the SDK on the server that the settings name, the router and push, before
 * the first activity.
 */
public class App extends Application {

    public static final String TAG = "App";
    public static PushAgent mPushAgent;
    public static String packageName;

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getPackageName();
        // The system properties gateway.host and gateway.port point the app at another server.
        String host = System.getProperty("gateway.host", AppConstants.SERVER_ADDR);
        int port = Integer.getInteger("gateway.port", AppConstants.SERVER_PORT);
        CoreService.getInstance().init(this, "garrevio", host, port);
        initRouter();
        initPush();
    }

    /**
     * ARouter.init finds the route tables by scanning the APK's dex files. Where there are none
     * to scan, the tables arouter-compiler made are registered by name first.
     */
    private void initRouter() {
        String[] tables = {"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
                "ARouter$$Root$$app", "ARouter$$Providers$$app"};
        for (String table : tables) {
            try {
                String name = "com.alibaba.android.arouter.routes." + table;
                Class.forName(name);
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, name);
            } catch (Exception e) {
                Log.i(TAG, "no route table " + table);
            }
        }
        ARouter.init(this);
    }

    private void initPush() {
        mPushAgent = PushAgent.getInstance(this);
        // Messages go to UmPushIntentService, which hands them on to the notification.
        mPushAgent.setPushIntentServiceClass(UmPushIntentService.class);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "push register failed: " + s + " " + s1);
            }
        });
    }
}
