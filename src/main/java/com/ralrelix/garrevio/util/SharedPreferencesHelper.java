/*
 * Wraps the private "share_data" preferences file. put picks the editor method from the value's
 * runtime type, and getSharedPreference reads back with the getter for the default's type. A key
 * written as one type must therefore be read with a default of that same type, or the getter
 * throws ClassCastException.
 */
package com.ralrelix.garrevio.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed access to the app's "share_data" preferences: the default value's type picks the getter. */
public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object instanceof Integer) editor.putInt(key, (Integer) object);
        else if (object instanceof Boolean) editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Long) editor.putLong(key, (Long) object);
        else if (object instanceof Float) editor.putFloat(key, (Float) object);
        else editor.putString(key, String.valueOf(object));
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) return sharedPreferences.getInt(key, (Integer) defaultObject);
        if (defaultObject instanceof Boolean) return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        if (defaultObject instanceof Long) return sharedPreferences.getLong(key, (Long) defaultObject);
        if (defaultObject instanceof Float) return sharedPreferences.getFloat(key, (Float) defaultObject);
        // A default of any other non-String type fails at this cast, and a null default gives null
        // when the key is absent.
        return sharedPreferences.getString(key, (String) defaultObject);
    }

    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
