/*
 * Part of the backend stand-in (see Backend): the endpoints of the app's start and main screen
 * (server time, the SKU list, the ads server's posters and their statistics, the SKU's teaching
 * materials and public classes, the books pushed to its users). Answers come from start-data.json and from what was posted.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Backend b) {
        JsonObject data;
        try {
            data = Backend.json("start-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The server's own clock.
        b.route("/common/getTimestamp", (req, be) -> {
            JsonObject info = new JsonObject();
            info.addProperty("timestamp", System.currentTimeMillis());
            return ok(info);
        });
        // The SKUs on offer for the app type asked for (a SKU without appType serves every app).
        b.route("/commodity/getSkuList", (req, be) -> {
            int appType = intOf(req.params, "appType", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                if (!sku.has("appType") || sku.get("appType").getAsInt() == appType) {
                    out.add(sku);
                }
            }
            return ok(out);
        });
        // The posters of one ad slot: same position and display area, for the SKU asked for.
        b.route("/adPosition/getPosterByPosition", (req, be) -> {
            int position = intOf(req.params, "position", -1);
            int skuId = intOf(req.params, "skuId", -1);
            String area = req.params.getOrDefault("displayArea", "0");
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("posters")) {
                JsonObject poster = e.getAsJsonObject();
                if (poster.get("position").getAsInt() == position
                        && area.equals(poster.get("displayArea").getAsString())
                        && poster.get("skuId").getAsInt() == skuId) {
                    out.add(poster);
                }
            }
            return ok(out);
        });
        // Statistics are kept (Backend keeps every POST); the answer counts this kind so far.
        for (String path : new String[]{"/statistics/startupPage", "/statistics/adPosition", "/statistics/pushMsg"}) {
            b.route(path, (req, be) -> {
                JsonObject count = new JsonObject();
                count.addProperty("count", be.posted(req.path).size());
                return ok(count);
            });
        }
        // The books pushed to the app's users (the half-screen book notice).
        b.route("/resource/findPushBooks", (req, be) -> ok(data.getAsJsonArray("pushBooks")));
        // One page of the SKU's teaching materials.
        b.route("/appBookResource/queryAppConfigData", (req, be) -> {
            int skuId = intOf(req.params, "skuId", -1);
            int page = Math.max(1, intOf(req.params, "currentPage", 1));
            int showCount = Math.max(1, intOf(req.params, "showCount", 10));
            JsonArray all = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("materials")) {
                if (e.getAsJsonObject().get("sku").getAsInt() == skuId) {
                    all.add(e);
                }
            }
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * showCount; i < Math.min(all.size(), page * showCount); i++) {
                result.add(all.get(i));
            }
            JsonObject vo = new JsonObject();
            vo.add("result", result);
            vo.addProperty("currentPage", page);
            vo.addProperty("showCount", showCount);
            vo.addProperty("totalResult", all.size());
            vo.addProperty("totalPage", (all.size() + showCount - 1) / showCount);
            return ok(vo);
        });
        // A click on a book is kept; the answer is the book's clicks so far.
        b.route("/appBookResource/upClick", (req, be) -> {
            String id = req.params.get("id");
            JsonObject clicks = new JsonObject();
            clicks.addProperty("clicks", be.posted(req.path).stream().filter(r -> id != null && id.equals(r.params.get("id"))).count());
            return ok(clicks);
        });
        // The SKU's recent public classes, each dated its day (days from today), with the bookings
        // posted to /live/getSubscribeNum counted in and booked (state 1) for the user asking.
        b.route("/live/findRecent", (req, be) -> {
            int skuId = intOf(req.params, "skuId", -1);
            String userId = req.params.get("userId");
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("publicClasses")) {
                if (e.getAsJsonObject().get("sku").getAsInt() == skuId) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("startDate", dayStart(c.get("day").getAsInt()));
                    c.remove("day");
                    int bookings = 0;
                    for (Backend.Request booking : be.posted("/live/getSubscribeNum")) {
                        if (c.get("id").getAsString().equals(booking.params.get("liveCourseId"))) {
                            bookings++;
                            if (userId != null && userId.equals(booking.params.get("userId"))) {
                                c.addProperty("state", 1);
                            }
                        }
                    }
                    c.addProperty("subscribeNum", c.get("subscribeNum").getAsInt() + bookings);
                    out.add(c);
                }
            }
            return ok(out);
        });
    }

    /** The start (midnight) of the day this many days from today, in milliseconds. */
    static long dayStart(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, days);
        return day.getTimeInMillis();
    }

    static int intOf(Map<String, String> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The classroom and ads servers' envelope: state 0 and the data in resInfo. */
    static String ok(JsonElement resInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("stateInfo", "");
        o.add("resInfo", resInfo);
        return o.toString();
    }
}
