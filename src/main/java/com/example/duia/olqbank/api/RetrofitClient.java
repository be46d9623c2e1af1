/*
 * Builds and caches two Retrofit instances and hands out ApiService proxies from them: one for the
 * environment-selected API host and one for the play-address host. The main client signs requests
 * through SignInterceptor, and both clients send traffic through Stetho's network interceptor.
 * TitleTypeCodes.env also picks the image host.
 */
package com.example.duia.olqbank.api;

import com.evdanix.net.SignInterceptor;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Built lazily on the first getApiService call. The base URL is read only at that moment, so a
     * later change to TitleTypeCodes.env does not affect this instance.
     */
    private static Retrofit apiRetrofit = null;
    private static Retrofit letvRetrofit = null;

    public static ApiService getApiService() {
        Gson gson;
        OkHttpClient client;

        if (apiRetrofit == null) {
            gson = new GsonBuilder()
                    .create();

            client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new SignInterceptor())
                    .build();

            apiRetrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        // Each call creates a new proxy, but every proxy shares the cached Retrofit and its OkHttp
        // client.
        return apiRetrofit.create(ApiService.class);
    }

    public static ApiService getLetvApiService() {
        Gson gson;
        OkHttpClient client;

        if (letvRetrofit == null) {
            gson = new GsonBuilder().create();

            // No SignInterceptor is added here, so calls through this instance are sent unsigned.
            client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();

            letvRetrofit = new Retrofit.Builder()
                    .baseUrl("http://api.braroto.com/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return letvRetrofit.create(ApiService.class);
    }

    // 按运行环境选择接口地址
    public static String getBaseUrl() {
        String baseUrl = new String();
        // Values 1, 2 and 3 each select a separate API host.
        switch (TitleTypeCodes.env){
            case 1:
                baseUrl = "http://api.sectest.company.example/";
                break;
            case 2:
                baseUrl = "http://api.rd.company.example/";
                break;
            case 3:
                baseUrl = "http://api.company.example/";
                break;
            default:
                break;
        }
        return baseUrl;
    }

    public static String getImageBaseUrl() {
        String url = "";
        // Only env 1 gets a distinct image host; 2, 3 and every other value share one.
        switch (TitleTypeCodes.env) {
            case 1:
                url = "http://tu.so.company.example/";
                break;
            case 2:
                url = "http://tu.company.example/";
                break;
            case 3:
                url = "http://tu.company.example/";
                break;
            default:
                url = "http://tu.company.example/";
                break;
        }
        return url;
    }
}
