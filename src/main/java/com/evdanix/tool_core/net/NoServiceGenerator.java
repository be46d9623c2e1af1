/*
 * Builds Retrofit service proxies for unsigned requests, each backed by an OkHttp client from
 * NoSignHttpUtils with Gson conversion and RxJava2 call adapters. Retrofit instances for the base
 * and BBS domains are kept in a static map keyed by base URL. Any other base URL gets a new
 * Retrofit on every call.
 */
package com.evdanix.tool_core.net;

import com.evdanix.tool_core.helper.ApiDomains;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 不需要签名的网络请求
 */
public class NoServiceGenerator {

    private static final String DOMAIN_BASE = ApiDomains.getBaseUrl();
    private static final String DOMAIN_BBS = ApiDomains.getBbsUrl();
    private static Map<String, Retrofit> mServiceMap = new HashMap<>();
    private NoServiceGenerator(){}

    private static <T> T createServiceFrom(Retrofit retrofit, Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * 获取BBS域名下的服务
     * @param serviceClass serviceClass
     * @param <T> <T>
     * @return 服务实例
     */
    public static <T> T getBBSService(Class<T> serviceClass){
        return getCustomService(DOMAIN_BBS, serviceClass);
    }

    public static <T> T getCustomService(String baseUrl, Class<T> serviceClass) {
        // Inside this class the map is only read and filled while holding the lock on
        // ServiceGenerator's class object, so concurrent first calls for one default domain store
        // a single Retrofit.
        synchronized (ServiceGenerator.class) {
            Retrofit retrofit = mServiceMap.get(baseUrl);
            if (retrofit == null) {
                retrofit = getRetrofit(baseUrl);
                // 只缓存默认域名的Retrofit
                if (DOMAIN_BASE.equals(baseUrl) || DOMAIN_BBS.equals(baseUrl))
                    mServiceMap.put(baseUrl, retrofit);
            }
            return createServiceFrom(retrofit, serviceClass);
        }
    }

    /**
     * Each call gets a new client from NoSignHttpUtils.getOkHttp(), so an uncached base URL also
     * gets a new OkHttp client every time.
     */
    private static Retrofit getRetrofit(String baseUrl){
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(NoSignHttpUtils.getOkHttp())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        }
}
