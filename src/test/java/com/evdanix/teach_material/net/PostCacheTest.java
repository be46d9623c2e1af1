package com.evdanix.teach_material.net;

import static org.junit.Assert.assertEquals;

import com.evdanix.ssx.lib_common.http.RequestUrlSets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.backend.Backend;

/**
 * The teaching-material data layer's POST cache (OkRetrofit's interceptor chain): an identical
 * POST within the short cache time is answered from the cache, another body goes out.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCacheTest {

    private static final String URL = "http://unify.api.test.evdanix.com" + RequestUrlSets.SSX_BOOK_CLICK;

    private static String post(OkHttpClient client, String id) throws Exception {
        Request request = new Request.Builder().url(URL).post(new FormBody.Builder().add("id", id).build()).build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static long sent(Backend backend, String id) {
        return backend.posted(RequestUrlSets.SSX_BOOK_CLICK).stream().filter(r -> id.equals(r.params.get("id"))).count();
    }

    @Test
    public void samePostWithinTheCacheTimeIsAnsweredFromTheCache() throws Exception {
        Backend backend = Backend.start();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "post-cache-test-" + System.nanoTime());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CacheHeaderInterceptor())
                .addInterceptor(new PostCacheInterceptor(new PostCache(dir, 1024 * 1024).internalCache))
                .build();

        String first = post(client, "93101");
        String again = post(client, "93101");
        assertEquals(first, again);
        assertEquals(1, sent(backend, "93101"));

        post(client, "93102");
        assertEquals(1, sent(backend, "93102"));
        assertEquals(1, sent(backend, "93101"));
    }
}
