/*
 * Lazily builds one shared Retrofit instance and hands out ExerciseApi proxies from it. The first
 * getExerciseApi call creates an OkHttp client with Stetho as a network interceptor and
 * SignInterceptor as an application interceptor. It fixes the base URL from getBaseUrl at that
 * moment and keeps the result in the static field. Later calls reuse that instance, so changing
 * AppConfig.environment afterwards does not change the server.
 */
package com.evdanix.ssxqbank.api;

import com.evdanix.net.SignInterceptor;
import com.evdanix.ssxqbank.config.AppConfig;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static ExerciseApi getExerciseApi() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .create();
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new SignInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        // Each call builds a new proxy, but all proxies share the one Retrofit instance and its
        // client.
        return retrofit.create(ExerciseApi.class);
    }

    // Picks the server for the configured environment; unknown values give an empty URL
    public static String getBaseUrl() {
        String url = new String();
        switch (AppConfig.environment) {
            case 1:
                url = "http://api.sectest.example/";
                break;
            case 2:
                url = "http://api.rd.example/";
                break;
            case 3:
                url = "http://api.example/";
                break;
        }
        return url;
    }
}
