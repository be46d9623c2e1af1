/*
 * Part of the backend stand-in (see Backend): the live part's endpoints (open courses, the live
 * room's data). Courses, teachers and past sessions come from living-data.json; subscriptions are
 * kept as they are posted, per user and course, and counted into the answers. A room's red packet
 * (its shares from the data file) is handed out one share per user as grabs are posted; the
 * chat's sensitive words come from the data file and a checked text is refused when it holds one;
 * watch progress reports are kept as posted. The rooms' configurations, shops, boards and replay
 * quizzes come from the data file; follows and grades are kept as posted; a room's chat server
 * answers with the room's chat from the data file and what was sent to it, and with how long the
 * room's class lasts (its course's times in the data file). The live room's share
 * texts come from the data file by share type. The chat's emoji release of a platform (its
 * version, the zip's path on the file host, which ships the zip, and its emoji infos) comes from
 * the data file.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class LivingRoutes {

    /** course id -> users who subscribed. */
    private static final Map<String, Set<String>> SUBSCRIBED = new ConcurrentHashMap<>();

    /** red packet id -> user name -> amount grabbed, in the order grabbed. */
    private static final Map<String, Map<String, String>> GRABBED = new ConcurrentHashMap<>();
    /** The room of the last red packet status request. */
    private static volatile String lastStatusRoom;

    private LivingRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("living-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/openClass/getOpenCourseInfo", (r, be) -> {
            JsonObject course = course(data, r.params.get("courseId"));
            if (course == null) return fail("course not found");
            return ok(courseInfo(data, course, lastUser(be)));
        });
        b.route("/openClass/changeOpenClassNum", (r, be) -> {
            String id = r.params.get("openClassId");
            if (course(data, id) == null) return fail("course not found");
            String user = r.params.get("userId");
            if (user == null || "0".equals(user)) return fail("not logged in");
            Set<String> users = SUBSCRIBED.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
            if ("0".equals(r.params.get("type"))) users.add(user);
            else users.remove(user);
            return ok(new JsonPrimitive(String.valueOf(count(data, id))));
        });
        b.route("/openClass/getLivingRedTitles", (r, be) -> {
            JsonObject course = course(data, r.params.get("openClassId"));
            if (course == null) return fail("course not found");
            return ok(course.has("redTitles") ? course.get("redTitles") : new JsonArray());
        });
        registerRoom(b, data);
        // The chat's emoji and gift release of a platform: its version and its zip's path on the
        // file host, then the infos of what the zip holds; from the data file.
        b.route("/emoji/getVersion", (r, be) -> {
            JsonObject release = emojiRelease(data, r.params.get("platform"));
            if (release == null) return fail("no release for this platform");
            JsonObject version = new JsonObject();
            version.add("version", release.get("version"));
            version.add("url", release.get("url"));
            return ok(version);
        });
        b.route("/emoji/getInfo", (r, be) -> {
            JsonObject release = emojiRelease(data, r.params.get("platform"));
            return release == null ? fail("no release for this platform") : ok(release.get("infos"));
        });
    }

    private static JsonObject emojiRelease(JsonObject data, String platform) {
        JsonElement release = data.getAsJsonObject("emojiReleases").get(String.valueOf(platform));
        return release == null ? null : release.getAsJsonObject();
    }

    private static void registerRoom(Backend b, JsonObject data) {
        b.route("/redpack/status", (r, be) -> {
            lastStatusRoom = r.params.get("roomId");
            JsonObject pack = redpack(data, lastStatusRoom, null);
            JsonObject info = new JsonObject();
            if (pack == null) {
                info.addProperty("status", -1);
                return ok(info);
            }
            String id = pack.get("id").getAsString();
            info.addProperty("redPackId", id);
            info.addProperty("status", grabbed(id).size() < pack.getAsJsonArray("shares").size() ? 1 : 2);
            return ok(info);
        });
        // The grab's room is sealed in its encrypted "vid": the stand-in takes the room of the last
        // status request, as the room screen asks for the status before it offers the grab.
        b.route("/redpack/receive", (r, be) -> {
            if (lastStatusRoom == null) return fail("no red packet asked for");
            JsonObject pack = redpack(data, lastStatusRoom, null);
            if (pack == null) return fail("no red packet in this room");
            String user = r.params.get("userName");
            if (user == null || user.isEmpty()) return fail("not logged in");
            Map<String, String> got = grabbed(pack.get("id").getAsString());
            JsonArray shares = pack.getAsJsonArray("shares");
            String amount;
            synchronized (got) {
                amount = got.get(user);
                if (amount == null) {
                    amount = got.size() < shares.size() ? shares.get(got.size()).getAsString() : "0";
                    if (!"0".equals(amount)) got.put(user, amount);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("amount", amount);
            info.add("speedyReply", pack.get("speedyReply"));
            return ok(info);
        });
        b.route("/redpack/recordDetail", (r, be) -> {
            JsonObject pack = redpack(data, null, r.params.get("redpackRecordId"));
            if (pack == null) return fail("red packet not found");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : grabbed(pack.get("id").getAsString()).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("userName", e.getKey());
                row.addProperty("nickName", e.getKey());
                row.addProperty("amount", Double.parseDouble(e.getValue()));
                list.add(row);
            }
            return ok(list);
        });
        // Watch progress of a room: kept as posted; the answer counts the reports of that user and class.
        b.route("/live/polling", (r, be) -> {
            if (r.params.get("progress") == null) return fail("no progress");
            int n = 0;
            for (Backend.Request p : be.posted("/live/polling")) {
                if (java.util.Objects.equals(p.params.get("userId"), r.params.get("userId"))
                        && java.util.Objects.equals(p.params.get("classId"), r.params.get("classId"))) n++;
            }
            return ok(new JsonPrimitive(n));
        });
        // The room's configuration by room kind (the config action code), from the data file.
        b.route("/live/getLiveConfig", (r, be) -> {
            JsonElement cfg = data.getAsJsonObject("roomConfigs").get(String.valueOf(r.params.get("action")));
            return cfg == null ? fail("no configuration for this room kind") : ok(cfg);
        });
        // A share type's texts (the live room's shares), from the data file.
        b.route("/appShare/getShareContent", (r, be) -> {
            JsonElement content = data.getAsJsonObject("shareContents").get(String.valueOf(r.params.get("shareTypeId")));
            return content == null ? fail("no share content for this type") : ok(content);
        });
        b.route("/user/getHeadPic", (r, be) -> {
            JsonObject head = new JsonObject();
            head.add("headPic", data.getAsJsonObject("headPics").get("default"));
            return ok(head);
        });
        b.route("/bbs/getClassBbs", (r, be) -> {
            JsonElement bbs = data.getAsJsonObject("classBbs").get(String.valueOf(r.params.get("classId")));
            return bbs == null ? fail("class has no board") : ok(bbs);
        });
        b.route("/bbs/getGbbsChilds", (r, be) -> {
            JsonElement childs = data.getAsJsonObject("bbsChilds").get(String.valueOf(r.params.get("classId")));
            return ok(childs == null ? new JsonArray() : childs);
        });
        b.route("/openClass/getDouyinInfo", (r, be) -> {
            JsonElement shop = data.getAsJsonObject("douyin").get(String.valueOf(r.params.get("courseId")));
            return shop == null ? fail("no shop for this class") : ok(shop);
        });
        // Follows of an open class's sku: kept as posted, per user and sku.
        b.route("/openClass/follow", (r, be) -> {
            String user = r.params.get("userId");
            if (user == null || "0".equals(user)) return fail("not logged in");
            return ok(new JsonPrimitive(1));
        });
        b.route("/openClass/isFollow", (r, be) -> {
            for (Backend.Request p : be.posted("/openClass/follow")) {
                if (java.util.Objects.equals(p.params.get("userId"), r.params.get("userId"))
                        && java.util.Objects.equals(p.params.get("skuId"), r.params.get("skuId"))) return ok(new JsonPrimitive(1));
            }
            return ok(new JsonPrimitive(0));
        });
        b.route("/live/getVodSTK", (r, be) -> {
            JsonElement stk = data.getAsJsonObject("vodStk").get(String.valueOf(r.params.get("recordId")));
            return stk == null ? fail("no quizzes for this recording") : ok(stk);
        });
        // A lesson's grade: kept as posted; four marks of 1 to 5 are needed.
        b.route("/live/score", (r, be) -> {
            String scores = r.params.get("scores");
            if (scores == null || !scores.matches("[1-5](,[1-5]){3}")) return fail("four marks of 1 to 5 are needed");
            return ok(new JsonPrimitive(be.posted("/live/score").size()));
        });
        // A live room's chat server: the room's chat from the data file, then what was sent to it.
        b.route("/live/chat/history", (r, be) -> {
            String room = r.params.get("roomId");
            JsonArray list = new JsonArray();
            JsonElement seeded = data.getAsJsonObject("roomChat").get(String.valueOf(room));
            if (seeded != null) list.addAll(seeded.getAsJsonArray());
            for (Backend.Request p : be.posted("/live/chat/send")) {
                if (!java.util.Objects.equals(p.params.get("roomId"), room)) continue;
                JsonObject m = new JsonObject();
                for (String k : new String[]{"chatId", "userId", "userName", "userRole", "message", "time"}) {
                    m.addProperty(k, p.params.get(k));
                }
                list.add(m);
            }
            return ok(list);
        });
        b.route("/live/chat/send", (r, be) -> {
            if (r.params.get("roomId") == null || r.params.get("message") == null) return fail("no room or message");
            return ok(new JsonPrimitive(r.params.get("chatId")));
        });
        // A live room's server: how long the room's class lasts (its course's start to its end,
        // from the data file), which the CC stand-in's stream keeps to.
        b.route("/live/room/classLength", (r, be) -> {
            String room = r.params.get("roomId");
            for (JsonElement e : data.getAsJsonArray("openCourses")) {
                JsonObject c = e.getAsJsonObject();
                if (room == null || room.isEmpty() || !(room.equals(c.get("liveId").getAsString()) || room.equals(c.get("ccliveId").getAsString()))) continue;
                java.time.Duration length = java.time.Duration.between(java.time.LocalTime.parse(c.get("startTime").getAsString()),
                        java.time.LocalTime.parse(c.get("endTime").getAsString()));
                return ok(new JsonPrimitive(length.toMillis()));
            }
            return fail("no class in this room");
        });
        b.route("/living/chat/sensitive", (r, be) -> {
            JsonElement words = data.getAsJsonObject("sensitiveWords").get(String.valueOf(r.params.get("type")));
            return words == null ? fail("unknown room type") : ok(words);
        });
        b.route("/living/chat/check", (r, be) -> {
            String content = r.params.get("content");
            if (content == null) return fail("no content");
            for (Map.Entry<String, JsonElement> type : data.getAsJsonObject("sensitiveWords").entrySet()) {
                for (JsonElement w : type.getValue().getAsJsonArray()) {
                    if (content.contains(w.getAsString())) return ok(new JsonPrimitive("2"));
                }
            }
            return ok(new JsonPrimitive("1"));
        });
    }

    private static Map<String, String> grabbed(String packId) {
        return GRABBED.computeIfAbsent(packId, k -> java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>()));
    }

    /** The red packet of a room (by room id) or by its own id. */
    private static JsonObject redpack(JsonObject data, String roomId, String id) {
        for (JsonElement e : data.getAsJsonArray("redpacks")) {
            JsonObject o = e.getAsJsonObject();
            if ((roomId != null && roomId.equals(o.get("roomId").getAsString()))
                    || (id != null && id.equals(o.get("id").getAsString()))) return o;
        }
        return null;
    }

    /** The user of the last subscribe request, whose subscription the detail answers with. */
    private static String lastUser(Backend b) {
        java.util.List<Backend.Request> posted = b.posted("/openClass/changeOpenClassNum");
        return posted.isEmpty() ? null : posted.get(posted.size() - 1).params.get("userId");
    }

    private static JsonObject courseInfo(JsonObject data, JsonObject course, String user) {
        String id = course.get("id").getAsString();
        JsonObject live = course.deepCopy();
        live.remove("teacher");
        live.remove("liveStatus");
        live.remove("pastCourses");
        live.remove("redTitles");
        live.remove("subscribeBase");
        live.addProperty("subscribeCount", count(data, id));
        Set<String> users = SUBSCRIBED.get(id);
        live.addProperty("subscribeStatus", user != null && users != null && users.contains(user) ? 1 : 0);
        JsonObject teacher = data.getAsJsonObject("teachers").getAsJsonObject(course.get("teacher").getAsString());
        JsonObject info = new JsonObject();
        info.add("courseLiveNew", live);
        info.add("nickName", teacher.get("nickName"));
        info.add("introduct", teacher.get("introduct"));
        info.add("headPic", teacher.get("headPic"));
        info.add("liveStatus", course.get("liveStatus"));
        info.add("pastCourses", course.has("pastCourses") ? course.get("pastCourses") : new JsonArray());
        return info;
    }

    private static int count(JsonObject data, String id) {
        JsonObject course = course(data, id);
        int base = course != null && course.has("subscribeBase") ? course.get("subscribeBase").getAsInt() : 0;
        Set<String> users = SUBSCRIBED.get(id);
        return base + (users == null ? 0 : users.size());
    }

    private static JsonObject course(JsonObject data, String id) {
        if (id == null) return null;
        for (JsonElement e : data.getAsJsonArray("openCourses")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static String ok(JsonElement resInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("stateInfo", "");
        o.add("resInfo", resInfo);
        return o.toString();
    }

    static String fail(String why) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("stateInfo", why);
        return o.toString();
    }
}
