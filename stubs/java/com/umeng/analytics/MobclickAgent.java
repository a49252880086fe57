// Stand-in for Umeng analytics (com.umeng.analytics): page and event reports; there is no analytics service here, so they go nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
