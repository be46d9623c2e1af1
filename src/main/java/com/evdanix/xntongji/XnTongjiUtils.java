/*
 * Builds signed, Base64-encoded JSON tracking strings from values kept in the "XnTongJi"
 * SharedPreferences file. init and the set* methods write into that file, and createRegisterTrack
 * reads the values back into a parameter list. createTrackRegister then adds common fields (app
 * type, platform, channel, device id, debug flag, IMEI, version), sorts them by key, and MD5-signs
 * them. Device identifiers all come from DuiaUniqueID, mostly through the XnTongjiUtils$_lancet
 * proxies. The preferences file is the only shared state: until init and setRegisterParams have
 * run, reads fall back to defaults such as -1 or "", and createRegisterTrack returns null.
 */
package com.evdanix.xntongji;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.signature.MD5;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.unique_id.DuiaUniqueID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

/**
 * 统计工具类
 */

public class XnTongjiUtils {

    /**
     * 判断当前设备是否使用Android M或更高权限管理策略
     */
    private static boolean checkIssdk() {
        // An unparsable SDK string leaves the version at 0, so the check reports false.
        boolean b = false;
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }

        // API level 23 is Android M, the release the check is about.
        if (sdkVersion >= 23) {
            b = true;
        }
        return b;
    }

    /**
     * Reads all registration values from preferences and signs them with the given action. Returns
     * null when appType is not positive, since the list then stays empty; appType is -1 until init
     * stores it.
     */
    public static String createRegisterTrack(Context context, String action) {
        int appType = getAppType(context);
        int skuCode = getSku(context);
        String scene = getScene(context);
        String position = getPosition(context);
        // The inner call reads the stored serial number and the outer call hashes the device id
        // plus that string: with deviceId "D" and serialNumber "S" the result is MD5("DS").
        String serialNumber = getSerialNumber(context, getSerialNumber(context));
        String userId = getUserId(context);
        String mobile = getMobile(context);
        String wx = getWx(context);
        int cplanner = getCplanner(context);

        ArrayList<SignatureUtils.Param> params = new ArrayList<>();

        if (appType > 0) {
            params.add(new SignatureUtils.Param("skuCode", String.valueOf(skuCode)));
            params.add(new SignatureUtils.Param("scene", scene));
            params.add(new SignatureUtils.Param("position", position));
            params.add(new SignatureUtils.Param("action", action));
            params.add(new SignatureUtils.Param("serialNumber", serialNumber));
            params.add(new SignatureUtils.Param("userId", userId));
            params.add(new SignatureUtils.Param("mobile", mobile));
            params.add(new SignatureUtils.Param("wx", wx));
            params.add(new SignatureUtils.Param("cplanner", String.valueOf(cplanner)));
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE);
        RExtendParam r = new RExtendParam();
        // chatId and optionIds are copied only when non-empty; otherwise those fields stay unset.
        // The RExtendParam object itself is always passed on as extendParam.
        if (!TextUtils.isEmpty(sharedPreferences.getString("chatId", ""))) {
            r.setChatId(sharedPreferences.getString("chatId", ""));
        }
        if (!TextUtils.isEmpty(sharedPreferences.getString("optionIds", ""))) {
            r.setOptionIds(sharedPreferences.getString("optionIds", ""));
        }
        // The list is non-empty exactly when appType > 0, because the block above is the only
        // place that fills it.
        if (params.size() > 0) {
            return createTrackRegister(context, params, action, r);
        } else {
            return null;
        }
    }

    /**
     * Adds the common header fields to the caller's list itself, not to a copy, so the caller sees
     * them and the signature after the call. The result is always wrapped as {"track":"<Base64>"}.
     */
    public static <T> String createTrack(Context context, ArrayList<SignatureUtils.Param> resources, T extendParam) {
        int appType = getAppType(context);
        String channel = getChannel(context);
        String deviceId = getDeciceId(context);
        boolean isDebug = isDebug(context);
        String idfaOrImei = getIMEI(context);
        String version = getVersion(context);

        ArrayList<SignatureUtils.Param> headParams = resources;
        headParams.add(new SignatureUtils.Param("appType", String.valueOf(appType)));
        // The platform value is fixed at "1".
        headParams.add(new SignatureUtils.Param("platform", "1"));
        headParams.add(new SignatureUtils.Param("channel", channel));
        headParams.add(new SignatureUtils.Param("deviceId", deviceId));
        headParams.add(new SignatureUtils.Param("debug", String.valueOf(isDebug)));
        headParams.add(new SignatureUtils.Param("idfaOrImei", idfaOrImei));
        // An empty version is left out of both the signed string and the JSON.
        if (!TextUtils.isEmpty(version)) {
            headParams.add(new SignatureUtils.Param("version", version));
        }

        // Sorting by key makes the signed string independent of insertion order. String.compareTo
        // is case-sensitive and character-wise, so "action" sorts before "appType" because 'c' <
        // 'p'.
        Collections.sort(headParams, new Comparator<SignatureUtils.Param>() {
            @Override
            public int compare(SignatureUtils.Param o1, SignatureUtils.Param o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        StringBuilder encodeSign = new StringBuilder();
        for (SignatureUtils.Param p : headParams) {
            encodeSign.append(p.getKey()).append("=").append(p.getValue()).append("&");
        }
        // Drops the trailing "&": "a=1&b=2&" becomes "a=1&b=2". The salt is then joined with no
        // separator. The list always holds at least the six fixed fields, so there is a character
        // to delete.
        encodeSign.deleteCharAt(encodeSign.length() - 1);
        encodeSign.append("SIGNATURE_SALT_PLACEHOLDER");

        String signature = MD5.GetMD5Code(encodeSign.toString());

        // The signature is added only after hashing, so it is not part of its own input but does
        // appear in the JSON.
        headParams.add(new SignatureUtils.Param("signature", signature));

        JSONObject jsonObject = new JSONObject();
        for (SignatureUtils.Param p : headParams) {
            // If a key occurs twice in the list, both entries are signed but the JSON object keeps
            // only the value put last.
            jsonObject.put(p.getKey(), p.getValue());
        }
        if (extendParam != null) {
            jsonObject.put("extendParam", extendParam);
        }
        // NO_WRAP keeps the Base64 on one line so it can sit inside the JSON string. getBytes uses
        // the platform default charset, which is UTF-8 on Android.
        String postParam = "{\"" + "track" + "\":\"" + Base64.encodeToString(JSON.toJSONString(jsonObject).getBytes(), Base64.NO_WRAP) + "\"}";
        return postParam;
    }

    /**
     * Same signing as createTrack with two differences. Signing stops at a list key named
     * "extendParam". The JSON wrapper is added only for some actions.
     */
    public static <T> String createTrackRegister(Context context, ArrayList<SignatureUtils.Param> resources, String action, T extendParam) {
        int appType = getAppType(context);
        String channel = getChannel(context);
        String deviceId = getDeciceId(context);
        boolean isDebug = isDebug(context);
        String idfaOrImei = getIMEI(context);
        String version = getVersion(context);

        ArrayList<SignatureUtils.Param> headParams = resources;
        headParams.add(new SignatureUtils.Param("appType", String.valueOf(appType)));
        headParams.add(new SignatureUtils.Param("platform", "1"));
        headParams.add(new SignatureUtils.Param("channel", channel));
        headParams.add(new SignatureUtils.Param("deviceId", deviceId));
        headParams.add(new SignatureUtils.Param("debug", String.valueOf(isDebug)));
        headParams.add(new SignatureUtils.Param("idfaOrImei", idfaOrImei));
        if (!TextUtils.isEmpty(version)) {
            headParams.add(new SignatureUtils.Param("version", version));
        }

        Collections.sort(headParams, new Comparator<SignatureUtils.Param>() {
            @Override
            public int compare(SignatureUtils.Param o1, SignatureUtils.Param o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        StringBuilder encodeSign = new StringBuilder();
        for (SignatureUtils.Param p : headParams) {
            // Keys sort alphabetically, so a list entry named "extendParam" would also cut off
            // every key after it, such as "idfaOrImei" and "version". With no such entry, every
            // parameter is signed, as in createTrack.
            if (p.getKey().equals("extendParam")) {
                break;
            } else {
                encodeSign.append(p.getKey()).append("=").append(p.getValue()).append("&");
            }
        }
        encodeSign.deleteCharAt(encodeSign.length() - 1);
        encodeSign.append("SIGNATURE_SALT_PLACEHOLDER");

        String signature = MD5.GetMD5Code(encodeSign.toString());

        headParams.add(new SignatureUtils.Param("signature", signature));

        JSONObject jsonObject = new JSONObject();
        for (SignatureUtils.Param p : headParams) {
            jsonObject.put(p.getKey(), p.getValue());
        }
        if (extendParam != null) {
            jsonObject.put("extendParam", extendParam);
        }
        String jsonObject1 = JSON.toJSONString(jsonObject);
        String postParam = Base64.encodeToString(jsonObject1.getBytes(), Base64.NO_WRAP);
        // Only "register" and "rfinishAfter" get the {"track":"..."} wrapper; any other action,
        // such as "rfinish", returns plain Base64.
        if (action.equals("register") || action.equals("rfinishAfter")) {
            postParam = "{\"" + "track" + "\":\"" + postParam + "\"}";
        }
        return postParam;
    }

    public static int getAppType(Context context) {
        // -1 until init runs; createRegisterTrack treats any value ≤ 0 as "no track".
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getInt("appType", -1);
    }

    public static String getChannel(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("channel", "");
    }

    public static int getCplanner(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getInt("cplanner", -1);
    }

    public static String getDeciceId(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("deviceId", "");
    }

    /**
     * Returns "-1" when READ_PHONE_STATE is not granted or the id comes back empty. Otherwise it
     * returns the proxy's unique ID, not the TelephonyManager value.
     */
    public static String getIMEI(Context context) {
        String imei = "-1";
        Log.e("getIMEI", "IMEI:" + ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE));
        int checkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            String deviceId = XnTongjiUtils$_lancet.com_evdanix_ssx_lib_common_utils_HookActivityUtils_getDeviceIdProxy((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE));
            if (!TextUtils.isEmpty(deviceId)) {
                imei = deviceId;
            }
        }
        Log.e("getIMEI", "IMEI:" + imei);
        return imei;
    }

    /**
     * Returns "" when the package cannot be found.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Reads the MAC once and returns it at once unless the result is exactly "". A null result
     * from tryGetMAC is also returned here. Otherwise it may enable Wi-Fi and retries up to
     * errorTime reads, sleeping 100 ms between them but not before the first; errorTime 3 gives at
     * most 3 reads and 200 ms of sleep.
     */
    private static String getMacFromDevice(final Context context, final int errorTime) {
        String macAddress = null;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        macAddress = tryGetMAC(wifiMgr);
        if (!"".equals(macAddress)) {
            return macAddress;
        }

        boolean isOpenWifi = tryOpenMAC(wifiMgr);
        for (int i = 0; i < errorTime; i++) {
            if (i != 0) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            macAddress = tryGetMAC(wifiMgr);
            if (!"".equals(macAddress)) {
                break;
            }
        }

        // Wi-Fi is disabled again only if this call enabled it, leaving a user-enabled radio
        // untouched.
        if (isOpenWifi) {
            tryCloseMAC(wifiMgr);
        }

        return macAddress;
    }

    /**
     * Returns true only when this call asked to enable Wi-Fi, that is when the state was neither
     * ENABLED nor ENABLING.
     */
    private static boolean tryOpenMAC(WifiManager wifi) {
        boolean isOpenWifi = false;
        int wifiState = wifi.getWifiState();
        if (WifiManager.WIFI_STATE_ENABLED != wifiState
                && WifiManager.WIFI_STATE_ENABLING != wifiState) {
            isOpenWifi = true;
            wifi.setWifiEnabled(true);
        }

        return isOpenWifi;
    }

    private static void tryCloseMAC(WifiManager wifi) {
        wifi.setWifiEnabled(false);
    }

    /**
     * Normalizes "aa:bb:cc" to "AABBCC"; returns null when there is no connection info or the
     * proxy yields null.
     */
    private static String tryGetMAC(WifiManager wifi) {
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null && XnTongjiUtils$_lancet.com_evdanix_ssx_lib_common_utils_HookActivityUtils_getMacAddressProxy(info) != null) {
            return XnTongjiUtils$_lancet.com_evdanix_ssx_lib_common_utils_HookActivityUtils_getMacAddressProxy(info).replaceAll(":", "").trim().toUpperCase();
        }

        return null;
    }

    /**
     * Falls back to the unique ID when the MAC is null or empty; getMacFromDevice is asked for 3
     * attempts.
     */
    public static String getMacStr(final Context context) {
        String mac = getMacFromDevice(context, 3);
        if (mac == null || TextUtils.isEmpty(mac)) {
            DuiaUniqueID.Companion companion = DuiaUniqueID.Companion;
            return companion.getINSTANCE().getUniqueID();
        } else {
            return mac;
        }
    }

    public static String getMobile(Context context) {
        // Defaults to "-1", the same marker setRegisterParams stores for an empty or "0" mobile.
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("mobile", "-1");
    }

    public static String getPosition(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("position", "");
    }

    public static String getScene(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("scene", "");
    }

    public static String getSerialNumber(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("serialNumber", "");
    }

    /**
     * MD5 of the stored device id followed by sn; an empty sn hashes the device id alone.
     */
    public static String getSerialNumber(Context context, String sn) {
        return MD5.GetMD5Code(getDeciceId(context) + sn);
    }

    public static int getSku(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getInt("skuCode", -1);
    }

    /**
     * Each value is joined to "" first, so a null result turns into the text "null" rather than
     * throwing. Any exception along the way yields "".
     */
    public static String getUniqueID(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
            String deviceId = "";
            DuiaUniqueID.Companion companion = DuiaUniqueID.Companion;
            deviceId = deviceId + companion.getINSTANCE().getUniqueID();
            String tmDevice = "";

            tmDevice = tmDevice + XnTongjiUtils$_lancet.com_evdanix_ssx_lib_common_utils_HookActivityUtils_getIMEIProxy(tm);
            String androidId = "";

            androidId = androidId + XnTongjiUtils$_lancet.com_evdanix_ssx_lib_common_utils_HookActivityUtils_getandroididProxy(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // high bits: android id; low bits: unique id in the upper half, SIM serial in the lower half
            UUID uuid = new UUID(androidId.hashCode(), ((long) deviceId.hashCode() << 32)
                    | tmDevice.hashCode());
            return uuid.toString();
        } catch (Exception e) {
            Log.e("xntongji", e.toString());
            return "";
        }
    }

    public static String getUserId(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("userId", "");
    }

    public static String getVersion(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("version", "");
    }

    public static String getWx(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getString("wx", "");
    }

    public static boolean hasEconsulte(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getBoolean("econsult", true);
    }

    /**
     * Must run before any track is built, because it stores appType and the device id that every
     * track reads. The final commit writes all five queued values synchronously in one step.
     */
    public static void init(Context context, int versionCode, int appType, String channel, boolean isDebug) {
        XnTongjiConstants.versionCode = versionCode;
        DuiaUniqueID.Companion companion = DuiaUniqueID.Companion;
        String deviceId = companion.getINSTANCE().getUniqueID();
        SharedPreferences.Editor editor = context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).edit();
        editor.putInt("appType", appType);
        editor.putString("channel", channel);
        editor.putString("deviceId", deviceId);
        // Stored under "isDebug", the key isDebug() reads, and sent as the "debug" track field.
        editor.putBoolean("isDebug", isDebug);
        editor.putString("version", XnTongjiUtils.getLocalVersionName(context)).commit();
    }

    public static boolean isDebug(Context context) {
        return context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).getBoolean("isDebug", false);
    }

    public static void setChannel(Context context, String channel) {
        context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).edit().putString("channel", channel).commit();
    }

    /**
     * Overwrites the same three keys that setRegisterParams writes.
     */
    public static void setConsultationParmas(Context context, String scene, String position, String serialNumber) {
        SharedPreferences.Editor editor = context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).edit();
        editor.putString("scene", scene);
        editor.putString("position", position);
        editor.putString("serialNumber", serialNumber).commit();
    }

    /**
     * hasEconsulte reads this flag back and returns true until it has been set.
     */
    public static void setEconsulte(Context context, boolean b) {
        context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).edit().putBoolean("econsult", b).commit();
    }

    public static void setRegisterParams(Context context, int skuCode, String scene, String position,
                                         String serialNumber, String userId, String mobile, String wx, int cplanner, String chatId, String optionIds) {
        // Empty or "0" values of userId, mobile and wx are stored as "-1": "0" becomes "-1", ""
        // becomes "-1", and "123" is kept. TextUtils.isEmpty also catches null, so the equals
        // calls never see null.
        if (TextUtils.isEmpty(userId)) {
            userId = "-1";
        }
        if (userId.equals("0")) {
            userId = "-1";
        }
        if (TextUtils.isEmpty(mobile)) {
            mobile = "-1";
        }
        if (mobile.equals("0")) {
            mobile = "-1";
        }
        if (TextUtils.isEmpty(wx)) {
            wx = "-1";
        }
        if (wx.equals("0")) {
            wx = "-1";
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).edit();
        editor.putString("scene", scene);
        editor.putString("position", position);
        editor.putString("serialNumber", serialNumber);
        editor.putString("userId", userId);
        editor.putString("mobile", mobile);
        editor.putString("wx", wx);
        // A null or empty chatId or optionIds is stored as "", which createRegisterTrack then
        // leaves out of RExtendParam.
        if (TextUtils.isEmpty(chatId)) {
            editor.putString("chatId", "");
        } else {
            editor.putString("chatId", chatId);
        }
        if (!TextUtils.isEmpty(optionIds)) {
            editor.putString("optionIds", optionIds);
        } else {
            editor.putString("optionIds", "");
        }
        editor.putInt("cplanner", cplanner).commit();
    }

    /**
     * Stored under "skuCode", which getSku reads with -1 as default.
     */
    public static void setSku(Context context, int skuCode) {
        context.getSharedPreferences("XnTongJi", Context.MODE_PRIVATE).edit().putInt("skuCode", skuCode).commit();
    }
}
