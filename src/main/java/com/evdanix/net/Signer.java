/*
 * Signs request parameter strings, keeping all its state in static fields shared across the
 * process. init should run first, because sign needs the stored token whenever the input lacks
 * one. init stores the app type and version and loads a device token from shared preferences,
 * deriving and saving a token when none is stored. sign adds any missing appType, token, version
 * and platform parameters, and sorts the decoded pairs by key. It then joins them with the secret
 * and appends the digest from Md5Util.md5 under the signature key.
 */
package com.evdanix.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class Signer {
    /**
     * 用户标识
     */
    private static String token = null;

    /**
     * 客户端标识
     */
    private static int appType = 0;

    /**
     * app版本
     */
    private static String appVersion = "1.0.0";

    private static HashMap<String, String> defaultParams = new HashMap<>();

    /**
     * 用户标识
     */
    private static String tokenKey = "signtoken";

    /**
     * 网络请求时签名
     */
    private static String signKey = "signature";

    /**
     * 设备类型
     */
    private static String platformKey = "platform";

    /**
     * app版本
     */
    private static String appVersionKey = "appVersion";

    /**
     * 签名时用的key
     */
    private static String secretKey = "YOUR_SIGNATURE_KEY";

    /**
     * 返回true表示wifi是由这里打开的
     */
    private static boolean enableWifi(WifiManager manager) {
        boolean used = true;
        int state = manager.getWifiState();
        if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING) {
            used = false;
        } else {
            manager.setWifiEnabled(true);
        }
        return used;
    }

    private static void disableWifi(WifiManager manager) {
        manager.setWifiEnabled(false);
    }

    private static String readWifiMac(WifiManager manager) {
        WifiInfo info = manager.getConnectionInfo();
        if (info != null && info.getMacAddress() != null) {
            // For example, aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF, the same format NetworkAddress
            // returns for eth0.
            return info.getMacAddress().replaceAll(":", "").trim().toUpperCase();
        }
        return null;
    }

    /**
     * Retries when the first read is null or empty. Wifi is switched on for up to maxTry
     * reads, 100 ms apart after the first, and switched off again only if it was enabled here.
     */
    private static String readMacWithRetry(Context context, int maxTry) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String mac = readWifiMac(manager);
        if (mac == null || "".equals(mac)) {
            boolean usedStatus = enableWifi(manager);
            // With maxTry 3, as init passes, wifi is read up to three times, at roughly 0, 100 and
            // 200 ms. An interrupted sleep is only logged and the loop goes on.
            for (int i = 0; i < maxTry; i++) {
                if (i != 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                mac = readWifiMac(manager);
                if (mac != null && !"".equals(mac)) {
                    break;
                }
            }
            // Wifi is switched off only when enableWifi turned it on, so a radio that was already
            // enabled is left as it was, even if no address was found.
            if (usedStatus)
                disableWifi(manager);
        }
        return mac;
    }


    /**
     * 获取应用版本
     *
     * @param context 上下文
     * @return app version
     */
    private static String getAppVersion(Context context) {
        String version = "1.0.0";
        // A null context or a failed lookup keeps the "1.0.0" default.
        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                version = pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    public static boolean init(Context context, int appType) {
        Signer.appType = appType;
        String version = getAppVersion(context);
        // A null or empty versionName leaves the static appVersion unchanged.
        if (version != null && !version.equals("")) {
            appVersion = version;
        }

        // The token is cached in the "mac" preferences file under "token". Hardware lookups run
        // only when it is missing or equals the literal checked below.
        SharedPreferences pref = context.getSharedPreferences("mac", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        String tk = pref.getString("token", "");

        if (tk.equals("") || tk.equals("020000000000")) {
            // Below API level 23 the MAC comes from WifiManager with up to three tries; from 23
            // on, it is read from the sysfs address files through NetworkAddress.
            if (Build.VERSION.SDK_INT < 23)
                tk = readMacWithRetry(context, 3);
            else {
                tk = NetworkAddress.readMacAddress();
            }
            if (tk == null || tk.equals("")) {
                // The telephony device id is the last hardware source. If that is also empty, the
                // fixed "tokenNotfound" value is stored, so the chain ends with a non-empty token.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                tk = telephonyManager.getDeviceId();
            }
            if (tk == null || tk.equals("")) {
                tk = "tokenNotfound";
            }
            pref.edit().putString("token", tk).commit();
        }
        token = tk;
        return token != null && !token.equals("");
    }

    private static String getToken() throws SignatureException {
        // Reached from sign only when the token parameter has to be added.
        if (token == null || token.equals("")) {
            throw new SignatureException("Signature not init in application");
        }
        return token;
    }


    public static String sign(String inputParams, HashMap<String, String> extraParams, String secret) throws UnsupportedEncodingException {
        // Key names default to the static fields, and the extraParams entries KEY_TOKEN, KEY_SIGN,
        // KEY_PLATFORM and KEY_APP_VERSION override them per call; other entries are not read.
        String tk = tokenKey, sg = signKey, pf = platformKey, av = appVersionKey;
        if (extraParams != null) {
            if (extraParams.get("KEY_TOKEN") != null)
                tk = extraParams.get("KEY_TOKEN");
            if (extraParams.get("KEY_SIGN") != null)
                sg = extraParams.get("KEY_SIGN");
            if (extraParams.get("KEY_PLATFORM") != null)
                pf = extraParams.get("KEY_PLATFORM");
            if (extraParams.get("KEY_APP_VERSION") != null)
                av = extraParams.get("KEY_APP_VERSION");
        }
        StringBuffer _partSec = new StringBuffer();
        // For example, empty input with appType 2, token T and version 1.2 becomes
        // appType=2&signtoken=T&appVersion=1.2&platform=1.
        if (inputParams == null || inputParams.equals("")) {
            inputParams = "appType=" + appType;
            inputParams += "&" + tk + "=" + getToken();
            inputParams += "&" + av + "=" + appVersion;
            inputParams += "&" + pf + "=1";
        } else {
            // Each key is appended only when its name occurs nowhere in the string, including
            // inside another key or a value.
            if (!inputParams.contains("appType")) {
                inputParams += "&appType=" + appType;
            }
            if (!inputParams.contains(tk)) {
                inputParams += "&" + tk + "=" + getToken();
            }
            if (!inputParams.contains(av)) {
                inputParams += "&" + av + "=" + appVersion;
            }
            if (!inputParams.contains(pf)) {
                inputParams += "&" + pf + "=1";
            }
        }

        // 签名按解码后的参数计算，返回的仍是未解码的参数串
        String[] params = URLDecoder.decode(inputParams, "UTF-8").split("&");
        ArrayList<Param2> ps = new ArrayList<>();
        for (String p : params) {
            // Limit 2 keeps any later "=" inside the value. A piece with no "=" is left out of the
            // signed text but stays in the returned string.
            String[] parts = p.split("=", 2);
            if (parts.length == 2) {
                ps.add(new Param2(parts[0], parts[1]));
            }
        }
        if (ps.size() > 0) {
            // Keys are ordered by String.compareTo, case-sensitive by UTF-16 code, so appType
            // precedes appVersion (T before V) and uppercase letters precede lowercase. Duplicate
            // keys keep their input order because the sort is stable.
            Collections.sort(ps, new Comparator() {
                @Override
                public int compare(Object arg0, Object arg1) {
                    return compareParams((Param2) arg0, (Param2) arg1);
                }

                public int compareParams(Param2 arg0, Param2 arg1) {
                    return arg0.getKey().compareTo(arg1.getKey());
                }
            });
            for (Param2 param : ps) {
                _partSec.append(param.getKey())
                        .append("=")
                        .append(param.getValue())
                        .append("&");
            }
            // Removes the trailing "&"; the secret then follows the last value with no separator,
            // e.g. a=1&b=2 followed directly by the secret.
            _partSec.deleteCharAt(_partSec.length() - 1);
        }
        _partSec.append(secret);
        // The result ends with the signature key, e.g. ...&platform=1&signature=<digest>, and
        // callers put this whole string back into the URL or body.
        return inputParams + "&" + sg + "=" + Md5Util.md5(_partSec.toString());
    }

    public static String sign(String inputParams) throws UnsupportedEncodingException {
        return sign(inputParams, null, secretKey);
    }


    /**
     * Holds one decoded key/value pair while the parameters are sorted.
     */
    public static class Param2 {
        private String key;
        private String value;

        public Param2(String k, String v) {
            key = k;
            value = v;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
