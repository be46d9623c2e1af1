package com.example.duia.olqbank.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The question bank's day or night look, kept in the app's preferences: mode 0 is day, 1 night.
 */
public class ThemeHelper {

    private static final String PREFS = "olqbank_theme";

    private static final String KEY_MODE = "theme_mode";

    private final SharedPreferences prefs;

    public ThemeHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getThemeMode() {
        return prefs.getInt(KEY_MODE, 0);
    }

    /** 0 by day, 1 by night. */
    public int getThemeType() {
        return getThemeMode();
    }

    public int getMode() {
        return getThemeMode();
    }

    /** The screen theme of the mode: a light one by day, a dark one by night. */
    public int getThemeResId() {
        return getThemeMode() == 0 ? android.R.style.Theme_Light_NoTitleBar : android.R.style.Theme_Black_NoTitleBar;
    }

    public void setThemeMode(int mode) {
        prefs.edit().putInt(KEY_MODE, mode).apply();
    }
}
