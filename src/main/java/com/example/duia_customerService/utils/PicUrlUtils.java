package com.example.duia_customerService.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.URLEncoder;

public class PicUrlUtils {
    public static String getPicUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Strings containing "http" or "Http" are treated as absolute; others get the picture host
        // prepended.
        if (url.contains("http") || url.contains("Http")) {
            return getStringReplaceCN(url);
        }
        StringBuffer textUrl = new StringBuffer();
        textUrl.append(PicHostUtilKt.getPicHost());

        if (!url.startsWith("/")) {
            textUrl.append("/");
        }
        textUrl.append(url);
        return getStringReplaceCN(textUrl.toString());
    }

    private static String getStringReplaceCN(String urlStr) {
        String result = "";
        try {
            result = URLEncoder.encode(urlStr, "utf-8");
            //前面的后面的两个%为空格符编码后的特殊处理
            result = result.replaceAll("\\+", "%20");
            // Colons and slashes are decoded back so the scheme and path still work as a URL; on
            // error this returns "".
            result = result.replaceAll("%3A", ":").replaceAll("%2F", "/");
        } catch (Exception ex) {

        }
        return result;
    }
}
