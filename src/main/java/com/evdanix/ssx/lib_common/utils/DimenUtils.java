/*
 * Converts dp lengths to pixels with the system display density and gives the screen width.
 * dpToInt, dp and dp2px all return the same rounded integer, while dpToFloat keeps the fraction.
 */
package com.evdanix.ssx.lib_common.utils;

import android.content.res.Resources;

/**
 * Size conversions on the screen's density.
 */
public class DimenUtils {
    /** The screen width in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static float dpToFloat(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToInt(float dp) {
        return dp2px(dp);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds a positive size to the nearest pixel: 4dp at density
        // 2.75 is 11.0 + 0.5, which gives 11, and 5dp is 13.75 + 0.5, which gives 14.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }
}
