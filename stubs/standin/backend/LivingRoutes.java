/*
 * Part of the backend stand-in (see Backend): the live part's endpoints (open courses, the live
 * room's data). Courses, teachers and past sessions come from living-data.json; subscriptions are
 * kept as they are posted, per user and course, and counted into the answers.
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
