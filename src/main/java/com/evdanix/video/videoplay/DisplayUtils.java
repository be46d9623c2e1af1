package com.evdanix.video.videoplay;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for laying out the player.
 */
public class DisplayUtils {

    /** The screen's width in pixels, in the current orientation. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
