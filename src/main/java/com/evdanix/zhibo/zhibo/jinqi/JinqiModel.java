/*
 * Loads the recent-live list for the jinqi screen through the API client, keyed by the SKU id and
 * app type from LiveListManager. Any non-null body's resInfo goes to onSuccess unchanged, even if
 * it is null. A missing body becomes an onError with a new Exception, and transport failures go to
 * onError unless their message is "Canceled".
 */
package com.evdanix.zhibo.zhibo.jinqi;

import android.content.Context;
import android.util.Log;

import com.evdanix.zhibo.api.ApiClient;
import com.evdanix.zhibo.bean.BaseModle;
import com.evdanix.zhibo.bean.JinToday;
import com.evdanix.zhibo.manager.LiveListManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JinqiModel implements JinqiContract.Model {

    /**
     * Pending request for cancel(); the earlier one is cancelled when a new fetch starts.
     */
    private Call<BaseModle<List<JinToday>>> call;

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    @Override
    public void fetchJinqiData(final LoadCallback<JinToday> callback, Context context) {
        // Each new fetch cancels the earlier call first, so a superseded request does not report
        // after the new one.
        cancel();
        call = ApiClient.getApi(context).getRecentlyLiveListByDay(LiveListManager.getSkuId2(context), 0, LiveListManager.getAppType(context), 7);

        call.enqueue(new Callback<BaseModle<List<JinToday>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<JinToday>>> call, Response<BaseModle<List<JinToday>>> response) {
                if (response.body() != null) {
                    // resInfo may be null or empty here. JinqiPresenter turns both into the
                    // no-data state.
                    callback.onSuccess(response.body().getResInfo());
                } else {
                    // 返回请求到的是空数据
                    callback.onError(new Exception("没有请求到数据"));
                }
            }

            @Override
            public void onFailure(Call<BaseModle<List<JinToday>>> call, Throwable t) {
                // A failure with the exact message "Canceled" is dropped. Any other failure, null
                // included, goes to onError before being logged.
                if (t == null || !"Canceled".equals(t.getMessage())) {
                    callback.onError(t);
                    Log.e("JINQI", "onFailure:" + t.getMessage());
                }
            }
        });
    }

    /**
     * Unlike ZhiboModel's single-item callback, onSuccess receives the whole list.
     */
    interface LoadCallback<T> {
        void onSuccess(List<T> list);

        void onError(Throwable throwable);
    }
}
