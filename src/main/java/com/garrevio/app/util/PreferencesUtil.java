/*
 * Reads and writes the default shared preferences, fetched anew on each call. Typed String helpers
 * sit beside two Object helpers that choose boolean or string storage from the value's runtime
 * type. Writes use apply, so memory is updated at once and the disk write happens in the
 * background.
 */
package com.garrevio.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences.
 */
public class PreferencesUtil {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Reads a Boolean when defaultValue is one, else a String.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any non-Boolean default picks the String path. For example, get(…, 0) after put(…, 42)
        // returns the String "42", not a number.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Stores a Boolean as a boolean, anything else as a String.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Numbers and other objects are stored as their toString text, so only a Boolean keeps
            // its own type.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
