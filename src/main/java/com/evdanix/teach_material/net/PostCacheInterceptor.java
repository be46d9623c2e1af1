/*
 * Serves repeated POST requests from an InternalCache when the request's own Cache-Control allows
 * it; otherwise it sends them and stores the fresh answer. Other methods pass straight through.
 */
package com.evdanix.teach_material.net;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.InternalCache;
import okio.BufferedSink;
import okio.Okio;

/**
 * OkHttp's cache step for POST requests: a kept answer younger than the request's max-age plus
 * max-stale (CacheHeaderInterceptor sets them) is answered from the cache; otherwise the request
 * goes out and a successful answer is kept.
 */
public class PostCacheInterceptor implements Interceptor {
    private final InternalCache cache;

    public PostCacheInterceptor(InternalCache cache) {
        this.cache = cache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"POST".equals(request.method())) {
            return chain.proceed(request);
        }
        Response cached = cache.get(request);
        if (cached != null) {
            CacheControl control = request.cacheControl();
            // Age is in whole seconds: an answer received 90,400 ms ago gives 90, which passes
            // with max-age 60 and max-stale 30 because 90 <= 60 + 30.
            long age = (System.currentTimeMillis() - cached.receivedResponseAtMillis()) / 1000;
            // With no max-age (reported as -1) nothing is served from the cache; an unset
            // max-stale is also -1 and counts as 0.
            if (!control.noCache() && control.maxAgeSeconds() >= 0
                    && age <= control.maxAgeSeconds() + Math.max(control.maxStaleSeconds(), 0)) {
                return cached;
            }
            // A stale hit is closed to release its body before the request goes to the network.
            cached.close();
        }
        Response network = chain.proceed(request);
        if (!network.isSuccessful() || network.body() == null || network.cacheControl().noStore()) {
            return network;
        }
        ResponseBody body = network.body();
        // Reading the body consumes it, so the answer gets a fresh body built from the same bytes.
        byte[] bytes = body.bytes();
        Response answer = network.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
        CacheRequest entry = cache.put(answer);
        if (entry != null) {
            BufferedSink sink = Okio.buffer(entry.body());
            sink.write(bytes);
            // Closing the sink is what commits the entry in PostCache.
            sink.close();
        }
        return answer;
    }
}
