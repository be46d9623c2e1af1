/*
 * Part of the backend stand-in (see Backend): the video part's endpoints. The lectures' download
 * addresses and the small media files behind them come from video-data.json (a media file is its
 * fill text repeated to its size); study-time reports are kept as posted.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
        b.route("/video/polling", (r, be) -> ok(new JsonPrimitive(be.posted("/video/polling").size())));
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

    private static String ok(JsonElement resInfo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 0);
        answer.addProperty("stateInfo", "");
        answer.add("resInfo", resInfo);
        return answer.toString();
    }
}
