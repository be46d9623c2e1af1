package com.evdanix.tool_core.utils;

import android.text.TextUtils;

import com.evdanix.tool_core.helper.ApiDomains;

/**
 * Makes the picture paths of the API answers into full URLs: a path relative to the picture
 * server gets that server's host in front; a full URL stays as it is; "//host/..." gets https.
 * null or empty gives "".
 */
public class UrlUtils {

    /** path on the given host (which may or may not end in "/"). */
    public static String buildUrl(String path, String host) {
        if (TextUtils.isEmpty(path)) return "";
        String p = path.trim();
        if (p.startsWith("http://") || p.startsWith("https://")) return p;
        if (p.startsWith("//")) return "https:" + p;
        if (TextUtils.isEmpty(host)) return p;
        while (p.startsWith("/")) p = p.substring(1);
        return host.endsWith("/") ? host + p : host + "/" + p;
    }

    /** path on the picture server. */
    public static String getFullUrl(String path) {
        return buildUrl(path, ApiDomains.getTu());
    }

    public static String formatUrl(String path) {
        return getFullUrl(path);
    }

    public static String getPicUrl(String path) {
        return getFullUrl(path);
    }

    public static String getImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String getImgUrl(String path) {
        return getFullUrl(path);
    }

    public static String completeUrl(String path) {
        return getFullUrl(path);
    }

    public static String resolve(String path) {
        return getFullUrl(path);
    }

    public static String resolveUrl(String path) {
        return getFullUrl(path);
    }

    public static String fixUrl(String path) {
        return getFullUrl(path);
    }

    public static String getUrl(String path) {
        return getFullUrl(path);
    }

    public static String toFullUrl(String path) {
        return getFullUrl(path);
    }

    public static String toAbsoluteUrl(String path) {
        return getFullUrl(path);
    }

    public static String format(String path) {
        return getFullUrl(path);
    }

    public static String wrap(String path) {
        return getFullUrl(path);
    }
}
