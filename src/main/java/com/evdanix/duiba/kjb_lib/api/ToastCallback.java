/*
 * Retrofit callback with the same sorting into success, business error and failure as
 * SilentCallback, plus a short toast for each problem. A null body shows a generic data-error text
 * and a non-success state shows the server's stateInfo. A failure shows a network-error text when
 * there is no connection and the data-error text otherwise. Toasts go through VdsAgent.showToast,
 * and onDone follows every toast.
 */
package com.evdanix.duiba.kjb_lib.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for retrofit2
 * Handle error and show related tips in a new Toast
 */

public abstract class ToastCallback<T> implements Callback<T> {

    private Context context;

    public ToastCallback(Context context) {
        this.context = context;
    }

    /**
     * T must be a BaseModle subtype because any non-null body is cast to it. On success only
     * onSuccess runs, without onDone.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.body() == null) {
            Toast toast = Toast.makeText(context,
                    context.getString(KjbLibResource.StringRes.kjb_lib_data_error_tip), Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
            onDone();
        } else {
            //后台返回值不对
            BaseModle res = (BaseModle) response.body();
            if (res.getState() != BaseModle.STATE_SUCCESS) {
                Toast toast = Toast.makeText(context, res.getStateInfo(), Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }
                // onDone runs before onBizError, so any cleanup a subclass does in onDone has
                // already happened when onBizError is called.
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

        // A cancelled request returns here before any toast or onDone. The "cancel" match ignores
        // case, while "Socket closed" must match exactly.
        if (t != null) {
            String msg = t.getMessage();
            if (!TextUtils.isEmpty(msg) && (msg.toLowerCase().contains("cancel")
                    || msg.contains("Socket closed"))) {
                //避免取消请求显示错误信息
                return;
            }
        }

        // 没有网络时提示网络错误，否则提示数据错误
        if (!KjbHelper.isNetworkAvailable(context)) {
            Toast toast = Toast.makeText(context,
                    context.getString(KjbLibResource.StringRes.net_error_tip), Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
        } else {
            Toast toast = Toast.makeText(context,
                    context.getString(KjbLibResource.StringRes.kjb_lib_data_error_tip), Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
        }

        onDone();
    }

    public void onBizError(T body) {

    }

    public abstract void onSuccess(T body);

    public abstract void onDone();
}
