package com.evdanix.tool_core.utils;

import android.app.Activity;
import android.graphics.Rect;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * Screen sizes and the network state for full-screen sheets.
 */
public class AppUtils {

    /**
     * Height in px of the activity's visible window area; the display height while it is not laid
     * out yet (or without an activity).
     */
    public static int getActivityHeight(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (rect.height() > 0) return rect.height();
        }
        return getDisplayHeight();
    }

    public static int getDisplayHeight() {
        return AppContextHelper.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isNetworkConnected() {
        return CommonUtils2.isNetworkConnected();
    }
}
