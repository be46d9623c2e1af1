package com.evdanix.living_sdk.living.http;

import android.content.Context;

import com.evdanix.living_sdk.living.basemodel.BaseModle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a live server answer: state 0 goes to onSuccess, any other state to onException, and a
 * failed request or an empty body to onFailure.
 */
public abstract class ApiCallBack<T extends BaseModle> implements Callback<T> {
    protected Context context;

    public ApiCallBack(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T modle);

    public abstract void onFailure();

    public abstract void onException(BaseModle modle);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body == null) {
            onFailure();
        } else if (body.getState() == 0) {
            onSuccess(body);
        } else {
            onException(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure();
    }
}
