/*
 * Holds process-wide mutable settings: the external download folder path, the retry count, and the
 * minimum milliseconds between parameter fetches.
 */
package com.evdanix.onlineconfig.a;

import android.os.Environment;

public class UpdateConfig {

    public static final String cacheDirectory = Environment.getExternalStorageDirectory() + "/online_update/";

    public static int retryCount = 3;

    public static long intervalMillis = 10000;
}
