/*
 * Part of the backend stand-in (see Backend): the Xiaoneng consult chat's servers, which the chat
 * SDK (cn.xiaoneng) reaches at chat.xiaoneng.example. The flash server names the site's servers
 * (customer-data.json's xnServers); the kefu server gives the setting's customer service
 * (xnKefu); the chat server connects a client, takes what it publishes and queues what it pushes
 * for the client's poll: a room connect is answered with the login result, a message with its
 * acknowledgement and the customer service's reply (the data file's answer whose keywords the
 * text holds, or the answer for the message type, else its default). The comment server answers
 * the evaluation and leave-message settings from the data file; uploads are kept and answered
 * with their file's address and size; trails and statistics are taken.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class XiaonengRoutes {

    private static final String KEFU_MARK = "_ISME9754_T2D_";
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** A connected chat client: its ids, the customer service of its room and what waits for its poll. */
    private static final class Client {
        final String id;
        final String sessionId;
        volatile String kefuId = "";
        final List<String> queue = new ArrayList<>();

        Client(String id, String sessionId) {
            this.id = id;
            this.sessionId = sessionId;
        }
    }

    private static final Map<String, Client> CLIENTS = new ConcurrentHashMap<>();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private XiaonengRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("customer-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        final JsonObject kefu = data.getAsJsonObject("xnKefu");
        b.route("/xn/flashserver.php", (r, be) -> {
            JsonObject servers = data.getAsJsonObject("xnServers").deepCopy();
            servers.addProperty("siteid", r.params.getOrDefault("siteid", ""));
            return servers.toString();
        });
        // The customer service of a setting: the site's kefu, online as the data file says.
        b.route("/xn/t2dstatus.php", (r, be) -> {
            String siteId = r.params.getOrDefault("siteid", "");
            if (!"requestkf".equals(r.params.get("query")) || r.params.getOrDefault("settingid", "").isEmpty()) {
                return "{\"error\":\"no setting\"}";
            }
            return kefuInfo(kefu, siteId).toString();
        });
        b.route("/xn/tchat/connect", (r, be) -> {
            int n = COUNTER.incrementAndGet();
            Client c = new Client("tchat" + n, "session" + n);
            CLIENTS.put(c.id, c);
            JsonObject answer = new JsonObject();
            answer.addProperty("clientid", c.id);
            answer.addProperty("sessionid", c.sessionId);
            return answer.toString();
        });
        b.route("/xn/tchat/poll", (r, be) -> {
            Client c = CLIENTS.get(r.params.getOrDefault("clientid", ""));
            if (c == null) {
                return null;
            }
            JsonArray out = new JsonArray();
            synchronized (c.queue) {
                for (String m : c.queue) {
                    out.add(m);
                }
                c.queue.clear();
            }
            JsonObject answer = new JsonObject();
            answer.add("messages", out);
            return answer.toString();
        });
        b.route("/xn/tchat/publish", (r, be) -> {
            Client c = CLIENTS.get(r.params.getOrDefault("clientid", ""));
            JsonObject ack = new JsonObject();
            JsonObject msg;
            try {
                msg = JsonParser.parseString(r.body).getAsJsonObject();
            } catch (RuntimeException e) {
                msg = null;
            }
            if (c == null || msg == null || !msg.has("method")) {
                ack.addProperty("ack", false);
                return ack.toString();
            }
            JsonArray params = msg.getAsJsonArray("params");
            String method = msg.get("method").getAsString();
            if ("roomConnect".equals(method)) {
                // [visitor, "", session, customer service, site, ...]: the visitor enters the room.
                c.kefuId = params.get(3).getAsString();
                JsonArray result = new JsonArray();
                result.add(true);
                result.add(c.id);
                result.add("{\"connectable\":true}");
                result.add(c.sessionId);
                result.add("");
                result.add(System.currentTimeMillis());
                push(c, "LoginResult", result);
            } else if ("remoteSendMessage".equals(method)) {
                // [visitor, client, session, message XML, time]: the customer service answers.
                Map<String, String> xml = parseXml(params.get(3).getAsString());
                String type = "2".equals(xml.get("type")) ? "picture" : "6".equals(xml.get("type")) ? "voice" : "text";
                String kefuId = c.kefuId.isEmpty() ? kefuInfo(kefu, "").get("userid").getAsString() : c.kefuId;
                JsonObject user = new JsonObject();
                user.addProperty("userid", kefuId);
                user.addProperty("externalname", kefu.get("name").getAsString());
                JsonArray reply = new JsonArray();
                reply.add(System.currentTimeMillis());
                reply.add(kefuId);
                reply.add(user.toString());
                reply.add("<msg type=\"1\" msgid=\"" + System.nanoTime() + "kf\">" + escape(reply(data, type, xml.getOrDefault("msg", ""))) + "</msg>");
                push(c, "remoteSendMessage", reply);
            }
            ack.addProperty("ack", true);
            return ack.toString();
        });
        b.route("/xn/trail/userinfo.php", (r, be) -> taken(!r.params.getOrDefault("uid", "").isEmpty()));
        b.route("/xn/manage/statistic.php", (r, be) -> taken(r.params.containsKey("action")));
        b.route("/xn/manage/queryservice.php", (r, be) -> taken(!r.params.getOrDefault("msg_content", "").isEmpty()));
        b.route("/xn/comment/api/comment/getConsulationComment", (r, be) -> data.get("xnCommentSettings").toString());
        b.route("/xn/comment/api/comment/getreplylist", (r, be) -> data.get("xnLeaveSettings").toString());
        // An upload: the file's name and size (an AMR voice's length from its 32-byte frames of 20 ms).
        b.route("/xn/file/imageupload.php", (r, be) -> {
            Matcher name = FILE_NAME.matcher(r.body == null ? "" : r.body);
            if (!name.find()) {
                return "{\"error\":\"no file\"}";
            }
            String file = name.group(1);
            int start = r.body.indexOf("\r\n\r\n", name.end()) + 4;
            int end = r.body.indexOf("\r\n--", start);
            int size = Math.max(0, end - start);
            String url = "http://chat.xiaoneng.example/xn/file/files/" + be.posted(r.path).size() + "/" + file;
            JsonObject answer = new JsonObject();
            answer.addProperty("url", url);
            answer.addProperty("sourceurl", url);
            answer.addProperty("mp3", url.replace(".amr", ".mp3"));
            answer.addProperty("oldfile", file);
            answer.addProperty("size", String.valueOf(size));
            answer.addProperty("length", Math.max(0, (size - 6) / 32) * 20 / 1000);
            return answer.toString();
        });
    }

    private static JsonObject kefuInfo(JsonObject kefu, String siteId) {
        JsonObject info = new JsonObject();
        info.addProperty("userid", siteId + KEFU_MARK + kefu.get("id").getAsString());
        info.addProperty("externalname", kefu.get("name").getAsString());
        info.add("status", kefu.get("status"));
        info.add("usertype", kefu.get("usertype"));
        info.addProperty("hasConnTchat", 1);
        return info;
    }

    private static void push(Client c, String method, JsonArray params) {
        JsonObject m = new JsonObject();
        m.addProperty("method", method);
        m.add("params", params);
        synchronized (c.queue) {
            c.queue.add(m.toString());
        }
    }

    private static Map<String, String> parseXml(String xml) {
        Map<String, String> out = new ConcurrentHashMap<>();
        int open = xml.indexOf('>');
        int close = xml.lastIndexOf("</");
        if (open < 0) {
            return out;
        }
        Matcher a = ATTRIBUTE.matcher(xml.substring(0, open));
        while (a.find()) {
            out.put(a.group(1), a.group(2));
        }
        out.put("msg", close > open ? xml.substring(open + 1, close) : "");
        return out;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String reply(JsonObject data, String type, String content) {
        for (JsonElement e : data.getAsJsonArray("xnAnswers")) {
            JsonObject answer = e.getAsJsonObject();
            if (!answer.get("type").getAsString().equals(type)) {
                continue;
            }
            JsonArray keywords = answer.getAsJsonArray("keywords");
            if (keywords.size() == 0) {
                return answer.get("answer").getAsString();
            }
            for (JsonElement k : keywords) {
                if (content.contains(k.getAsString())) {
                    return answer.get("answer").getAsString();
                }
            }
        }
        return data.get("xnDefault").getAsString();
    }

    private static String taken(boolean taken) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", taken ? 0 : 1);
        return answer.toString();
    }
}
