/*
 * Part of the backend stand-in (see Backend): the question bank's endpoints (the ntk.* host). The
 * subjects, chapters, points and papers come from qbank-data.json (the mock exams' papers from
 * mock-data.json, a mock exam's user paper being the user's exam record that MockRoutes keeps); the
 * papers a user opens (a class's homework with its class and lesson; AiClassRoutes gives those its data
 * file has as handed in before), the answers posted to them and the titles marked on them are kept here (a
 * reset takes a module's papers out again), and the submit answer, the practice and exam reports, the records and the
 * user's figures are worked out from those answers.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

public final class QbankRoutes {

    /** Paper states as the app reads them (QbankSkipApi): -1 not started, 2 in progress, 100 handed in. */
    static final int STATE_DOING = 2;
    static final int STATE_DONE = 100;

    /** One paper a user opened, with the answers posted to it. */
    static final class UserPaper {
        String userPaperId;
        long paperId;
        String userId;
        int type;
        int status = STATE_DOING;
        int useTime;
        long lastDoTitleId;
        long recordTime;
        /** titleId -> the posted answer of that title (answers, score, isRight). */
        final Map<Long, JsonObject> answers = new LinkedHashMap<>();
        /** The titles the user marked (标记) on this paper. */
        final TreeSet<Long> marked = new TreeSet<>();
        /** A class's homework: the class and lesson it was opened for (the answer page's info), else null and 0. */
        String classId;
        long lectureId;
    }

    private static final Map<String, UserPaper> userPapers = new LinkedHashMap<>();
    /** userId -> the titles the user answered wrong (titleId -> the last posted answer). */
    private static final Map<String, Map<Long, JsonObject>> wrong = new LinkedHashMap<>();
    /** userId -> the titles the user collected (titleId -> the posted answer when collected). */
    private static final Map<String, Map<Long, JsonObject>> collected = new LinkedHashMap<>();
    /** userId -> the titles the user handed in answered (titleId -> doCount, errorCount and didTime, the day last done). */
    private static final Map<String, Map<Long, JsonObject>> done = new LinkedHashMap<>();
    private static final AtomicLong ids = new AtomicLong(880000);
    private static JsonObject data = new JsonObject();

    private QbankRoutes() {
    }

    static void register(Backend b) {
        try {
            data = Backend.json("qbank-data.json");
        } catch (IOException e) {
            data = new JsonObject();
        }
        b.route("/subject/list", (r, be) -> ok(subjects(param(r, "skuId"))));
        b.route("/subject/examinfos", (r, be) -> ok(bySubject("examinfos", param(r, "subId"))));
        // The home's modules of a subject (its grid and entrances), from the data file.
        b.route("/subject/modelandfalseinfos", (r, be) -> ok(bySubject("modelinfos", param(r, "subId"))));
        b.route("/subject/userinfo", (r, be) -> ok(userInfo(param(r, "userId"), param(r, "subId"))));
        // whether the subject has the testing-points module (考点强化, code 21) among its modules
        b.route("/subject/model/point", (r, be) -> ok(new JsonPrimitive(hasModule(param(r, "subId"), 21))));
        b.route("/papers/chapters", (r, be) -> ok(chapters(param(r, "userId"), param(r, "subId"), param(r, "chapterId"))));
        b.route("/papers/titleprogress/chapters", (r, be) -> ok(chapterProgress(param(r, "userId"), param(r, "subId"))));
        b.route("/titles/resetDoTitle", (r, be) -> reset(r));
        b.route("/titles/marked", (r, be) -> mark(r));
        b.route("/subject/tools", (r, be) -> ok(tools(param(r, "titleId"))));
        b.route("/titles/titles", (r, be) -> open(r));
        b.route("/titles/submits", (r, be) -> submit(r));
        b.route("/titles/singleSubmits", (r, be) -> submit(r));
        b.route("/titles/collect", (r, be) -> collect(r));
        b.route("/titles/statistic", (r, be) -> ok(statistic(param(r, "userId"), param(r, "subId"), param(r, "type"))));
        b.route("/titles/do_titles", (r, be) -> ok(setTitles(param(r, "userId"), param(r, "id"), param(r, "mold"),
                (int) num(param(r, "pageNum"), 1), (int) num(param(r, "pageSize"), 20), param(r, "foreignId"))));
        b.route("/titles/del", (r, be) -> delete(r));
        b.route("/titles/errorReport", (r, be) -> errorReport(r));
        b.route("/titles/homework/del", (r, be) -> deletePapers(r));
        b.route("/reports/reports", (r, be) -> report(param(r, "userPaperId")));
        b.route("/papers/cities", (r, be) -> ok(cities(param(r, "subId"), param(r, "type"))));
        b.route("/papers/list", (r, be) -> ok(examPapers(param(r, "userId"), param(r, "subId"), param(r, "type"), param(r, "cityCode"))));
        b.route("/papers/specials", (r, be) -> ok(specials(param(r, "userId"), param(r, "subId"), param(r, "specialId"))));
        // 主题训练 (module 20): the subject's title types, and a paper of the picked types
        b.route("/subject/titleTypes", (r, be) -> ok(titleTypes(param(r, "userId"), param(r, "subId"))));
        b.route("/titles/txjxTitles", (r, be) -> txjx(r));
        // 考点强化 (module 21): the subject's points (the data file gives them their titles), a
        // point's children, the titles done of them, and a PDF of the wrong titles of picked points
        b.route("/papers/points", (r, be) -> ok(points(param(r, "userId"), param(r, "subId"), (long) num(param(r, "pointId"), 0))));
        b.route("/papers/titleprogress/points", (r, be) -> ok(pointProgress(param(r, "userId"), param(r, "subId"))));
        b.route("/pdf", QbankRoutes::exportPdf);
        // the video answers of titles (their letvVuId), one path each as the app asks for them
        for (JsonElement v : list("videos")) {
            JsonObject video = v.getAsJsonObject().deepCopy();
            b.route("/cc/getVideo/" + video.remove("videoId").getAsString(), (r, be) -> {
                JsonArray out = new JsonArray();
                out.add(video);
                return ok(out);
            });
        }
        b.route("/records/didList", (r, be) -> ok(records(param(r, "userId"), param(r, "subId"),
                (int) num(param(r, "pageNum"), 1), (int) num(param(r, "pageSize"), 20))));
        QbankReciteRoutes.register(b);
    }

    // ---- the request ----

    /** A value of the JSON body, else of the query/form parameters; null when neither has it. */
    /** Error reports (纠错) of questions, as posted. */
    static final List<JsonObject> errorReports = new ArrayList<>();

    static String errorReport(Backend.Request r) {
        JsonObject posted = body(r);
        if (!posted.has("titleId") || !posted.has("content")) return fail(-1, "titleId and content are required");
        synchronized (errorReports) {
            errorReports.add(posted);
        }
        return ok(new JsonPrimitive("ok"));
    }

    static String param(Backend.Request r, String name) {
        JsonObject body = body(r);
        if (body.has(name) && !body.get(name).isJsonNull()) {
            JsonElement e = body.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return r.params.get(name);
    }

    static JsonObject body(Backend.Request r) {
        if (r.body == null || r.body.isEmpty() || !r.body.trim().startsWith("{")) {
            return new JsonObject();
        }
        return JsonParser.parseString(r.body).getAsJsonObject();
    }

    static double num(String value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "SUCCESS");
        o.add("data", data);
        return o.toString();
    }

    static String fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o.toString();
    }

    // ---- lookups in the data file ----

    static JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    static JsonArray subjects(String skuId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("skuId").getAsString().equals(skuId)) {
                JsonObject copy = s.deepCopy();
                copy.remove("skuId");
                out.add(copy);
            }
        }
        return out;
    }

    static JsonArray bySubject(String name, String subId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            if (e.getAsJsonObject().get("subId").getAsString().equals(subId)) {
                out.add(e);
            }
        }
        return out;
    }

    /** Papers made on the server (fast train, topic training): paperId -> the paper. */
    static final Map<Long, JsonObject> madePapers = new LinkedHashMap<>();

    /** Fast train (type 12) of a subject: a new paper of the titles of the subject's chapter papers. */
    static long brush(String subId) {
        JsonArray titles = subjectTitles(subId);
        if (titles.size() == 0) {
            return -1;
        }
        return madePaper("快速闯关", titles).get("id").getAsLong();
    }

    /** A new paper made on the server of these titles, kept in madePapers. */
    static JsonObject madePaper(String name, JsonArray titles) {
        JsonObject p = new JsonObject();
        p.addProperty("id", ids.incrementAndGet());
        p.addProperty("name", name);
        p.add("titles", titles);
        synchronized (madePapers) {
            madePapers.put(p.get("id").getAsLong(), p);
        }
        return p;
    }

    /** The titles of the subject's chapter papers, each once. */
    static JsonArray subjectTitles(String subId) {
        Map<Long, JsonElement> titles = new LinkedHashMap<>();
        for (JsonElement c : bySubject("chapters", subId)) {
            for (JsonElement id : c.getAsJsonObject().getAsJsonArray("papers")) {
                for (JsonElement t : paper(id.getAsLong()).getAsJsonArray("titles")) {
                    titles.putIfAbsent(t.getAsJsonObject().get("titleId").getAsLong(), t);
                }
            }
        }
        JsonArray out = new JsonArray();
        titles.values().forEach(out::add);
        return out;
    }

    /**
     * subject/titleTypes: the kinds of the subject's titles (bigTitleType, their typeModel) with
     * how many titles each has, and doCount, the topic papers (type 20) the user made of the subject.
     */
    static JsonObject titleTypes(String userId, String subId) {
        Map<Integer, JsonObject> types = new LinkedHashMap<>();
        for (JsonElement e : subjectTitles(subId)) {
            JsonObject t = e.getAsJsonObject();
            JsonObject type = types.computeIfAbsent(t.get("typeModel").getAsInt(), kind -> {
                JsonObject o = new JsonObject();
                o.addProperty("bigTitleType", kind);
                o.addProperty("typeName", t.get("typeName").getAsString());
                o.addProperty("titleCount", 0);
                return o;
            });
            type.addProperty("titleCount", type.get("titleCount").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        types.values().forEach(out::add);
        int made = 0;
        synchronized (userPapers) {
            for (UserPaper up : userPapers.values()) {
                if (up.type == 20 && String.valueOf(up.userId).equals(String.valueOf(userId))
                        && paper(up.paperId).get("subId").getAsString().equals(String.valueOf(subId))) {
                    made++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("titleTypes", out);
        o.addProperty("doCount", made);
        return o;
    }

    /**
     * titles/txjxTitles (主题训练, source 20): the user paper of userPaperId (as titles/titles opens
     * one again; modelType 3 with only the titles answered wrong), else a new user paper on a new
     * paper named paperName of the first getTitleCount titles of the subject whose typeModel is one
     * of titleTypes (comma separated). modelType 2 makes a practice, 1 an exam.
     */
    static String txjx(Backend.Request r) {
        UserPaper up;
        synchronized (userPapers) {
            up = userPapers.get(String.valueOf(param(r, "userPaperId")));
        }
        if (up == null) {
            List<String> kinds = Arrays.asList(String.valueOf(param(r, "titleTypes")).split(","));
            JsonArray titles = new JsonArray();
            for (JsonElement e : subjectTitles(param(r, "subId"))) {
                if (titles.size() < num(param(r, "getTitleCount"), 0) && kinds.contains(e.getAsJsonObject().get("typeModel").getAsString())) {
                    titles.add(e);
                }
            }
            if (titles.size() == 0) {
                return fail(404, "没有符合条件的试题");
            }
            JsonObject p = madePaper(String.valueOf(param(r, "paperName")), titles);
            p.addProperty("subId", param(r, "subId"));
            p.addProperty("modelType", (int) num(param(r, "modelType"), 2));
            up = new UserPaper();
            up.userPaperId = String.valueOf(ids.incrementAndGet());
            up.paperId = p.get("id").getAsLong();
            up.userId = param(r, "userId");
            up.type = 20;
            synchronized (userPapers) {
                userPapers.put(up.userPaperId, up);
            }
        }
        JsonObject o = paperEntity(up, true, (int) num(param(r, "modelType"), 0) == 3);
        o.addProperty("modelType", paper(up.paperId).get("modelType").getAsInt());
        return ok(o);
    }

    /** An AI homework's paper (type 18): the one made of these exam points (ids as the app sends them). */
    static long aiPaper(String examPoints) {
        for (JsonElement e : list("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("examPoints") && p.get("examPoints").getAsString().equals(examPoints)) {
                return p.get("id").getAsLong();
            }
        }
        return -1;
    }

    /** Whether this user paper has been handed in (a mock exam's record then reads finished). */
    static boolean handedIn(String userPaperId) {
        synchronized (userPapers) {
            UserPaper up = userPapers.get(userPaperId);
            return up != null && up.status == STATE_DONE;
        }
    }

    /**
     * A homework paper of the class handed in before: the user paper userPaperId of paperId, type and
     * lesson, with the answers given (titleId -> the options), handed in at time.
     */
    static void keepHandedIn(String classId, JsonObject given) {
        UserPaper up = new UserPaper();
        up.userPaperId = given.get("userPaperId").getAsString();
        up.paperId = given.get("paperId").getAsLong();
        up.userId = given.get("userId").getAsString();
        up.type = given.get("type").getAsInt();
        up.classId = classId;
        up.lectureId = given.get("lectureId").getAsLong();
        up.status = STATE_DONE;
        try {
            up.recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(given.get("time").getAsString()).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> a : given.getAsJsonObject("answers").entrySet()) {
            JsonObject posted = new JsonObject();
            posted.addProperty("titleId", Long.parseLong(a.getKey()));
            posted.add("answers", a.getValue());
            up.answers.put(Long.parseLong(a.getKey()), posted);
        }
        synchronized (userPapers) {
            userPapers.put(up.userPaperId, up);
        }
    }

    /**
     * The user's homework of the class (tiku/homework/list): each paper handed in for one of its
     * lessons, with its lesson (courseId), type, state and rate.
     */
    static JsonArray homework(String userId, String classId) {
        List<UserPaper> mine = new ArrayList<>();
        synchronized (userPapers) {
            for (UserPaper up : userPapers.values()) {
                if (String.valueOf(up.userId).equals(String.valueOf(userId)) && String.valueOf(classId).equals(up.classId)
                        && up.status == STATE_DONE) {
                    mine.add(up);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (UserPaper up : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("courseId", up.lectureId);
            o.addProperty("currentLectureId", up.lectureId);
            o.addProperty("userPaperId", up.userPaperId);
            o.addProperty("type", up.type);
            o.addProperty("status", up.status);
            o.addProperty("accuracy", correct(score(up)));
            o.addProperty("doTitleTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(up.recordTime)));
            out.add(o);
        }
        return out;
    }

    static JsonObject paper(long id) {
        synchronized (madePapers) {
            if (madePapers.containsKey(id)) {
                return madePapers.get(id);
            }
        }
        for (JsonElement e : list("papers")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return MockRoutes.paper(id);
    }

    // ---- opening a paper ----

    /**
     * titles/titles: id is a paper of the data file (a new user paper is opened on it; of type 21,
     * a point, whose titles make the paper) or a user paper already opened (it comes back with the
     * answers posted so far, as for an analysis; modelType 3, the wrong-answer analysis, with only
     * the titles the user answered wrong).
     */
    static String open(Backend.Request r) {
        String id = param(r, "id");
        UserPaper up;
        synchronized (userPapers) {
            up = id == null ? null : userPapers.get(id);
            if (up == null) {
                long paperId = (long) num(id, -1);
                if ((int) num(param(r, "type"), 0) == 12) {
                    paperId = brush(id);
                }
                if ((int) num(param(r, "type"), 0) == 18) {
                    paperId = aiPaper(id);
                }
                if ((int) num(param(r, "type"), 0) == 21) {
                    paperId = pointPaper((long) num(id, -1));
                }
                // a mock exam opens on the user's exam record: its user paper, of the exam's paper
                long recordPaper = MockRoutes.paperOfRecord(String.valueOf(param(r, "userId")), id);
                if (recordPaper > 0) {
                    paperId = recordPaper;
                }
                if (paper(paperId) == null) {
                    return fail(404, "试卷不存在");
                }
                up = new UserPaper();
                up.userPaperId = recordPaper > 0 ? id : String.valueOf(ids.incrementAndGet());
                up.paperId = paperId;
                up.userId = param(r, "userId");
                up.type = (int) num(param(r, "type"), 0);
                JsonObject info = body(r).has("info") && body(r).get("info").isJsonObject() ? body(r).getAsJsonObject("info") : new JsonObject();
                if (info.has("attendClassId")) {
                    up.classId = info.get("attendClassId").getAsString();
                    up.lectureId = (long) num(info.has("currentLectureId") ? info.get("currentLectureId").getAsString() : null, 0);
                }
                userPapers.put(up.userPaperId, up);
            }
        }
        return ok(paperEntity(up, true, (int) num(param(r, "modelType"), 0) == 3));
    }

    /**
     * The paper as PaperEntity: its titles grouped by type, with the user's answers if any; with
     * onlyWrong, only the titles whose posted answer is wrong.
     */
    static JsonObject paperEntity(UserPaper up, boolean withTitles, boolean onlyWrong) {
        JsonObject p = paper(up.paperId);
        Score score = score(up);
        JsonObject o = new JsonObject();
        o.addProperty("id", up.paperId);
        o.addProperty("name", p.get("name").getAsString());
        o.addProperty("userPaperId", up.userPaperId);
        o.addProperty("status", up.status);
        o.addProperty("useTime", up.useTime);
        o.addProperty("totalCount", score.total);
        o.addProperty("errorCount", score.wrong);
        o.addProperty("totalScore", score.fullScore);
        o.addProperty("totalTime", p.has("totalTime") ? p.get("totalTime").getAsInt() : 0);
        o.addProperty("lastDoTitleId", up.lastDoTitleId);
        if (withTitles) {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonElement e : p.getAsJsonArray("titles")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                JsonObject posted = up.answers.get(t.get("titleId").getAsLong());
                if (onlyWrong && status(t, posted) != 0) {
                    continue;
                }
                String typeName = t.get("typeName").getAsString();
                JsonObject type = types.get(typeName);
                if (type == null) {
                    type = new JsonObject();
                    type.addProperty("typeName", typeName);
                    type.addProperty("typeScore", 0.0);
                    type.add("titles", new JsonArray());
                    types.put(typeName, type);
                }
                type.addProperty("typeScore", type.get("typeScore").getAsDouble() + t.get("score").getAsDouble());
                t.addProperty("status", status(t, posted));
                if (posted != null && posted.has("answers")) {
                    t.add("userAnswers", posted.get("answers"));
                }
                synchronized (up.marked) {
                    t.addProperty("hadMarked", up.marked.contains(t.get("titleId").getAsLong()) ? 1 : 0);
                }
                type.getAsJsonArray("titles").add(t);
            }
            JsonArray titleTypes = new JsonArray();
            types.values().forEach(titleTypes::add);
            o.add("titleTypes", titleTypes);
            // the parts of the paper as the introduction lists them: "name,score"
            JsonArray typeScore = new JsonArray();
            for (JsonObject type : types.values()) {
                typeScore.add(type.get("typeName").getAsString() + "," + type.get("typeScore").getAsBigDecimal().stripTrailingZeros().toPlainString());
            }
            o.add("typeScore", typeScore);
        }
        return o;
    }

    // ---- handing in ----

    /**
     * titles/submits: keeps the posted answers on the user paper; examType 2 saves the progress
     * (the paper stays in progress), any other hands the paper in. Answers with the scored paper.
     */
    static String submit(Backend.Request r) {
        JsonObject body = body(r);
        String userPaperId = body.has("userPaperId") && !body.get("userPaperId").isJsonNull()
                ? body.get("userPaperId").getAsString() : null;
        String userId = param(r, "userId");
        if (body.has("titles")) {
            boolean handedIn = (int) num(param(r, "examType"), 1) != 2;
            for (JsonElement e : body.getAsJsonArray("titles")) {
                int status = keepWrong(userId, e.getAsJsonObject());
                if (handedIn && status != -1) {
                    countDone(userId, e.getAsJsonObject().get("titleId").getAsLong(), status);
                }
            }
        }
        UserPaper up;
        synchronized (userPapers) {
            if (userPaperId == null) {
                // a single title handed in outside a paper (single-title practice)
                JsonObject o = new JsonObject();
                o.addProperty("status", STATE_DONE);
                return ok(o);
            }
            up = userPapers.get(userPaperId);
            if (up == null) {
                return fail(1005, "试卷不存在");
            }
            if (body.has("titles")) {
                for (JsonElement e : body.getAsJsonArray("titles")) {
                    JsonObject t = e.getAsJsonObject();
                    up.answers.put(t.get("titleId").getAsLong(), t);
                }
            }
            up.useTime = (int) num(param(r, "useTime"), up.useTime);
            up.lastDoTitleId = (long) num(param(r, "lastDoTitleId"), up.lastDoTitleId);
            up.status = (int) num(param(r, "examType"), 1) == 2 ? STATE_DOING : STATE_DONE;
            up.recordTime = System.currentTimeMillis();
        }
        return ok(paperEntity(up, false, false));
    }

    // ---- scoring ----

    static final class Score {
        int total;
        int done;
        int right;
        int wrong;
        double score;
        double fullScore;
    }

    /** Subjective kinds (short answer, calculation, essay): graded by the user, not matched. */
    static boolean subjective(int typeModel) {
        return typeModel == 6 || typeModel == 7 || typeModel == 10;
    }

    /** The answers as a set of trimmed, upper-case options: order and case don't count. */
    static TreeSet<String> answerSet(JsonElement answers) {
        TreeSet<String> set = new TreeSet<>();
        if (answers != null && answers.isJsonArray()) {
            for (JsonElement a : answers.getAsJsonArray()) {
                if (!a.isJsonNull() && !a.getAsString().trim().isEmpty()) {
                    set.add(a.getAsString().trim().toUpperCase());
                }
            }
        }
        return set;
    }

    /** -1 not answered, 1 right, 0 wrong. */
    static int status(JsonObject title, JsonObject posted) {
        if (posted == null) {
            return -1;
        }
        if (subjective(title.get("typeModel").getAsInt())) {
            if (posted.has("score") && !posted.get("score").isJsonNull()) {
                return posted.get("score").getAsDouble() >= title.get("score").getAsDouble() ? 1 : 0;
            }
            if (posted.has("isRight") && !posted.get("isRight").isJsonNull()) {
                return posted.get("isRight").getAsInt() == 1 ? 1 : 0;
            }
            return answerSet(posted.get("answers")).isEmpty() ? -1 : 0;
        }
        TreeSet<String> given = answerSet(posted.get("answers"));
        if (given.isEmpty()) {
            return -1;
        }
        return given.equals(answerSet(title.get("answers"))) ? 1 : 0;
    }

    /**
     * The score of a title: an objective title scores its full points only when the answer matches
     * exactly (a multiple choice with one option missing scores nothing); a subjective title scores
     * the points the user gave it (at most its points), else its full points when marked right.
     */
    static double points(JsonObject title, JsonObject posted) {
        double full = title.get("score").getAsDouble();
        if (posted != null && subjective(title.get("typeModel").getAsInt())
                && posted.has("score") && !posted.get("score").isJsonNull()) {
            return Math.max(0, Math.min(full, posted.get("score").getAsDouble()));
        }
        return status(title, posted) == 1 ? full : 0;
    }

    static Score score(UserPaper up) {
        Score s = new Score();
        for (JsonElement e : paper(up.paperId).getAsJsonArray("titles")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject posted = up.answers.get(t.get("titleId").getAsLong());
            int st = status(t, posted);
            s.total++;
            s.fullScore += t.get("score").getAsDouble();
            if (st != -1) {
                s.done++;
            }
            if (st == 1) {
                s.right++;
            } else if (st == 0) {
                s.wrong++;
            }
            s.score += points(t, posted);
        }
        return s;
    }

    /** Share of right answers among all titles of the paper, in percent with one decimal. */
    static double correct(Score s) {
        return s.total == 0 ? 0 : Math.round(s.right * 1000.0 / s.total) / 10.0;
    }

    // ---- the report ----

    static String report(String userPaperId) {
        UserPaper up;
        synchronized (userPapers) {
            up = userPaperId == null ? null : userPapers.get(userPaperId);
        }
        if (up == null || up.status != STATE_DONE) {
            return fail(404, "报告不存在");
        }
        JsonObject p = paper(up.paperId);
        Score s = score(up);
        JsonObject o = new JsonObject();
        o.addProperty("id", up.paperId);
        o.addProperty("userPaperId", up.userPaperId);
        o.addProperty("name", p.get("name").getAsString());
        o.addProperty("count", s.done);
        o.addProperty("totleNum", s.total);
        o.addProperty("totleTime", up.useTime);
        o.addProperty("rightCount", s.right);
        o.addProperty("errorCount", s.wrong);
        // an exam's report (past, inner and secret exams, sources 3, 5, 16): the paper's full score,
        // the user's points and points over the paper's hand-ins; a practice's: points and percents
        boolean exam = up.type == 3 || up.type == 5 || up.type == 16;
        o.addProperty("score", exam ? s.fullScore : s.score);
        o.addProperty("correct", exam ? s.score : correct(s));
        o.addProperty("difficulty", p.has("difficulty") ? p.get("difficulty").getAsInt() : 0);
        o.addProperty("recordTime", up.recordTime);
        double best = 0;
        double sum = 0;
        int n = 0;
        int beaten = 0;
        int higher = 0;
        double mine = exam ? s.score : correct(s);
        synchronized (userPapers) {
            for (UserPaper other : userPapers.values()) {
                if (other.paperId == up.paperId && other.status == STATE_DONE) {
                    double c = exam ? score(other).score : correct(score(other));
                    best = Math.max(best, c);
                    sum += c;
                    n++;
                    if (exam && c < s.score) {
                        beaten++;
                    }
                    if (c > mine) {
                        higher++;
                    }
                }
            }
        }
        o.addProperty("maxCorrect", best);
        o.addProperty("avgCorrect", n == 0 ? 0 : Math.round(sum * 10 / n) / 10.0);
        // the place among the paper's hand-ins: 1 and those that scored higher
        o.addProperty("ranking", higher + 1);
        if (exam) {
            // the share of the paper's other hand-ins this one beats, in percent
            o.addProperty("overcome", n <= 1 ? 0 : Math.round(beaten * 1000.0 / (n - 1)) / 10.0);
        }
        // the answer card: a group a title type (AnswerCardEntity), each with its titles' states
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : p.getAsJsonArray("titles")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject group = groups.computeIfAbsent(t.get("typeName").getAsString(), name -> {
                JsonObject g = new JsonObject();
                g.addProperty("typeName", name);
                g.add("sheets", new JsonArray());
                return g;
            });
            JsonObject card = new JsonObject();
            card.addProperty("titleId", t.get("titleId").getAsLong());
            card.addProperty("status", status(t, up.answers.get(t.get("titleId").getAsLong())));
            card.addProperty("typeModel", t.get("typeModel").getAsInt());
            group.getAsJsonArray("sheets").add(card);
        }
        JsonArray sheet = new JsonArray();
        groups.values().forEach(sheet::add);
        o.add("answerSheetList", sheet);
        return ok(o);
    }

    // ---- wrong set and collections ----

    static Map<Long, JsonObject> set(String userId, String mold) {
        Map<String, Map<Long, JsonObject>> sets = "SC".equals(mold) ? collected : wrong;
        synchronized (sets) {
            return sets.computeIfAbsent(String.valueOf(userId), u -> new LinkedHashMap<>());
        }
    }

    /** A title of the data file and the paper and chapter it stands in, or null. */
    static JsonObject[] title(long titleId) {
        for (JsonElement pe : list("papers")) {
            JsonObject p = pe.getAsJsonObject();
            for (JsonElement te : p.getAsJsonArray("titles")) {
                if (te.getAsJsonObject().get("titleId").getAsLong() == titleId) {
                    return new JsonObject[]{te.getAsJsonObject(), p};
                }
            }
        }
        return null;
    }

    static List<Long> chapterTitles(JsonObject chapter) {
        List<Long> out = new ArrayList<>();
        for (JsonElement id : chapter.getAsJsonArray("papers")) {
            JsonObject p = paper(id.getAsLong());
            for (JsonElement te : p.getAsJsonArray("titles")) {
                out.add(te.getAsJsonObject().get("titleId").getAsLong());
            }
        }
        return out;
    }

    static JsonObject chapter(String id) {
        for (JsonElement e : list("chapters")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A title answered wrong goes into the user's wrong set, with the answer that was given; answers its status (as status, -1 when the title is not found). */
    static int keepWrong(String userId, JsonObject posted) {
        JsonObject[] t = title(posted.get("titleId").getAsLong());
        int status = t == null ? -1 : status(t[0], posted);
        if (status == 0) {
            Map<Long, JsonObject> set = set(userId, "CT");
            synchronized (set) {
                set.put(posted.get("titleId").getAsLong(), posted);
            }
        }
        return status;
    }

    /** A title handed in answered counts as done once more (and wrong once more when it is wrong), on today's date. */
    static void countDone(String userId, long titleId, int status) {
        Map<Long, JsonObject> counts = counts(userId);
        synchronized (counts) {
            JsonObject c = counts.computeIfAbsent(titleId, id -> new JsonObject());
            c.addProperty("doCount", (c.has("doCount") ? c.get("doCount").getAsInt() : 0) + 1);
            c.addProperty("errorCount", (c.has("errorCount") ? c.get("errorCount").getAsInt() : 0) + (status == 0 ? 1 : 0));
            c.addProperty("didTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
    }

    static Map<Long, JsonObject> counts(String userId) {
        synchronized (done) {
            return done.computeIfAbsent(String.valueOf(userId), u -> new LinkedHashMap<>());
        }
    }

    /** titles/collect: type 0 collects the title, 1 (it was collected) takes it out again. */
    static String collect(Backend.Request r) {
        JsonObject body = body(r);
        JsonObject posted = body.getAsJsonObject("title");
        if (posted == null || title(posted.get("titleId").getAsLong()) == null) {
            return fail(404, "试题不存在");
        }
        Map<Long, JsonObject> set = set(param(r, "userId"), "SC");
        synchronized (set) {
            if (body.has("type") && body.get("type").getAsInt() == 1) {
                set.remove(posted.get("titleId").getAsLong());
            } else {
                set.put(posted.get("titleId").getAsLong(), posted);
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** titles/statistic: the subject's points that hold titles of the set, with their count and those below them. */
    static JsonArray statistic(String userId, String subId, String mold) {
        return setPoints(set(userId, mold), subId, 0, "SC".equals(mold));
    }

    static JsonArray setPoints(Map<Long, JsonObject> set, String subId, long parentId, boolean collected) {
        JsonArray out = new JsonArray();
        for (JsonObject p : pointsUnder(subId, parentId)) {
            int count = 0;
            synchronized (set) {
                for (Long id : pointTitles(p)) {
                    if (set.containsKey(id)) {
                        count++;
                    }
                }
            }
            if (count > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.get("id").getAsLong());
                o.addProperty("name", p.get("name").getAsString());
                o.addProperty("titleCount", count);
                o.addProperty("doTitleCount", count);
                o.addProperty("errorCount", collected ? 0 : count);
                o.add("childPoints", setPoints(set, subId, p.get("id").getAsLong(), collected));
                out.add(o);
            }
        }
        return out;
    }

    /** titles/do_titles: one page of the set's titles of a chapter (or of a point, foreignId), with the answers given. */
    static JsonObject setTitles(String userId, String chapterId, String mold, int pageNum, int pageSize, String pointId) {
        Map<Long, JsonObject> set = set(userId, mold);
        Map<Long, JsonObject> stars = set(userId, "SC");
        JsonObject chapter = chapter(chapterId);
        JsonObject point = pointId == null ? null : point((long) num(pointId, -1));
        List<Long> ids = new ArrayList<>();
        synchronized (set) {
            for (Long id : set.keySet()) {
                if ((chapter == null || chapterTitles(chapter).contains(id)) && (point == null || pointTitles(point).contains(id))) {
                    ids.add(id);
                }
            }
        }
        JsonArray titles = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < ids.size() && i < from + pageSize; i++) {
            JsonObject t = title(ids.get(i))[0].deepCopy();
            JsonObject posted = set.get(ids.get(i));
            t.addProperty("status", status(t, posted));
            if (posted != null && posted.has("answers")) {
                t.add("userAnswers", posted.get("answers"));
            }
            t.addProperty("hadCollected", stars.containsKey(ids.get(i)) ? 1 : 0);
            JsonObject counted = counts(userId).get(ids.get(i));
            if (counted != null) {
                for (Map.Entry<String, JsonElement> c : counted.entrySet()) {
                    t.add(c.getKey(), c.getValue());
                }
            }
            titles.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("titleCount", ids.size());
        o.add("titles", titles);
        return o;
    }

    /** titles/del: takes a title (titleId) or every title of a chapter (id) out of the set. */
    static String delete(Backend.Request r) {
        Map<Long, JsonObject> set = set(param(r, "userId"), param(r, "mold"));
        String titleId = param(r, "titleId");
        int removed = 0;
        synchronized (set) {
            if (titleId != null) {
                if (set.remove((long) num(titleId, -1)) == null) {
                    return fail(404, "试题不在集合中");
                }
                removed = 1;
            } else {
                JsonObject chapter = chapter(param(r, "id"));
                if (chapter == null) {
                    return fail(404, "章节不存在");
                }
                for (Long id : chapterTitles(chapter)) {
                    if (set.remove(id) != null) {
                        removed++;
                    }
                }
            }
        }
        // the answer's data: how many titles left the set
        return ok(new JsonPrimitive(String.valueOf(removed)));
    }

    /** titles/homework/del: takes the titles of the given papers (ids, comma separated) out of the wrong set. */
    static String deletePapers(Backend.Request r) {
        String ids = param(r, "ids");
        if (ids == null || ids.trim().isEmpty()) {
            return fail(400, "ids为空");
        }
        Map<Long, JsonObject> set = set(param(r, "userId"), "CT");
        for (String id : ids.split(",")) {
            JsonObject p = paper((long) num(id.trim(), -1));
            if (p == null) {
                continue;
            }
            synchronized (set) {
                for (JsonElement te : p.getAsJsonArray("titles")) {
                    set.remove(te.getAsJsonObject().get("titleId").getAsLong());
                }
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    // ---- records, chapters and the user's figures ----

    static List<UserPaper> papersOf(String userId, String subId) {
        List<Long> ofSubject = new ArrayList<>();
        for (JsonElement e : bySubject("chapters", subId)) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("papers")) {
                ofSubject.add(id.getAsLong());
            }
        }
        List<UserPaper> out = new ArrayList<>();
        synchronized (userPapers) {
            for (UserPaper up : userPapers.values()) {
                if (String.valueOf(up.userId).equals(String.valueOf(userId))
                        && (subId == null || ofSubject.contains(up.paperId) || up.type == 21
                        && String.valueOf(subId).equals(paper(up.paperId).get("subId").getAsString())) && !up.answers.isEmpty()) {
                    out.add(up);
                }
            }
        }
        return out;
    }

    /** records/didList: the papers the user answered in the subject, newest first, one page. */
    static JsonArray records(String userId, String subId, int pageNum, int pageSize) {
        List<UserPaper> mine = papersOf(userId, subId);
        mine.sort((a, b) -> Long.compare(b.recordTime, a.recordTime));
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < mine.size() && i < from + pageSize; i++) {
            UserPaper up = mine.get(i);
            Score s = score(up);
            JsonObject o = new JsonObject();
            o.addProperty("id", up.paperId);
            o.addProperty("type", up.type);
            o.addProperty("paperName", paper(up.paperId).get("name").getAsString());
            o.addProperty("paperTypeName", up.type == 21 ? "考点强化" : "章节练习");
            o.addProperty("doStatus", up.status);
            o.addProperty("doUserPaperId", up.userPaperId);
            o.addProperty("doTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(up.recordTime)));
            o.addProperty("errorNums", s.wrong);
            o.addProperty("totalNums", s.total);
            out.add(o);
        }
        return out;
    }

    /** papers/cities: the cities that the subject's papers of this type (3 past exams) come from. */
    static JsonObject cities(String subId, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : bySubject("exams", subId)) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("type").getAsString().equals(type)) {
                JsonObject c = new JsonObject();
                c.addProperty("cityCode", x.get("cityCode").getAsInt());
                c.addProperty("cityName", x.get("cityName").getAsString());
                out.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("cities", out);
        return o;
    }

    /** papers/list: the subject's papers of this type (of the city; code 0, the app's "all", or none: every city) with the user's last attempt. */
    static JsonObject examPapers(String userId, String subId, String type, String cityCode) {
        List<UserPaper> mine = new ArrayList<>();
        synchronized (userPapers) {
            for (UserPaper up : userPapers.values()) {
                if (String.valueOf(up.userId).equals(String.valueOf(userId)) && !up.answers.isEmpty()) {
                    mine.add(up);
                }
            }
        }
        JsonArray papers = new JsonArray();
        for (JsonElement e : bySubject("exams", subId)) {
            JsonObject x = e.getAsJsonObject();
            if (!x.get("type").getAsString().equals(type)
                    || (num(cityCode, 0) > 0 && !x.get("cityCode").getAsString().equals(cityCode))) {
                continue;
            }
            for (JsonElement id : x.getAsJsonArray("papers")) {
                JsonObject p = paper(id.getAsLong());
                JsonObject vo = new JsonObject();
                vo.addProperty("id", id.getAsLong());
                vo.addProperty("name", p.get("name").getAsString());
                vo.addProperty("difficulty", p.has("difficulty") ? p.get("difficulty").getAsInt() : 0);
                vo.addProperty("cityCode", x.get("cityCode").getAsString());
                vo.addProperty("cityName", x.get("cityName").getAsString());
                vo.addProperty("lastDoStatus", -1);
                int done = 0;
                for (UserPaper up : mine) {
                    if (up.paperId == id.getAsLong()) {
                        done++;
                        vo.addProperty("lastDoStatus", up.status);
                        vo.addProperty("lastDoUserPaperId", up.userPaperId);
                    }
                }
                vo.addProperty("doCount", done);
                papers.add(vo);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", papers.size());
        o.add("papers", papers);
        return o;
    }

    /** papers/specials: the subject's topics; with specialId, that topic's papers with the user's last attempt. */
    static JsonArray specials(String userId, String subId, String specialId) {
        List<UserPaper> mine = papersOf(userId, null);
        JsonArray out = new JsonArray();
        for (JsonElement e : bySubject("specials", subId)) {
            JsonObject sp = e.getAsJsonObject();
            if (specialId == null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", sp.get("id").getAsLong());
                o.addProperty("name", sp.get("name").getAsString());
                o.addProperty("titleCount", chapterTitles(sp).size());
                out.add(o);
            } else if (sp.get("id").getAsString().equals(specialId)) {
                for (JsonElement id : sp.getAsJsonArray("papers")) {
                    JsonObject p = paper(id.getAsLong());
                    JsonObject vo = new JsonObject();
                    vo.addProperty("id", id.getAsLong());
                    vo.addProperty("name", p.get("name").getAsString());
                    vo.addProperty("titleCount", p.getAsJsonArray("titles").size());
                    vo.addProperty("lastDoStatus", -1);
                    for (UserPaper up : mine) {
                        // the topic practice's own attempts (a chapter's paper may be the same)
                        if (up.paperId == id.getAsLong() && up.type == 8) {
                            vo.addProperty("lastDoStatus", up.status);
                            vo.addProperty("lastDoUserPaperId", up.userPaperId);
                            vo.addProperty("lastAccuracy", correct(score(up)));
                        }
                    }
                    out.add(vo);
                }
            }
        }
        return out;
    }

    /** subject/userinfo: the titles done and right over every paper the user answered. */
    static JsonObject userInfo(String userId, String subId) {
        int done = 0;
        int right = 0;
        for (UserPaper up : papersOf(userId, subId)) {
            Score s = score(up);
            done += s.done;
            right += s.right;
        }
        JsonObject o = new JsonObject();
        o.addProperty("doTitleCount", done);
        o.addProperty("rightCount", right);
        o.addProperty("accuracy", done == 0 ? 0 : Math.round(right * 1000.0 / done) / 10.0);
        return o;
    }

    /** papers/chapters: the chapters of the subject with the user's last attempt of each paper. */
    /**
     * The subject's chapters with their papers; with a chapterId, that one chapter (a chapter id
     * names its subject).
     */
    static JsonArray chapters(String userId, String subId, String chapterId) {
        JsonArray chapters = new JsonArray();
        for (JsonElement e : chapterId == null ? bySubject("chapters", subId) : list("chapters")) {
            if (chapterId == null || e.getAsJsonObject().get("id").getAsString().equals(chapterId)) chapters.add(e);
        }
        List<UserPaper> mine = papersOf(userId, chapterId == null || chapters.size() == 0 ? subId
                : chapters.get(0).getAsJsonObject().get("subId").getAsString());
        JsonArray out = new JsonArray();
        for (JsonElement e : chapters) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsLong());
            o.addProperty("name", c.get("name").getAsString());
            JsonArray vos = new JsonArray();
            int doneCount = 0;
            for (JsonElement id : c.getAsJsonArray("papers")) {
                JsonObject p = paper(id.getAsLong());
                JsonObject vo = new JsonObject();
                vo.addProperty("id", id.getAsLong());
                vo.addProperty("name", p.get("name").getAsString());
                vo.addProperty("lastDoStatus", -1);
                for (UserPaper up : mine) {
                    // the chapter practice's own attempts (a topic practice may open the same paper)
                    if (up.paperId == id.getAsLong() && up.type == 2) {
                        vo.addProperty("lastDoStatus", up.status);
                        vo.addProperty("lastDoUserPaperId", up.userPaperId);
                        vo.addProperty("lastAccuracy", correct(score(up)));
                    }
                }
                if (vo.get("lastDoStatus").getAsInt() == STATE_DONE) {
                    doneCount++;
                }
                vos.add(vo);
            }
            o.addProperty("chapterCount", vos.size());
            o.addProperty("doChapterCount", doneCount);
            o.add("paperVos", vos);
            out.add(o);
        }
        return out;
    }

    /** papers/titleprogress/chapters: the subject's chapters and those the user practised (a paper of them answered). */
    static JsonObject chapterProgress(String userId, String subId) {
        JsonArray chapters = chapters(userId, subId, null);
        int done = 0;
        for (JsonElement c : chapters) {
            for (JsonElement vo : c.getAsJsonObject().getAsJsonArray("paperVos")) {
                if (vo.getAsJsonObject().get("lastDoStatus").getAsInt() != -1) {
                    done++;
                    break;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("chapterCount", chapters.size());
        o.addProperty("doChapterCount", done);
        return o;
    }

    /**
     * The subjects a paper belongs to: the one a made paper names, and those whose lists in the data
     * file (chapters, topics, exams, ...) hold it.
     */
    static List<String> subjectsOf(long paperId) {
        List<String> out = new ArrayList<>();
        JsonObject p = paper(paperId);
        if (p != null && p.has("subId")) {
            out.add(p.get("subId").getAsString());
        }
        for (Map.Entry<String, JsonElement> named : data.entrySet()) {
            for (JsonElement e : named.getValue().isJsonArray() ? named.getValue().getAsJsonArray() : new JsonArray()) {
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                for (JsonElement id : o.has("subId") && o.has("papers") ? o.getAsJsonArray("papers") : new JsonArray()) {
                    if (id.getAsLong() == paperId) {
                        out.add(o.get("subId").getAsString());
                    }
                }
            }
        }
        return out;
    }

    /** titles/resetDoTitle: takes the user's papers of this source (type) in the subject out of the records. */
    static String reset(Backend.Request r) {
        String userId = String.valueOf(param(r, "userId"));
        int type = (int) num(param(r, "type"), 0);
        String subId = String.valueOf(param(r, "subId"));
        int removed = 0;
        synchronized (userPapers) {
            for (java.util.Iterator<UserPaper> it = userPapers.values().iterator(); it.hasNext(); ) {
                UserPaper up = it.next();
                if (userId.equals(String.valueOf(up.userId)) && up.type == type && subjectsOf(up.paperId).contains(subId)) {
                    it.remove();
                    removed++;
                }
            }
        }
        return ok(new JsonPrimitive(String.valueOf(removed)));
    }

    /** titles/marked: type 1 marks the title on the user paper, 0 takes the mark off. */
    static String mark(Backend.Request r) {
        UserPaper up;
        synchronized (userPapers) {
            up = userPapers.get(String.valueOf(param(r, "userPaperId")));
        }
        if (up == null) {
            return fail(404, "试卷不存在");
        }
        long titleId = (long) num(param(r, "titleId"), -1);
        synchronized (up.marked) {
            if ((int) num(param(r, "type"), 0) == 1) {
                up.marked.add(titleId);
            } else {
                up.marked.remove(titleId);
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** subject/tools: the tools (toolsCoder, toolsName) of the subjects whose papers hold the title. */
    static JsonArray tools(String titleId) {
        JsonObject[] t = title((long) num(titleId, -1));
        List<String> subjects = t == null ? new ArrayList<>() : subjectsOf(t[1].get("id").getAsLong());
        JsonArray out = new JsonArray();
        for (JsonElement e : list("tools")) {
            JsonObject tool = e.getAsJsonObject().deepCopy();
            if (subjects.contains(tool.remove("subId").getAsString())) {
                out.add(tool);
            }
        }
        return out;
    }

    // ---- 考点强化 (module 21): points ----

    /** The subject's points under this one (0: the top points), as the data file lists them. */
    static List<JsonObject> pointsUnder(String subId, long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : bySubject("points", subId)) {
            if (e.getAsJsonObject().get("parentId").getAsLong() == parentId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject point(long id) {
        for (JsonElement e : list("points")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The titles of a point and of the points below it. */
    static List<Long> pointTitles(JsonObject point) {
        List<Long> out = new ArrayList<>();
        point.getAsJsonArray("titles").forEach(t -> out.add(t.getAsLong()));
        for (JsonObject child : pointsUnder(point.get("subId").getAsString(), point.get("id").getAsLong())) {
            out.addAll(pointTitles(child));
        }
        return out;
    }

    /** A point's paper (made once, of the point's titles), or -1 for no point. */
    static long pointPaper(long pointId) {
        JsonObject point = point(pointId);
        if (point == null) {
            return -1;
        }
        synchronized (madePapers) {
            for (JsonObject p : madePapers.values()) {
                if (p.has("pointId") && p.get("pointId").getAsLong() == pointId) {
                    return p.get("id").getAsLong();
                }
            }
        }
        JsonArray titles = new JsonArray();
        pointTitles(point).forEach(id -> titles.add(title(id)[0]));
        JsonObject p = madePaper(point.get("name").getAsString(), titles);
        p.addProperty("subId", point.get("subId").getAsString());
        p.addProperty("pointId", pointId);
        return p.get("id").getAsLong();
    }

    /** The user's papers of points (type 21), oldest first. */
    static List<UserPaper> pointPapers(String userId) {
        List<UserPaper> out = new ArrayList<>();
        synchronized (userPapers) {
            for (UserPaper up : userPapers.values()) {
                if (up.type == 21 && String.valueOf(up.userId).equals(String.valueOf(userId))) {
                    out.add(up);
                }
            }
        }
        return out;
    }

    /** The titles the user answered in papers of points. */
    static List<Long> pointTitlesDone(String userId) {
        List<Long> done = new ArrayList<>();
        for (UserPaper up : pointPapers(userId)) {
            for (JsonElement e : paper(up.paperId).getAsJsonArray("titles")) {
                long id = e.getAsJsonObject().get("titleId").getAsLong();
                if (status(e.getAsJsonObject(), up.answers.get(id)) != -1 && !done.contains(id)) {
                    done.add(id);
                }
            }
        }
        return done;
    }

    /**
     * papers/points: the subject's points under pointId (0: the top points), each with its titles,
     * those the user did, its children and the user's last paper of it (its stars: the share of
     * that paper's titles answered right, in fifths).
     */
    static JsonArray points(String userId, String subId, long pointId) {
        List<Long> done = pointTitlesDone(userId);
        List<UserPaper> mine = pointPapers(userId);
        JsonArray out = new JsonArray();
        for (JsonObject p : pointsUnder(subId, pointId)) {
            long id = p.get("id").getAsLong();
            List<Long> titles = pointTitles(p);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", p.get("name").getAsString());
            o.addProperty("titleCount", titles.size());
            o.addProperty("doTitleCount", titles.stream().filter(done::contains).count());
            o.addProperty("childCount", pointsUnder(subId, id).size());
            o.addProperty("lastDoStatus", -1);
            o.addProperty("starNum", 0);
            for (UserPaper up : mine) {
                if (paper(up.paperId).get("pointId").getAsLong() == id) {
                    Score s = score(up);
                    o.addProperty("lastDoStatus", up.status);
                    o.addProperty("lastDoUserPaperId", up.userPaperId);
                    o.addProperty("starNum", s.total == 0 ? 0 : Math.round(s.right * 5f / s.total));
                }
            }
            out.add(o);
        }
        return out;
    }

    /** papers/titleprogress/points: the titles of the subject's points and those the user did. */
    static JsonObject pointProgress(String userId, String subId) {
        List<Long> done = pointTitlesDone(userId);
        int titles = 0;
        int doneCount = 0;
        for (JsonObject p : pointsUnder(subId, 0)) {
            for (Long id : pointTitles(p)) {
                titles++;
                doneCount += done.contains(id) ? 1 : 0;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("titleCount", titles);
        o.addProperty("doTitleCount", doneCount);
        return o;
    }

    /** The font of the exported PDF: Adobe's Chinese font (GB1), the text as UCS-2 hex strings. */
    static final String CJK_FONT = "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H"
            + " /DescendantFonts [<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
            + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /W [1 95 500] /FontDescriptor << /Type /FontDescriptor"
            + " /FontName /STSong-Light /Flags 4 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120"
            + " /CapHeight 880 /StemV 93 >> >>] >>";

    /**
     * /pdf: a PDF of the user's wrong titles of the picked points (pointIds, comma separated), each
     * with its options and answer, served at an address of its own; answers that address and the
     * file's name (ExportPdfVo).
     */
    static String exportPdf(Backend.Request r, Backend be) {
        Map<Long, JsonObject> set = set(param(r, "userId"), "CT");
        List<String> lines = new ArrayList<>();
        int count = 0;
        for (String id : String.valueOf(param(r, "pointIds")).split(",")) {
            JsonObject point = point((long) num(id.trim(), -1));
            for (Long titleId : point == null ? new ArrayList<Long>() : pointTitles(point)) {
                if (!set.containsKey(titleId)) {
                    continue;
                }
                JsonObject t = title(titleId)[0];
                lines.add(++count + ". " + t.get("des").getAsString() + "（" + point.get("name").getAsString() + "）");
                for (JsonElement option : t.has("options") ? t.getAsJsonArray("options") : new JsonArray()) {
                    lines.add(option.getAsJsonObject().get("sortStr").getAsString() + ". " + option.getAsJsonObject().get("optionContent").getAsString());
                }
                lines.add("答案：" + String.join("", answerSet(t.get("answers"))));
            }
        }
        if (count == 0) {
            return fail(404, "所选考点没有错题");
        }
        // the page's text: 12 pt lines from the top, each cut at 40 characters, as hex strings
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 16 TL 40 800 Td ");
        for (String line : lines) {
            for (int from = 0; from < line.length(); from += 40) {
                content.append('<');
                line.substring(from, Math.min(line.length(), from + 40)).chars().forEach(c -> content.append(String.format("%04X", c)));
                content.append("> Tj T* ");
            }
        }
        String pdf = RecruitRoutes.pdfDocument(content.append("ET").toString(), CJK_FONT);
        String path = "/qbank/pdf/" + ids.incrementAndGet() + ".pdf";
        be.route(path, (pr, pbe) -> pdf);
        JsonObject o = new JsonObject();
        o.addProperty("url", "http://" + r.host + path);
        o.addProperty("fileName", "错题导出" + count + "题.pdf");
        return ok(o);
    }

    /** Whether the subject's modules (modelinfos) hold the module of this code. */
    static boolean hasModule(String subId, int code) {
        for (JsonElement e : bySubject("modelinfos", subId)) {
            if (e.getAsJsonObject().get("code").getAsInt() == code) return true;
        }
        return false;
    }

}
