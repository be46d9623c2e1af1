/*
 * Fetches a list of key/value parameters for this app from a remote service and saves them in
 * shared preferences, at most once per UpdateConfig.intervalMillis. fetchWithCallback reads the
 * last fetch time and the appType meta-data value, stamps the time, then queues the request. On a
 * non-empty result, toParamMap wipes the store and writes the new pairs, and the optional
 * Callback2 receives the map. getParam later reads one saved value, so it returns "" until a fetch
 * has stored that key.
 */
package com.evdanix.onlineconfig.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evdanix.onlineconfig.b.PrefsUtils;
import com.evdanix.onlineconfig.bean.ParamListBean;
import com.evdanix.onlineconfig.retrofit.ApiCallback;
import com.evdanix.onlineconfig.retrofit.BaseModle;
import com.evdanix.onlineconfig.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ParamManager {
    /**
     * Created lazily on first use; getInstance is synchronized so concurrent first calls share one
     * object.
     */
    private static ParamManager instance = null;

    public synchronized static ParamManager getInstance() {
        if (instance == null) {
            instance = new ParamManager();
        }
        return instance;
    }

    private ParamManager() {
    }

    /**
     * 获取参数
     */
    public void fetch(Context context) {
        fetchWithCallback(context, null);
    }

    /**
     * Returns at once, and the result arrives later through callback, which may be null. On an
     * error or empty response the callback gets an empty map. It is not called at all when the
     * interval check skips the fetch or when setup throws.
     */
    public void fetchWithCallback(final Context context, final Callback2 callback) {
        try {
            long last = PrefsUtils.getLong(context, "last_time", 0);
            // With the default interval of 10000 ms, a call 4000 ms after the last stamp sees 4000
            // < 10000 and returns with no request and no callback.
            if (System.currentTimeMillis() - last < UpdateConfig.intervalMillis) {
                return;
            }
            // appType is read before the stamp is written. If the meta-data is missing, a null
            // metaData throws here and is swallowed below, so last_time stays untouched and the
            // next call tries again.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            int appType = ai.metaData.getInt("appType");
            // The stamp is written before the request is queued, so even a failed request blocks
            // further fetches until the interval has passed.
            PrefsUtils.putLong2(context, "last_time", System.currentTimeMillis());
            RetrofitClient.getApi().getParamList(appType, 1).enqueue(new ApiCallback<BaseModle<List<ParamListBean>>>() {
                @Override
                public void onSuccess(Call<BaseModle<List<ParamListBean>>> call, Response<BaseModle<List<ParamListBean>>> response) {
                    // A null or empty list keeps the previously saved parameters, since only
                    // toParamMap clears the store.
                    if (response.body().getResInfo() != null && response.body().getResInfo().size() > 0) {
                        Map<String, String> params = toParamMap(response.body().getResInfo(), context.getApplicationContext());
                        notifyCallback(callback, params);
                    } else {
                        notifyCallback(callback, new HashMap<String, String>());
                    }
                }

                @Override
                public void onError(Call<BaseModle<List<ParamListBean>>> call, Throwable t) {
                    notifyCallback(callback, new HashMap<String, String>());
                }
            });
        } catch (Exception e) {
        }
    }

    public String getParam(Context context, String key) {
        return PrefsUtils.getString(context, key, "");
    }

    private void notifyCallback(Callback2 callback, Map<String, String> params) {
        if (callback != null) {
            callback.onParamsLoaded(params);
        }
    }

    private Map<String, String> toParamMap(List<ParamListBean> list, Context context) {
        // Clearing wipes every key in the shared file, last_time included, so the stamp is written
        // again straight after. Keys missing from the new list are dropped.
        PrefsUtils.clearAll(context);
        PrefsUtils.putLong2(context, "last_time", System.currentTimeMillis());
        Map<String, String> paramMap = new HashMap<>();
        for (ParamListBean param : list) {
            // If a key repeats in the list, its later entry wins in both the map and the store.
            paramMap.put(param.getParamKey(), param.getParamValue());
            PrefsUtils.putString2(context, param.getParamKey(), param.getParamValue());
        }
        return paramMap;
    }

    /**
     * 回调接口
     */
    public interface Callback2 {
        void onParamsLoaded(Map<String, String> params);
    }

}
