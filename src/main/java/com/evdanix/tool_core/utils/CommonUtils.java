package com.evdanix.tool_core.utils;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.pm.PackageManager;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * The app's label, and the SM2 public key (hex, uncompressed point) the network-identity requests
 * are encrypted for.
 */
public class CommonUtils {
    public static final String pkey = "04a8555d88f798035616ae15b72584e34d19c7bf317aa4684300b253e1e58b1ab9b8d017a7437fd91b7761102b88192f7d73b46c41a228911fa0d4b5dd4642b4eb";

    /**
     * The label of the installed package, or "" when it is not installed.
     */
    public static String getAppName(String packageName) {
        try {
            PackageManager pm = AppContextHelper.getContext().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** dp to pixels on this screen. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** sp to pixels on this screen (with the user's font scale). */
    public static float sp2px(float sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
