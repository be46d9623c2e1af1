package com.evdanix.tool_core.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.util.Map;

import okhttp3.HttpUrl;

import java.io.File;

/**
 * Disk cache of server answers, one file per key under the app's cache directory.
 */
public class CacheHelper {

    /**
     * The url alone, or the url and the request's form parameters joined by "?".
     */
    public static String buildKey(String url, String params) {
        return TextUtils.isEmpty(params) ? url : url + "?" + params;
    }

    public static boolean saveCache(String key, String value) {
        if (key == null || value == null) return false;
        return FileIOUtils.writeFileFromString(cacheFile(key), value);
    }

    private static File cacheFile(String key) {
        File dir = new File(AppContextHelper.getContext().getCacheDir(), "http_cache");
        return new File(dir, EncryptUtils.encryptMD5ToString(key));
    }

    /**
     * The key a GET request to url with these query parameters is cached under: its full url, the
     * parameters added in the map's order as Retrofit adds a @QueryMap.
     */
    public static String getCacheKey(String url, Map<String, String> params) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) return url;
        if (params == null || params.isEmpty()) return buildKey(httpUrl.toString(), null);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return buildKey(builder.build().toString(), null);
    }

    /**
     * The cached answer under key, or null when there is none.
     */
    public static String readCache(String key) {
        if (key == null) return null;
        File file = cacheFile(key);
        return file.exists() ? FileIOUtils.readFile2String(file) : null;
    }
}
