/*
 * Part of the backend stand-in (see Backend): the mock exams (the api/ketang host's classes/ and
 * openMock/ endpoints, the classes on sale and the page descriptions). The contests, exams,
 * classes on sale and descriptions come from mock-data.json (times as minutes from the stand-in's
 * start), the exams' papers with their titles, and the users' earlier sign-ups with their paper
 * records (userExams); sign-ups, share
 * records and entered exams are kept per user here, and the appointment counts, share state and
 * exam records (finished once their paper is handed in) are answered from them.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class MockRoutes {

    private static final long START = System.currentTimeMillis();
    /** userId -> the exam ids the user signed up for. */
    private static final Map<String, Set<Integer>> appointments = new LinkedHashMap<>();
    /** userId -> the contest ids the user shared. */
    private static final Map<String, Set<Integer>> shares = new LinkedHashMap<>();
    /** userId -> exam id -> the record of the exam the user entered. */
    private static final Map<String, Map<Integer, JsonObject>> records = new LinkedHashMap<>();
    private static final AtomicLong recordIds = new AtomicLong(770000);
    private static JsonObject data = new JsonObject();

    private MockRoutes() {
    }

    static void register(Backend b) {
        try {
            data = Backend.json("mock-data.json");
        } catch (IOException e) {
            data = new JsonObject();
        }
        // the users' sign-ups of the data file, each with the record of the user's paper
        for (JsonElement e : list("userExams")) {
            JsonObject rec = e.getAsJsonObject().deepCopy();
            String userId = rec.remove("userId").getAsString();
            int examId = rec.get("examId").getAsInt();
            of(appointments, userId).add(examId);
            synchronized (records) {
                records.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(examId, rec);
            }
        }
        b.route("/classes/classMockExam", (r, be) -> ok(classExams(r)));
        b.route("/openMock/getOpenMockExamList", (r, be) -> ok(history(r)));
        b.route("/openMock/getOpenMockExam", (r, be) -> openMockExam(r));
        b.route("/openMock/appointmentMockExam", (r, be) -> appointment(r));
        b.route("/openMock/isShare", (r, be) -> ok(new com.google.gson.JsonPrimitive(
                of(shares, QbankRoutes.param(r, "userId")).contains(intParam(r, "openMockExamId")) ? 1 : 0)));
        b.route("/openMock/saveShareRecord", (r, be) -> mark(r, shares, "openMockExamId"));
        b.route("/openMock/saveUserMockExam", (r, be) -> enter(r));
        b.route("/commodity/commodityList", (r, be) -> ok(baoban(r)));
        b.route("/track/v2/oclick", (r, be) -> ok(new com.google.gson.JsonPrimitive("ok")));
        b.route("/desk/get/describe", (r, be) -> describe(r));
        b.route("/desk/close/count", (r, be) -> QbankRoutes.ok(new com.google.gson.JsonPrimitive("ok")));
    }

    /** The envelope of the base host: state 0 with resInfo, else state and stateInfo. */
    static String ok(JsonElement resInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("stateInfo", "success");
        o.add("resInfo", resInfo);
        return o.toString();
    }

    static String fail(int state, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("stateInfo", info);
        o.add("resInfo", JsonNull.INSTANCE);
        return o.toString();
    }

    private static int intParam(Backend.Request r, String name) {
        return (int) QbankRoutes.num(QbankRoutes.param(r, name), -1);
    }

    private static <T> Set<T> of(Map<String, Set<T>> marks, String userId) {
        synchronized (marks) {
            return marks.computeIfAbsent(String.valueOf(userId), k -> new HashSet<>());
        }
    }

    private static JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    /** An exam as the app reads it: times made absolute, the user's record attached. */
    private static JsonObject exam(JsonObject e, String userId) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.entrySet()) {
            String k = en.getKey();
            if (k.endsWith("Min")) {
                String name = k.substring(0, k.length() - 3);
                o.addProperty(name.equals("report") ? "reportTime" : name.equals("classDate") ? "classDate" : name + "Time",
                        START + en.getValue().getAsLong() * 60_000L);
            } else if (!k.equals("skuId") && !k.equals("appointmentNum")) {
                o.add(k, en.getValue());
            }
        }
        JsonObject record = record(userId, e.get("id").getAsInt());
        if (record != null) o.add("classMockExamRecordBean", record);
        return o;
    }

    private static JsonObject record(String userId, int examId) {
        synchronized (records) {
            Map<Integer, JsonObject> mine = records.get(String.valueOf(userId));
            JsonObject rec = mine == null ? null : mine.get(examId);
            // an exam whose paper the user has handed in reads finished (state 100)
            if (rec != null && QbankRoutes.handedIn(rec.get("userPaperId").getAsString())) {
                rec.addProperty("state", 100);
            }
            return rec;
        }
    }

    static JsonArray classExams(Backend.Request r) {
        String userId = QbankRoutes.param(r, "userId");
        int classId = intParam(r, "classId");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("classMockExams")) {
            if (e.getAsJsonObject().get("classId").getAsInt() == classId) out.add(exam(e.getAsJsonObject(), userId));
        }
        return out;
    }

    /** The sku's past open mock exams of a type (mockType 1 the exam estimates). */
    static JsonArray history(Backend.Request r) {
        String userId = QbankRoutes.param(r, "userId");
        int skuId = intParam(r, "skuId");
        int mockType = intParam(r, "mockType");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("historyMockExams")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("skuId").getAsInt() == skuId && (mockType < 0 || o.get("mockType").getAsInt() == mockType)) {
                JsonObject x = exam(o, userId);
                x.remove("mockType");
                out.add(x);
            }
        }
        return out;
    }

    static String openMockExam(Backend.Request r) {
        String userId = QbankRoutes.param(r, "userId");
        int skuId = intParam(r, "skuId");
        for (JsonElement ce : list("openMockExams")) {
            JsonObject c = ce.getAsJsonObject();
            if (c.get("skuId").getAsInt() != skuId) continue;
            JsonObject o = new JsonObject();
            o.add("openMockExamId", c.get("openMockExamId"));
            o.add("name", c.get("name"));
            JsonArray exams = new JsonArray();
            JsonArray recs = new JsonArray();
            Set<Integer> mine = of(appointments, userId);
            for (JsonElement ee : c.getAsJsonArray("exams")) {
                JsonObject e = ee.getAsJsonObject();
                int id = e.get("id").getAsInt();
                JsonObject x = exam(e, userId);
                x.add("openMockExamId", c.get("openMockExamId"));
                x.addProperty("isAppointment", mine.contains(id) ? 1 : 0);
                x.addProperty("appointmentNum", e.get("appointmentNum").getAsInt() + signedUp(id));
                x.remove("classMockExamRecordBean");
                exams.add(x);
                JsonObject rec = record(userId, id);
                if (rec != null) recs.add(rec);
            }
            o.add("classMockExams", exams);
            o.add("classMockExamRecord", recs);
            return ok(o);
        }
        return fail(-1, "no open mock exam for sku " + skuId);
    }

    /** How many users signed up for an exam here. */
    private static int signedUp(int examId) {
        int n = 0;
        synchronized (appointments) {
            for (Set<Integer> s : appointments.values()) if (s.contains(examId)) n++;
        }
        return n;
    }

    private static JsonObject findExam(int examId) {
        for (JsonElement ce : list("openMockExams")) {
            for (JsonElement ee : ce.getAsJsonObject().getAsJsonArray("exams")) {
                if (ee.getAsJsonObject().get("id").getAsInt() == examId) return ee.getAsJsonObject();
            }
        }
        return null;
    }

    static String appointment(Backend.Request r) {
        int examId = intParam(r, "mockExamId");
        JsonObject e = findExam(examId);
        if (e == null) return fail(-1, "没有这场模考");
        if (START + e.get("examStartMin").getAsLong() * 60_000L <= System.currentTimeMillis()) return fail(-2, "考试已开始，无法报名");
        Set<Integer> mine = of(appointments, QbankRoutes.param(r, "userId"));
        synchronized (appointments) {
            if (!mine.add(examId)) return fail(-3, "已报名");
        }
        return ok(new com.google.gson.JsonPrimitive("ok"));
    }

    static String mark(Backend.Request r, Map<String, Set<Integer>> marks, String name) {
        int id = intParam(r, name);
        if (id < 0) return fail(-1, name + " is required");
        synchronized (marks) {
            of(marks, QbankRoutes.param(r, "userId")).add(id);
        }
        return ok(new com.google.gson.JsonPrimitive("ok"));
    }

    /** Entering a contest's exams opens their records (in progress, paper enabled). */
    /** The mock paper (its titles) of mock-data.json with this id; null if none. */
    static JsonObject paper(long id) {
        for (JsonElement e : list("papers")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The paper id of the user's exam record with this user paper id; -1 if the user has none. */
    static long paperOfRecord(String userId, String userPaperId) {
        synchronized (records) {
            for (JsonObject rec : records.getOrDefault(userId, new LinkedHashMap<>()).values()) {
                if (rec.get("userPaperId").getAsString().equals(userPaperId)) return rec.get("paperId").getAsLong();
            }
        }
        return -1;
    }

    static String enter(Backend.Request r) {
        String userId = String.valueOf(QbankRoutes.param(r, "userId"));
        int contest = intParam(r, "openMockExamId");
        for (JsonElement ce : list("openMockExams")) {
            if (ce.getAsJsonObject().get("openMockExamId").getAsInt() != contest) continue;
            for (JsonElement ee : ce.getAsJsonObject().getAsJsonArray("exams")) {
                JsonObject e = ee.getAsJsonObject();
                int id = e.get("id").getAsInt();
                synchronized (records) {
                    Map<Integer, JsonObject> mine = records.computeIfAbsent(userId, k -> new LinkedHashMap<>());
                    if (mine.containsKey(id) || START + e.get("examStartMin").getAsLong() * 60_000L > System.currentTimeMillis()) continue;
                    JsonObject rec = new JsonObject();
                    rec.addProperty("examId", id);
                    rec.addProperty("mockExamId", id);
                    rec.addProperty("paperId", e.get("paperId").getAsString());
                    rec.addProperty("paperState", 3);
                    rec.addProperty("paperStates", 2);
                    rec.addProperty("recordId", String.valueOf(recordIds.incrementAndGet()));
                    rec.addProperty("userPaperId", "m" + recordIds.get());
                    rec.addProperty("state", 2);
                    rec.addProperty("status", 3);
                    mine.put(id, rec);
                }
            }
            return ok(new com.google.gson.JsonPrimitive("ok"));
        }
        return fail(-1, "no such contest");
    }

    static JsonArray baoban(Backend.Request r) {
        int skuId = intParam(r, "skuId");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("baoban")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("skuId").getAsInt() != skuId) continue;
            JsonObject x = o.deepCopy();
            x.remove("skuId");
            x.remove("classStartMin");
            x.addProperty("classStart", START + o.get("classStartMin").getAsLong() * 60_000L);
            out.add(x);
        }
        return out;
    }

    /** The question bank's describe request (its code/message/data envelope). */
    static String describe(Backend.Request r) {
        String scene = QbankRoutes.param(r, "scene");
        for (JsonElement e : list("describes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("scene").getAsString().equals(scene)) {
                JsonObject d = new JsonObject();
                d.addProperty("state", 1);
                d.add("title", o.get("title"));
                d.add("describe", o.get("describe"));
                return QbankRoutes.ok(d);
            }
        }
        return QbankRoutes.fail(-1, "no description");
    }
}
