package com.evdanix.config;

/**
 * The build's channel values of the older app (KJZ): which product (appType) the build was made
 * for, and its channel. Each flavour of the build sets them; a build without a flavour leaves the product unset (0),
 * so no product-specific branch is taken.
 */
public class AppChannel {
    /** the product the build is for (the server's appType) */
    public static int appType = 0;
    /** the channel the screens branch on (consult button colours, share entry) */
    public static int channelId = 0;
    /** the older app's Xiaomi open-platform app id (its Xiaomi login) */
    public static long xiaomiAppId = 0L;
    /** the older app's Bugly app id */
    public static String buglyAppId = "";
    /** the older app's feedback (Alibaba feedback) app key */
    public static String feedbackAppKey = "";
}
