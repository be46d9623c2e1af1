/*
 * Builds Retrofit service proxies for a set of base URLs that are read once from ApiDomains when
 * the class loads. Each public getter passes one of those URLs to getCustomService. That method
 * takes a class-wide lock, looks up a cached Retrofit for the URL, builds one with getRetrofit if
 * none is cached, and then creates the requested interface from it. Only the DOMAIN_BASE and
 * DOMAIN_BBS Retrofit instances are stored in the map, so every other domain gets a freshly built
 * Retrofit on each call. Every Retrofit built here uses the client from HttpUtils.getOkHttp, Gson
 * conversion and RxJava2 call adapters.
 */
package com.evdanix.tool_core.net;

import com.evdanix.tool_core.helper.ApiDomains;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * These are static final fields filled during class initialization, so each URL is fixed at
     * its first read and later values from ApiDomains are not seen here.
     */
    private static final String DOMAIN_BASE_API = ApiDomains.getBaseApi();
    private static final String DOMAIN_BASE = ApiDomains.getBase();
    private static final String DOMAIN_BBS = ApiDomains.getBbs();
    private static final String DOMAIN_AI = ApiDomains.getAi();
    private static final String DOMAIN_SHEQU = ApiDomains.getSheQu();
    private static final String DOMAIN_QR = ApiDomains.getQr();
    private static final String DOMAIN_QR_MANAGER = ApiDomains.getQrManager();
    private static final String DOMAIN_OLD_WX = ApiDomains.getOldWx();
    private static final String DOMAIN_MSG = ApiDomains.getMsg();
    private static final String DOMAIN_WAP_LOGIN = ApiDomains.getWapLogin();
    private static final String DOMAIN_RESUME = ApiDomains.getResume();
    private static final String DOMAIN_RECRUIT = ApiDomains.getRecruit();
    private static final String DOMAIN_ALWAYS_RELEASE = ApiDomains.getAlwaysRelease();
    private static final String DOMAIN_WEIXIN = ApiDomains.getWeixin();
    private static final String DOMAIN_PAY = ApiDomains.getPay();
    private static final String AI_QBANK = ApiDomains.getAiQbank();
    private static final String DOMAIN_INTEGRAL = ApiDomains.getIntegral();
    private static final String RED_ENVELOP = ApiDomains.getRedEnvelop();
    private static final String USUER_BALANCE = ApiDomains.getUserBalance();
    private static final String PARAMS = ApiDomains.getParams();
    private static final String DOMAIN_INTEGRAL_LIMITBUG = ApiDomains.getIntegralLimitBuy();

    /**
     * Cache of built Retrofit instances keyed by base URL string. It is read and written only
     * inside the synchronized block of getCustomService, and it only ever holds the base and bbs
     * entries.
     */
    private static Map<String, Retrofit> mServiceMap = new HashMap<>();

    private ServiceGenerator() {
    }

    /**
     * Retrofit.create returns a proxy that implements the interface. Retrofit rejects a
     * serviceClass that is not an interface with an IllegalArgumentException.
     */
    private static <T> T createServiceFrom(Retrofit retrofit, Class<T> serviceClass) {
        T service = retrofit.create(serviceClass);
        return service;
    }

    public static <T> T getAIQbankService(Class<T> serviceClass) {
        return getCustomService(AI_QBANK, serviceClass);
    }

    public static <T> T getAIService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_AI, serviceClass);
    }

    public static <T> T getAlwaysReleaseService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_ALWAYS_RELEASE, serviceClass);
    }

    public static <T> T getBBSService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_BBS, serviceClass);
    }

    /**
     * Shared path for all getters, and callers may also pass any other URL. For example, two calls
     * to getService reuse one cached Retrofit, while two calls to getPayService build two separate
     * Retrofit instances. A custom string that equals the DOMAIN_BASE value is cached too, because
     * the check uses equals.
     */
    public static <T> T getCustomService(String domain, Class<T> serviceClass) {
        // The lock covers both the lookup and the put, so concurrent first calls for a cached
        // domain leave exactly one instance in the map.
        synchronized (ServiceGenerator.class) {
            Retrofit retrofit = mServiceMap.get(domain);
            if (retrofit == null) {
                retrofit = getRetrofit(domain);
                // Caching is limited to these two domains; any other URL's Retrofit is used once
                // and dropped.
                if (DOMAIN_BASE.equals(domain) || DOMAIN_BBS.equals(domain)) {
                    mServiceMap.put(domain, retrofit);
                }
            }
            return createServiceFrom(retrofit, serviceClass);
        }
    }

    public static <T> T getIntegralLimitBuyService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_INTEGRAL_LIMITBUG, serviceClass);
    }

    public static <T> T getIntegralService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_INTEGRAL, serviceClass);
    }

    public static <T> T getMSGService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_MSG, serviceClass);
    }

    /**
     * Resolves to the same cached DOMAIN_BASE Retrofit as getService.
     */
    public static <T> T getOldService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_BASE, serviceClass);
    }

    public static <T> T getParmsService(Class<T> serviceClass) {
        return getCustomService(PARAMS, serviceClass);
    }

    public static <T> T getPayService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_PAY, serviceClass);
    }

    public static <T> T getQRManagerService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_QR_MANAGER, serviceClass);
    }

    public static <T> T getQRService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_QR, serviceClass);
    }

    public static <T> T getRecruitService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_RECRUIT, serviceClass);
    }

    public static <T> T getRedEnvelopService(Class<T> serviceClass) {
        return getCustomService(RED_ENVELOP, serviceClass);
    }

    public static <T> T getResumeService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_RESUME, serviceClass);
    }

    /**
     * Retrofit's builder throws on a null base URL, and it throws when the URL has a path that
     * does not end in a slash, so each ApiDomains value must satisfy this.
     */
    private static Retrofit getRetrofit(String basePath) {
        return new Retrofit.Builder()
                .baseUrl(basePath)
                .client(HttpUtils.getOkHttp())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T getService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_BASE, serviceClass);
    }

    /**
     * Uses DOMAIN_BASE_API, which is not in the cached pair, so each call builds a new Retrofit.
     */
    public static <T> T getServiceApi(Class<T> serviceClass) {
        return getCustomService(DOMAIN_BASE_API, serviceClass);
    }

    public static <T> T getSheQuService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_SHEQU, serviceClass);
    }

    public static <T> T getUserBalanceService(Class<T> serviceClass) {
        return getCustomService(USUER_BALANCE, serviceClass);
    }

    /**
     * Targets DOMAIN_OLD_WX, not DOMAIN_WEIXIN; getWeChatApiService below is the one that uses
     * DOMAIN_WEIXIN.
     */
    public static <T> T getWXPayService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_OLD_WX, serviceClass);
    }

    public static <T> T getWapFreeService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_WAP_LOGIN, serviceClass);
    }

    public static <T> T getWeChatApiService(Class<T> serviceClass) {
        return getCustomService(DOMAIN_WEIXIN, serviceClass);
    }

}
