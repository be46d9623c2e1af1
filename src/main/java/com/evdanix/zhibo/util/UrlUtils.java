/*
 * Builds request URLs for server resources. Relative paths are prefixed with the image host for
 * the current API environment. The whole string is then URL-encoded, and the characters that give
 * a URL its structure are decoded again.
 */
package com.evdanix.zhibo.util;

import android.content.Context;
import android.text.TextUtils;

import com.evdanix.zhibo.manager.LiveListManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {

    /**
     * url路径处理
     * @param context
     * @param url
     * @param defaultUrl
     * @return
     */
    public static String buildEncodedUrl(Context context, String url, String defaultUrl){
        String requestUrl;
        // A value starting with "http" (which includes "https") is used as is. A null or empty url
        // falls back to defaultUrl, which must not be null because URLEncoder.encode throws on
        // null.
        if (url != null && url.length() > 0) {
            if (url.startsWith("http")) {
                requestUrl = url;
            } else {
                requestUrl = buildImageUrl(context, url);
            }
        } else {
            requestUrl = defaultUrl;
        }
        try {
            // URLEncoder turns spaces into "+", which is replaced with %20. For example, "a b.png"
            // becomes "a%20b.png".
            requestUrl = URLEncoder.encode(requestUrl, "utf-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Colons, slashes and query separators are decoded back so the scheme, path and query stay
        // usable, and existing escapes are restored; other reserved characters stay encoded.
        requestUrl = requestUrl.replaceAll("%3A", ":").replaceAll("%2F", "/")
                .replaceAll("%3F", "?").replaceAll("%26", "&").replaceAll("%3D", "=")
                .replaceAll("%25", "%");
        return requestUrl;
    }
    public static String buildImageUrl(Context context, String url) {
        StringBuffer sb = new StringBuffer();
        String env = LiveListManager.getApiEnv(context);
        // An empty environment counts as test, while an unrecognized non-empty value gets the
        // release host. test and sectest share one host, and rdtest and release share the other.
        if (TextUtils.isEmpty(env)){
            env = "test";
        }
        if (env.equals("test")){
            sb.append("http://tu.so.learnhub.example/").append(url);
        }else if (env.equals("rdtest")){
            sb.append("http://tu.learnhub.example/").append(url);
        }else if (env.equals("release")){
            sb.append("http://tu.learnhub.example/").append(url);
        }else if (env.equals("sectest")){
            sb.append("http://tu.so.learnhub.example/").append(url);
        }else {
            //默认正式
            sb.append("http://tu.learnhub.example/").append(url);
        }
        return sb.toString();
    }

}
