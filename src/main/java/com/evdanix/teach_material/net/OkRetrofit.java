/*
 * Singleton that builds Retrofit instances and hands out API service proxies, with one Retrofit
 * kept per base URL in a map. The first getApiService(service, url) call for an unknown URL runs
 * init without logging. init creates the OkHttp client, a Gson converter and the RxJava2 adapter,
 * and stores the result as baseRetrofit. Each later new URL is derived from baseRetrofit with only
 * the base URL changed, so every URL shares one client, its interceptors and its caches. Calling
 * init again replaces baseRetrofit, but instances already in the map are kept.
 */
package com.evdanix.teach_material.net;

import com.evdanix.signature.RequestInspector;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class OkRetrofit<T> {

    private Retrofit baseRetrofit;
    private OkHttpClient baseOkHttpClient;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. The same size and directory are passed both to the
     * OkHttp Cache and to PostCache.
     */
    private static int cacheFileSize = 10 * 1024 * 1024;//缓存文件大小
    /**
     * Evaluated when the singleton is created, so AppContextHelper must already hold a context by
     * the first getInstance() call.
     */
    private File cacheFile = AppContextHelper.getContext().getCacheDir();
    /**
     * Keyed by the exact URL string, so two URLs that differ only by a trailing slash get separate
     * entries.
     */
    private Map<String, Retrofit> retrofitMap = new HashMap<>();

    //无参构造
    private OkRetrofit() {
    }

    //提供给外部调用的方法
    public static OkRetrofit getInstance() {
        return OkRetrofit.InstanceHolder.INSTANCE;
    }

    /**
     * Replaces any Retrofit already registered under the same URL.
     */
    public void addRetrofit(Retrofit retrofit, String url) {
        retrofitMap.put(url, retrofit);
    }

    /**
     * baseRetrofit is null until init has run, directly or through the URL overload, so this must
     * not be called before then.
     */
    public <T> T getApiService(Class<T> service) {
        T t = baseRetrofit.create(service);
        return t;
    }

    //静态内部类
    //单例模式
    protected static class InstanceHolder {
        public static final OkRetrofit INSTANCE = new OkRetrofit<>();
    }


    public <T> T getApiService(Class<T> apiService, String url) {
        // A registered URL is reused first, whether it came from init, from addRetrofit or from an
        // earlier derived build.
        if (retrofitMap.containsKey(url)){
            Retrofit retrofit = retrofitMap.get(url);
            return retrofit.create(apiService);
        }
        if (baseRetrofit == null) {
            init(url,false);
        }
        // newBuilder keeps the client, converter and call adapter of baseRetrofit and changes only
        // the base URL.
        Retrofit retrofit = baseRetrofit.newBuilder().baseUrl(url).build();
        retrofitMap.put(url,retrofit);
        return retrofit.create(apiService);
    }


    /**
     * isMainFragment adds a BODY-level logging interceptor. Application interceptors run in the
     * order they are added: RequestInspector, then logging if enabled, then
     * CacheHeaderInterceptor, then PostCacheInterceptor.
     */
    public void init(String baseUrl, boolean isMainFragment) {
        OkHttpClient.Builder okHttpbuilder;
       if (isMainFragment){
           HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
           logging.setLevel(HttpLoggingInterceptor.Level.BODY);
           okHttpbuilder = new OkHttpClient.Builder()
                   .addInterceptor(new RequestInspector())
                   .addInterceptor(logging)
                   .addInterceptor(new CacheHeaderInterceptor())
                   .cache(new Cache(cacheFile, cacheFileSize))
                   .addInterceptor(new PostCacheInterceptor(new PostCache(cacheFile, cacheFileSize).internalCache));
       }else {
           okHttpbuilder = new OkHttpClient.Builder()
                   .addInterceptor(new RequestInspector())
                   .addInterceptor(new CacheHeaderInterceptor())
                   .cache(new Cache(cacheFile, cacheFileSize))
                   .addInterceptor(new PostCacheInterceptor(new PostCache(cacheFile, cacheFileSize).internalCache));
       }
        OkHttpClient okHttpClient = okHttpbuilder
                .sslSocketFactory(createSSLSocketFactory())
                .retryOnConnectionFailure(true)
                .build();
        Gson gson = new GsonBuilder()
                .setVersion(1.0)
                .serializeNulls().create();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                //对json进行解析
                .addConverterFactory(GsonConverterFactory.create(gson))
                //支持Rxjava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        baseRetrofit = retrofit;
        baseOkHttpClient = okHttpClient;
        // Registering the URL here lets a later getApiService with the same URL reuse this
        // instance without rebuilding.
        retrofitMap.put(baseUrl, retrofit);
    }


    /**
     * Returns null if getting or initializing the TLS context throws, because the exception is
     * swallowed.
     */
    private static SSLSocketFactory createSSLSocketFactory() {

        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // null trust managers: use the platform's default certificate validation
            sc.init(null, null,
                    new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }

    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}
