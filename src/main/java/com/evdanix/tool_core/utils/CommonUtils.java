package com.evdanix.tool_core.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.util.Collection;

/**
 * The app's label, and the SM2 public key (hex, uncompressed point) the network-identity requests
 * are encrypted for.
 */
public class CommonUtils {
    public static final String pkey = "04a8555d88f798035616ae15b72584e34d19c7bf317aa4684300b253e1e58b1ab9b8d017a7437fd91b7761102b88192f7d73b46c41a228911fa0d4b5dd4642b4eb";

    /**
     * The label of the installed package, or "" when it is not installed.
     */
    public static String getAppName(String packageName) {
        try {
            PackageManager pm = AppContextHelper.getContext().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNotEmpty(CharSequence s) {
        return CommonUtils2.isNotEmpty(s);
    }

    public static boolean isStringNotEmpty(String s) {
        return CommonUtils2.isStringNotEmpty(s);
    }

    public static boolean isListNotEmpty(Collection<?> c) {
        return CommonUtils2.isListNotEmpty(c);
    }

    /** RSA (PKCS#1) encryption of text with a Base64 public key; Base64 result, null on failure. */
    public static String encryptByPublicKey(String text, String publicKeyBase64) {
        return CommonUtils2.rsaEncrypt(text, publicKeyBase64);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** sp to pixels on this screen (with the user's font scale). */
    public static float sp2px(float sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth() {
        return AppContextHelper.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContextHelper.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** The download URL a courseware path is cached under: the path on the file host. */
    public static String toDownUrl(String path) {
        return UrlUtils.getFullUrl(path);
    }

    /** A video id without surrounding blanks; "" for null. */
    public static String trimVideoId(String videoId) {
        return videoId == null ? "" : videoId.trim();
    }

    /** Whether a cache task's download key is the given id (video or lecture id). */
    public static boolean isUrlMatch(String id, String downUrl) {
        return !TextUtils.isEmpty(id) && id.trim().equals(downUrl == null ? null : downUrl.trim());
    }
}
