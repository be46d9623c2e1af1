/*
 * Part of the backend stand-in (see Backend): the older live room's endpoints (com.evdanix.living_sdk).
 * The chat's banned words of a room type come from living-data.json (sensitiveWords); a replay's
 * chat record (by the replay's video id) comes from livingsdk-data.json (vodChat).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class LivingSdkRoutes {

    private LivingSdkRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        final JsonObject replays;
        try {
            data = Backend.json("living-data.json");
            replays = Backend.json("livingsdk-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/chatApp/getChatKeyWord", (r, be) -> {
            JsonElement words = data.getAsJsonObject("sensitiveWords").get(String.valueOf(r.params.get("type")));
            return words == null ? LivingRoutes.fail("unknown room type") : LivingRoutes.ok(words);
        });
        b.route("/appMsg/getVodChatRecord", (r, be) -> {
            JsonElement chat = replays.getAsJsonObject("vodChat").get(String.valueOf(r.params.get("videoId")));
            if (chat == null) return LivingRoutes.fail("no chat record of this replay");
            JsonObject record = new JsonObject();
            record.add("list", chat);
            return LivingRoutes.ok(record);
        });
    }
}
