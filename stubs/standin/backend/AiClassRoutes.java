/*
 * Part of the backend stand-in (see Backend): the AI-class part's endpoints (AiClassApi, AiFrameApi).
 * The classes, lessons and messages come from aiclass-data.json; what the user does to them (messages
 * read or cleared, roll-call cards, homework answers and learning records posted) is kept per user
 * and answered back.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AiClassRoutes {

    /** Each user's messages: the data file's, as the user has read or cleared them. */
    private static final Map<String, JsonArray> MESSAGES = new ConcurrentHashMap<>();

    private AiClassRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("aiclass-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/classes/class/list", (r, be) -> {
            String past = r.params.get("isPast");
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("classes")) {
                JsonObject cls = e.getAsJsonObject();
                boolean isPast = cls.has("past") && cls.get("past").getAsBoolean();
                if (past == null || Boolean.parseBoolean(past) == isPast) {
                    JsonObject copy = cls.deepCopy();
                    copy.remove("past");
                    list.add(copy);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("classList", list);
            return ok(answer);
        });
        b.route("/classes/course/extraInfo", (r, be) -> {
            JsonElement info = data.getAsJsonObject("courseExtraInfo").get(r.params.get("courseId"));
            return info == null ? fail("course not found") : ok(info);
        });

        b.route("/classes/getWrokCollect", (r, be) -> {
            // The class's chapters with the lessons that have homework (mold "work") or wrong
            // questions (any other mold); with isFilter 1 only lessons with questions in them.
            JsonElement chapters = data.getAsJsonObject("questionList").get(r.params.get("classId"));
            if (chapters == null) return ok(new JsonArray());
            boolean wrong = !"work".equals(r.params.get("mold"));
            boolean filter = "1".equals(r.params.get("isFilter"));
            JsonArray list = new JsonArray();
            for (JsonElement e : chapters.getAsJsonArray()) {
                JsonObject chapter = e.getAsJsonObject().deepCopy();
                JsonArray courses = new JsonArray();
                for (JsonElement c : chapter.getAsJsonArray("courseList")) {
                    JsonObject course = c.getAsJsonObject();
                    int count = course.get(wrong ? "wrongNumber" : "workNumber").getAsInt();
                    if (filter && count == 0) continue;
                    JsonObject copy = course.deepCopy();
                    copy.remove("wrongNumber");
                    copy.addProperty("workNumber", count);
                    courses.add(copy);
                }
                if (courses.size() == 0) continue;
                chapter.add("courseList", courses);
                list.add(chapter);
            }
            return ok(list);
        });
        b.route("/classes/getAllMessage", (r, be) -> {
            JsonArray all = messages(data, r.params.get("userId"));
            int page = Math.max(1, intOf(r.params.get("pageIndex")));
            int size = Math.max(1, intOf(r.params.get("pageSize")));
            JsonArray slice = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                slice.add(all.get(i));
            }
            return ok(slice);
        });
        b.route("/classes/readMessage", (r, be) -> {
            String id = r.params.get("id");
            for (JsonArray list : MESSAGES.values()) {
                for (JsonElement e : list) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                        e.getAsJsonObject().addProperty("readSign", 1);
                        return ok(new JsonPrimitive("1"));
                    }
                }
            }
            return fail("message not found");
        });
        b.route("/classes/readAllMessage", (r, be) -> {
            for (JsonElement e : messages(data, r.params.get("userId"))) {
                e.getAsJsonObject().addProperty("readSign", 1);
            }
            return ok(new JsonPrimitive("1"));
        });
        b.route("/classes/delAllMessage", (r, be) -> {
            MESSAGES.put(String.valueOf(r.params.get("userId")), new JsonArray());
            return ok(new JsonPrimitive("1"));
        });
    }

    private static JsonArray messages(JsonObject data, String userId) {
        return MESSAGES.computeIfAbsent(String.valueOf(userId), u -> data.getAsJsonArray("messages").deepCopy());
    }

    static String ok(JsonElement resInfo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 0);
        answer.addProperty("stateInfo", "");
        answer.add("resInfo", resInfo);
        return answer.toString();
    }

    static String fail(String info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 1);
        answer.addProperty("stateInfo", info);
        return answer.toString();
    }

    static int intOf(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
