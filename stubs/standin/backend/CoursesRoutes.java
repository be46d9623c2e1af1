/*
 * Part of the backend stand-in (see Backend): the Courses tab's endpoints (today's public classes,
 * booking them, the special and system courses' goods, direct sign-up for a free course and opening
 * its classes, live records) and the home three-in-one card's (topic card, screen push, how many
 * people prepare), and the app's online parameters (appBack/getParamList: by app type, among them
 * each SKU's recommended system classes, sku_<sku>_xtb, as goods ids, and whether the consult is
 * offered, learning_consultant, "1" or "2" where it is; setParam changes one, as the server's
 * operators may). Answers come from courses-data.json and from what was posted: a booked class
 * reads as booked with one more booking for that user, a signed-up course creates an order.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class CoursesRoutes {

    /** The app's online parameters by app type, as courses-data.json ships them and setParam changes them. */
    private static JsonObject onlineParams;

    private CoursesRoutes() {
    }

    /** Sets the app's (app type 0) online parameter key to value. */
    public static void setParam(String key, String value) {
        for (JsonElement e : onlineParams.getAsJsonArray("0")) {
            JsonObject param = e.getAsJsonObject();
            if (param.get("paramKey").getAsString().equals(key)) {
                param.addProperty("paramValue", value);
            }
        }
    }

    static void register(Backend b) {
        JsonObject data;
        JsonArray recent;
        try {
            data = Backend.json("courses-data.json");
            recent = Backend.json("start-data.json").getAsJsonArray("publicClasses");
            onlineParams = data.getAsJsonObject("onlineParams");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The SKU's public classes of today, each booked or not for the user asking.
        b.route("/live/findToday", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            String userId = req.params.get("userId");
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("publicClasses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("sku").getAsInt() == skuId && c.get("day").getAsInt() == 0) {
                    out.add(withBookings(be, c, userId));
                }
            }
            return StartRoutes.ok(out);
        });
        // A booking of a class of today or of the recent ones (start-data.json) is kept; the
        // answer is the class's bookings now.
        b.route("/live/getSubscribeNum", (req, be) -> {
            String id = req.params.get("liveCourseId");
            JsonArray classes = data.getAsJsonArray("publicClasses").deepCopy();
            classes.addAll(recent);
            for (JsonElement e : classes) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsString().equals(id)) {
                    return StartRoutes.ok(withBookings(be, c, null).get("subscribeNum"));
                }
            }
            return fail(-1, "直播不存在");
        });
        // The online parameters of the app type asked for (none for another).
        b.route("/appBack/getParamList", (req, be) -> {
            JsonElement params = onlineParams.get(String.valueOf(StartRoutes.intOf(req.params, "appType", -1)));
            return StartRoutes.ok(params == null ? new JsonArray() : params);
        });
        // The SKU's goods of one course type (1 special, 0 system).
        b.route("/commodity/commodityListByCourseType", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            int courseType = StartRoutes.intOf(req.params, "courseType", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("sku").getAsInt() == skuId && g.get("courseType").getAsInt() == courseType) {
                    out.add(g);
                }
            }
            return StartRoutes.ok(out);
        });
        b.route("/commodity/commodityDetail", (req, be) -> {
            JsonObject g = goods(data, req.params.get("id"));
            if (g == null) {
                return fail(-1, "商品不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("promotionId", g.get("promotionId"));
            detail.addProperty("addressMark", 1);
            return StartRoutes.ok(detail);
        });
        // An order for a free course is placed (its number counts the orders so far); a course
        // that costs money can't be signed up for directly.
        b.route("/order/payDirectly", (req, be) -> {
            JsonObject g = goods(data, req.params.get("comId"));
            if (g == null) {
                return fail(-1, "商品不存在");
            }
            JsonObject info = new JsonObject();
            if (g.get("costPrice").getAsFloat() > 0) {
                info.addProperty("errorCode", 1);
                info.addProperty("errorTitle", "该课程需付费购买");
                JsonObject o = new JsonObject();
                o.addProperty("state", -2);
                o.addProperty("stateInfo", "");
                o.add("resInfo", info);
                return o.toString();
            }
            info.addProperty("errorCode", 0);
            info.addProperty("payNum", "C" + req.params.get("userId") + "-" + be.posted(req.path).size());
            info.addProperty("errorTitle", "");
            return StartRoutes.ok(info);
        });
        // Opening the order's classes is kept; the answer names the order.
        b.route("/order/payClasses", (req, be) -> {
            JsonObject info = new JsonObject();
            info.addProperty("payNum", req.params.get("payNum"));
            return StartRoutes.ok(info);
        });
        b.route("/area/setLiveRecord", (req, be) -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", be.posted(req.path).size());
            return StartRoutes.ok(count);
        });
        // Home three-in-one card.
        b.route("/three/topic", (req, be) -> {
            JsonObject t = bySku(data.getAsJsonArray("topics"), req.params);
            return t == null ? fail(-1, "暂无话题") : StartRoutes.ok(t);
        });
        b.route("/three/screenPush", (req, be) -> {
            JsonObject t = bySku(data.getAsJsonArray("screenPushes"), req.params);
            return t == null ? fail(-1, "暂无推送") : StartRoutes.ok(t);
        });
        // The unify server's envelope: code 0 and the data.
        b.route("/plan/personNum", (req, be) -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.add("data", data.get("personNum"));
            o.addProperty("message", "");
            return o.toString();
        });
    }

    /** The class dated today, with the bookings posted so far and whether the user booked it. */
    private static JsonObject withBookings(Backend be, JsonObject c, String userId) {
        JsonObject copy = c.deepCopy();
        String id = c.get("id").getAsString();
        List<Backend.Request> bookings = be.posted("/live/getSubscribeNum");
        int count = 0;
        boolean mine = false;
        for (Backend.Request r : bookings) {
            if (id.equals(r.params.get("liveCourseId"))) {
                count++;
                mine |= userId != null && userId.equals(r.params.get("userId"));
            }
        }
        copy.addProperty("subscribeNum", c.get("subscribeNum").getAsInt() + count);
        copy.addProperty("state", mine ? 1 : 2);
        copy.addProperty("startDate", StartRoutes.dayStart(c.get("day").getAsInt()));
        copy.remove("sku");
        copy.remove("day");
        return copy;
    }

    private static JsonObject goods(JsonObject data, String id) {
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject bySku(JsonArray list, Map<String, String> params) {
        int skuId = StartRoutes.intOf(params, "skuId", -1);
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("sku").getAsInt() == skuId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String fail(int state, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("stateInfo", info);
        return o.toString();
    }
}
