/*
 * Builds absolute addresses for forum pages, images and share links, each time picking the host
 * from the environment that KjbHelper reports. That environment defaults to "test" unless another
 * host app supplies one. buildTopicDetailUrl and buildBangUrl use the same forum roots as
 * RetrofitFactory.buildBangBaseUrl, and encodeShareUrl relies on buildImageUrl for relative paths.
 * All methods only build strings except downloadFile, which starts an xUtils download.
 */
package com.evdanix.duiba.kjb_lib.api;

import android.content.Context;
import android.text.TextUtils;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.onlineconfig.a.ParamManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Helper class to build up different urls for requesting data or file
 */

public class UrlUtils {

    /**
     * 拼接帖子详情页地址，页面路径可由在线参数 topic_detail_page_url 配置
     */
    public static String buildTopicDetailUrl(final Context context, int topicId, int isLiao, int isApp) {
        // Example: with no configured page path, topicId 12, isLiao 0 and isApp 1 yield the forum
        // root followed by appViewTopic?topicId=12&isLiao=0&isApp=1.
        StringBuffer buffer = new StringBuffer();
        String env = "test";
        if (KjbHelper.isOtherApp(context)) {
            env = KjbHelper.getApiEnv(context);
        }
        if (env.equals("test")) {
            buffer.append("http://forum-api-test.example/forumApp/");
        } else if (env.equals("rdtest")) {
            buffer.append("http://forum-api-rd.example/forumApp/");
        } else if (env.equals("release")) {
            buffer.append("http://forum-api.example/forumApp/");
        } else {
            buffer.append("http://forum-api.example/forumApp/");
        }
        // The configured value is appended as is, so it has to be a path relative to the forum
        // root with no query string, since the parameters follow it starting with "?".
        String url = ParamManager.getInstance().getParam(context, "topic_detail_page_url");
        if (TextUtils.isEmpty(url)) {
            buffer.append("appViewTopic");
        } else
            buffer.append(url);
        buffer.append("?topicId=").append(topicId)
                .append("&isLiao=").append(isLiao)
                .append("&isApp=").append(isApp);
        return buffer.toString();
    }

    /**
     * build encoded share url
     * @param shareUrl full http url or relative image path; when empty, defaultShareUrl is used
     * @return string encoded
     */
    public static String encodeShareUrl(final Context context, final String shareUrl, final String defaultShareUrl) {
        // A value starting with "http" (which includes https) is used whole; any other non-empty
        // value is treated as an image path and made absolute by buildImageUrl.
        String url;
        if (shareUrl != null && shareUrl.length() > 0) {
            if (shareUrl.startsWith("http")) {
                url = shareUrl;
            } else {
                url = buildImageUrl(context, shareUrl);
            }
        } else {
            url = defaultShareUrl;
        }

        try {
            // URLEncoder writes spaces as "+", so those become %20. A literal "+" in the input was
            // already encoded as %2B and is left alone.
            url = URLEncoder.encode(url, "utf-8");
            url = url.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The characters that give the URL its shape are decoded back, so only the other
        // characters stay escaped. Example: p/a b.png?w=1&h=2 encodes to
        // p%2Fa+b.png%3Fw%3D1%26h%3D2 and ends as p/a%20b.png?w=1&h=2. A "%" already in the input
        // stays as %25.
        url = url.replaceAll("%3A", ":");
        url = url.replaceAll("%2F", "/");
        url = url.replaceAll("%3F", "?");
        url = url.replaceAll("%3D", "=");
        url = url.replaceAll("%26", "&");
        url = url.replaceAll("%40", "@");
        return url;
    }

    public static String buildImageUrl(Context context, String imageUrl) {
        String url = "";
        // TextUtils.isEmpty treats null the same as an empty string, so a null path also gives "".
        if (TextUtils.isEmpty(imageUrl)) {
            // 空地址返回空串
        } else {
            // strip a leading slash
            if (imageUrl.startsWith("/")) {
                // Only one leading slash is removed: /a.png becomes a.png, while //a.png becomes
                // /a.png.
                imageUrl = imageUrl.substring(1, imageUrl.length());
            }
            StringBuffer buffer = new StringBuffer();
            String env = "test";
            if (KjbHelper.isOtherApp(context)) {
                env = KjbHelper.getApiEnv(context);
            }
            // "test" and "sectest" use the test image host; "rdtest", "release" and any other name
            // use the release image host.
            if (env.equals("test")) {
                buffer.append("http://images-test.example/").append(imageUrl);
            } else if (env.equals("rdtest")) {
                buffer.append("http://images.example/").append(imageUrl);
            } else if (env.equals("release")) {
                buffer.append("http://images.example/").append(imageUrl);
            } else if (env.equals("sectest")) {
                buffer.append("http://images-test.example/").append(imageUrl);
            } else {
                buffer.append("http://images.example/").append(imageUrl);
            }
            url = buffer.toString();
        }
        return url;
    }

    /**
     * build bang url
     */
    public static String buildBangUrl(final Context context, final String path) {
        // path is appended unchanged, so callers pass it relative to the forum root, without a
        // leading slash.
        StringBuffer b = new StringBuffer();

        String env = "test";
        if (KjbHelper.isOtherApp(context)) {
            env = KjbHelper.getApiEnv(context);
        }

        if (env.equals("test")) {
            b.append("http://forum-api-test.example/forumApp/").append(path);
        } else if (env.equals("rdtest")) {
            b.append("http://forum-api-rd.example/forumApp/").append(path);
        } else if (env.equals("release")) {
            b.append("http://forum-api.example/forumApp/").append(path);
        } else {
            b.append("http://forum-api.example/forumApp/").append(path);
        }

        return b.toString();
    }

    public static String ensureHttp(final String url) {
        StringBuffer sb = new StringBuffer();
        String finalUrl = url;
        if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://")) {
            sb.append("http://").append(url);
            finalUrl = sb.toString();
        }
        return finalUrl;
    }

    /**
     * breakpoint download file
     */
    public static HttpHandler<File> downloadFile(final String url, final String path, RequestParams params, RequestCallBack<File> paramsCallBack) {
        HttpUtils http = new HttpUtils();
        // The two true arguments are xUtils' auto-resume and auto-rename switches. The returned
        // handler lets the caller stop the download.
        HttpHandler<File> handler = http.download(
                url,
                path,
                params,
                true,
                true,
                paramsCallBack);
        return handler;
    }
}
