/*
 * Reads and writes single values in the private preferences file named by prefsName. The first
 * call to any method looks up the SharedPreferences object and caches it in a static field. Every
 * method repeats the same lazy lookup, so any of them can run first, and the context of that first
 * call serves all later calls. Setters use commit(), which writes synchronously and drops its
 * success result.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {

    /**
     * Shared by every method. It is null until the first call, after which the context arguments
     * are ignored.
     */
    private static SharedPreferences prefs;
    private static String prefsName = "config";

    public static void setBoolean(Context context, String key, boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        // Each setter commits on its own, so writing several keys costs one synchronous disk write
        // per key.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean default_value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, default_value);
    }

    public static void setString(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static void setInt(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int default_value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, default_value);
    }

    public static String getString(Context context, String key, String default_value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        // Returns default_value only when the key is absent. A key stored as another type throws
        // ClassCastException.
        return prefs.getString(key, default_value);
    }

    public static void setLong(Context context, String key, long value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        prefs.edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key, long default_value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs.getLong(key, default_value);
    }
}
