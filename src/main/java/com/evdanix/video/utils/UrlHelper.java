package com.evdanix.video.utils;

import android.text.TextUtils;

/**
 * Makes a resource address the server gave (handout, picture) loadable: a full http(s) address
 * stays, "//host/.." gets http, a bare path is put on the environment's file host.
 */
public class UrlHelper {

    /** The same as resolveUrl (the cached courses' covers call it by this name). */
    public static String getUrl(String url) {
        return resolveUrl(url);
    }

    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        String host = com.evdanix.tool_core.helper.UrlHelper.getFileUrl();
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + (url.startsWith("/") ? url : "/" + url);
    }
}
