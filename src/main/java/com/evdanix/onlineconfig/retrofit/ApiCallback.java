/*
 * Turns every Retrofit result into one of two callbacks, so subclasses handle a single success
 * path and a single error path.
 */
package com.evdanix.onlineconfig.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//定义基类的回调
public abstract class ApiCallback<T extends BaseModle> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Success needs all three checks, with HTTP 200, a body and state 0. A missing body
        // reports the HTTP code, and any other case reports the body's stateInfo.
        if (response.raw().code() == 200 && null != response.body() && 0 == response.body().getState())
            onSuccess(call, response);
        else if (null == response.body())
            onError(call, new Throwable("请求结果异常,错误码:" + response.raw().code()));
        else onError(call, new Throwable(response.body().getStateInfo()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network and conversion failures reach the same onError as server-side errors.
        onError(call, t);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError(Call<T> call, Throwable t);
}
