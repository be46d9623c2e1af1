/*
 * Part of the backend stand-in (see Backend): the endpoints of the Home tab (the SKU's home page
 * sections: function center, question bank, forum, shop; whether a user's special area of an
 * activity is open). Answers come from home-data.json and from what was posted: an area counts as
 * open when the data file opens it for the user (userId 0: for everyone) or the user started it up
 * (/area/startUpArea with that activityId).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Backend b) {
        JsonObject data;
        try {
            data = Backend.json("home-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/appSkuConfig/getAppMainPageForSku", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            for (JsonElement e : data.getAsJsonArray("mainPages")) {
                JsonObject page = e.getAsJsonObject();
                if (page.get("skuId").getAsInt() == skuId) {
                    return StartRoutes.ok(page);
                }
            }
            return none("no home page for sku " + skuId);
        });
        b.route("/area/getUserArea", (req, be) -> {
            int userId = StartRoutes.intOf(req.params, "userId", -1);
            int activityId = StartRoutes.intOf(req.params, "activityId", -1);
            boolean open = false;
            for (JsonElement e : data.getAsJsonArray("openAreas")) {
                JsonObject area = e.getAsJsonObject();
                int owner = area.get("userId").getAsInt();
                if (area.get("activityId").getAsInt() == activityId && (owner == 0 || owner == userId)) {
                    open = true;
                }
            }
            for (Backend.Request r : be.posted("/area/startUpArea")) {
                if (String.valueOf(userId).equals(r.params.get("userId"))
                        && String.valueOf(activityId).equals(r.params.get("activityId"))) {
                    open = true;
                }
            }
            return StartRoutes.ok(new JsonPrimitive(open));
        });
    }

    private static String none(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("stateInfo", info);
        return o.toString();
    }
}
