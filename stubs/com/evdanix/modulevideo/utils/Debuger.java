// Stand-in for GSYVideoPlayer's Debuger (repackaged as com.evdanix.modulevideo; not served).
package com.evdanix.modulevideo.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static boolean DEBUG_TAG = false;

    public static void enable() {
        DEBUG_TAG = true;
    }

    public static void disable() {
        DEBUG_TAG = false;
    }

    public static boolean getDebugMode() {
        return DEBUG_TAG;
    }

    public static void printfLog(String log) {
        printfLog(TAG, log);
    }

    public static void printfLog(String tag, String log) {
        if (DEBUG_TAG && log != null) Log.i(tag, log);
    }

    public static void printfError(String log) {
        if (DEBUG_TAG && log != null) Log.e(TAG, log);
    }
}
