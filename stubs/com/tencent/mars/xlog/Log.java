/*
 * Stand-in for Tencent Mars xlog's Log (com.tencent.mars.xlog), which no registry serves.
 * It writes through android.util.Log instead of the native xlog appender.
 */
package com.tencent.mars.xlog;

public class Log {

    /**
     * Kept but never read: every level writes through android.util.Log, unlike Mars, which writes
     * through the implementation set here.
     */
    private static Xlog logImp;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg, boolean toFile, String where) {
        android.util.Log.e(tag, String.valueOf(msg) + " " + where);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        android.util.Log.e(tag, args.length == 0 ? format : String.format(format, args), tr);
    }
}
