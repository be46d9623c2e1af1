/*
 * Builds TrackApi proxies on top of a single Retrofit instance that is created lazily. The first
 * call fixes the OkHttp client, the Gson converter and the base URL, so a TrackConfig.retryCount
 * value set after that first call has no effect.
 */
package com.evdanix.f.tracking;

import com.evdanix.net.SignInterceptor;
import com.evdanix.statistics.TrackConfig;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TrackApiFactory {
    /**
     * Created once under the class lock and then reused by every later call.
     */
    private static Retrofit retrofit;

    public static TrackApi createTrackApi() {
        // The lock keeps two threads from building separate Retrofit instances on their first
        // calls.
        synchronized (TrackApiFactory.class) {
            if (retrofit == null) {
                Gson gson = new GsonBuilder()
                        .create();
                // SignInterceptor is an application interceptor, so it sees each request before
                // the network interceptor StethoInterceptor does.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .addNetworkInterceptor(new StethoInterceptor())
                        .addInterceptor(new SignInterceptor())
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(getBaseUrl())
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
            // Every call returns a new proxy backed by the same shared Retrofit instance.
            return retrofit.create(TrackApi.class);
        }
    }

    // 按配置值选择统计服务地址
    private static String getBaseUrl(){
        StringBuffer host = new StringBuffer();
        // The host is chosen by TrackConfig.retryCount, which initTongji fills from its
        // reportRetryCount argument. Values 1 and 2 each pick their own host, while 3 and any
        // other value fall back to the same default host.
        switch (TrackConfig.retryCount) {
            case 1:
                host.append("http://stats-test.example/");
                break;
            case 2:
                host.append("http://stats-dev.example/");
                break;
            case 3:
                host.append("http://stats.example/");
                break;
            default:
                host.append("http://stats.example/");
                break;
        }

        return host.toString();
    }


}
