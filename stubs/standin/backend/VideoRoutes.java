/*
 * Part of the backend stand-in (see Backend): the video part's endpoints. The lectures' download
 * addresses and the small media files behind them come from video-data.json (a media file is its
 * fill text repeated to its size); study-time reports are kept as posted; the watch records a user
 * uploads (video/uploadVideoHistory) are kept and answered back to that user
 * (video/downloadTakingHistory), one per lecture, the last upload winning, with the records of the
 * data file's "history" as what the server held before. Course feedback (video/collectFeedBack) is
 * kept; the same user sending the same text for the same course again is answered -2 (received
 * already). A user's day of study (the share card) comes from the data file's "everyDay"; the
 * lectures' handouts (PDF) are media files like the lessons. A lesson's knowledge points come from
 * the data file's "navigation".
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("video-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A lecture's addresses by definition (the download and the play lookups share this path).
        b.route("/video/getVideoUrl", (r, be) -> {
            JsonObject lectures = data.getAsJsonObject("lectures");
            JsonElement lecture = lectures.get(String.valueOf(r.params.get("lectureId")));
            if (lecture == null) {
                return ok(new JsonArray());
            }
            return ok(lecture.getAsJsonObject().getAsJsonArray("urls"));
        });
        b.route("/video/uploadVideoHistory", (r, be) -> {
            JsonArray takings = JsonParser.parseString(r.params.getOrDefault("userTakings", "[]")).getAsJsonArray();
            return ok(new JsonPrimitive(takings.size()));
        });
        b.route("/video/downloadTakingHistory", (r, be) -> {
            String userId = String.valueOf(r.params.get("userId"));
            long since = Long.parseLong(r.params.getOrDefault("synchronousTime", "0"));
            Map<String, JsonObject> byLecture = new java.util.LinkedHashMap<>();
            JsonElement held = data.get("history");
            if (held != null) {
                for (JsonElement record : held.getAsJsonArray()) {
                    JsonObject o = record.getAsJsonObject();
                    if (userId.equals(o.get("userId").getAsString())) {
                        byLecture.put(o.get("lectureId").getAsString(), o);
                    }
                }
            }
            for (Backend.Request upload : be.posted("/video/uploadVideoHistory")) {
                if (!userId.equals(upload.params.get("userId"))) {
                    continue;
                }
                for (JsonElement record : JsonParser.parseString(upload.params.getOrDefault("userTakings", "[]")).getAsJsonArray()) {
                    JsonObject o = record.getAsJsonObject();
                    byLecture.put(o.get("lectureId").getAsString(), o);
                }
            }
            JsonArray answer = new JsonArray();
            for (JsonObject o : byLecture.values()) {
                if (!o.has("updateTime") || o.get("updateTime").getAsLong() > since) {
                    answer.add(o);
                }
            }
            return ok(answer);
        });
        b.route("/video/collectFeedBack", (r, be) -> {
            if (isEmpty(r.params.get("content")) || isEmpty(r.params.get("mobile"))) {
                return answer(-1, "content and mobile are required", JsonNull.INSTANCE);
            }
            for (Backend.Request before : be.posted("/video/collectFeedBack")) {
                if (before != r && same(before, r, "userId") && same(before, r, "courseId") && same(before, r, "content")) {
                    return answer(-2, "received already", JsonNull.INSTANCE);
                }
            }
            return ok(new JsonPrimitive("ok"));
        });
        b.route("/video/polling", (r, be) -> ok(new JsonPrimitive(be.posted("/video/polling").size())));
        // The day's study summary of the user the JSON body names (the share card): from the data
        // file's "everyDay" by user id; a user with no summary gets status 404 and no data.
        b.route("/rule/api/report/summaryvideo/everyDay", (r, be) -> {
            JsonObject ask = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
            String userId = ask.has("userId") ? ask.get("userId").getAsString() : "";
            JsonObject answer = new JsonObject();
            JsonElement day = data.getAsJsonObject("everyDay").get(userId);
            answer.addProperty("status", day == null ? 404 : 200);
            answer.addProperty("msg", day == null ? "no study record" : "");
            answer.addProperty("exception", "");
            answer.add("data", day == null ? JsonNull.INSTANCE : day);
            return answer.toString();
        });
        // A lesson's ads (its end-of-lesson cards among them) from the data file's "ads", by
        // section (lecture) id; the ad host's base address ends with "/" and the path starts with one.
        b.route("//video/ad/findAd", (r, be) -> bySection(data.getAsJsonObject("ads"), r));
        // A lesson's knowledge points (the seek bar's dots) from the data file's "navigation", by
        // section (lecture) id, on the ad host as findAd; a lesson with none gets no data.
        b.route("//video/getNavigationSrt", (r, be) -> bySection(data.getAsJsonObject("navigation"), r));
        for (Map.Entry<String, JsonElement> media : data.getAsJsonObject("media").entrySet()) {
            final JsonObject file = media.getValue().getAsJsonObject();
            b.route(media.getKey(), (r, be) -> {
                int size = file.get("size").getAsInt();
                String fill = file.get("fill").getAsString();
                StringBuilder body = new StringBuilder(size);
                while (body.length() < size) {
                    body.append(fill);
                }
                body.setLength(size);
                return body.toString();
            });
        }
    }

    /** The ad host's answer with the asked section's (lecture's) entry of a data file table; none gets no data. */
    private static String bySection(JsonObject table, Backend.Request r) {
        JsonElement entry = table.get(String.valueOf(r.params.get("sectionId")));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "");
        answer.add("data", entry == null ? JsonNull.INSTANCE : entry);
        return answer.toString();
    }

    private static String ok(JsonElement resInfo) {
        return answer(0, "", resInfo);
    }

    private static String answer(int state, String info, JsonElement resInfo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", state);
        answer.addProperty("stateInfo", info);
        answer.add("resInfo", resInfo);
        return answer.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean same(Backend.Request a, Backend.Request b, String key) {
        return String.valueOf(a.params.get(key)).equals(String.valueOf(b.params.get(key)));
    }
}
