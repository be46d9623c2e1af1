/*
 * Forwards debug, error and info messages to android.util.Log only while setDebug(true) is in
 * effect, so a new instance drops every message.
 */
package com.bokecc.ccrobust.utils;

import android.util.Log;

public class Logger {

    private boolean isDebug;

    public Logger() {
        isDebug = false;
    }

    public void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }
}
