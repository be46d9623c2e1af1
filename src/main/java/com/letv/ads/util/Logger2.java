/*
 * Writes ad log messages to Android's log, using the caller's category as the tag, unless the
 * static flag turns logging off.
 */
package com.letv.ads.util;

import android.util.Log;

/**
 * Log Printer
 */
public class Logger2 {

	private static String TAG = "ads";
	private static boolean enabled = true;


	public static void log(String cate, String msg) {
		if(!enabled)return;
		// The switch selects on the fixed constant Log.ERROR, so every message is logged at error
		// level through Log.e.
		switch (Log.ERROR) {
            case Log.VERBOSE:
                Log.v(cate, msg);
                return;
            case Log.DEBUG:
                Log.d(cate, msg);
                return;
            case Log.INFO:
                Log.i(cate, msg);
                return;
            case Log.WARN:
                Log.w(cate, msg);
                return;
            case Log.ERROR:
                Log.e(cate, msg);
                return;
            default:
                Log.i(cate, msg);
                return;
        }
	}


}
