package com.evdanix.ssx.lib_common.utils;

import android.app.Application;

import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.utils.UrlUtils;

/**
 * The picture server of the current environment, read again by load() when the environment or
 * the SKU changes, and the full URLs of the picture paths the answers carry.
 */
public class ImageUrlUtils {
    private static final ImageUrlUtils INSTANCE = new ImageUrlUtils();

    private volatile String host;

    public static ImageUrlUtils getInstance() {
        return INSTANCE;
    }

    public void load(Application application) {
        host = ApiDomains.getTu();
    }

    private String host() {
        if (host == null) {
            host = ApiDomains.getTu();
        }
        return host;
    }

    public static String getImageUrl(String path) {
        return UrlUtils.buildUrl(path, INSTANCE.host());
    }

    public static String getUrl(String path) {
        return getImageUrl(path);
    }

    public static String getFullUrl(String path) {
        return getImageUrl(path);
    }
}
