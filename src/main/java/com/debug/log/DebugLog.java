package com.debug.log;

import android.util.Log;

/**
 * The debug log: prints a tag and the pieces given, one line, to the Android log.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void print(Object... objects) {
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            builder.append(object);
        }
        Log.d(TAG, builder.toString());
    }
}
