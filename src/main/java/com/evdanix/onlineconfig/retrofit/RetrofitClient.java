/*
 * Builds the Retrofit clients behind VersionApi. getApi lazily creates one cached client whose
 * base URL is picked from UpdateConfig.retryCount. getDownloadApi builds a fresh client on every
 * call, adding the progress interceptor and one-minute connect, read and write timeouts. Both
 * clients use a default Gson converter.
 */
package com.evdanix.onlineconfig.retrofit;

import com.evdanix.onlineconfig.a.UpdateConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit;
    private static Retrofit downloadRetrofit;

    //普通的API写法
    public static VersionApi getApi() {
        // The base URL is fixed when the client is first built, so later changes to
        // UpdateConfig.retryCount do not reach this cached client.
        if (retrofit == null) {
            Gson gson = new GsonBuilder().create();
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit.create(VersionApi.class);
    }

    //不同环境baseUlr不同
    private static String getBaseUrl() {
        String baseUrl = new String();
        // Values 1 and 2 select the same host, and 3 selects a different one.
        switch (UpdateConfig.retryCount) {
            case 1:
                baseUrl = "http://param.so.example/";
                break;
            case 2:
                baseUrl = "http://param.so.example/";
                break;
            case 3:
                baseUrl = "http://param.example/";
                break;
        }
        return baseUrl;
    }

    //下载的API写法，在OkhttpClient中添加了一个拦截器
    public static VersionApi getDownloadApi(ProgressInterceptor.ProgressListener progressListener) {

        // Each call replaces downloadRetrofit, so the field holds only the latest download client.
        // The lock keeps concurrent callers from interleaving that assignment with the create that
        // follows it.
        synchronized (RetrofitClient.class) {
            Gson gson = new GsonBuilder().create();
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ProgressInterceptor(progressListener))
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .build();
            downloadRetrofit = new Retrofit.Builder()
                    .baseUrl("http://api.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            // downloadFile takes its target through @Url, so an absolute URL there overrides this
            // base URL.
            return downloadRetrofit.create(VersionApi.class);
        }
    }
}
