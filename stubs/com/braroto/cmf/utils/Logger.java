/*
 * Stand-in for the LeCloud CMF logger (com.braroto.cmf.utils, vendor SDK, not served): writes
 * through android.util.Log.
 */
package com.braroto.cmf.utils;

import android.util.Log;

public final class Logger {

    private static final String TAG = "CMF";

    private Logger() {
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void e(Throwable e, String message) {
        Log.e(TAG, message == null ? String.valueOf(e) : message, e);
    }
}
