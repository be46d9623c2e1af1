/*
 * Stand-in for the LeCloud player SDK's com.lecloud.sdk.http.httputils.DataUtils (vendor SDK, not
 * served): the device's model and brand names.
 */
package com.lecloud.sdk.http.httputils;

import android.os.Build;

public final class DataUtils {
    private DataUtils() {
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getBrandName() {
        return Build.BRAND;
    }
}
