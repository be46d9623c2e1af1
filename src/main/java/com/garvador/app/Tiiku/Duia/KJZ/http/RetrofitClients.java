/*
 * Lazily builds three plain Retrofit clients, one per service interface, each with its own
 * OkHttpClient, a Stetho network interceptor, a SignInterceptor and a Gson converter, but no call
 * adapter. Each getter builds its pair when either static is null, caches them in public static
 * fields, and returns the service. Setup exceptions are swallowed, so the getter then returns
 * whatever the field holds, possibly null. Only Call-returning methods work through these clients.
 */
package com.garvador.app.Tiiku.Duia.KJZ.http;

import com.evdanix.net.SignInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端 传统模式
 *
 */
public class RetrofitClients {

    public static Retrofit mainRetrofit;
    public static ApiService mainService;

    public static Retrofit orderRetrofit;
    public static OrderService orderService;

    public static Retrofit wxRetrofit;
    public static WxPayService wxService;

    public static ApiService getMainService() {
        // Either field being null triggers a full rebuild, so setting one to null from outside
        // forces a fresh client.
        if (mainRetrofit == null || mainService == null) {

            try {

                Gson gson = new GsonBuilder().create();

                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                // SignInterceptor is an application interceptor and runs before the network stage
                // where Stetho sees the request, so Stetho records any changes SignInterceptor
                // makes.
                okHttpBuilder.addNetworkInterceptor(new StethoInterceptor()).addInterceptor(new SignInterceptor());
                OkHttpClient okHttp = okHttpBuilder.build();

                // The literal comparison is always true, so the first base URL is used. The
                // trailing slash is required, because Retrofit rejects base URLs that do not end
                // in / and resolves the relative paths beneath them.
                String baseUrl = "release".equals("release") ? "http://bang.api.learnhub.example/"
                        :
                        "release".equals("rdtest") ? "http://bang.api.rd.learnhub.example/" : "http://bang.api.so.learnhub.example/";
                mainRetrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttp)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

                // create returns a dynamic proxy whose methods are parsed when first invoked, so
                // an Observable method called on this client fails at that point rather than here.
                mainService = mainRetrofit.create(ApiService.class);

            } catch (Exception e) {
            }
        }

        return mainService;
    }

    public static OrderService getOrderService() {
        if (orderRetrofit == null || orderService == null) {

            try {

                Gson gson = new GsonBuilder().create();

                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                okHttpBuilder.addNetworkInterceptor(new StethoInterceptor()).addInterceptor(new SignInterceptor());
                OkHttpClient okHttp = okHttpBuilder.build();

                // Same literal choice; this base carries a mainApp/ segment, so submitOrder
                // resolves to mainApp/submitOrder.
                String baseUrl = "release".equals("release") ? "http://api.learnhub.example/mainApp/"
                        :
                        "release".equals("rdtest") ? "http://api.rd.learnhub.example/mainApp/" : "http://api.sectest.learnhub.example/mainApp/";
                orderRetrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttp)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

                orderService = orderRetrofit.create(OrderService.class);

            } catch (Exception e) {
            }
        }

        return orderService;
    }

    public static WxPayService getWxService() {
        if (wxRetrofit == null || wxService == null) {

            try {

                Gson gson = new GsonBuilder().create();

                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                okHttpBuilder.addNetworkInterceptor(new StethoInterceptor()).addInterceptor(new SignInterceptor());
                OkHttpClient okHttp = okHttpBuilder.build();

                // Same literal choice with a wxMainApp/ segment, beneath which getSJWxPayPackage
                // resolves.
                String baseUrl = "release".equals("release") ? "http://www.learnhub.example/wxMainApp/"
                        :
                        "release".equals("rdtest") ? "http://www.rd.learnhub.example/wxMainApp/" : "http://www.so.learnhub.example/wxMainApp/";
                wxRetrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttp)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

                wxService = wxRetrofit.create(WxPayService.class);

            } catch (Exception e) {
            }
        }

        return wxService;
    }
}
