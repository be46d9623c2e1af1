/*
 * Part of the backend stand-in (see Backend): the daily exercise server (everyday_exercise's
 * ExerciseApi, ".../exerciseApp/"). Papers and their questions come from exercise-data.json; a
 * paper handed in (submitAnswer) is kept per user and paper, each answer marked right or wrong
 * against the question's answer, and the paper then comes back with the user's answers and score;
 * a day's paper of a group (getcePaper) and the user's score of a paper with its place among the
 * hand-ins (getUserScore) come from the same.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * register reloads exercise-data.json and empties HANDED_IN, so each registration starts with no
 * hand-ins; every route then reads the static data and that map. A second hand-in of one paper by
 * one user replaces the first, and an answer with no titleId, or one matching no question, counts
 * as wrong. getUserScore places a user at one plus the number of hand-ins of that paper with more
 * right answers, so ties share a place: right counts 8, 8 and 5 give places 1, 1 and 3. getcePaper
 * matches startTime as a yyyy-MM-dd day in the default time zone.
 */
final class ExerciseRoutes {

    private static final String API = "/exerciseApp/";
    /** userId/paperId -> the hand-in: "up" (time, score) and "upas" (the answers). */
    private static final Map<String, JsonObject> HANDED_IN = new ConcurrentHashMap<>();
    private static JsonObject data;

    private ExerciseRoutes() {
    }

    static void register(Backend b) {
        try {
            data = Backend.json("exercise-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        HANDED_IN.clear();
        b.route(API + "getExerisePaper", (r, be) -> {
            JsonObject paper = paper(r.params.get("paperId"));
            if (paper == null) return fail("试卷不存在");
            JsonObject res = new JsonObject();
            res.add("paper", paper);
            res.add("titles", titles(r.params.get("paperId")));
            JsonObject done = HANDED_IN.get(r.params.get("userId") + "/" + r.params.get("paperId"));
            if (done != null) {
                res.add("up", done.get("up"));
                res.add("upas", done.get("upas"));
            }
            return ok(res);
        });
        b.route(API + "submitAnswer", (r, be) -> {
            String paperId = r.params.get("paperId");
            if (paper(paperId) == null) return fail("试卷不存在");
            JsonElement posted;
            try {
                posted = JsonParser.parseString(r.params.getOrDefault("examResult", ""));
            } catch (RuntimeException e) {
                return fail("答案格式错误");
            }
            if (!posted.isJsonArray()) return fail("答案格式错误");
            JsonArray titles = titles(paperId);
            JsonArray upas = new JsonArray();
            int right = 0;
            for (JsonElement e : posted.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                String answer = a.has("answer") ? a.get("answer").getAsString() : "";
                boolean isRight = false;
                for (JsonElement t : titles) {
                    JsonObject title = t.getAsJsonObject();
                    if (a.has("titleId") && title.get("id").getAsInt() == a.get("titleId").getAsInt()) {
                        isRight = title.get("answer").getAsString().equals(answer);
                    }
                }
                a.addProperty("isRight", isRight ? 1 : 0);
                if (isRight) right++;
                upas.add(a);
            }
            JsonObject up = new JsonObject();
            up.addProperty("userId", r.params.get("userId"));
            up.addProperty("paperId", paperId);
            up.addProperty("useTime", r.params.getOrDefault("duration", "0"));
            up.addProperty("rightNum", right);
            up.addProperty("totalNum", titles.size());
            JsonObject done = new JsonObject();
            done.add("up", up);
            done.add("upas", upas);
            HANDED_IN.put(r.params.get("userId") + "/" + paperId, done);
            return ok(up);
        });
        b.route(API + "getcePaper", (r, be) -> {
            for (JsonElement p : data.getAsJsonArray("papers")) {
                JsonObject paper = p.getAsJsonObject();
                String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(paper.get("startTime").getAsLong()));
                if (day.equals(r.params.get("date")) && paper.get("duibaGroupId").getAsString().equals(r.params.get("groupId"))) {
                    String paperId = paper.get("id").getAsString();
                    JsonObject res = new JsonObject();
                    res.add("paper", paper.deepCopy());
                    res.add("titles", titles(paperId));
                    JsonObject done = HANDED_IN.get(r.params.get("userId") + "/" + paperId);
                    res.add("upas", done == null ? new JsonArray() : done.get("upas"));
                    return ok(res);
                }
            }
            return ok(new JsonObject());
        });
        b.route(API + "getUserScore", (r, be) -> {
            String paperId = r.params.get("paperId");
            JsonObject paper = paper(paperId);
            JsonObject done = HANDED_IN.get(r.params.get("userId") + "/" + paperId);
            if (paper == null || done == null) return fail("未交卷");
            JsonObject up = done.getAsJsonObject("up");
            double upre = up.get("totalNum").getAsInt() == 0 ? 0 : up.get("rightNum").getAsInt() * 100.0 / up.get("totalNum").getAsInt();
            int sortNum = 1;
            for (Map.Entry<String, JsonObject> other : HANDED_IN.entrySet()) {
                JsonObject o = other.getValue().getAsJsonObject("up");
                if (other.getKey().endsWith("/" + paperId) && o.get("rightNum").getAsInt() > up.get("rightNum").getAsInt()) sortNum++;
            }
            JsonObject ppo = new JsonObject();
            ppo.addProperty("id", paper.get("id").getAsInt());
            ppo.addProperty("paperName", paper.get("name").getAsString());
            ppo.addProperty("userId", up.get("userId").getAsString());
            ppo.addProperty("upre", upre);
            ppo.addProperty("upUseTime", up.get("useTime").getAsString());
            ppo.addProperty("duStatus", 1); // 轮空: the stand-in matches no rivals
            ppo.addProperty("appStatus", 2);
            ppo.addProperty("doNum", up.get("totalNum").getAsInt());
            ppo.addProperty("sortNum", sortNum);
            ppo.addProperty("groupId", paper.get("duibaGroupId").getAsString());
            JsonArray userKv = new JsonArray();
            for (JsonElement e : done.getAsJsonArray("upas")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject kv = new JsonObject();
                kv.add("id", a.get("titleId"));
                kv.add("states", a.get("isRight"));
                kv.add("ttype", a.get("titleType"));
                userKv.add(kv);
            }
            ppo.add("userKv", userKv);
            JsonObject res = new JsonObject();
            res.add("ppo", ppo);
            return ok(res);
        });
    }

    private static JsonObject paper(String paperId) {
        for (JsonElement p : data.getAsJsonArray("papers")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(paperId)) return p.getAsJsonObject().deepCopy();
        }
        return null;
    }

    private static JsonArray titles(String paperId) {
        JsonElement t = data.getAsJsonObject("titles").get(paperId);
        return t == null ? new JsonArray() : t.getAsJsonArray().deepCopy();
    }

    private static String ok(JsonElement resInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("stateInfo", "");
        o.add("resInfo", resInfo);
        return o.toString();
    }

    private static String fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("stateInfo", message);
        return o.toString();
    }
}
