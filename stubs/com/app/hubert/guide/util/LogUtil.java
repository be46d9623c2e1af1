/*
 * Stand-in for NewbieGuide's log helper (com.app.hubert.guide.util.LogUtil, not served): a
 * debug line in the log.
 */
package com.app.hubert.guide.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "NewbieGuide";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
