/*
 * Part of the backend stand-in (see Backend): the flash sale's endpoints (bookShop/getFlashSaleGoods
 * on the api host, order/getRecentBuyRecord on the pay host). A sku's sale round and its goods come
 * from flash-data.json, its window placed around the server's time (started and ending so many
 * minutes from now); the recent purchases are the data file's records, each so many minutes ago,
 * and the round's order count is the number of them within the last day.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class FlashRoutes {

    private static final long MINUTE = 60L * 1000;
    private static final long DAY = 24L * 60 * MINUTE;

    private FlashRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("flash-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/bookShop/getFlashSaleGoods", (r, be) -> {
            JsonObject rounds = data.getAsJsonObject("rounds");
            String sku = r.params.get("skuId");
            JsonObject round = rounds.has(sku) ? rounds.getAsJsonObject(sku) : null;
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.addProperty("message", "");
            if (round == null) {
                return answer.toString();
            }
            long now = System.currentTimeMillis();
            JsonObject flash = new JsonObject();
            flash.add("flashId", round.get("flashId"));
            flash.addProperty("startTime", now - round.get("startedMinutesAgo").getAsLong() * MINUTE);
            flash.addProperty("endTime", now + round.get("endsInMinutes").getAsLong() * MINUTE);
            flash.addProperty("systemDate", now);
            int orders = 0;
            for (JsonElement e : records(data, sku, now)) {
                if (now - e.getAsJsonObject().get("buyTime").getAsLong() < DAY) {
                    orders++;
                }
            }
            flash.addProperty("orderNum", orders);
            flash.add("bookShopFlashs", round.get("goods"));
            answer.add("data", flash);
            return answer.toString();
        });
        b.route("/order/getRecentBuyRecord", (r, be) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("state", 0);
            answer.add("resInfo", records(data, r.params.get("skuId"), System.currentTimeMillis()));
            return answer.toString();
        });
    }

    private static JsonArray records(JsonObject data, String sku, long now) {
        JsonArray list = new JsonArray();
        JsonObject all = data.getAsJsonObject("records");
        if (sku == null || !all.has(sku)) {
            return list;
        }
        for (JsonElement e : all.getAsJsonArray(sku)) {
            JsonObject given = e.getAsJsonObject();
            JsonObject record = new JsonObject();
            record.add("username", given.get("username"));
            record.addProperty("buyTime", now - given.get("minutesAgo").getAsLong() * MINUTE);
            record.add("picUrl", given.get("picUrl"));
            record.add("comId", given.get("comId"));
            record.add("type", given.get("type"));
            record.add("commodityTitle", given.get("commodityTitle"));
            list.add(record);
        }
        return list;
    }
}
