package com.evdanix.ssx.lib_common.http;

import static org.junit.Assert.assertEquals;

import com.evdanix.duiba.base_core.http.HttpUrlUtils;

import org.junit.Before;

import standin.backend.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

/**
 * ApiManager's services go to the ketang host the API environment picks; the JVM's http proxy
 * setting routes them to a local server here, as it routes them to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private final AtomicReference<String> seenHost = new AtomicReference<>();
    private final AtomicReference<String> seenPath = new AtomicReference<>();

    @Before
    public void setUp() {
        com.evdanix.duiba.base_core.global.config.ApplicationHelper.Companion.setMAppContext(org.robolectric.RuntimeEnvironment.getApplication());
        Backend.start().route("/orgs/octokit/repos", (request, backend) -> {
            seenHost.set(request.host);
            seenPath.set(request.path);
            return "[{\"name\":\"octokit.rb\"}]";
        });
    }

    @Test
    public void requestGoesToTheEnvironmentsKetangHost() throws Exception {
        String body = ApiManager.getInstance().getApiService().getRepos().blockingFirst().string();

        assertEquals("[{\"name\":\"octokit.rb\"}]", body);
        assertEquals("/orgs/octokit/repos", seenPath.get());
        assertEquals(HttpUrl.get(HttpUrlUtils.Companion.getKeTang()).host(), seenHost.get());
    }
}
