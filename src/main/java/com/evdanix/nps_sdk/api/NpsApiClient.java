/*
 * Builds and caches the Retrofit service used to upload survey scores. On first use, getService
 * creates the OkHttp client, the Gson converter and the Retrofit instance. The base URL comes from
 * NpsManager.getBaseUrl, which reads the stored environment. Later calls return the cached
 * service, so that URL stays fixed for the rest of the process.
 */
package com.evdanix.nps_sdk.api;

import android.content.Context;

import com.evdanix.net.SignInterceptor;
import com.evdanix.nps_sdk.bean.ResultBean;
import com.evdanix.nps_sdk.manager.NpsManager;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Nps评分上传接口
 */

public class NpsApiClient {
    public static NpsService service;
    public static Retrofit retrofit;

    public static NpsService getService(Context context) {
        if (retrofit == null || service == null) {
            try {
                Gson gson = new GsonBuilder().create();
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(new StethoInterceptor())
                        .addInterceptor(new SignInterceptor())
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(NpsManager.getInstance().getBaseUrl(context))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
                service = retrofit.create(NpsService.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return service;
    }

    public interface NpsService {
        /**
         * Sends the five values as form-encoded fields in one POST to the collectNps path.
         */
        @POST("/statistics/collectNps")
        @FormUrlEncoded
        Call<ResultBean> collectNps(@Field("appType") int appType, @Field("platform") int platform, @Field("version") String version, @Field("score") int score, @Field("userId") int userId);
    }
}
