/*
 * Part of the backend stand-in (see Backend): the teacher-says (short video) endpoints. Categories,
 * videos, comments, collects and teacher pictures come from tspeak-data.json; likes, collects,
 * shares and comments that are posted are kept and change what the lists answer (a video's like
 * and collect state for its user, its counts, the user's collect list, a video's comments).
 * The Me tab's footprint (the commodities a user looked at, from the data file) and the shopping
 * cart that its rows put commodities in are here too.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TSpeakRoutes {
    private static final int PAGE = 5;
    private static final int COMMENT_PAGE = 10;

    private TSpeakRoutes() {
    }

    static void register(Backend b) {
        JsonObject data;
        try {
            data = Backend.json("tspeak-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // user -> (video -> collect time), in the order collected; seeded from the data file
        Map<Integer, LinkedHashMap<String, String>> collects = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("collects")) {
            JsonObject c = e.getAsJsonObject();
            collects.computeIfAbsent(c.get("userId").getAsInt(), k -> new LinkedHashMap<>())
                    .put(c.get("videoId").getAsString(), c.get("collectTime").getAsString());
        }
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject().deepCopy());
        }

        b.route("/smallVideo/getCategory", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("categories")) {
                if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) list.add(e);
            }
            return StartRoutes.ok(list);
        });
        b.route("/smallVideo/getVideoList", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            int userId = StartRoutes.intOf(req.params, "userId", 0);
            int categoryId = StartRoutes.intOf(req.params, "categoryId", 0);
            int page = Math.max(1, StartRoutes.intOf(req.params, "pageIndex", 1));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("skuId").getAsInt() == skuId && (categoryId == 0 || v.get("categoryId").getAsInt() == categoryId)) {
                    all.add(video(v, userId, be, collects, comments));
                }
            }
            return pack(categoryId, all, page);
        });
        b.route("/smallVideo/search", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            int userId = StartRoutes.intOf(req.params, "userId", 0);
            String keyword = req.params.getOrDefault("keyword", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("skuId").getAsInt() == skuId && !keyword.isEmpty() && v.get("content").getAsString().contains(keyword)) {
                    all.add(video(v, userId, be, collects, comments));
                }
            }
            return pack(0, all, 1);
        });
        b.route("/smallVideo/praise", (req, be) -> {
            JsonObject v = find(data, req.params.get("videoId"));
            if (v == null) return fail("no such video");
            return StartRoutes.ok(new JsonPrimitive(v.get("praiseBase").getAsInt() + likes(be, v.get("id").getAsString())));
        });
        b.route("/smallVideo/collect", (req, be) -> {
            JsonObject v = find(data, req.params.get("videoId"));
            int userId = StartRoutes.intOf(req.params, "userId", 0);
            if (v == null) return fail("no such video");
            if (userId <= 0) return fail("not logged in");
            LinkedHashMap<String, String> mine = collects.computeIfAbsent(userId, k -> new LinkedHashMap<>());
            int type = StartRoutes.intOf(req.params, "type", 0);
            if (type == 1) {
                mine.put(v.get("id").getAsString(), new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(new Date()));
            } else {
                mine.remove(v.get("id").getAsString());
            }
            return StartRoutes.ok(new JsonPrimitive(type));
        });
        b.route("/smallVideo/share", (req, be) -> {
            JsonObject v = find(data, req.params.get("videoId"));
            if (v == null) return fail("no such video");
            return StartRoutes.ok(new JsonPrimitive(v.get("shareBase").getAsInt() + shares(be, v.get("id").getAsString())));
        });
        b.route("/smallVideo/getCollectList", (req, be) -> {
            int userId = StartRoutes.intOf(req.params, "userId", 0);
            JsonArray list = new JsonArray();
            List<Map.Entry<String, String>> mine = new ArrayList<>(collects.getOrDefault(userId, new LinkedHashMap<>()).entrySet());
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject v = find(data, mine.get(i).getKey());
                if (v == null) continue;
                JsonObject item = new JsonObject();
                item.add("smallVideo", video(v, userId, be, collects, comments));
                item.addProperty("collectTime", mine.get(i).getValue());
                item.addProperty("userId", userId);
                item.addProperty("type", 0);
                list.add(item);
            }
            return StartRoutes.ok(list);
        });
        b.route("/smallVideo/getComments", (req, be) -> {
            String videoId = req.params.get("videoId");
            int page = Math.max(1, StartRoutes.intOf(req.params, "pageIndex", 1));
            List<JsonObject> of = commentsOf(comments, videoId);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * COMMENT_PAGE; i < Math.min(of.size(), page * COMMENT_PAGE); i++) {
                list.add(of.get(i));
            }
            JsonObject out = new JsonObject();
            out.addProperty("count", of.size());
            out.add("comments", list);
            return StartRoutes.ok(out);
        });
        b.route("/smallVideo/addComment", (req, be) -> {
            int userId = StartRoutes.intOf(req.params, "userId", 0);
            String content = req.params.getOrDefault("content", "");
            if (userId <= 0) return fail("not logged in");
            if (content.trim().isEmpty()) return fail("empty comment");
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(10000 + be.posted("/smallVideo/addComment").size()));
            c.addProperty("videoId", req.params.get("videoId"));
            c.addProperty("replyUserId", String.valueOf(userId));
            // the commenting user's name, as the stand-in's login part keeps it
            c.addProperty("replyUserName", LoginRoutes.nicknameOfId(userId));
            c.addProperty("replyContent", content);
            c.addProperty("replyTime", System.currentTimeMillis());
            String beReply = req.params.getOrDefault("beReplyId", "");
            c.addProperty("replyType", beReply.isEmpty() ? 0 : 1);
            c.addProperty("beReplyUserName", req.params.getOrDefault("beReplyUserName", ""));
            c.addProperty("praiseNum", 0);
            c.addProperty("topState", 0);
            comments.add(c);
            return StartRoutes.ok(c);
        });
        b.route("/smallVideo/deleteComment", (req, be) -> {
            String id = req.params.get("commentId");
            String userId = req.params.get("userId");
            boolean removed = comments.removeIf(c -> c.get("id").getAsString().equals(id)
                    && c.get("replyUserId").getAsString().equals(userId));
            return removed ? StartRoutes.ok(JsonNull.INSTANCE) : fail("no such comment of the user");
        });
        b.route("/smallVideo/praiseComment", (req, be) -> {
            String id = req.params.get("commentId");
            for (JsonObject c : comments) {
                if (c.get("id").getAsString().equals(id)) {
                    int delta = StartRoutes.intOf(req.params, "type", 0) == 1 ? 1 : -1;
                    c.addProperty("praiseNum", Math.max(0, c.get("praiseNum").getAsInt() + delta));
                    return StartRoutes.ok(JsonNull.INSTANCE);
                }
            }
            return fail("no such comment");
        });
        b.route("/smallVideo/saveProgress", (req, be) -> StartRoutes.ok(JsonNull.INSTANCE));
        b.route("/smallVideo/tradeClick", (req, be) -> StartRoutes.ok(JsonNull.INSTANCE));
        b.route("/smallVideo/newVideoNum", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            long since;
            try {
                since = Long.parseLong(req.params.get("timestamp"));
            } catch (RuntimeException e) {
                since = 0;
            }
            int num = 0;
            for (JsonElement e : data.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("skuId").getAsInt() == skuId && v.get("sortDate").getAsLong() > since) num++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("num", num);
            return StartRoutes.ok(out);
        });
        b.route("/commodity/findUserTrackByUserId", (req, be) -> {
            int userId = StartRoutes.intOf(req.params, "userId", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("footprints")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == userId) list.add(e.getAsJsonObject().get("commodity"));
            }
            return StartRoutes.ok(list);
        });
        b.route("/commodity/saveCartService", (req, be) -> {
            int userId = StartRoutes.intOf(req.params, "userId", 0);
            int commodityId = StartRoutes.intOf(req.params, "commodityId", 0);
            if (userId <= 0) return fail("not logged in");
            int inCart = 0;
            for (Backend.Request r : be.posted("/commodity/saveCartService")) {
                if (String.valueOf(userId).equals(r.params.get("userId"))) inCart++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("commodityId", commodityId);
            out.addProperty("cartCount", inCart);
            return StartRoutes.ok(out);
        });
        b.route("/smallVideo/getTeacherHead", (req, be) -> {
            int skuId = StartRoutes.intOf(req.params, "skuId", -1);
            for (JsonElement e : data.getAsJsonArray("teacherHeads")) {
                if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) return StartRoutes.ok(e);
            }
            return fail("no teacher picture");
        });
    }

    private static String fail(String why) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("stateInfo", why);
        return o.toString();
    }

    private static JsonObject find(JsonObject data, String videoId) {
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(videoId)) return e.getAsJsonObject();
        }
        return null;
    }

    // the last like (type) each user posted for the video, counted when it is a like
    private static int likes(Backend be, String videoId) {
        Map<String, String> last = new LinkedHashMap<>();
        for (Backend.Request r : be.posted("/smallVideo/praise")) {
            if (videoId.equals(r.params.get("videoId"))) last.put(r.params.get("userId"), r.params.get("type"));
        }
        int n = 0;
        for (String type : last.values()) if ("1".equals(type)) n++;
        return n;
    }

    private static boolean liked(Backend be, String videoId, int userId) {
        String type = null;
        for (Backend.Request r : be.posted("/smallVideo/praise")) {
            if (videoId.equals(r.params.get("videoId")) && String.valueOf(userId).equals(r.params.get("userId"))) {
                type = r.params.get("type");
            }
        }
        return "1".equals(type);
    }

    private static int shares(Backend be, String videoId) {
        int n = 0;
        for (Backend.Request r : be.posted("/smallVideo/share")) {
            if (videoId.equals(r.params.get("videoId"))) n++;
        }
        return n;
    }

    private static List<JsonObject> commentsOf(List<JsonObject> comments, String videoId) {
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("videoId").getAsString().equals(videoId)) of.add(0, c);
        }
        return of;
    }

    // a video as its user sees it: like and collect state, counts with what was posted
    private static JsonObject video(JsonObject v, int userId, Backend be, Map<Integer, LinkedHashMap<String, String>> collects,
                                    List<JsonObject> comments) {
        JsonObject out = v.deepCopy();
        String id = v.get("id").getAsString();
        out.addProperty("praiseStatus", userId > 0 && liked(be, id, userId) ? 1 : 0);
        out.addProperty("collectStatus", collects.getOrDefault(userId, new LinkedHashMap<>()).containsKey(id) ? 1 : 0);
        out.addProperty("praiseBase", v.get("praiseBase").getAsInt() + likes(be, id));
        out.addProperty("praiseNum", v.get("praiseNum").getAsInt() + likes(be, id));
        out.addProperty("shareBase", v.get("shareBase").getAsInt() + shares(be, id));
        out.addProperty("shareNum", v.get("shareNum").getAsInt() + shares(be, id));
        out.addProperty("replyNum", commentsOf(comments, id).size());
        return out;
    }

    private static String pack(int categoryId, List<JsonObject> all, int page) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("categoryId", categoryId);
        out.addProperty("total", all.size());
        out.add("videos", list);
        return StartRoutes.ok(out);
    }
}
