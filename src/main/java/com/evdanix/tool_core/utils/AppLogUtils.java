package com.evdanix.tool_core.utils;

import com.tencent.mars.xlog.Log;

/**
 * App log front: everything goes to xlog under the given tag.
 */
public class AppLogUtils {

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** A request's data (the question bank's answers). */
    public static void logData(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** A step of a request (subscribed, completed). */
    public static void logEvent(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** Logged in release builds too (the question bank's request log). */
    public static void printLogRelease(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logger for long texts such as HTTP bodies.
     */
    public static class Logger2 {
        public static void logInfo(String tag, String msg) {
            Log.i(tag, msg);
        }

        public static void print(String tag, String msg) {
            Log.d(tag, msg);
        }
    }

    public static void log(String msg) {
        Log.v("AppLogUtils", msg);
    }
}
