package com.evdanix.tool_core.helper;

/**
 * Base URLs of the recruit module's services for the current environment.
 */
public class HostHelper {

    public static String getRecruitHost() {
        return ApiDomains.getRecruit();
    }

    public static String getApiHost() {
        return ApiDomains.getBase();
    }
}
