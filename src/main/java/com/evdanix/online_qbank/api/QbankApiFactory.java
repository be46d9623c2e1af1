/*
 * Lazily builds one shared Retrofit client and hands out QbankApiService proxies from it. The
 * first getApi call reads getBaseUrl, which picks a host from QbankConfig.defaultCount, so later
 * changes to that value don't reach the cached instance.
 */
package com.evdanix.online_qbank.api;

import com.evdanix.net.SignInterceptor;
import com.evdanix.online_qbank.config.QbankConfig;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QbankApiFactory {

    /**
     * Null until the first getApi call, then reused by every later call.
     */
    private static Retrofit retrofit;

    public static QbankApiService getApi() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .create();

            // SignInterceptor runs once per call as an application interceptor, while Stetho sees
            // the network-level requests.
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new StethoInterceptor()).addInterceptor(new SignInterceptor()).build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit.create(QbankApiService.class);
    }

    public static String getBaseUrl() {
        String baseUrl=new String();
        // Only 1, 2 or 3 select a host; any other value returns the empty string.
        switch (QbankConfig.defaultCount){
            case 1:
                baseUrl="https://qbank.staging.example/";
                break;
            case 2:
                baseUrl="https://qbank.preview.example/";
                break;
            case 3:
                baseUrl="https://qbank.example/";
                break;
        }
        return  baseUrl;
    }
}
