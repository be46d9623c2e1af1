/*
 * Part of the backend stand-in (see Backend): the class roll card (入班卡) of AiClassApi: the card
 * of a user (name, student number, basics, employment recommendation), whether a student has filled
 * it in, and saving it. The cards given out come from rollcard-data.json; a saved card is kept per
 * user and marks the student who saved it as filled in.
 */
package standin.backend;

import static standin.backend.AiClassRoutes.fail;
import static standin.backend.AiClassRoutes.intOf;
import static standin.backend.AiClassRoutes.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RollCardRoutes {

    /** The cards saved, by user id. */
    private static final Map<String, JsonObject> CARDS = new ConcurrentHashMap<>();
    /** The students who saved their card. */
    private static final Set<String> FILLED = ConcurrentHashMap.newKeySet();

    private RollCardRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("rollcard-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/classes/getStudent", (r, be) -> {
            JsonObject card = card(data, r.params.get("userId"));
            return card == null ? fail("no roll card") : ok(card);
        });
        b.route("/classStudentDetail/getFill", (r, be) -> {
            String studentId = r.params.get("studentId");
            JsonElement given = data.getAsJsonObject("fill").get(studentId);
            JsonObject fill = new JsonObject();
            fill.addProperty("fill", FILLED.contains(studentId) ? 1 : given == null ? 0 : given.getAsInt());
            return ok(fill);
        });
        b.route("/classStudentDetail/updateStudentInfo", (r, be) -> {
            String name = r.params.get("name");
            String level = r.params.get("level");
            if (name == null || name.trim().isEmpty() || level == null || level.isEmpty()) {
                return fail("name and basics are required");
            }
            String userId = r.params.get("userId");
            JsonObject old = card(data, userId);
            JsonObject card = new JsonObject();
            card.addProperty("id", old != null ? old.get("id").getAsInt() : intOf(r.params.get("id")));
            card.addProperty("sid", old != null ? old.get("sid").getAsInt() : intOf(r.params.get("sid")));
            card.addProperty("name", name.trim());
            card.addProperty("levelId", intOf(r.params.get("levelId")));
            card.addProperty("level", level);
            card.addProperty("recommendWork", intOf(r.params.get("recommendWork")));
            CARDS.put(String.valueOf(userId), card);
            FILLED.add(String.valueOf(r.params.get("studentId")));
            return ok(new JsonPrimitive(""));
        });
    }

    private static JsonObject card(JsonObject data, String userId) {
        JsonObject saved = CARDS.get(String.valueOf(userId));
        if (saved != null) return saved.deepCopy();
        JsonElement given = data.getAsJsonObject("cards").get(String.valueOf(userId));
        return given == null ? null : given.getAsJsonObject().deepCopy();
    }
}
