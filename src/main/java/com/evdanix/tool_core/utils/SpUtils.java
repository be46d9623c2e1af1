/*
 * One instance serves one preferences file. Each put writes a single key with apply, and each get
 * falls back to the given default or, in the short forms, to 0 or the empty string.
 */
package com.evdanix.tool_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one named SharedPreferences file (e.g. "living_sp" for the live room's switches,
 * the recruit screen's picked job and city).
 */
public class SpUtils {
    private final SharedPreferences prefs;

    public SpUtils(Context context, String name) {
        // The application context is taken so that an instance kept in a field does not hold on to
        // the activity that made it.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
