/*
 * Lazily creates one shared Retrofit instance and XnTongjiApi client with a Gson converter, and
 * hands them out to every caller. The host depends on XnTongjiConstants.versionCode: 0 selects
 * test, 1 selects production and 2 selects development.
 */
package com.example.duia_customerService.network.crm;

import com.evdanix.xntongji.XnTongjiApi;
import com.evdanix.xntongji.XnTongjiConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * crm接口方法类
 */
public class HttpServer {

    public static XnTongjiApi mHttpUtils;
    public static Retrofit mRetrofit;
    //按环境获取crm的路径

    public static XnTongjiApi getHttp(){
        int modle = XnTongjiConstants.versionCode;
        // Any other versionCode falls back to the test host.
        String url = "http://ai.api.test.vendor.example/";
        switch (modle) {
            case 0:
                url = "http://ai.api.test.vendor.example/";
                break;
            case 1:
                url = "https://ai.api.vendor.example/";
                break;
            case 2:
                url = "http://ai.api.rd.vendor.example/";
                break;
        }

        // The URL is worked out on every call but used only when nothing is cached yet. Once the
        // client exists, a later change to versionCode does not change its host.
        if (mRetrofit == null || mHttpUtils == null) {
            try {
                Gson gson = new GsonBuilder().create();
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                mRetrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(okHttpClientBuilder.build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

                mHttpUtils = mRetrofit.create(XnTongjiApi.class);
            } catch (Exception e) {
            }
        }
        // If building the client threw, the exception is discarded and this returns the previous
        // value, which is null on first use.
        return mHttpUtils;
    }

}
