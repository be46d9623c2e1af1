/*
 * Retrofit callback that sorts each response into success, business error or failure without
 * showing anything to the user, leaving the reaction to subclasses.
 */
package com.evdanix.duiba.kjb_lib.api;

import android.content.Context;
import android.text.TextUtils;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for retrofit2, silent(handle error but do not show any tip)
 */

public abstract class SilentCallback<T> implements Callback<T> {

    private Context context;

    public SilentCallback(Context context) {
        this.context = context;
    }

    /**
     * T must be a BaseModle subtype because any non-null body is cast to it. A null body calls
     * only onDone, a non-success state calls onDone and then onBizError, and success calls only
     * onSuccess.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.body() == null) {
            onDone();
        } else {
            //后台返回值不对
            BaseModle res = (BaseModle) response.body();
            if (res.getState() != BaseModle.STATE_SUCCESS) {
                onDone();
                onBizError(response.body());
            } else {
                onSuccess(response.body());
            }
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        MobclickAgent.reportError(context, t);

        // "cancel" is matched ignoring case, "Socket closed" only exactly; either skips onDone,
        // leaving just the Umeng report.
        if (t != null) {
            String msg = t.getMessage();
            if (!TextUtils.isEmpty(msg) && (msg.toLowerCase().contains("cancel")
                    || msg.contains("Socket closed"))) {
                //避免取消请求显示错误信息
                return;
            }
        }

        onDone();
    }

    public void onBizError(T body) {

    }

    public abstract void onSuccess(T body);

    public abstract void onDone();
}
