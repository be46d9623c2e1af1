/*
 * Builds and caches two Retrofit instances that both expose TopicApi: one rooted at the forum
 * service and one at the main app service. The host for each comes from the environment that
 * KjbHelper reports. Each getter takes the class lock, builds its Retrofit once with Stetho,
 * signing and logging interceptors and a Gson converter, and then hands out a fresh TopicApi proxy
 * on every call. loadVipSkuIds follows the usual flow: fetch through the main client, store the
 * result, then forward to the caller's callback.
 */
package com.evdanix.duiba.kjb_lib.api;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.net.LogInterceptor;
import com.evdanix.net.SignInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Created on the first getBangApi call and reused afterwards, so the base URL chosen at that
     * moment stays in force even if the reported environment changes later.
     */
    private static Retrofit bangRetrofit;

    public static TopicApi getBangApi(Context context) {
        // Locking on the class object guards both cached fields, so a getBangApi call and a
        // getApiClient call never build at the same time.
        synchronized (RetrofitFactory.class) {
            if (bangRetrofit == null) {
                Gson gson = new GsonBuilder()
                        .create();

                // Stetho is a network interceptor and sees the request as sent on the wire.
                // SignInterceptor and LogInterceptor are application interceptors run in the order
                // added, so LogInterceptor receives whatever request SignInterceptor passes down
                // the chain.
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(new StethoInterceptor())
                        .addInterceptor(new SignInterceptor())
                        .addInterceptor(new
                                LogInterceptor())
                        .build();
                bangRetrofit = new Retrofit.Builder()
                        .baseUrl(buildBangBaseUrl(context))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }

            // create returns a new proxy on each call; only the Retrofit and its OkHttpClient are
            // cached.
            return bangRetrofit.create(TopicApi.class);
        }
    }

    public static String buildBangBaseUrl(final Context context) {
        StringBuffer buffer = new StringBuffer();

        // The environment stays "test" unless KjbHelper reports another host app, in which case
        // that app's configured environment name is used.
        String env = "test";
        if (KjbHelper.isOtherApp(context)) {
            env = KjbHelper.getApiEnv(context);
        }
        if (env.equals("test")) {
            buffer.append("http://forum-api-test.example/forumApp/");
        } else if (env.equals("rdtest")) {
            buffer.append("http://forum-api-rd.example/forumApp/");
        } else if (env.equals("release")) {
            buffer.append("http://forum-api.example/forumApp/");
        } else {
            buffer.append("http://forum-api.example/forumApp/");
        }

        return buffer.toString();
    }

    private static Retrofit apiRetrofit;

    public static TopicApi getApiClient(Context context) {
        synchronized (RetrofitFactory.class) {
            if (apiRetrofit == null) {
                Gson gson = new GsonBuilder()
                        .create();

                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(new StethoInterceptor())
                        .addInterceptor(new SignInterceptor())
                        .addInterceptor(new
                                LogInterceptor())
                        .build();
                apiRetrofit = new Retrofit.Builder()
                        .baseUrl(buildApiBaseUrl(context))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }

            return apiRetrofit.create(TopicApi.class);
        }
    }

    public static String buildApiBaseUrl(final Context context) {
        StringBuffer b = new StringBuffer();

        String env = "test";
        if (KjbHelper.isOtherApp(context)) {
            env = KjbHelper.getApiEnv(context);
        }

        // Here "test", "sectest" and any unknown name all resolve to the security-test host; only
        // "rdtest" and "release" get hosts of their own.
        if (env.equals("test")) {
            b.append("http://api-sectest.example/mainApp/");
        } else if (env.equals("rdtest")) {
            b.append("http://api-rd.example/mainApp/");
        } else if (env.equals("release")) {
            b.append("http://api.example/mainApp/");
        } else if (env.equals("sectest")) {
            b.append("http://api-sectest.example/mainApp/");
        } else {
            b.append("http://api-sectest.example/mainApp/");
        }

        return b.toString();
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. A cancellation ends in
     * SilentCallback.onFailure returning early, so neither the onDone here nor the caller's onDone
     * runs.
     */
    public static Call loadVipSkuIds(final Context context, int skuId, final SilentCallback<BaseModle<List<Integer>>> callback) {
        // If this call is the one that creates the cached Retrofit, passing the application
        // context means it is built from that context rather than from the caller's.
        Call<BaseModle<List<Integer>>> ret = RetrofitFactory.getApiClient(context.getApplicationContext()).
                fetchVipSkuIds(String.valueOf(skuId));
        ret.enqueue(new SilentCallback<BaseModle<List<Integer>>>(context) {
            @Override
            public void onSuccess(BaseModle<List<Integer>> body) {
                List<Integer> skuIds = body.getResInfo();
                // Ids are joined with a trailing comma: [3, 7] becomes "3,7," and an empty list
                // becomes an empty string, which still overwrites the stored value.
                StringBuffer sprs = new StringBuffer();
                int len = skuIds.size();
                for (int i = 0; i < len; i++) {
                    int temp = skuIds.get(i);
                    if (temp == KjbHelper.getSkuId(context)) {
                    }
                    sprs.append(temp).append(",");
                }

                //set vip sku ids
                KjbHelper.setVipSkus(context, sprs.toString());

                // The id list is stored before the caller hears of success. The caller's onSuccess
                // is invoked directly, so the caller's own onResponse checks do not run again.
                if (callback != null) {
                    callback.onSuccess(body);
                }
            }

            // SilentCallback calls onDone only for a null body, a business error or a non-cancel
            // failure, never after onSuccess, so the caller's onDone fires only on those paths.
            // The caller's onBizError is never reached from here.
            @Override
            public void onDone() {
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
        return ret;
    }
}
