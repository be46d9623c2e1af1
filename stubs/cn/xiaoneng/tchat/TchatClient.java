/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat connection (cn.xiaoneng.tchat.TchatClient, an MQTT
 * client in the SDK), which no registry serves: the same link over HTTP to the chat server at the
 * address the flash server named (replaced by the backend stand-in). start() connects
 * ("/connect", the server gives the client and session ids) and then polls "/poll" for what the
 * server pushes; publish() posts a message to "/publish", whose answer is the acknowledgement.
 * States and pushes go to the callback on the client's own threads, as MQTT's do.
 */
package cn.xiaoneng.tchat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.xiaoneng.util.Logger2;
import cn.xiaoneng.util.StringUtil;

public class TchatClient {

    private static final long POLL_MS = 300;
    private static final long RETRY_MS = 2000;

    private final String clientKey;
    private final String accountId;
    private final String appKey;
    private final String serverAddress;
    private final String endPoint;
    private final TchatCallback callback;
    private final ExecutorService publisher = Executors.newSingleThreadExecutor();
    private volatile boolean running = false;
    private volatile String clientId = null;
    private volatile String sessionId;

    TchatClient(String clientKey, String accountId, String appKey, String serverAddress, String endPoint,
                String sessionId, TchatCallback callback) {
        this.clientKey = clientKey;
        this.accountId = accountId;
        this.appKey = appKey;
        this.serverAddress = serverAddress;
        this.endPoint = endPoint;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        Thread link = new Thread(this::link, "tchat-" + clientKey);
        link.setDaemon(true);
        link.start();
    }

    public void stop() {
        running = false;
        publisher.shutdown();
    }

    /** The session the server gave at connect ("" before). */
    public String getSessionId() {
        return sessionId == null ? "" : sessionId;
    }

    /** Sends a message to the chat server; its answer is the acknowledgement. */
    public void publish(final String message) {
        if (!running || message == null) {
            return;
        }
        publisher.execute(() -> {
            String answer = clientId == null ? null : send("/publish?clientid=" + StringUtil.encodeUrl(clientId), message);
            boolean acked = false;
            try {
                acked = answer != null && new JSONObject(answer).optBoolean("ack", false);
            } catch (Exception e) {
                Logger2.error("tchat publish", e.toString());
            }
            if (running) {
                callback.onPublishACK(acked, message);
            }
        });
    }

    private void link() {
        while (running) {
            callback.onConnectStatus(1);
            String answer = send("/connect?uid=" + StringUtil.encodeUrl(accountId) + "&appkey=" + StringUtil.encodeUrl(appKey)
                    + "&endpoint=" + StringUtil.encodeUrl(endPoint), "");
            try {
                if (answer != null) {
                    JSONObject o = new JSONObject(answer);
                    clientId = o.getString("clientid");
                    sessionId = o.optString("sessionid", sessionId);
                    callback.onConnectStatus(2);
                    poll();
                }
            } catch (Exception e) {
                Logger2.error("tchat connect", e.toString());
            }
            if (!running) {
                return;
            }
            callback.onConnectStatus(0);
            pause(RETRY_MS);
        }
    }

    /** Delivers the server's pushes until the link drops or the client stops. */
    private void poll() throws Exception {
        while (running) {
            String answer = send("/poll?clientid=" + StringUtil.encodeUrl(clientId), null);
            if (answer == null) {
                return;
            }
            JSONArray pushed = new JSONObject(answer).getJSONArray("messages");
            for (int i = 0; i < pushed.length() && running; i++) {
                callback.onPublish(pushed.getString(i));
            }
            pause(POLL_MS);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** GET (body null) or POST to the chat server: the answer, or null when it failed. */
    private String send(String path, String body) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(serverAddress + path).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
