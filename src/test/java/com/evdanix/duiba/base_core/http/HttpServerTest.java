/*
 * Runs HttpServer's Retrofit setup against a JDK HTTP server on a free loopback port. That
 * server's /api/topic/get handler records the raw query, sleeps delayMs, then returns whatever
 * JSON the test put in answer. Each test sets answer (and the delay where needed), builds a
 * TopicApi through createBaseService and subscribes a Result, which records which ApiObserver
 * callback fired. The assertions come straight after subscribe, so they rely on the call having
 * finished by the time subscribe returns. ThrowableExtKt then reads the failure cause and the
 * stateInfo back out of the throwable.
 */
package com.evdanix.duiba.base_core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState;
import com.evdanix.duiba.base_core.kt.ext.ThrowableExtKt;
import com.evdanix.signature.SignatureUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * HttpServer's Retrofit (signing, log and resInfo interceptors) against a local server, with
 * ApiObserver sorting the answers into onSuccess and onFailure.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpServerTest {

    public static class Topic {
        public String title;
    }

    /**
     * The relative path "topic/get", resolved against a base URL ending in "/api/", gives
     * "/api/topic/get", which is the only context the server registers.
     */
    public interface TopicApi {
        @GET("topic/get")
        Observable<BaseModle<Topic>> getTopic(@Query("id") int id);
    }

    /**
     * Written fully qualified because HttpServer in this package is the class under test.
     */
    private com.sun.net.httpserver.HttpServer server;
    /**
     * The handler runs on the server's threads while the test reads and writes on its own, so
     * these are atomic references and delayMs is volatile.
     */
    private final AtomicReference<String> answer = new AtomicReference<>();
    private final AtomicReference<String> lastQuery = new AtomicReference<>();
    /**
     * Zero unless a test sets it, so the handler answers at once; the timeout test raises it to
     * 1000.
     */
    private volatile long delayMs;

    @Before
    public void setUp() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationHelper.Companion.setMAppContext(context);
        // The 6 and "test-token" given here reappear in the signed query as appType=6 and
        // signtoken=test-token.
        SignatureUtils.init(context, 6, "test-token");
        // Port 0 lets the system pick a free port; api(timeout) reads it back through
        // getAddress().
        server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/topic/get", exchange -> {
            lastQuery.set(exchange.getRequestURI().getRawQuery());
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A test must set answer before calling, because a null answer throws inside the
            // handler and no body is sent.
            byte[] body = answer.get().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // Declares the exact byte length, so the client reads exactly the bytes of the UTF-8
            // body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private TopicApi api() {
        return api(HttpServer.Companion.getReadTimeNormal());
    }

    private TopicApi api(long timeout) {
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        return HttpServer.Companion.createBaseService(baseUrl, TopicApi.class, timeout);
    }

    /**
     * Records the last success, or the failure with its modle and throwable. Its empty onSubscribe
     * and onComplete replace ApiObserver's own versions of those two.
     */
    private static class Result extends ApiObserver<BaseModle<Topic>> {
        BaseModle<Topic> success;
        BaseModle<Topic> failureModle;
        Throwable failure;

        @Override public void onSuccess(BaseModle<Topic> baseModule) { success = baseModule; }
        @Override public void onFailure(BaseModle<Topic> baseModule, Throwable e) { failureModle = baseModule; failure = e; }
        @Override public void onSubscribe(Disposable d) { }
        @Override public void onComplete() { }
    }

    @Test
    public void successHandsParsedModleToListener() {
        answer.set("{\"state\":0,\"stateInfo\":\"ok\",\"resInfo\":{\"title\":\"hello\"}}");
        Result result = new Result();
        api().getTopic(7).subscribe(result);

        assertNull(result.failure);
        assertNotNull(result.success);
        assertEquals(0, result.success.getState());
        assertEquals("hello", result.success.getResInfo().title);
        // RequestInspector signed the query: own parameter kept, token, platform and signature added
        String query = lastQuery.get();
        assertTrue(query, query.startsWith("id=7&"));
        assertTrue(query, query.contains("appType=6"));
        assertTrue(query, query.contains("signtoken=test-token"));
        // The signature must be the last parameter, and exactly 32 lowercase hex characters.
        assertTrue(query, query.matches(".*&signature=[0-9a-f]{32}$"));
    }

    @Test
    public void errorStateGoesToFailureWithItsStateInfo() {
        // A nonzero state is a failure even though the HTTP status is 200. The -1 resInfo is read
        // back as null on the modle, while the stateInfo text travels in the throwable.
        answer.set("{\"state\":1,\"stateInfo\":\"topic deleted\",\"resInfo\":-1}");
        Result result = new Result();
        api().getTopic(8).subscribe(result);

        assertNull(result.success);
        assertEquals(1, result.failureModle.getState());
        assertNull(result.failureModle.getResInfo());
        assertEquals(HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE, ThrowableExtKt.getHttpApiFailureCause(result.failure));
        assertEquals("topic deleted", ThrowableExtKt.getBaseModleNoInfo(result.failure).getStateInfo());
    }

    @Test
    public void emptyResInfoIsNoInfoFailure() {
        // State 0 is not enough: an empty-string resInfo turns the answer into a NO_INFO failure
        // instead of a success.
        answer.set("{\"state\":0,\"stateInfo\":\"ok\",\"resInfo\":\"\"}");
        Result result = new Result();
        api().getTopic(9).subscribe(result);

        assertNull(result.success);
        assertEquals(HttpApiWrongState.FAILURE_CAUSE_NO_INFO, ThrowableExtKt.getHttpApiFailureCause(result.failure));
    }

    @Test
    public void aLaterLongerTimeoutIsKeptForTheSameBaseUrl() {
        answer.set("{\"state\":0,\"stateInfo\":\"ok\",\"resInfo\":{\"title\":\"late\"}}");
        // This delay holds for both requests below. The 200 ms call must time out, and the second
        // call passes only if the same base URL does not keep the 200 ms read timeout.
        delayMs = 1000;
        Result quick = new Result();
        api(200).getTopic(10).subscribe(quick);
        assertNotNull(quick.failure);

        Result patient = new Result();
        api().getTopic(11).subscribe(patient);
        assertNull(patient.failure);
        assertEquals("late", patient.success.getResInfo().title);
    }

    @Test
    public void unreachableServerIsNoNetFailure() throws IOException {
        // Binding port 0 and then closing the socket leaves a local port with nothing listening.
        // The connection is refused, no body arrives (failureModle stays null) and the cause is
        // NO_NET.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        TopicApi api = HttpServer.Companion.createBaseService("http://127.0.0.1:" + closedPort + "/api/", TopicApi.class, HttpServer.Companion.getReadTimeNormal());
        Result result = new Result();
        api.getTopic(1).subscribe(result);

        assertNull(result.success);
        assertNull(result.failureModle);
        assertEquals(HttpApiWrongState.FAILURE_CAUSE_NO_NET, ThrowableExtKt.getHttpApiFailureCause(result.failure));
    }
}
