/*
 * Reads telephony and Wi-Fi identifiers for the device and, when no subscriber id is available,
 * builds a substitute id by MD5-hashing the device id, model, brand and MAC address together.
 * getImsi falls back to buildDeviceSignature, which calls getDeviceId3 and getMacAddress. The MAC
 * is cached in a static field after its first non-empty read.
 */
package com.lecloud.sdk.api.ad.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class DeviceInfoUtil {
    private static String cachedMac = "";
    private static String cachedDeviceId = "";

    /**
     * Returns the telephony device id with spaces removed. A null or empty id, or an exception
     * while reading it, gives an empty string, so callers never get null.
     */
    public static String getDeviceId3(Context context) {
        String deviceid = "";
        try {
            String tmpId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (tmpId != null) {
                if (tmpId.length() > 0) {
                    deviceid = tmpId.replace(" ", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceid;
    }

    public static String getImsi(Context context) {
        String IMSI = "";
        String tmpId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        // A missing or empty subscriber id is replaced by the hashed device signature rather than
        // returned empty.
        if (tmpId == null || tmpId.length() <= 0) {
            return buildDeviceSignature(context);
        }
        // spaces are removed from the id as read
        tmpId = tmpId.replace(" ", "");
        IMSI = tmpId;
        // An id made only of spaces becomes empty after stripping, so it also takes the signature
        // fallback.
        if (TextUtils.isEmpty(IMSI)) {
            return buildDeviceSignature(context);
        }
        return IMSI;
    }

    public static String getMacAddress(Context context) {
        // A null or empty earlier result is not cached, so the Wi-Fi service is queried again on
        // the next call.
        if (!TextUtils.isEmpty(cachedMac)) {
            return cachedMac;
        }
        WifiManager wManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wManager.getConnectionInfo();
        if (wInfo == null) {
            return "";
        }
        String result = wInfo.getMacAddress();
        cachedMac = result;
        return result;
    }

    private static String buildDeviceSignature(Context context) {
        String realDeviceId = getDeviceId3(context);
        String deviceType = Build.MODEL;
        String deviceClass = Build.BRAND;
        // Joins device id, model, brand and MAC in that order, with spaces in the brand turned to
        // underscores, so a brand "Foo Bar" contributes "Foo_Bar". A null MAC is appended as the
        // text "null".
        String deviceSignature = new StringBuilder(String.valueOf(realDeviceId)).append(deviceType).append(TextUtils.isEmpty(deviceClass) ? "" : deviceClass.replace(" ", "_")).append(getMacAddress(context)).toString();
        return Md5Util.md5(deviceSignature);
    }
}
