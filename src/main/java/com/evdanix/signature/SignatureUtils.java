/*
 * Builds signed request query strings. The init overloads chain from key-map and secret, to
 * key-map, to context and type (which finds or creates a cached device token), to context, type
 * and token, which stores token, app type and app version in static fields. getSignature appends
 * default parameters (appType, token, app version, platform) to a request and URL-decodes it. It
 * then sorts the key=value pairs by key, joins them, appends the secret and adds its MD5 as the
 * signature parameter. When privacy state is on, a successful init must come before getSignature,
 * or getToken throws.
 */
package com.evdanix.signature;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.evdanix.unique_id.DuiaUniqueID;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class SignatureUtils {
    /**
     * Set only by init(Context,int,String), which never stores null or empty. Until then getToken
     * throws.
     */
    private static String token;//请求接口token标识
    /**
     * This and the next three names are the parameter names getSignature looks for and appends.
     * The KEYMAP init overload can replace them for all later calls.
     */
    private static String KEY_TOKEN = "signtoken";//签名参数token标识
    private static String KEY_SIGN = "signature";//签名标识
    private static String KEY_PLATFORM = "platform";//平台参数标识
    private static String KEY_APP_VERSION = "appVersion";//版本号参数标识
    /**
     * Appended as appType=<value>, and stays 0 until an init succeeds.
     */
    private static int appType;//系统类型

    /**
     * Replaced by the package versionName on a successful init, but only when that name is
     * non-empty.
     */
    private static String appVersion = "1.0.0";//版本号
    /**
     * Secret appended directly after the sorted parameter string before hashing. Only the
     * four-argument init changes it.
     */
    private static String SIGNKEY = "YOUR_SIGN_KEY";//签名密钥
    /**
     * When false, init(Context,int) skips the device-token lookup and uses "-1". getSignature then
     * neither adds the token parameter nor calls getToken.
     */
    private static boolean mPrivacyState=true;

    /**
     * 设置签名
     *
     * @param KEYMAP  :签名参数标识符：token、sign、platform、appVersion
     * @param SIGNKEY ：密钥
     */
    public static boolean init(Context context, int appType, Map<String, String> KEYMAP, String SIGNKEY) {
        // The key is stored before the chained init runs, so it stays set even if that init
        // returns false.
        SignatureUtils.SIGNKEY = SIGNKEY;
        return init(context,appType,KEYMAP);
    }
    /**
     * 设置签名
     *
     * @param KEYMAP  :签名参数标识符：token、sign、platform、appVersion
     */
    public static boolean init(Context context, int appType, Map<String, String> KEYMAP) {
        // Only the exact keys KEY_TOKEN, KEY_SIGN, KEY_PLATFORM and KEY_APP_VERSION are read, and
        // a null value keeps the current name. Other entries are ignored.
        if (KEYMAP!=null){
            if (KEYMAP.get("KEY_TOKEN")!=null) SignatureUtils.KEY_TOKEN=KEYMAP.get("KEY_TOKEN");
            if (KEYMAP.get("KEY_SIGN")!=null)  SignatureUtils.KEY_SIGN=KEYMAP.get("KEY_SIGN");
            if (KEYMAP.get("KEY_PLATFORM")!=null) SignatureUtils.KEY_PLATFORM=KEYMAP.get("KEY_PLATFORM");
            if (KEYMAP.get("KEY_APP_VERSION")!=null)   SignatureUtils.KEY_APP_VERSION=KEYMAP.get("KEY_APP_VERSION");
        }

        return init(context,appType);
    }
    /**
     * 签名初始化
     *
     * @param appType 应用类型
     * @return 初始化是否成功
     */
    public static boolean init(Context context, int appType) {
        // "-1" is the token passed on when privacy state is off, so init still succeeds with a
        // non-empty token.
        String _token = "-1";
        // This branch requires the context to be an Application, because it is cast for
        // DuiaUniqueID's init. Any other context type throws ClassCastException.
        if (mPrivacyState) {
            //App全局初始化
            DuiaUniqueID.Companion.getINSTANCE().init((Application) context);
            // The token is cached under "token" in the "mac" preferences file, so later inits
            // reuse it instead of asking DuiaUniqueID again.
            SharedPreferences share = context.getSharedPreferences("mac", Context.MODE_MULTI_PROCESS);
            _token = share.getString("token","");
            // An empty value or the fallback 020000000000 counts as uncached, so a device that
            // once fell back retries the lookup on every init.
            if (_token.equals("") || _token.equals("020000000000")){
                _token = DuiaUniqueID.Companion.getINSTANCE().getUniqueID();
                // The second source is the getDeviceId proxy, which also reads DuiaUniqueID. A
                // SecurityException is swallowed and leaves _token as it was.
                if (_token==null || _token.equals("")){
                    try {
                        //兼容历史设备标识
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        _token = SignatureUtils$_lancet.com_evdanix_ssx_lib_common_utils_HookActivityUtils_getDeviceIdProxy(tm);
                    }catch (SecurityException e ){
                    }
                }
                // Guarantees a non-empty token, so the final init never fails on this path.
                if (_token==null || _token.equals("")){
                    _token = "020000000000";
                }
                // commit writes synchronously, so the cached value is on disk before init returns.
                share.edit().putString("token", _token).commit();
            }
        }
        return init(context,appType,_token);
    }
    /**
     * 设置用户token值(使用用户token标识)
     *
     * @param appType           应用类型
     * @param token token值
     * @return 初始化是否成功
     */
    public static boolean init(Context context,int appType, String token) {
        // A null or empty token returns false and leaves all static state untouched, so a token
        // from an earlier successful init remains in use.
        if (token==null || token.equals("")){
            return  false;
        }
        SignatureUtils.token = token;
        SignatureUtils.appType = appType;
        String _appVersion = getAppVersion(context);
        // A null or empty versionName keeps the previous appVersion, which is "1.0.0" unless an
        // earlier init changed it.
        if (_appVersion != null && !_appVersion.equals("")) appVersion = _appVersion;
        return true;
    }


    /**
     * The flag is stored before delegating, so it governs this init and every later init and
     * getSignature call.
     */
    public static boolean init(Context context,int appType,boolean mPrivacyState){
        SignatureUtils.mPrivacyState=mPrivacyState;
        return init(context,appType);
    }

    /**
     * 获取app版本号
     *
     * @return 版本
     */
    private static String getAppVersion(Context context) {
        String appVersion = "1.0.0";
        // A null context, or any exception from the package lookup, yields "1.0.0". A null
        // versionName is returned as is and ignored by the caller.
        if (context == null) return appVersion;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * 从设备获取MAC地址
     */
    private static String getMacFromDevice(Context context, int tryTimes) {
        // 获取wifi管理器
        WifiManager wifiMng = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean autoOpen;
        String macAddress;
        // 尝试打开，最后再尝试关闭
        macAddress = tryGetMAC(wifiMng);
        if (!"".equals(macAddress)) {
            return macAddress;
        }
        autoOpen = tryOpenMAC(wifiMng);

        for (int i = 0; i < tryTimes; i++) {
            // 获取连接信息
            if (i != 0) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            macAddress = tryGetMAC(wifiMng);
            if (!"".equals(macAddress)) {
                break;
            }
        }

        if (autoOpen) {
            tryCloseMAC(wifiMng);
        }
        return macAddress;
    }

    /**
     * 打开wifi
     *
     * @param wifiMng wifi管理器
     * @return 是否打开
     */
    private static boolean tryOpenMAC(WifiManager wifiMng) {
        boolean autoOpen = false;
        int state = wifiMng.getWifiState();
        if (state != WifiManager.WIFI_STATE_ENABLING &&
                state != WifiManager.WIFI_STATE_ENABLED) {
            wifiMng.setWifiEnabled(true);
            autoOpen = true;
        }
        return autoOpen;
    }

    /**
     * 尝试关闭wifi
     *
     * @param wifiMng wifi管理器
     */
    private static void tryCloseMAC(WifiManager wifiMng) {
        wifiMng.setWifiEnabled(false);
    }

    /**
     * 尝试获取MAC地址
     *
     * @param wifiMng wifi管理器
     * @return 去掉冒号的大写MAC地址
     */
    private static String tryGetMAC(WifiManager wifiMng) {
        // 获取连接信息
        WifiInfo connInfo = wifiMng.getConnectionInfo();
        return connInfo == null ||
                SignatureUtils$_lancet.com_evdanix_ssx_lib_common_utils_HookActivityUtils_getMacAddressProxy(connInfo) == null ? null : SignatureUtils$_lancet.com_evdanix_ssx_lib_common_utils_HookActivityUtils_getMacAddressProxy(connInfo).replaceAll(":", "").trim().toUpperCase();
    }

    /**
     * 签名加密
     *
     * @param request 请求参数
     * @throws UnsupportedEncodingException
     */
    public static String getSignature(String request) throws UnsupportedEncodingException {
        // Uses no per-call name overrides, plus the secret set by init or the default.
        return getSignature(request,null,SIGNKEY);
    }

    /**
     * 签名加密
     *
     * @param signkey 密钥
     * @throws UnsupportedEncodingException
     */
    public static String getSignature(String request, HashMap<String,String> KEYMAP, String signkey) throws UnsupportedEncodingException {
        // The per-call map overrides names for this call only; unlike init, the static names are
        // left unchanged.
        String _KEY_TOKEN = KEY_TOKEN;
        String _KEY_SIGN = KEY_SIGN;
        String _KEY_PLATFORM = KEY_PLATFORM;
        String _KEY_APP_VERSION = KEY_APP_VERSION;
        if (KEYMAP!=null){
            if (KEYMAP.get("KEY_TOKEN")!=null) _KEY_TOKEN=KEYMAP.get("KEY_TOKEN");
            if (KEYMAP.get("KEY_SIGN")!=null)  _KEY_SIGN=KEYMAP.get("KEY_SIGN");
            if (KEYMAP.get("KEY_PLATFORM")!=null) _KEY_PLATFORM=KEYMAP.get("KEY_PLATFORM");
            if (KEYMAP.get("KEY_APP_VERSION")!=null)   _KEY_APP_VERSION=KEYMAP.get("KEY_APP_VERSION");
        }

        StringBuffer buffer = new StringBuffer();
        // Each default is appended only when its name appears nowhere in the request, as a plain
        // substring test. A request containing "myappType=5" therefore gets no appType. Platform
        // is always 1.
        if (request != null && !request.equals("")) {
            if (!request.contains("appType")) request += "&appType=" + appType;
            // With privacy on, getToken throws SignatureNotInitException if no token was stored.
            // That exception is unchecked, since this method does not declare it.
            if (!request.contains(_KEY_TOKEN) && mPrivacyState) request += "&" + _KEY_TOKEN + "=" + getToken();
            if (!request.contains(_KEY_APP_VERSION)) request += "&" + _KEY_APP_VERSION + "=" + appVersion;
            if (!request.contains(_KEY_PLATFORM)) request += "&" + _KEY_PLATFORM + "=" + 1;
        } else {
            // A null or empty request is treated as empty and gets all defaults, starting without
            // a leading "&".
            request = "";
            request += "appType=" + appType;
           if (mPrivacyState) request += "&" + _KEY_TOKEN + "=" + getToken();
            request += "&" + _KEY_APP_VERSION + "=" + appVersion;
            request += "&" + _KEY_PLATFORM + "=" + 1;
        }

        // The whole request is decoded before splitting, so an encoded "&" or "=" inside a value
        // acts as a separator. The limit of 2 keeps later "=" signs inside the value, and pieces
        // with no "=" are dropped.
        String[] params = URLDecoder.decode(request, "UTF-8").split("&");
        ArrayList<Param> paramArrayList = new ArrayList<Param>();
        for (String parameter : params) {
            String[] membString = parameter.split("=", 2);
            if (membString.length == 2) {
                paramArrayList.add(new Param(membString[0], membString[1]));
            }
        }
        // Keys are compared with String.compareTo, which is case-sensitive and stable for
        // duplicates. For example, "b=2" plus defaults appType=0, signtoken=T, appVersion=1.0.0,
        // platform=1 becomes "a..."-free text
        // "appType=0&appVersion=1.0.0&b=2&platform=1&signtoken=T".
        if (paramArrayList.size() > 0) {
            Collections.sort(paramArrayList, new Comparator<Param>() {
                @Override
                public int compare(Param o1, Param o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            //拼接字符串组成签名
            for (Param param : paramArrayList) {
                buffer.append(param.getKey());
                buffer.append("=");
                buffer.append(param.getValue());
                buffer.append("&");
            }
            // Drops the trailing "&" left by the loop. It only runs when at least one pair was
            // added, so the buffer is never empty here.
            buffer.deleteCharAt(buffer.length() - 1);
        }
        //返回request时候，判断参数是否已包含签名信息，如果存在直接返回请求参数
        if (request != null && request.contains(_KEY_SIGN + "=")) return request;
        // The result is the undecoded request plus defaults, then the signature parameter. Its
        // value is the MD5 of the sorted string immediately followed by signkey, with no
        // separator.
        return request + "&" + _KEY_SIGN + "=" + MD5.GetMD5Code(buffer.append(signkey).toString());
    }

    private static String getToken() throws SignatureNotInitException {
        if (token == null || token.equals("")) {
            throw new SignatureNotInitException("Signature not init in application");
        }
        return token;
    }


    /**
     * Mutable key/value pair that getSignature uses only to sort parameters by key.
     */
    public static class Param {
        private String key;
        private String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;

        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
