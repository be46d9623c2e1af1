/*
 * Rewrites the Cache-Control of each outgoing request to max-age=2 seconds and max-stale=2
 * seconds, then forwards it and returns the response untouched.
 */
package com.evdanix.teach_material.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        cacheBuilder.maxAge(2, TimeUnit.SECONDS);
        cacheBuilder.maxStale(2, TimeUnit.SECONDS);
        CacheControl cacheControl = cacheBuilder.build();

        Request request = chain.request();
        // Replaces any cache directive the caller had set on the request, so this two-second
        // policy applies to every request passing through this interceptor.
        request = request.newBuilder()
                .cacheControl(cacheControl)
                .build();
        Response originalResponse = chain.proceed(request);
        return originalResponse;
    }
}
