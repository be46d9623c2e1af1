package com.evdanix.tool_core.utils;

import android.text.TextUtils;

import appinfo.AppInfo2;

/**
 * Full picture URLs: a path the server gives is put on the picture host of the app's
 * environment; an absolute URL stays as it is.
 */
public class UrlUtils {

    private static String picHost() {
        switch (AppInfo2.getEnvCode()) {
            case AppInfo2.API_ENV_TEST:
                return "http://pic.test.example";
            case AppInfo2.API_ENV_RDTEST:
                return "http://pic.rd.example";
            default:
                return "https://pic.example";
        }
    }

    public static String getFullUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains("http") || url.contains("Http")) return url;
        return picHost() + (url.startsWith("/") ? "" : "/") + url;
    }

    public static String toFullUrl(String url) {
        return getFullUrl(url);
    }
}
