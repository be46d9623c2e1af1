/*
 * Part of the backend stand-in (see Backend): the ad places of the older ad banner module
 * (appBack/getAdBanners, appBack/recordAdClick on the module's api host). The ads of an sku's
 * place come from adbanner-data.json (by resKey, then position); each answer carries the ad's
 * click count, the number of click records posted for it so far.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class AdBannerRoutes {

    private AdBannerRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("adbanner-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/appBack/getAdBanners", (r, be) -> {
            JsonArray list = new JsonArray();
            JsonObject places = data.getAsJsonObject("places");
            String key = r.params.get("resKey");
            String position = r.params.get("position");
            if (key != null && places.has(key) && places.getAsJsonObject(key).has(position)) {
                for (JsonElement e : places.getAsJsonObject(key).getAsJsonArray(position)) {
                    JsonObject ad = e.getAsJsonObject().deepCopy();
                    ad.addProperty("clickNum", clicks(be, ad.get("id").getAsString()));
                    list.add(ad);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("state", 0);
            answer.add("resInfo", list);
            return answer.toString();
        });
        b.route("/appBack/recordAdClick", (r, be) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("state", r.params.get("adId") == null ? 1 : 0);
            answer.addProperty("resInfo", clicks(be, r.params.get("adId")));
            return answer.toString();
        });
    }

    private static int clicks(Backend be, String adId) {
        int n = 0;
        for (Backend.Request posted : be.posted("/appBack/recordAdClick")) {
            if (adId != null && adId.equals(posted.params.get("adId"))) {
                n++;
            }
        }
        return n;
    }
}
