/*
 * Part of the backend stand-in (see Backend): the older live list's endpoints (com.evdanix.zhibo).
 * The classes come from zhibo-data.json, grouped by day; the recent list without "day" is the
 * first day that still has a class that has not ended, with "day" every day of the SKU. The app
 * posts getSubscribeNum each time the user books or cancels a class (it toggles), so the posts for
 * a class are kept and an odd number of them counts as one booking in its peopleNum.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

final class ZhiboRoutes {

    private ZhiboRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("zhibo-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/duiaApp/getRecentlyLiveListBySku", (r, be) -> {
            String sku = r.params.get("sku");
            if (sku == null) return LivingRoutes.fail("sku missing");
            TreeMap<Long, JsonArray> days = new TreeMap<>();
            for (JsonElement e : data.getAsJsonArray("classes")) {
                JsonObject c = e.getAsJsonObject();
                if (!sku.equals(c.get("skuId").getAsString())) continue;
                JsonObject out = c.deepCopy();
                out.remove("peopleBase");
                out.addProperty("peopleNum", c.get("peopleBase").getAsInt() + booked(be, c.get("id").getAsString()));
                days.computeIfAbsent(c.get("rightDate").getAsLong(), k -> new JsonArray()).add(out);
            }
            JsonArray answer = new JsonArray();
            boolean recent = r.params.get("day") == null;
            for (Map.Entry<Long, JsonArray> day : days.entrySet()) {
                if (recent && !hasOpenClass(day.getValue())) continue;
                JsonObject d = new JsonObject();
                d.addProperty("date", day.getKey());
                d.add("list", day.getValue());
                answer.add(d);
                if (recent) break;
            }
            return LivingRoutes.ok(answer);
        });
        b.route("/duiaApp/getSubscribeNum", (r, be) -> {
            String id = r.params.get("liveCourseId");
            for (JsonElement e : data.getAsJsonArray("classes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsString().equals(id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("state", 0);
                    o.addProperty("resInfo", c.get("peopleBase").getAsInt() + booked(be, id));
                    return o.toString();
                }
            }
            return LivingRoutes.fail("class not found");
        });
    }

    private static boolean hasOpenClass(JsonArray classes) {
        for (JsonElement e : classes) {
            if (e.getAsJsonObject().get("states").getAsInt() != 2) return true;
        }
        return false;
    }

    /** 1 while the class is booked (an odd number of toggles posted for it), else 0. */
    private static int booked(Backend b, String id) {
        int n = 0;
        for (Backend.Request r : b.posted("/duiaApp/getSubscribeNum")) {
            if (id.equals(r.params.get("liveCourseId"))) n++;
        }
        return n % 2;
    }
}
