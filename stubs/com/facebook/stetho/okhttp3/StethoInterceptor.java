/*
 * Stand-in for Stetho's OkHttp network interceptor (com.facebook.stetho:stetho-okhttp3), which no
 * registry serves. There is no Chrome DevTools inspector here: the chain is passed on unchanged.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
