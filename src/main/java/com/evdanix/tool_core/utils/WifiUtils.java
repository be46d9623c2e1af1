package com.evdanix.tool_core.utils;

import com.blankj.utilcode.util.Utils;

/**
 * Network type checks against the application context.
 */
public class WifiUtils {
    /** Connected over the mobile network (not Wi-Fi). */
    public static boolean isMobileNetwork() {
        return NetworkUtils.isMobileNetwork(Utils.getApp());
    }
}
