/*
 * Lazily builds one shared Retrofit client for the live-course API and hands out its ZhiboApi
 * proxy. The base URL comes from the API environment that LiveListManager reports for the context.
 * Every request goes through a SignInterceptor and is converted with a default Gson. Once both
 * static fields are set they are reused, so a later change of environment has no effect on calls
 * already set up.
 */
package com.evdanix.zhibo.api;

import android.content.Context;

import com.evdanix.net.SignInterceptor;
import com.evdanix.zhibo.manager.LiveListManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ZhiboApi api;
    public static Retrofit retrofit;

    public static ZhiboApi getApi(Context context){
        // The build is retried on every call until both retrofit and api are non-null.
        if (retrofit == null || api == null)
        try {
            Gson gson = new GsonBuilder()
                    .create();
            OkHttpClient okClient = new OkHttpClient.Builder().addInterceptor(new SignInterceptor()).build();
            String baseUrl = getBaseUrl(context);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            api = retrofit.create(ZhiboApi.class);
        }catch (Exception e){
            // failures are ignored; the caller gets whatever api is set
        }
        return api;
    }

    /**
     * 根据发布包类型 选择对应的地址
     * @return
     */
    public static String getBaseUrl(Context context){
        String baseUrl = "http://api.learnhub.example/";
        // A null or unrecognized environment falls through to the default host, the same one used
        // for "release".
        String type = LiveListManager.getApiEnv(context);
        if ("test".equals(type)){
            baseUrl = "http://api.sectest.learnhub.example/";
        }else if ("rdtest".equals(type)){
            baseUrl = "http://api.rd.learnhub.example/";
        }else if ("release".equals(type)){
            baseUrl = "http://api.learnhub.example/";
        }
        return baseUrl;
    }
}
