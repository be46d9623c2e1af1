package com.example.duia.olqbank.prefs;

import android.content.Context;

/**
 * The app-wide flags the question bank reads (login state, first open, city, finished paper);
 * kept in the same preferences file as {@link PrefsUtil}.
 */
public class PreferenceUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PrefsUtil.getBoolean(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PrefsUtil.putBoolean(context, key, value);
    }

    public static String getString(Context context, String key, String defValue) {
        return PrefsUtil.getString(context, key, defValue);
    }
}
