package com.example.duia.olqbank.b;

import com.lidroid.xutils.HttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 根据vid获取视频资源地址
 */
public class VideoUrlBuilder {
    private static VideoUrlBuilder instance = null;
    private static HttpUtils httpUtils = null;

    public static String buildVideoUrl(String vid) {
        String url = "";
        if (vid != null) {
            if (!vid.startsWith("http://")) {
                url = "http://union.bokecc.com/file/YOUR_BOKECC_USER_ID"
                        + "/"
                        + vid + ".mp4";
            } else {
                url = vid;
            }

            try {
                url = URLEncoder.encode(url, "utf-8");
                // URLEncoder writes a space as '+', which becomes %20 here, so an id "a b" ends in
                // a%20b.mp4; a literal plus was already encoded as %2B and is left alone.
                url = url.replaceAll("\\+", "%20");
            } catch (UnsupportedEncodingException e) {
            }
            url = url.replaceAll("%3A", ":").replaceAll("%2F", "/");
        }
        return url;
    }


}
