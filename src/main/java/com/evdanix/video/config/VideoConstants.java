/*
 * Holds shared static settings: navigation limits, preference keys, download-result suffixes and
 * the string codes that tell function-navigation entries apart. NavigatAdapter compares entry
 * content against typeCode103 and typeCode104.
 */
package com.evdanix.video.config;

/**
 * Description： 视频相关常量配置
 */
public class VideoConstants {

    /**
     * None of these fields is final, so any code can reassign them. xnBannerContent copies
     * typeCode104's value when the class loads and does not follow a later reassignment.
     */
    public static int maxNavigatorCount = 3;
    public static int typeFunction = 1;

    public static String contentNavigatorKey = "content_navigatorKey";

    public static String functionNavigatorKey = "function_navigatorKey";
    public static String adNavigatorKey = "ad_navigatorKey";
    public static String aadNavigatorKey = "aad_navigatorKey";

    public static String downloadSuccessSuffix = ".download.video.success";
    public static String downloadFailureSuffix = ".download.video.failure";

    //功能导航code的配置
    public static String typeCode101 = "101";
    public static String typeCode102 = "102";
    public static String typeCode103 = "103";
    public static String typeCode104 = "104";
    public static String typeCode105 = "105";
    public static String typeCode106 = "106";
    public static String typeCode107 = "107";
    public static String typeCode108 = "108";

    /** The content code of the consult (Xiaoneng) banner among the type-3 course configs. */
    public static String xnBannerContent = typeCode104;
}
