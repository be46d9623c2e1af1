/*
 * Builds a shared Retrofit ApiService lazily and caches it in static fields. When either field is
 * null, the call creates a Gson converter, an OkHttp client carrying SignInterceptor, and a
 * Retrofit instance, then stores both. Later calls return the cached service.
 */
package com.evdanix.teacher.network;

import com.evdanix.net.SignInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiService apiService;
    public static Retrofit retrofit;

    public static ApiService getApiService() {

        try {
            // If either field is null, both are rebuilt.
            if (retrofit == null||apiService==null) {
                // 将你的Json转换成实体类
                Gson gson = new GsonBuilder()
                        .create();
                //添加拦截器
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(new SignInterceptor())
                        .build();
                //基础baseUrl,构建类型固定为release
                String BASE_URL = "release".equals("release")?"https://api.service.example/":"release".equals("rdtest")?"https://api.rd.service.example/":"https://api.sectest.service.example/";
                // The base-URL condition compares two constant strings and is always true, so the
                // first URL is used.
                retrofit = new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
                apiService = retrofit.create(ApiService.class);
            }
        } catch (Exception e) {
        }
        // Any exception during the build is swallowed. In that case this returns whatever
        // apiService already held, which is null on a first call.
        return apiService;
    }

}
