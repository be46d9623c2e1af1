package com.evdanix.tool_core.helper;

/**
 * Hosts of the live-class module's requests for the current environment: its API host and the
 * file host that the API's relative resource paths are appended to.
 */
public class UrlHelper {

    public static String getApiUrl() {
        return ApiDomains.getBase();
    }

    public static String getFileUrl() {
        return ApiDomains.getTu();
    }
}
