/*
 * Part of the backend stand-in (see Backend): the endpoints of the Me tab (the user's largest book
 * coupon, the SKU's flash sale, the views of the user's posts, the user's book mailings) and of the
 * Video tab (the SKU's courses, playable (state 1) for everyone when free, else for the users who
 * bought them). Answers come from user-data.json; a coupon, flash sale or course list that is not
 * there answers state 1 (none). The notices of the Me tab's notice list come from the same file.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class UserCenterRoutes {

    private UserCenterRoutes() {
    }

    static void register(Backend b) {
        JsonObject data;
        try {
            data = Backend.json("user-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/discount/getMaxDiscount", (req, be) -> {
            int userId = StartRoutes.intOf(req.params, "userId", -1);
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            JsonObject coupon = find(data.getAsJsonArray("coupons"), userId, skuId);
            return coupon == null ? none("no coupon") : StartRoutes.ok(coupon);
        });
        b.route("/resource/exposureBook", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            JsonObject sale = find(data.getAsJsonArray("flashSales"), -1, skuId);
            return sale == null ? none("no flash sale") : StartRoutes.ok(sale);
        });
        b.route("/bbs/getUserViewNum", (req, be) -> {
            int userId = StartRoutes.intOf(req.params, "userId", -1);
            JsonObject views = find(data.getAsJsonArray("postViews"), userId, -1);
            JsonObject out = new JsonObject();
            out.addProperty("userId", String.valueOf(userId));
            out.addProperty("viewNum", views == null ? 0 : views.get("viewNum").getAsInt());
            return StartRoutes.ok(out);
        });
        b.route("/video/getCourseList", (req, be) -> videoCourses(data,
                StartRoutes.intOf(req.params, "userId", -1), StartRoutes.intOf(req.params, "skuId", -1)));
        // the Me tab's notice list: the SKU's notices as they were pushed
        b.route("/pushMsg/getPushMsgList", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("notices")) {
                if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                    list.add(e);
                }
            }
            return StartRoutes.ok(list);
        });
        b.route("/area/getUserBookMail", (req, be) -> {
            int userId = StartRoutes.intOf(req.params, "userId", -1);
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("mails")) {
                JsonObject mail = e.getAsJsonObject();
                if (mail.get("userId").getAsInt() == userId && mail.get("skuId").getAsInt() == skuId) {
                    list.add(mail);
                }
            }
            JsonObject out = new JsonObject();
            out.add("mailList", list);
            return StartRoutes.ok(out);
        });
    }

    // the SKU's courses; a course the user bought plays for them
    private static String videoCourses(JsonObject data, int userId, int skuId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videoCourses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.get("skuId").getAsInt() != skuId) {
                continue;
            }
            JsonObject out = course.deepCopy();
            for (JsonElement v : data.getAsJsonArray("vipCourses")) {
                JsonObject bought = v.getAsJsonObject();
                if (bought.get("userId").getAsInt() == userId && bought.get("courseId").getAsInt() == course.get("id").getAsInt()) {
                    out.addProperty("state", 1);
                }
            }
            list.add(out);
        }
        return list.size() == 0 ? none("no courses") : StartRoutes.ok(list);
    }

    // the first entry of the user (userId -1: any) and SKU (skuId -1: any)
    private static JsonObject find(JsonArray all, int userId, int skuId) {
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if ((userId < 0 || o.get("userId").getAsInt() == userId)
                    && (skuId < 0 || o.get("skuId").getAsInt() == skuId)) {
                return o;
            }
        }
        return null;
    }

    private static String none(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("stateInfo", info);
        return o.toString();
    }
}
