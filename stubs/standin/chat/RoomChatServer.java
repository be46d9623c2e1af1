/*
 * Part of the live-class SDK stand-ins (CC, Gensee; vendor SDKs, not served): a room's chat server,
 * reached over HTTP at the vendor's chat host (which the backend stand-in answers): the room's chat
 * so far, each public message a viewer sends, and how long the room's class lasts.
 */
package standin.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RoomChatServer {

    private RoomChatServer() {
    }

    /** The room's chat so far (rows of chatId, userId, userName, userRole, message, time); none when unreachable. */
    public static List<JsonObject> history(String host, String room) {
        List<JsonObject> list = new ArrayList<>();
        try {
            JsonObject answer = request(host, "GET", "live/chat/history?roomId=" + URLEncoder.encode(room, "UTF-8"), null);
            if (answer == null || !answer.has("resInfo") || !answer.get("resInfo").isJsonArray()) return list;
            JsonArray rows = answer.getAsJsonArray("resInfo");
            for (JsonElement e : rows) {
                list.add(e.getAsJsonObject());
            }
        } catch (Exception ignored) {
            // no chat server: the room starts without history
        }
        return list;
    }

    /** How long the room's class lasts (ms) as the room's server tells it; 0 when it tells none. */
    public static long classLength(String host, String room) {
        try {
            JsonObject answer = request(host, "GET", "live/room/classLength?roomId=" + URLEncoder.encode(room, "UTF-8"), null);
            return answer != null && answer.has("resInfo") && answer.get("resInfo").isJsonPrimitive() ? answer.get("resInfo").getAsLong() : 0;
        } catch (Exception ignored) {
            // no room server: the class does not end
            return 0;
        }
    }

    /** Hands a sent public message to the room's chat server. */
    public static void send(String host, String room, Map<String, String> fields) {
        try {
            StringBuilder form = new StringBuilder("roomId=").append(URLEncoder.encode(room, "UTF-8"));
            for (Map.Entry<String, String> f : fields.entrySet()) {
                form.append('&').append(f.getKey()).append('=').append(URLEncoder.encode(String.valueOf(f.getValue()), "UTF-8"));
            }
            request(host, "POST", "live/chat/send", form.toString());
        } catch (Exception ignored) {
            // the message stays in this process's room only
        }
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject request(String host, String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(3000);
        c.setReadTimeout(3000);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }
}
