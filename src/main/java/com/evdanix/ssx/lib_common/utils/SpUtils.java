/*
 * Reads and writes single boolean and string values by key in one private SharedPreferences file.
 * Each call opens the file again through the application context, so callers need no shared
 * instance.
 */
package com.evdanix.ssx.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * lib_common's small values (flags and ids the app's screens and receivers keep), in
 * SharedPreferences "ssx_sp".
 */
public class SpUtils {
    private static final String PREFS = "ssx_sp";

    private static SharedPreferences prefs(Context context) {
        // The application context makes every caller reach the same file, whatever context it
        // passes.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk later, so a read right
        // after already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
