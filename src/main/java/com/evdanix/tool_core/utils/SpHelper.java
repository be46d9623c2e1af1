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
}
