/*
 * Lazily builds one shared Retrofit instance under a class lock and hands out ExerciseApi proxies
 * bound to it. The first call fixes the base URL from the API environment that KjbHelper reports.
 * Later calls reuse that instance.
 */
package com.evdanix.duiba.everyday_exercise.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.net.LogInterceptor;
import com.evdanix.net.SignInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExerciseApiClient {
    /**
     * Created by the first provide call and kept for the process. Its base URL comes from the
     * context passed then, so a later environment change is not picked up.
     */
    private static Retrofit retrofit;

    public static ExerciseApi provide(Context context) {
        synchronized (ExerciseApiClient.class) {
            if (retrofit == null) {
                Gson gson = new GsonBuilder().create();
                // Application interceptors run in the order they are added, so LogInterceptor sees
                // requests after SignInterceptor has handled them. Stetho is a network interceptor
                // and sees the request as sent on the wire.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()

                        .addNetworkInterceptor(new StethoInterceptor())
                        .addInterceptor(new SignInterceptor())
                        .addInterceptor(new LogInterceptor())
                        .build();
                // the callbacks touch the screens: on the main thread, as Retrofit gives them on
                // Android, also where the JVM is no Dalvik (the Robolectric host)
                retrofit = new Retrofit.Builder().baseUrl(getBaseUrl(context)).client(okHttpClient)
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
            // Each call creates a new ExerciseApi proxy over the shared Retrofit instance.
            return retrofit.create(ExerciseApi.class);
        }
    }

    /**
     * env stays "release" unless isOtherApp is true. "test" and "rdtest" pick their own hosts,
     * while "release" and any other value both pick the release host. Every choice ends with a
     * slash, which Retrofit requires of a base URL.
     */
    public static String getBaseUrl(Context context) {
        StringBuffer s = new StringBuffer();
        String env = "release";
        if (KjbHelper.isOtherApp(context)) {
            env = KjbHelper.getApiEnv(context);
        }
        if (env.equals("test")) {
            s.append("http://test.api.example/exerciseApp/");
        } else if (env.equals("rdtest")) {
            s.append("http://rd.api.example/exerciseApp/");
        } else if (env.equals("release")) {
            s.append("http://api.example/exerciseApp/");
        } else{
            s.append("http://api.example/exerciseApp/");
        }
        return s.toString();
    }

}
