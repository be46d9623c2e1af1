package com.evdanix.ssx.lib_common.utils;

import android.content.res.Resources;

/**
 * Size conversions on the screen's density.
 */
public class DimenUtils {
    /** The screen width in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
