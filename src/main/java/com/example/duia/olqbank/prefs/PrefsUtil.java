/*
 * Static helpers read and write single values in one private SharedPreferences file, which sp
 * opens again on each call. Writes use apply, so the in-memory value changes at once and reaches
 * disk in the background. A read of a missing key returns the caller's default. The overloaded get
 * and put methods and the typed getString and putString pair reach the same store, so a key
 * written by one is read by the other.
 */
package com.example.duia.olqbank.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 题库的偏好设置: values kept in the "olqbank_prefs" SharedPreferences file.
 */
public class PrefsUtil {
    /**
     * Every helper uses this one file, so keys from all callers share one namespace and must not
     * clash.
     */
    private static final String FILE_NAME = "olqbank_prefs";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, such
     * as a String written by put.
     */
    public static int get(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void put(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * After removal, reads of the key return their default again.
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
