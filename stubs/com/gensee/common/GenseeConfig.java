// Stand-in for the Gensee SDK's global settings (com.gensee.common.GenseeConfig; the SDK is not
// served): keeps the settings the live module's init gives it.
package com.gensee.common;

public class GenseeConfig {
    public static boolean isDocDataPng = true;
    private static String appName;

    public static void setAppName(String name) {
        appName = name;
    }

    public static String getAppName() {
        return appName;
    }
}
