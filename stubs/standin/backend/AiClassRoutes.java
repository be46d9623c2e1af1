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

    /** Each student's (or user's) reading records of textbooks and courseware, as uploaded. */
    private static final Map<String, JsonArray> READ_RECORDS = new ConcurrentHashMap<>();

    /** Each student's watch records: the data file's, with what was uploaded (one per lesson). */
    private static final Map<String, JsonArray> RECORDS = new ConcurrentHashMap<>();

    private AiClassRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("aiclass-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/classes/getTextbooks", (r, be) -> {
            // the textbooks of the class type (course home's 教材 entry)
            JsonElement list = data.getAsJsonObject("textbooks").get(r.params.get("classTypeId"));
            return ok(list == null ? new JsonArray() : list.deepCopy());
        });
        b.route("/classes/class/list", (r, be) -> {
            String past = r.params.get("isPast");
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("classes")) {
                JsonObject cls = e.getAsJsonObject();
                boolean isPast = cls.has("past") && cls.get("past").getAsBoolean();
                // a class of the data file with an owner ("userId") is that user's only
                boolean others = cls.has("userId") && !cls.get("userId").getAsString().equals(r.params.get("userId"));
                if (!others && (past == null || Boolean.parseBoolean(past) == isPast)) {
                    JsonObject copy = cls.deepCopy();
                    copy.remove("past");
                    copy.remove("userId");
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
        // Learning records: uploaded watch records are kept per student (one per class lesson, the
        // newest wins) and downloaded from a given update time on.
        b.route("/classes/uploadClassRecord", (r, be) -> {
            JsonArray uploaded = com.google.gson.JsonParser.parseString(r.params.get("json")).getAsJsonArray();
            for (JsonElement e : uploaded) {
                JsonObject u = e.getAsJsonObject();
                JsonArray mine = records(data, u.get("studentId").getAsString());
                synchronized (mine) {
                    JsonObject kept = null;
                    for (JsonElement k : mine) {
                        JsonObject o = k.getAsJsonObject();
                        if (o.get("classId").getAsInt() == u.get("classId").getAsInt()
                                && o.get("classScheduleCourseId").getAsLong() == u.get("classScheduleCourseId").getAsLong()) kept = o;
                    }
                    if (kept == null) {
                        kept = new JsonObject();
                        kept.add("studentId", u.get("studentId"));
                        kept.add("classId", u.get("classId"));
                        kept.add("classScheduleCourseId", u.get("classScheduleCourseId"));
                        names(data, kept);
                        mine.add(kept);
                    }
                    kept.add("progress", u.get("watchProgress"));
                    kept.add("maxProgress", u.get("maxProgress"));
                    kept.add("videoLength", u.get("videoLength"));
                    kept.add("updateTime", u.get("updateTime"));
                    kept.add("type", u.get("type"));
                }
            }
            return ok(new JsonPrimitive("1"));
        });
        b.route("/classes/downLoadClassRecord", (r, be) -> {
            long since = Long.parseLong(r.params.getOrDefault("lastWatchTime", "0"));
            JsonArray answer = new JsonArray();
            JsonArray mine = records(data, r.params.get("studentId"));
            synchronized (mine) {
                for (JsonElement e : mine) {
                    if (e.getAsJsonObject().get("updateTime").getAsLong() > since) answer.add(e.deepCopy());
                }
            }
            return ok(answer);
        });
        b.route("/tiku/tikuRecord-V3", (r, be) -> ok(byUser(data, "tikuRecords", r.params.get("userId"))));
        b.route("/duiaBbs/bbsTopic/m-v-t", (r, be) -> ok(byUser(data, "bbsRecords", r.params.get("userId"))));
        b.route("/video/getCourseState", (r, be) -> {
            JsonElement state = data.getAsJsonObject("courseState").get(r.params.get("courseId"));
            return ok(new JsonPrimitive(state == null ? 0 : state.getAsInt()));
        });
        // Class pages: the class's chapters with their lessons, the user's homework on them and the
        // study progress made of the student's kept watch records, the placement-interview state
        // and the learn report (the class average from the data file, the student's own rate from
        // the kept records).
        b.route("/classes/getCurrentChapterList", (r, be) -> {
            JsonElement chapters = data.getAsJsonObject("chapters").get(r.params.get("classId"));
            JsonObject answer = new JsonObject();
            answer.add("chapters", chapters == null ? new JsonArray() : chapters.deepCopy());
            return ok(answer);
        });
        // The class's state (status 0: its recorded lessons were taken off) and the reports of a
        // lesson studied (kept as posted); the lessons' courseware files as the file host serves them.
        b.route("/classes/classStatus", (r, be) -> {
            JsonElement status = data.getAsJsonObject("classStatus").get(r.params.get("classId"));
            return status == null ? fail("class not found") : ok(status.deepCopy());
        });
        b.route("/classes/studyProgress", (r, be) -> ok(new JsonPrimitive(be.posted("/classes/studyProgress").size())));
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("coursewareFiles").entrySet()) {
            String text = file.getValue().getAsString();
            b.route(file.getKey(), (r, be) -> text);
        }
        b.route("/classes/getClassHomeWorkAndStudyProgress", (r, be) -> {
            String classId = r.params.get("classId");
            JsonObject answer = new JsonObject();
            JsonElement homework = data.getAsJsonObject("homework").get(classId);
            answer.add("classHomeWorkList", homework == null ? new JsonArray() : homework.deepCopy());
            answer.add("studyProgressList", studyProgress(data, classId, r.params.get("studentId")));
            return ok(answer);
        });
        b.route("/classes/getClassInterviewAppoint", (r, be) -> {
            JsonElement type = data.getAsJsonObject("interviews").get(r.params.get("classId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("type", type == null ? 0 : type.getAsInt());
            return ok(answer);
        });
        b.route("/classes/classLearningReportNew_V2", (r, be) -> {
            String classId = r.params.get("classId");
            JsonElement report = data.getAsJsonObject("learnReports").get(classId);
            if (report == null) return fail("no report");
            JsonObject answer = report.getAsJsonObject().deepCopy();
            int lessons = 0;
            int sum = 0;
            JsonElement chapters = data.getAsJsonObject("chapters").get(classId);
            if (chapters != null) {
                JsonArray progress = studyProgress(data, classId, r.params.get("studentId"));
                for (JsonElement c : chapters.getAsJsonArray()) {
                    for (JsonElement course : c.getAsJsonObject().getAsJsonArray("courseList")) {
                        lessons++;
                        sum += percentOf(progress, course.getAsJsonObject().get("courseId").getAsInt());
                    }
                }
            }
            answer.addProperty("myRateOfLearn", lessons == 0 ? 0 : sum / lessons);
            return ok(answer);
        });
        // The learn report's pages: the user's place in the class's ranking, the homework records
        // of the class (the user's papers handed in for its lessons, the AI homework apart) and the user's question-bank records of the sku,
        // a page of `limit` at a time.
        b.route("/classes/findUserPosition", (r, be) -> {
            JsonElement ranking = data.getAsJsonObject("ranks").get(r.params.get("classId"));
            long place = 0;
            if (ranking != null) {
                JsonArray users = ranking.getAsJsonArray();
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).getAsString().equals(r.params.get("userId"))) place = i + 1;
                }
            }
            return ok(new JsonPrimitive(place));
        });
        // the homework the data file has as handed in before, kept as the question bank's papers
        for (Map.Entry<String, JsonElement> cls : data.getAsJsonObject("homeworkRecords").entrySet()) {
            for (JsonElement e : cls.getValue().getAsJsonArray()) QbankRoutes.keepHandedIn(cls.getKey(), e.getAsJsonObject());
        }
        b.route("/tiku/homework/list", (r, be) -> {
            String classId = r.params.get("classId");
            JsonObject answer = new JsonObject();
            answer.add("list", new JsonArray());
            answer.add("ailist", new JsonArray());
            for (JsonElement e : QbankRoutes.homework(r.params.get("userId"), classId)) {
                JsonObject rec = e.getAsJsonObject();
                rec.addProperty("courseName", lessonName(data, classId, rec.get("courseId").getAsLong()));
                answer.getAsJsonArray(rec.remove("type").getAsInt() == 18 ? "ailist" : "list").add(rec);
            }
            return ok(answer);
        });
        b.route("/tiku/recordOfDoing", (r, be) -> {
            int limit = Integer.parseInt(r.params.getOrDefault("limit", "10"));
            int page = Integer.parseInt(r.params.getOrDefault("pageIndex", "1"));
            JsonArray ofSku = new JsonArray();
            for (JsonElement e : byUser(data, "tikuRecords", r.params.get("userId"))) {
                if (e.getAsJsonObject().get("skuId").getAsString().equals(r.params.get("skuId"))) ofSku.add(e);
            }
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(ofSku.size(), page * limit); i++) answer.add(ofSku.get(i));
            return ok(answer);
        });
        b.route("/classes/getProfessionalCertificate", (r, be) -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : byUser(data, "certificates", r.params.get("userId"))) {
                JsonObject cert = e.getAsJsonObject().deepCopy();
                cert.remove("userId");
                mine.add(cert);
            }
            return ok(mine);
        });
        b.route("/classes/delAllMessage", (r, be) -> {
            MESSAGES.put(String.valueOf(r.params.get("userId")), new JsonArray());
            return ok(new JsonPrimitive("1"));
        });
        // Reading records of textbooks (per student) and courseware (per user): each upload's
        // records are kept, the newest per book or lesson.
        b.route("/classes/uploadClassTbookRecord", (r, be) ->
                keepReadRecords("tbook_" + r.params.get("studentId"), r.params.get("json"), "bookId"));
        b.route("/classes/uploadClassCoursewareRecord", (r, be) ->
                keepReadRecords("courseware_" + r.params.get("userId"), r.params.get("json"), "classScheduleCourseId"));
        // CC's cloud API (api.csslcloud.net): a replay's offline package, from the data file's
        // ccRecords by record id.
        b.route("/api/v2/record/info", (r, be) -> {
            JsonElement record = data.getAsJsonObject("ccRecords").get(String.valueOf(r.params.get("recordid")));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", record == null ? "FAIL" : "OK");
            if (record != null) answer.add("record", record.deepCopy());
            return answer.toString();
        });
    }

    private static String keepReadRecords(String owner, String json, String itemKey) {
        if (json == null) return fail("no records");
        JsonArray mine = READ_RECORDS.computeIfAbsent(owner, o -> new JsonArray());
        synchronized (mine) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject u = e.getAsJsonObject();
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject o = mine.get(i).getAsJsonObject();
                    if (o.get("classId").equals(u.get("classId")) && o.get(itemKey).equals(u.get(itemKey))) mine.remove(i);
                }
                mine.add(u);
            }
        }
        return ok(new JsonPrimitive("1"));
    }

    /** The class's lesson with this id, from its chapters (null when it has none such). */
    private static JsonObject lesson(JsonObject data, String classId, long courseId) {
        JsonElement chapters = data.getAsJsonObject("chapters").get(classId);
        for (JsonElement c : chapters == null ? new JsonArray() : chapters.getAsJsonArray()) {
            for (JsonElement course : c.getAsJsonObject().getAsJsonArray("courseList")) {
                if (course.getAsJsonObject().get("courseId").getAsLong() == courseId) return course.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of the class's lesson with this id ("" when it has none such). */
    private static String lessonName(JsonObject data, String classId, long courseId) {
        JsonObject lesson = lesson(data, classId, courseId);
        return lesson == null ? "" : lesson.get("courseName").getAsString();
    }

    /** Gives a new watch record its lesson's chapter and lesson names and its class's number and title, as the data file's records have them. */
    private static void names(JsonObject data, JsonObject record) {
        JsonObject lesson = lesson(data, record.get("classId").getAsString(), record.get("classScheduleCourseId").getAsLong());
        if (lesson != null) {
            record.add("chapterName", lesson.get("chapterName"));
            record.add("courseName", lesson.get("courseName"));
        }
        for (JsonElement e : data.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("classId").equals(record.get("classId"))) continue;
            record.add("classNo", c.get("classNo"));
            record.add("title", c.get("classTypeTitle"));
        }
    }

    /** The reading records kept for an owner ("tbook_" + studentId, "courseware_" + userId). */
    static JsonArray readRecords(String owner) {
        JsonArray mine = READ_RECORDS.get(owner);
        return mine == null ? new JsonArray() : mine.deepCopy();
    }

    /**
     * The student's progress on the class's lessons, by chapter, from the kept watch records: the
     * furthest point watched as a percentage of the lesson, and the time watched in milliseconds;
     * beside it the share of the lesson's live broadcast attended (the data file's live attendance).
     */
    private static JsonArray studyProgress(JsonObject data, String classId, String studentId) {
        JsonArray answer = new JsonArray();
        JsonElement chapters = data.getAsJsonObject("chapters").get(classId);
        if (chapters == null || studentId == null) return answer;
        JsonArray mine = records(data, studentId);
        synchronized (mine) {
            for (JsonElement c : chapters.getAsJsonArray()) {
                JsonObject chapter = c.getAsJsonObject();
                JsonArray courses = new JsonArray();
                for (JsonElement course : chapter.getAsJsonArray("courseList")) {
                    int courseId = course.getAsJsonObject().get("courseId").getAsInt();
                    for (JsonElement e : mine) {
                        JsonObject rec = e.getAsJsonObject();
                        if (!classId.equals(rec.get("classId").getAsString()) || rec.get("classScheduleCourseId").getAsInt() != courseId) continue;
                        long length = Math.max(1, rec.get("videoLength").getAsLong());
                        long max = rec.has("maxProgress") && !rec.get("maxProgress").isJsonNull() ? rec.get("maxProgress").getAsLong() : rec.get("progress").getAsLong();
                        String percent = String.valueOf(Math.min(100, max * 100 / length));
                        String time = String.valueOf(rec.get("progress").getAsLong() * 1000);
                        JsonObject p = new JsonObject();
                        p.addProperty("courseId", courseId);
                        p.addProperty("watchProgress", percent);
                        p.addProperty("watchPercentage", percent);
                        p.addProperty("watchTime", time);
                        long[] live = liveWatch(data, classId, studentId, courseId);
                        p.addProperty("lWatchPercentage", String.valueOf(Math.min(100, live[0] * 100 / Math.max(1, live[1]))));
                        p.addProperty("lWatchTime", String.valueOf(live[0] * 1000));
                        p.addProperty("rWatchPercentage", percent);
                        p.addProperty("rWatchTime", time);
                        courses.add(p);
                    }
                }
                JsonObject progress = new JsonObject();
                progress.add("chapterId", chapter.get("chapterId"));
                progress.add("courseProgressList", courses);
                answer.add(progress);
            }
        }
        return answer;
    }

    /** The seconds of a lesson's live broadcast the student attended and the broadcast's length, from the data file. */
    private static long[] liveWatch(JsonObject data, String classId, String studentId, int courseId) {
        for (JsonElement e : data.getAsJsonArray("liveWatch")) {
            JsonObject w = e.getAsJsonObject();
            if (studentId.equals(w.get("studentId").getAsString()) && classId.equals(w.get("classId").getAsString())
                    && w.get("courseId").getAsInt() == courseId) {
                return new long[]{w.get("watched").getAsLong(), w.get("liveLength").getAsLong()};
            }
        }
        return new long[]{0, 1};
    }

    private static int percentOf(JsonArray progress, int courseId) {
        for (JsonElement chapter : progress) {
            for (JsonElement p : chapter.getAsJsonObject().getAsJsonArray("courseProgressList")) {
                if (p.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                    return Integer.parseInt(p.getAsJsonObject().get("watchProgress").getAsString());
                }
            }
        }
        return 0;
    }

    private static JsonArray records(JsonObject data, String studentId) {
        return RECORDS.computeIfAbsent(String.valueOf(studentId), u -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("records")) {
                if (String.valueOf(u).equals(e.getAsJsonObject().get("studentId").getAsString())) mine.add(e.deepCopy());
            }
            return mine;
        });
    }

    private static JsonArray byUser(JsonObject data, String list, String userId) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (String.valueOf(userId).equals(e.getAsJsonObject().get("userId").getAsString())) mine.add(e);
        }
        return mine;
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
