/*
 * Part of the backend stand-in (see Backend): the customer-service part's endpoints. The robot
 * chat's chats and dialogues (questions and their answers), the WeChat teacher, the original id,
 * the acquisition links and the guide's jump settings come from customer-data.json; the
 * consultation statistics are kept as they are posted (Backend.posted) and acknowledged. The
 * Xiaoneng consult chat's servers are XiaonengRoutes.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

final class CustomerServiceRoutes {

    private CustomerServiceRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("customer-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The robot chat of one number with its dialogue tree, person-service entries and login texts.
        b.route("/api/kefu/getChat", (r, be) -> {
            int entNumber = intOf(r.params.get("entNumber"));
            for (JsonElement e : data.getAsJsonArray("chats")) {
                if (e.getAsJsonObject().get("entNumber").getAsInt() == entNumber) {
                    return model(200, e);
                }
            }
            return model(404, JsonNull.INSTANCE);
        });
        // Which chats the app has and whether each is deployed (upState 1).
        b.route("/api/kefu/oterChats", (r, be) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("chats")) {
                JsonObject chat = e.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.add("entId", chat.get("entId"));
                bean.add("entNumber", chat.get("entNumber"));
                bean.add("entName", chat.get("entName"));
                bean.add("upState", chat.get("upState"));
                out.add(bean);
            }
            return model(200, out);
        });
        b.route("/guideJumpCrm/getOriginalId", (r, be) -> model(200, data.get("originalId")));
        // The WeChat teacher matched to the user (the signed body names sku, scene and position).
        b.route("/api/v2/app/duiaClass", (r, be) -> model(200, data.get("weChatInfo")));
        // The link a user is led to from a scene; an unknown scene has none.
        b.route("/api/acq/link", (r, be) -> {
            String scene = field(r.body, "scene");
            JsonObject links = data.getAsJsonObject("acqLinks");
            return model(200, links.has(scene) ? links.get(scene) : JsonNull.INSTANCE);
        });
        // The guide's jump settings of the app's sku, and whether the user has added the teacher:
        // true once a consultation was left by the user.
        b.route("/guideJump/getByAppAndSku", (r, be) -> model(200, data.get("jumpInfos")));
        b.route("/guideUserWx/sign", (r, be) -> model(200, new JsonPrimitive(!be.posted("/bigdata/consultation").isEmpty())));
        b.route("/guideUserWx/v2/sign", (r, be) -> model(200, new JsonPrimitive(!be.posted("/bigdata/consultation").isEmpty())));
        // The NPS survey's scores: one 0 to 10 score per user and version is taken; others are refused.
        b.route("/statistics/collectNps", (r, be) -> {
            int score = intOf(r.params.get("score"));
            JsonObject answer = new JsonObject();
            boolean taken = score >= 0 && score <= 10 && r.params.containsKey("userId") && r.params.containsKey("version");
            answer.addProperty("state", taken ? 0 : 1);
            answer.addProperty("stateInfo", taken ? "" : "bad score");
            return answer.toString();
        });
        // The statistics server: a track is taken when it carries one; each path keeps its posts.
        for (String path : new String[]{"/bigdata/startup", "/bigdata/consultation", "/bigdata/register"}) {
            b.route(path, (r, be) -> {
                JsonObject answer = new JsonObject();
                boolean taken = r.body != null && !r.body.isEmpty();
                answer.addProperty("state", taken ? 0 : 1);
                answer.addProperty("stateInfo", taken ? "" : "no track");
                return answer.toString();
            });
        }
    }

    static String model(int code, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", code == 200 ? "" : "not found");
        answer.add("data", data);
        answer.addProperty("timestamp", System.currentTimeMillis());
        return answer.toString();
    }

    /** A field of a posted JSON body, or "". */
    static String field(String body, String name) {
        try {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            return o.has(name) ? o.get(name).getAsString() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
