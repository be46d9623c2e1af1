package com.example.duia_customerService.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
            // Only runs of characters that may not appear in a URL are encoded, so the scheme, path
            // separators, query delimiters and existing escapes stay intact; on error this returns "".
            Matcher m = Pattern.compile("[^A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+").matcher(urlStr);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                //前面的后面的两个%为空格符编码后的特殊处理
                m.appendReplacement(sb, Matcher.quoteReplacement(URLEncoder.encode(m.group(), "utf-8").replace("+", "%20")));
            }
            m.appendTail(sb);
            result = sb.toString();
        } catch (Exception ex) {

        }
        return result;
    }
}
