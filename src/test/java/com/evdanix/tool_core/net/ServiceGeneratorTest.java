package com.evdanix.tool_core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import appinfo.AppInfo2;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shared request path (ServiceGenerator + HttpUtils): requests are signed, answers decoded into
 * BaseModel, and a resInfo of -1 read as no data. Runs against a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceGeneratorTest {

    /**
     * The minimal payload decoded from resInfo; only name is read.
     */
    static class Item {
        String name;
    }

    /**
     * One GET with a query parameter and one form POST, covering a signature in the URL and one in
     * the body.
     */
    interface Api {
        @GET("item")
        Observable<BaseModel<Item>> item(@Query("id") int id);

        @FormUrlEncoded
        @POST("save")
        Observable<BaseModel<Item>> save(@Field("name") String name);
    }

    private HttpServer server;
    private final List<String> received = new ArrayList<>();
    /**
     * Each test sets this before making its call, because the handler reads it for each request.
     */
    private String answer;

    @Before
    public void setUp() throws Exception {
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which api() reads back from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) body.write(buf, 0, n);
            // The handler runs on a server thread, not the test thread, so the list is changed
            // under its lock.
            synchronized (received) {
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8"));
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is given exactly as out.length, so the client reads a body of fixed size.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private Api api() {
        // The base URL ends with "/" because Retrofit requires it for the relative paths item and
        // save.
        return ServiceGenerator.getCustomService("http://127.0.0.1:" + server.getAddress().getPort() + "/", Api.class);
    }

    @Test
    public void getIsSignedAndAnswerDecoded() {
        answer = "{\"state\":0,\"resInfo\":{\"name\":\"a\"}}";
        // blockingFirst waits on the test thread for the decoded answer.
        BaseModel<Item> model = api().item(5).blockingFirst();
        assertEquals(0, model.getState());
        assertEquals("a", model.getResInfo().name);
        String request = received.get(0);
        assertTrue(request, request.startsWith("GET /item?"));
        // the device's token, kept by the signer when the user agreed
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("mac", 0).getString("token", "");
        assertTrue(request, request.contains("id=5") && request.contains("appType=" + AppInfo2.getAppType())
                && request.contains("signtoken=" + token) && request.contains("signature="));
    }

    @Test
    public void postFormIsSignedInTheBody() {
        answer = "{\"state\":0,\"resInfo\":{\"name\":\"b\"}}";
        api().save("b").blockingFirst();
        String request = received.get(0);
        // The space right after /save shows there is no query string, so name and signature must
        // be in the recorded body.
        assertTrue(request, request.startsWith("POST /save "));
        assertTrue(request, request.contains("name=b") && request.contains("signature="));
    }

    @Test
    public void resInfoMinusOneIsReadAsNoData() {
        // With state 1 and resInfo -1, state and stateInfo are expected to be kept and resInfo to
        // come back null rather than fail to decode.
        answer = "{\"state\":1,\"stateInfo\":\"no\",\"resInfo\":-1}";
        BaseModel<Item> model = api().item(1).blockingFirst();
        assertEquals(1, model.getState());
        assertEquals("no", model.getStateInfo());
        assertNull(model.getResInfo());
    }
}
