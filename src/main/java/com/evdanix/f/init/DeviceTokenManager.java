/*
 * Produces a device token for the statistics code and keeps it in shared preferences so later
 * calls reuse it. loadOrCreateToken reads the stored value first; only when it is empty does it
 * try the Wi-Fi MAC address through fetchMacAddress, then the telephony device id, then a fixed
 * placeholder, and it saves whichever it got. fetchMacAddress may switch Wi-Fi on to read the
 * address, and it switches Wi-Fi off again only if it was the one that turned it on.
 */
package com.evdanix.f.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class DeviceTokenManager {


    /**
     * Holds the value chosen by loadOrCreateToken; it stays null until that method runs.
     */
    private static String token = null;

    /**
     * Returns true only when this call sent the enable request, which tells the caller that Wi-Fi
     * was off and must be turned off again afterwards; a radio that is enabled or enabling is left
     * alone.
     */
    private static boolean enableWifi(WifiManager wifiManager) {
        int wifiState = wifiManager.getWifiState();
        if (wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_ENABLING) {
            return false;
        } else {
            wifiManager.setWifiEnabled(true);
            return true;
        }
    }

    private static void disableWifi(WifiManager wifiManager) {
        wifiManager.setWifiEnabled(false);
    }

    private static String readMacAddress(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Removes colons and upper-cases the rest, e.g. "aa:bb:cc:dd:ee:ff" becomes
        // "AABBCCDDEEFF"; the result is null when there is no connection info or no address.
        String mac = wifiInfo != null && wifiInfo.getMacAddress() != null ? wifiInfo.getMacAddress().replaceAll(":", "").trim().toUpperCase() : null;
        return mac;
    }

    private static String fetchMacAddress(Context context, int maxRetry) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String mac = readMacAddress(wifiManager);
        if (mac != null && !"".equals(mac)) {
            return mac;
        } else {
            // MAC为空时临时打开WiFi重试读取，结束后恢复原状态
            boolean disableWifi = enableWifi(wifiManager);

            // With maxRetry 3 this reads up to three times and sleeps 100 ms before the second and
            // third reads, so the calling thread blocks for about 200 ms at most; an interrupt is
            // only printed and the loop goes on.
            for (int i = 0; i < maxRetry; i++) {
                if (i != 0) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                mac = readMacAddress(wifiManager);
                if (mac != null && !"".equals(mac)) {
                    break;
                }
            }
            // Wi-Fi goes back off only if enableWifi turned it on here; the address is returned
            // either way, and it may still be null or empty.
            if (disableWifi) {
                disableWifi(wifiManager);
            }
            return mac;
        }
    }


    public static boolean loadOrCreateToken(Context context) {
        boolean ret = false;
        SharedPreferences prefs = context.getSharedPreferences("tongji_mac", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        String token2 = prefs.getString("token", "");
        // Lookups run only when nothing is stored, so the first value saved stays in place across
        // launches.
        if (token2.equals("")) {
            token2 = fetchMacAddress(context, 3);
            if (token2 == null || token2.equals("")) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                token2 = tm.getDeviceId();
            }

            if (token2 == null || token2.equals("")) {
                token2 = "tokenNotfound";
            }
            // commit writes synchronously, so the token is on disk before the method returns; the
            // placeholder is saved too, so later calls do not retry the lookups.
            prefs.edit().putString("token", token2).commit();
        }
        token = token2;
        if (token != null && !token.equals("")) {
            ret = true;
        }
        return ret;
    }


}
