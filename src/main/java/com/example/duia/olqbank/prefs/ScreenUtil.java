/*
 * Both helpers read the display metrics of the context's resources, so the values are raw pixels,
 * not density-independent units.
 */
package com.example.duia.olqbank.prefs;

import android.content.Context;

/** The screen's size in pixels. */
public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
