package com.sdk.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.utils.JsonUtil;

import org.lorvolix.global.LoginUser;

/**
 * Keeps the logged-in account across process restarts, in the app's "global" preferences file
 * (key "login_user", the LoginUser as JSON). A null LoginUser means nobody is logged in; before
 * init it is always null.
 */
public class GlobalDbHelper {
    private static final String PREFS = "global";
    private static final String KEY_LOGIN_USER = "login_user";

    private static GlobalDbHelper instance = new GlobalDbHelper();

    private SharedPreferences prefs;
    private LoginUser loginUser;

    private GlobalDbHelper() {}

    public static GlobalDbHelper getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        loginUser = JsonUtil.jsonToObject(prefs.getString(KEY_LOGIN_USER, null), LoginUser.class);
    }

    public synchronized LoginUser getLoginUser() {
        return loginUser;
    }

    public synchronized void login(LoginUser user) {
        loginUser = user;
        prefs.edit().putString(KEY_LOGIN_USER, JsonUtil.objectToJson(user)).commit();
    }

    public synchronized void logout() {
        loginUser = null;
        if (prefs != null) {
            prefs.edit().remove(KEY_LOGIN_USER).commit();
        }
    }
}
