/*
 * Part of the backend stand-in (see Backend): the endpoints of a class's course home (AiClassApi's
 * course-home requests): the class's short info, its services and their state, the teacher dialogue
 * and the class's list of them (名师对话) with the learner's subscriptions, the intercept (agreement)
 * state, the forum entry, the newest notice, the classes sat in on (beside a current or a past
 * class), the class's mock exams as one pack, and the rules of a lesson's red packets. The data
 * comes from coursehome-data.json (mock exams from mock-data.json through MockRoutes); what the
 * learner does (subscribing to a dialogue, reading a notice, closing a class) is kept and answered
 * back.
 */
package standin.backend;

import static standin.backend.AiClassRoutes.fail;
import static standin.backend.AiClassRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CourseHomeRoutes {

    /** The teacher dialogues each user subscribed to ("userId:dialogueId"). */
    private static final Set<String> SUBSCRIBED = ConcurrentHashMap.newKeySet();
    /** The notices read, per class ("classId:noticeId"). */
    private static final Set<String> READ_NOTICES = ConcurrentHashMap.newKeySet();
    /** The classes closed, by class student id. */
    private static final Set<String> CLOSED = ConcurrentHashMap.newKeySet();
    private static final long START = System.currentTimeMillis();

    private CourseHomeRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("coursehome-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/classes/shortInfo", (r, be) -> of(data, "shortInfo", r.params.get("classStudentId")));
        b.route("/classes/getStudentServiceAndStatus", (r, be) -> of(data, "services", r.params.get("classId")));
        b.route("/classes/getFiltStatus", (r, be) -> of(data, "filtStatus", r.params.get("classStudentId")));
        b.route("/classes/findClassDelayEntrance", (r, be) -> of(data, "extension", r.params.get("classStudentId")));
        b.route("/classes/insurance/new", (r, be) -> of(data, "insurance", r.params.get("insuranceId")));
        b.route("/duiaBbs/classBbs/gt-cls-bbs", (r, be) -> of(data, "bbs", r.params.get("classId")));
        b.route("/classes/famousDialogue", (r, be) -> {
            JsonElement d = data.getAsJsonObject("dialogues").get(r.params.get("classId"));
            if (d == null) return fail("no teacher dialogue");
            return ok(dialogue(d.getAsJsonObject(), r.params.get("userId")));
        });
        b.route("/classes/famousDialogueList", (r, be) -> {
            // the teacher dialogues open to a class's students (the 名师对话 list, past courses' entry),
            // read as the course home's: the dialogue a course home shows is listed by its id
            JsonArray list = new JsonArray();
            JsonElement listed = data.getAsJsonObject("famousDialogues").get(r.params.get("classId"));
            if (listed == null) return ok(list);
            for (JsonElement e : listed.getAsJsonArray()) {
                JsonObject d = e.isJsonObject() ? e.getAsJsonObject() : null;
                for (Map.Entry<String, JsonElement> shown : data.getAsJsonObject("dialogues").entrySet()) {
                    JsonObject s = shown.getValue().getAsJsonObject();
                    if (d == null && s.get("id").getAsInt() == e.getAsInt()) d = s;
                }
                list.add(dialogue(d, r.params.get("userId")));
            }
            return ok(list);
        });
        b.route("/classes/saveUserSubscribe", (r, be) -> {
            // status 0 subscribes, any other value cancels the user's subscription
            String key = r.params.get("userId") + ":" + r.params.get("id");
            if ("0".equals(r.params.get("status"))) SUBSCRIBED.add(key);
            else SUBSCRIBED.remove(key);
            return ok(new com.google.gson.JsonPrimitive(""));
        });
        b.route("/duiaBbs/classBbsNotice/f-n-n", (r, be) -> {
            String classId = r.params.get("classId");
            JsonElement n = data.getAsJsonObject("notices").get(classId);
            if (n == null || READ_NOTICES.contains(classId + ":" + n.getAsJsonObject().get("id").getAsString())) {
                return fail("no new notice");
            }
            return ok(n);
        });
        b.route("/duiaBbs/classBbsNotice/n-a", (r, be) -> {
            READ_NOTICES.add(r.params.get("classId") + ":" + r.params.get("noticeId"));
            return ok(new com.google.gson.JsonPrimitive(""));
        });
        b.route("/classes/closeClass", (r, be) -> {
            CLOSED.add(String.valueOf(r.params.get("classStudentId")));
            return ok(new com.google.gson.JsonPrimitive(""));
        });
        // the classes open to sit in on beside a class type: for a current class, and for a past one
        // (its 旁听课程 dialog)
        Backend.Route sitInOn = (r, be) -> {
            JsonElement list = data.getAsJsonObject("sitInOn").get(r.params.get("classTypeId"));
            return ok(list == null ? new JsonArray() : list);
        };
        b.route("/classes/getSitInOnClasses", sitInOn);
        b.route("/classes/getSitInOnExpireClasses", sitInOn);
        // the red packets' rules, line by line, that a lesson marked with a red packet (redpackNotice 1) shows
        b.route("/redpackRecordDetail/getCopywriting", (r, be) -> ok(data.get("redpackRules")));
        b.route("/classes/classMockExamInfo", (r, be) -> {
            // the class's exams (MockRoutes, with the user's records attached) as exams + records
            JsonArray exams = new JsonArray();
            JsonArray records = new JsonArray();
            for (JsonElement e : MockRoutes.classExams(r)) {
                JsonObject exam = e.getAsJsonObject().deepCopy();
                JsonElement record = exam.remove("classMockExamRecordBean");
                if (record != null) records.add(record);
                exams.add(exam);
            }
            JsonObject pack = new JsonObject();
            pack.add("classMockExams", exams);
            pack.add("classMockExamRecord", records);
            return ok(pack);
        });
    }

    /** Whether the class (by class student id) was closed by its learner. */
    static boolean isClosed(String classStudentId) {
        return CLOSED.contains(classStudentId);
    }

    private static String of(JsonObject data, String table, String key) {
        JsonElement e = key == null ? null : data.getAsJsonObject(table).get(key);
        return e == null ? fail("not found") : ok(e);
    }

    /** A dialogue as the app reads it: its date made absolute, the user's subscription and the count. */
    private static JsonObject dialogue(JsonObject d, String userId) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : d.entrySet()) {
            if (en.getKey().equals("classDateMin")) {
                o.addProperty("classDate", START + en.getValue().getAsLong() * 60_000L);
            } else {
                o.add(en.getKey(), en.getValue());
            }
        }
        String id = d.get("id").getAsString();
        int subscribers = 0;
        for (String key : SUBSCRIBED) {
            if (key.endsWith(":" + id)) subscribers++;
        }
        o.addProperty("subscribeStatus", SUBSCRIBED.contains(userId + ":" + id) ? 1 : 0);
        o.addProperty("subscribCount", d.get("subscribCount").getAsInt() + subscribers);
        return o;
    }
}
