package com.evdanix.tool_core.utils;

import android.content.Context;

/**
 * Plain values kept in the app's shared preferences file of tool_core.
 */
public class SpHelper {
    private static final String FILE = "tool_core_sp";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    private final android.content.SharedPreferences prefs;

    /** A helper over one named preferences file. */
    public SpHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
