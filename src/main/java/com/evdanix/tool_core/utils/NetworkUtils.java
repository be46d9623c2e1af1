/*
 * Reads the active network on each call and reduces it to booleans: connected, Wi-Fi or mobile.
 * The no-argument methods take the context from AppContextHelper, the others from the caller.
 * Several public methods are plain aliases of isNetworkAvailable, isWifi or isMobile.
 */
package com.evdanix.tool_core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * State of the active network connection.
 */
public class NetworkUtils {

    /**
     * The application context is used, so an activity passed in is not held; null means there is
     * no ConnectivityManager or no active network.
     */
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = active(AppContextHelper.getContext());
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    /**
     * True also when the active network cannot be read at all, because this is the plain negation
     * of isNetworkAvailable.
     */
    public static boolean isNoNetwork() {
        return !isNetworkAvailable();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected() {
        return isWifi(AppContextHelper.getContext());
    }

    /** Connected over the mobile network (2G/3G/4G/5G). */
    public static boolean isMobile(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isMobileNetwork(Context context) {
        return isMobile(context);
    }

    public static boolean isMobileData(Context context) {
        return isMobile(context);
    }
}
