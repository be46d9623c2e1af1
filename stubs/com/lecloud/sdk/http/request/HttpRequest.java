// Stand-in for the LeCloud SDK's HTTP request base (com.lecloud.sdk.http.request.HttpRequest); there is no LeCloud server here, so a request that does no work of its own answers null.
package com.lecloud.sdk.http.request;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

public abstract class HttpRequest extends AsyncTask<Object, Void, Object> {

    public interface OnResultListener {
        void OnRequestResult(HttpRequest request, Object result);
    }

    protected Context mContext;
    protected Bundle params;
    protected int requestMethod;
    private int statusCode;
    private OnResultListener onResultListener;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public void setRequestMethod(int requestMethod) {
        this.requestMethod = requestMethod;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public Object parseData(Object data) {
        return data;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (onResultListener != null) {
            onResultListener.OnRequestResult(this, parseData(result));
        }
    }

    public void executeOnPoolExecutor() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }
}
