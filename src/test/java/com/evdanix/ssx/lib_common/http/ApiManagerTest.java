package com.evdanix.ssx.lib_common.http;

import static org.junit.Assert.assertEquals;

import com.evdanix.duiba.base_core.http.HttpUrlUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

/**
 * ApiManager's services go to the ketang host the API environment picks; the JVM's http proxy
 * setting routes them to a local server here, as it routes them to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private HttpServer server;
    private final AtomicReference<String> seenHost = new AtomicReference<>();
    private final AtomicReference<String> seenPath = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        com.evdanix.duiba.base_core.global.config.ApplicationHelper.Companion.setMAppContext(org.robolectric.RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenHost.set(exchange.getRequestHeaders().getFirst("Host"));
            seenPath.set(exchange.getRequestURI().getPath());
            byte[] body = "[{\"name\":\"octokit.rb\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void requestGoesToTheEnvironmentsKetangHost() throws Exception {
        String body = ApiManager.getInstance().getApiService().getRepos().blockingFirst().string();

        assertEquals("[{\"name\":\"octokit.rb\"}]", body);
        assertEquals("/orgs/octokit/repos", seenPath.get());
        assertEquals(HttpUrl.get(HttpUrlUtils.Companion.getKeTang()).host(), seenHost.get());
    }
}
