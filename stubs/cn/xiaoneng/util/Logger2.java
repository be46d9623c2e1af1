/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's log (cn.xiaoneng.util.Logger2, also imported as
 * cn.xiaoneng.utils.Logger2), which no registry serves: the parts of a line are joined and written
 * through android.util.Log under the tag "xiaoneng".
 */
package cn.xiaoneng.util;

import android.util.Log;

public class Logger2 {

    private static final String TAG = "xiaoneng";

    private static String join(String... parts) {
        return parts == null ? "" : String.join(" ", parts);
    }

    public static void debug(String... parts) {
        Log.d(TAG, join(parts));
    }

    public static void d(String... parts) {
        Log.d(TAG, join(parts));
    }

    public static void info(String... parts) {
        Log.i(TAG, join(parts));
    }

    public static void log(String... parts) {
        Log.i(TAG, join(parts));
    }

    public static void warn(String... parts) {
        Log.w(TAG, join(parts));
    }

    public static void error(String... parts) {
        Log.e(TAG, join(parts));
    }

    public static void e(String... parts) {
        Log.e(TAG, join(parts));
    }
}
