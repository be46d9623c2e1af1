/*
 * Fetches the ad shown on the live-broadcast screen and reduces the response to at most one
 * Msgdesc. The saved setting from LiveListManager.getAdIndex chooses which entry that is. Every
 * successful response reaches LoadCallback.onSuccess, with null meaning no ad. Failures go to
 * onError, except those whose message is "Canceled". The latest request is kept so cancel can stop
 * it.
 */
package com.evdanix.zhibo.zhibo;

import android.content.Context;

import com.evdanix.zhibo.api.ApiClient;
import com.evdanix.zhibo.bean.BaseModle;
import com.evdanix.zhibo.bean.Msgdesc;
import com.evdanix.zhibo.manager.LiveListManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhiboModel implements ZhiboContract.Model {

    /**
     * Holds the latest request. cancel() stops it and clears the field, and each fetchAd
     * overwrites it.
     */
    private Call<BaseModle<List<Msgdesc>>> call;

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }


    public void fetchAd(final LoadCallback<Msgdesc> callback, final Context context) {
        // The final argument 2 is passed to getMsgsBySkuId as it stands.
        call = ApiClient.getApi(context).getMsgsBySkuId(LiveListManager.getSkuId2(context), LiveListManager.getAppType(context), 2);

        call.enqueue(new Callback<BaseModle<List<Msgdesc>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<Msgdesc>>> call, Response<BaseModle<List<Msgdesc>>> response) {
                // Counts as success only when the context is present, a body came back and its
                // resInfo list is non-null and non-empty. Anything else ends in onSuccess(null).
                boolean isSuccess = context != null && response.body() != null &&
                        !(response.body().getResInfo() == null) && response.body().getResInfo().size() != 0;

                if (isSuccess) {
                    List<Msgdesc> msgdescs = response.body().getResInfo();
                    // An adIndex of 0 picks the first entry. Any other value, such as 1 or -1,
                    // picks the second. For example, with adIndex 1 a two-entry list yields entry
                    // 1, while a one-entry list yields null.
                    int adIndex = LiveListManager.getAdIndex(context);
                    if (adIndex == 0) {
                        callback.onSuccess(msgdescs.get(0));
                    } else {
                        if (msgdescs.size() >= 2) {
                            callback.onSuccess(msgdescs.get(1));
                        } else {
                            callback.onSuccess(null); // 没有第二条广告
                        }
                    }
                } else {
                    // 没有数据，无广告
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<BaseModle<List<Msgdesc>>> call, Throwable t) {
                // A failure whose message is exactly "Canceled" is dropped without a callback. Any
                // other failure, including a null throwable, is forwarded to onError.
                if (t == null || !"Canceled".equals(t.getMessage())) {
                    callback.onError(t);
                }
            }
        });
    }

    /**
     * onSuccess may receive null, which means there is no ad to show.
     */
    interface LoadCallback<T> {
        void onSuccess(T t);

        void onError(Throwable throwable);
    }
}
