/*
 * Answers two questions about the active network, connected at all and whether it is mobile data,
 * querying ConnectivityManager afresh on every call; nothing is kept between calls.
 */
package com.evdanix.tool_core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network the device is on now: connected at all, and whether it is mobile data.
 */
public class NetworkStateUtils {

    /**
     * Null when the system gives no ConnectivityManager or there is no active network, and both
     * public checks then answer false.
     */
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNet(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
