package com.evdanix.tool_core.helper;

import appinfo.AppInfo2;

/**
 * Base URLs of the backend services, chosen by the app's environment code: the release host, or
 * its ".test" / ".rd" counterpart. Every URL ends in "/", as Retrofit requires.
 */
public class ApiDomains {

    private static String host(String name) {
        switch (AppInfo2.getEnvCode()) {
            case AppInfo2.API_ENV_TEST:
                return "http://" + name + ".test.example/";
            case AppInfo2.API_ENV_RDTEST:
                return "http://" + name + ".rd.example/";
            default:
                return "https://" + name + ".example/";
        }
    }

    public static String getBase() {
        return host("api");
    }

    /** A full address for a path on the image host (an address that already is full stays as it is). */
    public static String getFullUrl(String path) {
        return com.evdanix.tool_core.utils.UrlUtils.getFullUrl(path);
    }

    public static String getBaseUrl() {
        return getBase();
    }

    /** The api host the live room's requests (red packets) go to. */
    public static String getApiDomain() {
        return getBase();
    }

    /** The address a live room opens at in a browser (the room's id follows). */
    public static String getWebUrl() {
        return getWebHost() + "/live/";
    }

    /** The mobile web site (shared pages such as an open class), without the trailing slash. */
    public static String getWebHost() {
        String host = host("m");
        return host.substring(0, host.length() - 1);
    }

    public static String getBaseApi() {
        return host("api.app");
    }

    /** The api host of the live rooms' own requests (the shop shown in an open class). */
    public static String getLivingApiUrl() {
        return getBase();
    }

    /** An address as a Uri (for image views that take one). */
    public static android.net.Uri toUri(String url) {
        return android.net.Uri.parse(getFullUrl(url));
    }

    /** A full address for an image path. */
    public static String getImageUrl(String path) {
        return com.evdanix.tool_core.utils.UrlUtils.getImageUrl(path);
    }

    /** The host that gives a user's head picture. */
    public static String getHeadImgHost() {
        return getBase();
    }

    /** The forum host, where a class's board lives. */
    public static String getBbsHost() {
        return getBbs();
    }

    public static String getBbsDomain() {
        return getBbs();
    }

    public static String getBbs() {
        return host("bbs");
    }

    public static String getBbsUrl() {
        return getBbs();
    }

    public static String getAi() {
        return host("ai.api");
    }

    public static String getAiQbank() {
        return host("tk.ai.api");
    }

    public static String getSheQu() {
        return host("shequ");
    }

    public static String getQr() {
        return host("qr");
    }

    public static String getQrManager() {
        return host("qrm");
    }

    public static String getOldWx() {
        return host("wx");
    }

    public static String getWeixin() {
        return host("weixin");
    }

    public static String getMsg() {
        return host("msg");
    }

    public static String getWapLogin() {
        return host("wap");
    }

    public static String getResume() {
        return host("resume");
    }

    public static String getRecruit() {
        return host("recruit");
    }

    /**
     * The release API host whatever the environment.
     */
    public static String getAlwaysRelease() {
        return "https://api.example/";
    }

    public static String getPay() {
        return host("pay");
    }

    public static String getIntegral() {
        return host("jifen");
    }

    public static String getIntegralLimitBuy() {
        return host("jifen.buy");
    }

    public static String getRedEnvelop() {
        return host("hongbao");
    }

    public static String getUserBalance() {
        return host("balance");
    }

    public static String getParams() {
        return host("param");
    }

    /** Host of the picture server, where image paths of the API answers are relative to. */
    public static String getTu() {
        return host("tu");
    }

    // ---- hosts of the recruit part (the jobs, the resume, the applications) ----

    /** The api host, for the recruit screen's ads, jobs and speeches. */
    public static String getApiBaseUrl() {
        return getBase();
    }

    public static String getDomainUrl() {
        return getBase();
    }

    /** The main API host (the class forum's and notices' requests). */
    public static String getDomain() {
        return getBase();
    }

    /** The recruit host, for the resume and its sections. */
    public static String getRecruitApiUrl() {
        return getRecruit();
    }

    public static String getRecruitDomain() {
        return getRecruit();
    }

    public static String getRecruitHost() {
        return getRecruit();
    }

    public static String getRecruitUrl() {
        return getRecruit();
    }

    /** The service host, for the recommended jobs. */
    public static String getServiceDomain() {
        return host("service");
    }

    /** The push host, for the recruit message switch. */
    public static String getPushSwitchApiUrl() {
        return host("push");
    }

    /** The wap (web page) host. */
    public static String getWapHost() {
        return getWapLogin();
    }
}
