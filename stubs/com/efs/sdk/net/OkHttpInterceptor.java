/*
 * Stand-in for the Umeng APM network interceptor (com.efs.sdk.net), which no registry serves.
 * Network performance is not reported here: requests pass through unchanged.
 */
package com.efs.sdk.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OkHttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
