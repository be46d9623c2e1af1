package com.evdanix.tool_core.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;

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
}
