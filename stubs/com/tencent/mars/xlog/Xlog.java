/*
 * Stand-in for Tencent Mars xlog's native appender (com.tencent.mars.xlog), which no registry
 * serves. There is no native log file here: Log writes through android.util.Log.
 */
package com.tencent.mars.xlog;

public class Xlog {

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String prefix) {
    }

    public static void setConsoleLogOpen(boolean open) {
    }
}
