// Stand-in for Umeng share (com.umeng.socialize): the share service handle; it keeps no state to release or results to read; a sign-in answers the account of this install (no WeChat app here).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Signs in with the platform: the account's openid is made once for this install and kept. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("umeng_share_stand_in", Context.MODE_PRIVATE);
        String openId = preferences.getString("openid", "");
        if (openId.isEmpty()) {
            openId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("openid", openId).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("unionid", openId);
        data.put("name", "微信用户");
        data.put("iconurl", "");
        listener.onComplete(platform, 0, data);
    }
}
