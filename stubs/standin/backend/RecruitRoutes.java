/*
 * Part of the backend stand-in (see Backend): the recruit part's endpoints (RestRecruitApi). Jobs,
 * ads, addresses, recommendations and the city file come from recruit-data.json; the resume sections and the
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

    /** The resume's sections by the type the app names them with (info type, delete type): 1 base info .. 7 self description. */
    private static final String[] SECTIONS = {"", "resumeInfo", "resumeJobIntension", "resumeWorkExperience", "resumeEduExperience",
            "resumeTrainExperience", "resumeQualiCert", "resumeIntroduce"};

    private static final Map<String, JsonObject> RESUMES = new ConcurrentHashMap<>();
    private static final Map<String, JsonArray> SENT = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);
    private static final Map<String, Boolean> NO_FAST_TIP = new ConcurrentHashMap<>();
    private static final JsonArray JOINS = new JsonArray();
    private static final Map<String, Integer> PRAISES = new ConcurrentHashMap<>();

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

        b.route("/api/jcs/job-list", (r, be) -> ok(data.get("jobList")));
        b.route("/api/jcs/map-json-version", (r, be) -> {
            JsonObject version = new JsonObject();
            version.add("version", data.getAsJsonObject("mapJson").get("version"));
            version.addProperty("url", "api/jcs/map-json");
            return ok(version);
        });
        b.route("/api/jcs/map-json", (r, be) -> data.getAsJsonObject("mapJson").get("data").toString());
        // the city file of the address pickers, on the api host (RestApi.GETCITY)
        b.route("/common/city", (r, be) -> {
            JsonObject version = new JsonObject();
            version.add("version", data.getAsJsonObject("cityJson").get("version"));
            version.addProperty("url", "common/city-json");
            return ok(version);
        });
        b.route("/common/city-json", (r, be) -> data.getAsJsonObject("cityJson").get("data").toString());
        b.route("/api/jcs/fast-recruit", (r, be) -> ok(new JsonPrimitive(
                NO_FAST_TIP.containsKey(String.valueOf(r.params.get("userId"))) ? "false" : data.get("fastRecruit").getAsString())));
        b.route("/api/jcs/fast-recruit-notip", (r, be) -> {
            NO_FAST_TIP.put(String.valueOf(r.params.get("userId")), true);
            return ok(new JsonPrimitive("1"));
        });
        b.route("/api/jcs/newest-app", (r, be) -> {
            JsonArray speeches = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("speeches")) {
                JsonObject speech = e.getAsJsonObject().deepCopy();
                speech.addProperty("praiseTotal", speech.get("praiseTotal").getAsInt() + PRAISES.getOrDefault(speech.get("id").getAsString(), 0));
                speeches.add(speech);
            }
            JsonObject page = new JsonObject();
            page.add("data", speeches);
            return ok(page);
        });
        b.route("/api/jcs/praise-app", (r, be) -> {
            String id = r.params.get("id");
            if (id == null) return fail("no speech");
            int total = PRAISES.merge(id, "1".equals(r.params.get("praise")) ? 1 : -1, Integer::sum);
            return ok(new JsonPrimitive(total));
        });
        b.route("/api/jcs/join-company", (r, be) -> {
            String company = r.params.get("company");
            if (company == null || company.trim().isEmpty()) return fail("company missing");
            JsonObject join = fields(r.params);
            join.addProperty("id", IDS.incrementAndGet());
            JOINS.add(join);
            return ok(new JsonPrimitive("1"));
        });
        // The resume's PDF address; the PDF is served there (on any host) from the resume as it then stands.
        b.route("/api/resume/url", (r, be) -> {
            String userId = String.valueOf(r.params.get("userId"));
            if (!named(resume(userId))) return fail("no resume");
            String path = "/recruit/resume/" + userId + ".pdf";
            be.route(path, (pr, pbe) -> pdf(resume(userId)));
            return ok(new JsonPrimitive(path));
        });
        b.route("/api/resume/complete-remind", (r, be) -> ok(new JsonPrimitive("1")));
        b.route("/api/resume/import-train", (r, be) -> {
            JsonArray imported = new JsonArray();
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.params.get("json")).getAsJsonArray()) {
                Map<String, String> item = new java.util.HashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (f.getValue().isJsonPrimitive()) item.put(f.getKey(), f.getValue().getAsString());
                }
                item.put("userId", r.params.get("userId"));
                item.remove("id");
                imported.add(saveItem(item, 5));
            }
            return ok(imported);
        });
        b.route("/api/job/activity/sel-send-status", (r, be) -> ok(new JsonPrimitive(
                SENT.containsKey(r.params.get("userId")) && SENT.get(r.params.get("userId")).size() > 0 ? "sent" : "sendable")));

        b.route("/api/resume/my-resume", (r, be) -> ok(opened(r.params.get("userId"))));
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
        b.route("/api/resume/save-purpose", (r, be) -> ok(saveOne(r.params, 2)));
        b.route("/api/resume/save-self", (r, be) -> ok(saveOne(r.params, 7)));
        b.route("/api/resume/save-work", (r, be) -> ok(saveItem(r.params, 3)));
        b.route("/api/resume/save-edu", (r, be) -> ok(saveItem(r.params, 4)));
        b.route("/api/resume/save-train", (r, be) -> ok(saveItem(r.params, 5)));
        b.route("/api/resume/save-cert", (r, be) -> ok(saveItem(r.params, 6)));
        b.route("/api/resume/delete", (r, be) -> ok(new JsonPrimitive(delete(r.params) ? "1" : "0")));

        b.route("/api/resume/send", (r, be) -> {
            JsonObject job = job(data, r.params.get("jobCompanyId"));
            if (job == null) return fail("job not found");
            JsonObject record = new JsonObject();
            record.addProperty("id", IDS.incrementAndGet());
            record.addProperty("saId", Long.parseLong(job.get("saId").getAsString()));
            record.addProperty("resumeId", intOf(r.params.get("resumeId")));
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
        // Whether the resume of this id can be sent: its base info and job intention are filled.
        b.route("/api/resume/check-send", (r, be) -> {
            JsonObject check = new JsonObject();
            boolean sendable = false;
            for (JsonObject resume : RESUMES.values()) {
                if (resume.has("resumeInfo") && resume.getAsJsonObject("resumeInfo").get("resumeId").getAsString().equals(r.params.get("jobCompanyId"))) {
                    sendable = named(resume) && resume.has(SECTIONS[2]);
                }
            }
            check.addProperty("checkSendResume", sendable);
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

    /** The jobs matching the keyword (sv), city (cid), salary (sal) and education filters, one page (idx). */
    private static JsonObject jobs(JsonObject data, Map<String, String> params) {
        int pageSize = data.get("pageSize").getAsInt();
        String keyword = params.get("sv");
        JsonArray matched = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (keyword != null && !job.get("name").getAsString().contains(keyword)
                    && !job.get("jcName").getAsString().contains(keyword)) continue;
            if (params.containsKey("cid") && intOf(params.get("cid")) > 0
                    && job.get("cityId").getAsInt() != intOf(params.get("cid"))) continue;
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

    /** The user's resume as opened: a new one gets its ids (and no content) on the first opening. */
    private static JsonObject opened(String userId) {
        JsonObject resume = resume(userId);
        synchronized (resume) {
            if (!resume.has("resumeInfo")) {
                JsonObject info = new JsonObject();
                info.addProperty("id", IDS.incrementAndGet());
                info.addProperty("resumeId", IDS.incrementAndGet());
                resume.add("resumeInfo", info);
            }
        }
        return resume;
    }

    /** Whether the resume's base info was saved (it has the user's name). */
    private static boolean named(JsonObject resume) {
        return resume.has("resumeInfo") && resume.getAsJsonObject("resumeInfo").has("username");
    }

    /** Share of the seven sections filled, in percent. */
    private static int progress(JsonObject resume) {
        int filled = named(resume) ? 1 : 0;
        for (int i = 2; i < SECTIONS.length; i++) {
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
        // A mobile sent encrypted (encrypt=1, the app's public key) can't be read here: it is kept aside, not answered.
        if ("1".equals(params.get("encrypt")) && info.has("mobile")) info.add("encryptedMobile", info.remove("mobile"));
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
        if (type <= 1 || type >= SECTIONS.length) return false;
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

    /** A one-page PDF listing the resume's base info (name, phone, e-mail, city). */
    private static String pdf(JsonObject resume) {
        JsonObject info = resume.getAsJsonObject("resumeInfo");
        if (info == null) return null;
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td ");
        for (String key : new String[]{"username", "mobile", "email", "city"}) {
            if (!info.has(key)) continue;
            String v = info.get(key).getAsString().replaceAll("[^\\x20-\\x7e]", "?").replace("(", "").replace(")", "");
            text.append('(').append(key).append(": ").append(v).append(") Tj 0 -20 Td ");
        }
        return pdfDocument(text.append("ET").toString(), "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
    }

    /** A one-page PDF of this content stream (ASCII), its font F1 this font dictionary; the question bank's export writes one too. */
    static String pdfDocument(String content, String font) {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", font};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
