/*
 * Part of the backend stand-in (see Backend): the recruit part's endpoints (RestRecruitApi). Jobs,
 * ads, addresses and recommendations come from recruit-data.json; the resume sections and the
 * applications (a resume sent to a job) are kept as they are posted, per user.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class RecruitRoutes {

    private static final String[] SECTIONS = {"", "resumeJobIntension", "resumeWorkExperience", "resumeEduExperience",
            "resumeTrainExperience", "resumeQualiCert", "resumeIntroduce"};

    private static final Map<String, JsonObject> RESUMES = new ConcurrentHashMap<>();
    private static final Map<String, JsonArray> SENT = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    private RecruitRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("recruit-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/api/ad/g-ads", (r, be) -> ok(data.get("ads")));
        b.route("/api/jcs/address-list", (r, be) -> ok(data.get("addresses")));
        b.route("/api/jcs/recommend-jobs", (r, be) -> {
            JsonObject page = new JsonObject();
            page.add("data", data.get("recommend"));
            page.addProperty("total", data.getAsJsonArray("recommend").size());
            return ok(page);
        });
        b.route("/api/jcs/s-stations", (r, be) -> ok(jobs(data, r.params)));
        b.route("/api/jcs/red-num", (r, be) -> ok(new JsonPrimitive(unread(r.params.get("userId")))));

        b.route("/api/resume/my-resume", (r, be) -> ok(resume(r.params.get("userId"))));
        b.route("/api/resume/info", (r, be) -> ok(resume(r.params.get("userId")).get(SECTIONS[intOf(r.params.get("type"))])));
        b.route("/api/resume/finish-progress", (r, be) -> ok(new JsonPrimitive(progress(resume(r.params.get("userId"))))));
        b.route("/api/resume/ids", (r, be) -> {
            JsonObject resume = resume(r.params.get("userId"));
            JsonArray ids = new JsonArray();
            if (resume.has("resumeInfo")) {
                JsonObject id = new JsonObject();
                id.addProperty("id", resume.getAsJsonObject("resumeInfo").get("resumeId").getAsInt());
                ids.add(id);
            }
            JsonObject list = new JsonObject();
            list.add("resumes", ids);
            return ok(list);
        });
        b.route("/api/resume/save-base-info", (r, be) -> ok(saveBase(r.params)));
        b.route("/api/resume/save-head-pic", (r, be) -> ok(saveBase(r.params)));
        b.route("/api/resume/save-purpose", (r, be) -> ok(saveOne(r.params, 1)));
        b.route("/api/resume/save-self", (r, be) -> ok(saveOne(r.params, 6)));
        b.route("/api/resume/save-work", (r, be) -> ok(saveItem(r.params, 2)));
        b.route("/api/resume/save-edu", (r, be) -> ok(saveItem(r.params, 3)));
        b.route("/api/resume/save-train", (r, be) -> ok(saveItem(r.params, 4)));
        b.route("/api/resume/save-cert", (r, be) -> ok(saveItem(r.params, 5)));
        b.route("/api/resume/delete", (r, be) -> ok(new JsonPrimitive(delete(r.params) ? "1" : "0")));

        b.route("/api/resume/send", (r, be) -> {
            JsonObject job = job(data, r.params.get("jobCompanyId"));
            if (job == null) return fail("job not found");
            JsonObject record = new JsonObject();
            record.addProperty("id", IDS.incrementAndGet());
            record.addProperty("saId", Long.parseLong(job.get("saId").getAsString()));
            for (String key : new String[]{"name", "jcName", "salary", "devLevel", "workingLife", "eduLevel", "city"}) {
                record.add(key, job.get(key));
            }
            record.addProperty("isRead", 0);
            record.addProperty("isReadKnow", 0);
            record.addProperty("readTime", 0);
            record.addProperty("createTime", System.currentTimeMillis());
            SENT.computeIfAbsent(r.params.get("userId"), u -> new JsonArray()).add(record);
            return ok(new JsonPrimitive("1"));
        });
        b.route("/api/resume/check-send", (r, be) -> {
            JsonObject check = new JsonObject();
            check.addProperty("checkSendResume", job(data, r.params.get("jobCompanyId")) != null);
            return ok(check);
        });
        b.route("/api/resume/send-records", (r, be) -> ok(records(r.params)));
        b.route("/api/resume/send-record-read", (r, be) -> {
            for (JsonArray list : SENT.values()) {
                for (JsonElement e : list) {
                    JsonObject record = e.getAsJsonObject();
                    if (record.get("id").getAsString().equals(r.params.get("id"))) {
                        record.addProperty("isReadKnow", 1);
                        return ok(new JsonPrimitive("1"));
                    }
                }
            }
            return fail("record not found");
        });
    }

    private static String ok(JsonElement resInfo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 0);
        answer.addProperty("stateInfo", "");
        answer.add("resInfo", resInfo);
        return answer.toString();
    }

    private static String fail(String info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 1);
        answer.addProperty("stateInfo", info);
        return answer.toString();
    }

    private static int intOf(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject job(JsonObject data, String saId) {
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            if (e.getAsJsonObject().get("saId").getAsString().equals(saId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The jobs matching the keyword (sv), city (cityId), salary (sal) and education filters, one page (idx). */
    private static JsonObject jobs(JsonObject data, Map<String, String> params) {
        int pageSize = data.get("pageSize").getAsInt();
        String keyword = params.get("sv");
        JsonArray matched = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (keyword != null && !job.get("name").getAsString().contains(keyword)
                    && !job.get("jcName").getAsString().contains(keyword)) continue;
            if (params.containsKey("cityId") && intOf(params.get("cityId")) > 0
                    && job.get("cityId").getAsInt() != intOf(params.get("cityId"))) continue;
            if (params.containsKey("sal") && job.get("salary").getAsInt() != intOf(params.get("sal"))) continue;
            matched.add(job);
        }
        int page = Math.max(1, intOf(params.get("idx")));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(matched.size(), page * pageSize); i++) slice.add(matched.get(i));
        JsonObject list = new JsonObject();
        list.addProperty("allPage", Math.max(1, (matched.size() + pageSize - 1) / pageSize));
        list.add("data", slice);
        return list;
    }

    private static int unread(String userId) {
        int n = 0;
        JsonArray list = SENT.get(userId);
        if (list != null) {
            for (JsonElement e : list) if (e.getAsJsonObject().get("isReadKnow").getAsInt() == 0 && e.getAsJsonObject().get("isRead").getAsInt() == 1) n++;
        }
        return n;
    }

    /** The user's applications, newest first, len at most, after lastId when given, of one read state (status 1 unread, 2 read). */
    private static JsonArray records(Map<String, String> params) {
        JsonArray list = SENT.getOrDefault(params.get("userId"), new JsonArray());
        int len = intOf(params.get("len"));
        int lastId = intOf(params.get("lastId"));
        int status = intOf(params.get("status"));
        JsonArray page = new JsonArray();
        for (int i = list.size() - 1; i >= 0 && (len <= 0 || page.size() < len); i--) {
            JsonObject record = list.get(i).getAsJsonObject();
            if (lastId > 0 && record.get("id").getAsInt() >= lastId) continue;
            if (status > 0 && record.get("isRead").getAsInt() != status - 1) continue;
            page.add(record);
        }
        return page;
    }

    private static JsonObject resume(String userId) {
        return RESUMES.computeIfAbsent(userId == null ? "0" : userId, u -> new JsonObject());
    }

    /** Share of the seven sections filled, in percent. */
    private static int progress(JsonObject resume) {
        int filled = resume.has("resumeInfo") ? 1 : 0;
        for (int i = 1; i < SECTIONS.length; i++) {
            JsonElement e = resume.get(SECTIONS[i]);
            if (e != null && !(e.isJsonArray() && e.getAsJsonArray().size() == 0)) filled++;
        }
        return filled * 100 / SECTIONS.length;
    }

    private static JsonObject fields(Map<String, String> params, String... skip) {
        JsonObject item = new JsonObject();
        outer:
        for (Map.Entry<String, String> entry : params.entrySet()) {
            for (String s : skip) if (s.equals(entry.getKey())) continue outer;
            String v = entry.getValue();
            if (v.matches("-?\\d{1,18}")) item.addProperty(entry.getKey(), Long.parseLong(v));
            else item.addProperty(entry.getKey(), v);
        }
        return item;
    }

    private static JsonObject saveBase(Map<String, String> params) {
        JsonObject resume = resume(params.get("userId"));
        JsonObject info = fields(params, "userId", "encrypt");
        JsonObject old = resume.getAsJsonObject("resumeInfo");
        int id = old != null ? old.get("id").getAsInt() : IDS.incrementAndGet();
        info.addProperty("id", id);
        info.addProperty("resumeId", old != null ? old.get("resumeId").getAsInt() : IDS.incrementAndGet());
        if (old != null && old.has("picUrl")) info.add("picUrl", old.get("picUrl"));
        if (params.containsKey("file")) info.addProperty("picUrl", "/recruit/head/" + id + ".png");
        resume.add("resumeInfo", info);
        return info;
    }

    private static JsonObject saveOne(Map<String, String> params, int type) {
        JsonObject item = fields(params, "userId");
        item.addProperty("id", intOf(params.get("id")) > 0 ? intOf(params.get("id")) : IDS.incrementAndGet());
        item.addProperty("type", type);
        resume(params.get("userId")).add(SECTIONS[type], item);
        return item;
    }

    /** Adds the item to the section's list, or replaces the one of the same id. */
    private static JsonObject saveItem(Map<String, String> params, int type) {
        JsonObject resume = resume(params.get("userId"));
        JsonArray list = resume.has(SECTIONS[type]) ? resume.getAsJsonArray(SECTIONS[type]) : new JsonArray();
        JsonObject item = fields(params, "userId");
        int id = intOf(params.get("id"));
        item.addProperty("id", id > 0 ? id : IDS.incrementAndGet());
        item.addProperty("type", type);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                list.set(i, item);
                resume.add(SECTIONS[type], list);
                return item;
            }
        }
        list.add(item);
        resume.add(SECTIONS[type], list);
        return item;
    }

    private static boolean delete(Map<String, String> params) {
        int type = intOf(params.get("type"));
        if (type <= 0 || type >= SECTIONS.length) return false;
        JsonObject resume = resume(params.get("userId"));
        JsonElement section = resume.get(SECTIONS[type]);
        if (section == null) return false;
        if (section.isJsonObject()) {
            resume.remove(SECTIONS[type]);
            return true;
        }
        JsonArray list = section.getAsJsonArray();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsString().equals(params.get("id"))) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }
}
