package com.evdanix.ssx.lib_common.utils;

import android.util.Log;

/**
 * The app's debug log line.
 */
public class LogUtils {
    private static final String TAG = "SSX";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
