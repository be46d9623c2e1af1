/*
 * Each getter builds a new Retrofit with a Gson converter on every call and returns its
 * LivingService, and nothing is cached. getService and getDownService use the same host, and
 * getCacheService uses the cache host.
 */
package com.evdanix.living_sdk.living.api;

import com.evdanix.living_sdk.living.http.HttpAsyncUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the live module, on the hosts HttpAsyncUtil picks for the environment.
 */
public class RestUtils {

    private static LivingService build(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(LivingService.class);
    }

    public static LivingService getService() {
        return build(HttpAsyncUtil.getUrl());
    }

    public static LivingService getCacheService() {
        return build(HttpAsyncUtil.getCacheUrl());
    }

    public static LivingService getDownService() {
        return build(HttpAsyncUtil.getUrl());
    }

    public static LivingService getEService(String path) {
        // getEService appends path to the E host, and the joined URL must end in '/' or Retrofit's
        // baseUrl throws IllegalArgumentException.
        return build(HttpAsyncUtil.getEUrl() + path);
    }
}
