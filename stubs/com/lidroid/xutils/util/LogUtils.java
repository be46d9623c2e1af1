/* Stand-in for xUtils 2 LogUtils (com.lidroid.xutils), which no registry serves: writes through android.util.Log. */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    /**
     * Every message uses this one fixed tag, whereas xUtils 2 builds each tag from the calling
     * class, method and line.
     */
    private static final String TAG = "xUtils";

    public static void d(String content) {
        Log.d(TAG, String.valueOf(content));
    }

    public static void i(String content) {
        Log.i(TAG, String.valueOf(content));
    }

    public static void w(String content) {
        Log.w(TAG, String.valueOf(content));
    }

    public static void e(String content) {
        Log.e(TAG, String.valueOf(content));
    }

    public static void e(String content, Throwable tr) {
        Log.e(TAG, String.valueOf(content), tr);
    }
}
