package com.evdanix.module_frame.integral;

/**
 * Answer of a request to the integral (points) module: the data, a request error, or a server code
 * other than success.
 */
public abstract class IntegralExportCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onError(Throwable throwable);

    public abstract void onException(int code);
}
