/*
 * Wraps two kinds of SharedPreferences access: an instance bound to the file named at
 * construction, for longs, ints and booleans, and static string methods that always use the file
 * tool_core_sp, whatever instance exists. Writes go through apply, so they reach memory at once
 * and the disk later.
 */
package com.evdanix.tool_core.utils;

import android.content.Context;

import android.content.SharedPreferences;

/**
 * Plain values kept in the app's shared preferences file of tool_core (the static calls), or in a
 * named preferences file (an instance made for that file).
 */
public class SpHelper {
    private static final String FILE = "tool_core_sp";

    private SharedPreferences prefs;

    public SpHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives 0, while the int and boolean getters take their default from the caller.
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
