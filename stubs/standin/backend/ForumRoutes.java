/*
 * Part of the backend stand-in (see Backend): the forum's endpoints (ForumHttpApi and
 * ForumTopicHttpApi on the forum host). Topics, replies, labels, categories and users start from
 * forum-data.json; topics and replies posted are kept and listed back, and praises and collects
 * (of topics and of specials) are kept per user. A group's picture rule (g-gp) is its entry in
 * forum-data.json's groups. The share texts of a share type (appShare/findCommonShareList) are
 * forum-data.json's shares. A user deletes his own topics; a topic with voteOptions takes one vote a
 * user, and its shares are counted from the votes cast. Replies to specials are kept apart.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * register reloads forum-data.json and refills TOPICS, REPLIES and SPECIALS from it, emptying
 * SPECIAL_REPLIES too, while the praise, collect and vote maps and IDS keep what they held. view
 * answers with a deep copy whose replyNum, upNum and collectNum are recounted on each call from
 * the reply lists and from how many users' sets hold the id. page keeps list order, skipping ids
 * at or above mid and stopping after len, so a published topic, inserted at index 0, leads. Vote
 * shares are rounded: three votes split two to one show 67 and 33.
 */
final class ForumRoutes {

    private static final String API = "/api/";
    private static final List<JsonObject> TOPICS = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> REPLIES = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> SPECIALS = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> SPECIAL_REPLIES = new CopyOnWriteArrayList<>();
    private static final Map<String, Set<Long>> PRAISED = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> COLLECTED = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> SPECIALS_COLLECTED = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> SPECIALS_PRAISED = new ConcurrentHashMap<>();
    /** Per topic: user id -> the option voted. */
    private static final Map<Long, Map<String, String>> VOTES = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(6000);
    private static JsonObject data;

    private ForumRoutes() {
    }

    static void register(Backend b) {
        try {
            data = Backend.json("forum-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        TOPICS.clear();
        REPLIES.clear();
        for (JsonElement t : data.getAsJsonArray("topics")) {
            TOPICS.add(t.getAsJsonObject().deepCopy());
        }
        for (JsonElement r : data.getAsJsonArray("replies")) {
            REPLIES.add(r.getAsJsonObject().deepCopy());
        }
        SPECIALS.clear();
        SPECIAL_REPLIES.clear();
        if (data.has("specials")) {
            for (JsonElement t : data.getAsJsonArray("specials")) SPECIALS.add(t.getAsJsonObject().deepCopy());
        }
        registerUsers(b);
        registerSpecials(b);
        // lists
        b.route(API + "topic/g-t-list", (r, be) -> ok(page(all(), r.params)));
        b.route(API + "topic/g-c-list", (r, be) -> ok(page(ofType(2), r.params)));
        b.route(API + "topic/g-ques-list", (r, be) -> ok(page(ofType(1), r.params)));
        b.route(API + "topic/top-list", (r, be) -> {
            JsonArray top = new JsonArray();
            for (JsonObject t : TOPICS) {
                if (t.has("top") && t.get("top").getAsInt() == 1) top.add(view(t, r.params.get("lguid")));
            }
            return ok(top);
        });
        b.route(API + "label/g-lbs", (r, be) -> ok(data.get("labels")));
        // the share texts of a share type (the radio's share: type 9)
        b.route("/appShare/findCommonShareList", (r, be) -> {
            for (JsonElement s : data.getAsJsonArray("shares")) {
                if (s.getAsJsonObject().get("shareTypeId").getAsString().equals(r.params.get("shareTypeId"))) return ok(s);
            }
            return fail("no share of this type");
        });
        b.route(API + "cate/g-cates", (r, be) -> ok(data.get("cates")));
        b.route(API + "topic/search", (r, be) -> ok(page(search(r.params), r.params)));
        b.route(API + "newIndex/getRecommendTopicList", (r, be) -> ok(page(search(r.params), r.params)));
        // a user's own posts, replies and collects
        b.route(API + "topic/m-ts", (r, be) -> {
            String uid = first(r.params, "uid", "mid", "lguid");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : TOPICS) if (t.get("creator").getAsString().equals(uid)) mine.add(t);
            return ok(page(mine, r.params));
        });
        b.route(API + "reply/f-m-replys", (r, be) -> {
            String uid = first(r.params, "uid", "lguid");
            JsonArray out = new JsonArray();
            for (JsonObject rp : REPLIES) {
                if (rp.get("userId").getAsString().equals(uid)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", rp.get("id").getAsLong());
                    o.addProperty("topicId", rp.get("topicId").getAsLong());
                    o.addProperty("content", rp.get("content").getAsString());
                    o.addProperty("isRead", 1);
                    out.add(o);
                }
            }
            return ok(out);
        });
        b.route(API + "topic/c-ts", (r, be) -> {
            String uid = first(r.params, "uid", "lguid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : TOPICS) if (has(COLLECTED, uid, t)) list.add(t);
            return ok(page(list, r.params));
        });
        // one topic and what is done to it
        b.route(API + "topic/g-t-d", (r, be) -> {
            JsonObject t = topic(r.params.get("tid"));
            return t == null ? fail("帖子不存在") : ok(view(t, first(r.params, "lguid", "uid")));
        });
        b.route(API + "topic/praise", (r, be) -> mark(PRAISED, topic(r.params.get("tid")), r.params, "upNum"));
        b.route(API + "topic/collect", (r, be) -> mark(COLLECTED, topic(r.params.get("tid")), r.params, "collectNum"));
        b.route(API + "topic/cancel-collect", (r, be) -> {
            JsonObject t = topic(r.params.get("tid"));
            if (t == null) return fail("帖子不存在");
            COLLECTED.computeIfAbsent(first(r.params, "uid", "lguid"), k -> ConcurrentHashMap.newKeySet()).remove(t.get("id").getAsLong());
            return okNoInfo();
        });
        // a user's own topic deleted, with its replies
        b.route(API + "topic/delete", (r, be) -> {
            JsonObject t = topic(r.params.get("tid"));
            if (t == null) return fail("帖子不存在");
            if (!t.get("creator").getAsString().equals(r.params.get("uid"))) return fail("只能删除自己的帖子");
            TOPICS.remove(t);
            REPLIES.removeIf(rp -> rp.get("topicId").getAsLong() == t.get("id").getAsLong());
            return okNoInfo();
        });
        // one vote a user on a topic that carries a vote; the answer is the vote as the user sees it now
        b.route(API + "topic/userVote", (r, be) -> {
            JsonObject t = topic(r.params.get("topicId"));
            String option = r.params.getOrDefault("voteOption", "");
            if (t == null || !t.has("voteOptions")) return fail("投票不存在");
            boolean known = false;
            for (JsonElement o : t.getAsJsonArray("voteOptions")) known |= o.getAsJsonObject().get("option").getAsString().equals(option);
            if (!known) return fail("没有这个选项");
            String uid = r.params.getOrDefault("userId", "");
            VOTES.computeIfAbsent(t.get("id").getAsLong(), k -> new ConcurrentHashMap<>()).putIfAbsent(uid, option);
            return ok(vote(t, uid));
        });
        // send a topic, reply to one
        b.route(API + "topic/publish", (r, be) -> {
            JsonObject t = new JsonObject();
            long id = IDS.incrementAndGet();
            t.addProperty("id", id);
            t.addProperty("title", r.params.getOrDefault("tl", ""));
            t.addProperty("content", r.params.getOrDefault("ct", ""));
            t.addProperty("creator", Long.parseLong(r.params.getOrDefault("uid", "0")));
            t.addProperty("cateId", Integer.parseInt(r.params.getOrDefault("cid", "0")));
            t.addProperty("type", Integer.parseInt(r.params.getOrDefault("t", "0")));
            t.addProperty("createTime", System.currentTimeMillis());
            t.addProperty("top", 0);
            t.addProperty("replyStatus", 1);
            t.addProperty("imgNum", parts(r.body, "name=\"img_"));
            t.addProperty("hasAudio", parts(r.body, "name=\"au\"") > 0 ? 1 : 0);
            TOPICS.add(0, t);
            return ok(new JsonPrimitive(id));
        });
        b.route(API + "reply/publish", (r, be) -> {
            JsonObject t = topic(first(r.params, "tid", "topicId"));
            if (t == null) return fail("帖子不存在");
            JsonObject rp = new JsonObject();
            long id = IDS.incrementAndGet();
            rp.addProperty("id", id);
            rp.addProperty("topicId", t.get("id").getAsLong());
            rp.addProperty("userId", Long.parseLong(first(r.params, "uid", "lguid").isEmpty() ? "0" : first(r.params, "uid", "lguid")));
            rp.addProperty("content", first(r.params, "ct", "content"));
            rp.addProperty("createTime", System.currentTimeMillis());
            // a reply with pictures or a voice comes as multipart: its parts are kept by count
            rp.addProperty("imgNum", parts(r.body, "name=\"img_"));
            rp.addProperty("hasAudio", parts(r.body, "name=\"au\"") > 0 ? 1 : 0);
            REPLIES.add(rp);
            return ok(new JsonPrimitive(id));
        });
    }

    /** The special (radio) topics: listed by type, a listen counted on the topic. */
    private static void registerSpecials(Backend b) {
        b.route(API + "share/gs-t", (r, be) -> {
            int type = (int) parse(r.params.get("t"), -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : SPECIALS) if (type < 0 || t.get("type").getAsInt() == type) list.add(t);
            return ok(page(list, r.params));
        });
        // the specials of a type whose title or content holds the word, idx-th page of len
        b.route(API + "share/search", (r, be) -> {
            int type = (int) parse(r.params.get("t"), -1);
            String kw = r.params.getOrDefault("topic", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : SPECIALS) {
                String text = t.get("title").getAsString() + " " + t.get("content").getAsString();
                if ((type < 0 || t.get("type").getAsInt() == type) && text.contains(kw)) list.add(t);
            }
            int from = (int) Math.max(0, parse(r.params.get("idx"), 1) - 1) * (int) parse(r.params.get("len"), 10);
            return ok(page(list.subList(Math.min(from, list.size()), list.size()), r.params));
        });
        // one special with this user's marks; addView 1 counts a view
        b.route(API + "share/g-t-d", (r, be) -> {
            JsonObject t = special(r.params.get("tid"));
            if (t == null) return fail("帖子不存在");
            if ("1".equals(r.params.get("addView"))) t.addProperty("viewNum", t.has("viewNum") ? t.get("viewNum").getAsInt() + 1 : 1);
            return ok(view(t, first(r.params, "uid", "lguid")));
        });
        b.route(API + "share/praise", (r, be) -> mark(SPECIALS_PRAISED, special(r.params.get("tid")), r.params, "upNum"));
        b.route(API + "st-reply/publish", (r, be) -> {
            JsonObject t = special(r.params.get("tid"));
            if (t == null) return fail("帖子不存在");
            JsonObject rp = new JsonObject();
            long id = IDS.incrementAndGet();
            rp.addProperty("id", id);
            rp.addProperty("topicId", t.get("id").getAsLong());
            rp.addProperty("userId", parse(r.params.get("uid"), 0));
            rp.addProperty("content", r.params.getOrDefault("ct", ""));
            rp.addProperty("createTime", System.currentTimeMillis());
            SPECIAL_REPLIES.add(rp);
            return ok(new JsonPrimitive(id));
        });
        // a user's collected specials of one type, and the collect marks that fill them
        b.route(API + "share/c-ts", (r, be) -> {
            String uid = first(r.params, "uid", "lguid");
            int type = (int) parse(r.params.get("t"), -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : SPECIALS) {
                if ((type < 0 || t.get("type").getAsInt() == type) && has(SPECIALS_COLLECTED, uid, t)) list.add(t);
            }
            return ok(page(list, r.params));
        });
        b.route(API + "share/collect", (r, be) -> {
            JsonObject t = special(r.params.get("tid"));
            if (t == null) return fail("帖子不存在");
            SPECIALS_COLLECTED.computeIfAbsent(first(r.params, "uid", "lguid"), k -> ConcurrentHashMap.newKeySet()).add(t.get("id").getAsLong());
            return okNoInfo();
        });
        b.route(API + "share/cancel-collect", (r, be) -> {
            JsonObject t = special(r.params.get("tid"));
            if (t == null) return fail("帖子不存在");
            SPECIALS_COLLECTED.computeIfAbsent(first(r.params, "uid", "lguid"), k -> ConcurrentHashMap.newKeySet()).remove(t.get("id").getAsLong());
            return okNoInfo();
        });
        b.route(API + "share/update-listen", (r, be) -> {
            long id = parse(r.params.get("id"), -1);
            for (JsonObject t : SPECIALS) {
                if (t.get("id").getAsLong() == id) {
                    int n = t.get("listenNum").getAsInt() + 1;
                    t.addProperty("listenNum", n);
                    return ok(new JsonPrimitive(n));
                }
            }
            return fail("帖子不存在");
        });
    }

    private static void registerUsers(Backend b) {
        // a user's page: the user's profile and medals
        b.route(API + "user/g-u", (r, be) -> {
            JsonElement user = data.getAsJsonObject("users").get(r.params.getOrDefault("uid", ""));
            return user == null ? fail("用户不存在") : ok(user);
        });
        // whether the group (the SKU) asks a user to verify the phone before sending pictures
        b.route(API + "duiba/g-gp", (r, be) -> {
            JsonObject groups = data.getAsJsonObject("groups");
            JsonElement group = groups == null ? null : groups.get(r.params.getOrDefault("gid", ""));
            return group == null ? fail("小组不存在") : ok(group);
        });
        b.route(API + "goods/g-list", (r, be) -> {
            JsonObject goods = data.getAsJsonObject("goods");
            JsonElement mine = goods == null ? null : goods.get(r.params.getOrDefault("uid", ""));
            return ok(mine == null ? new JsonArray() : mine);
        });
        // the Me tab's dot: replies others gave to this user's topics
        b.route(API + "reply/c-n-r", (r, be) -> {
            String uid = r.params.getOrDefault("uid", "");
            int n = 0;
            for (JsonObject rp : REPLIES) {
                JsonObject t = topic(rp.get("topicId").getAsString());
                if (t != null && t.get("creator").getAsString().equals(uid) && !rp.get("userId").getAsString().equals(uid)) n++;
            }
            return ok(new JsonPrimitive(String.valueOf(n)));
        });
    }

    private static int parts(String body, String marker) {
        int n = 0;
        for (int i = body == null ? -1 : body.indexOf(marker); i >= 0; i = body.indexOf(marker, i + 1)) n++;
        return n;
    }

    static List<JsonObject> topics() {
        return TOPICS;
    }

    static List<JsonObject> replies() {
        return REPLIES;
    }

    private static List<JsonObject> all() {
        return new ArrayList<>(TOPICS);
    }

    private static List<JsonObject> ofType(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : TOPICS) if (t.get("type").getAsInt() == type) list.add(t);
        return list;
    }

    /** Topics whose title or content holds the key word (tl / kw / v), or whose label matches. */
    private static List<JsonObject> search(Map<String, String> p) {
        String kw = first(p, "topic", "tl", "kw", "v", "topicTitle", "title");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : TOPICS) {
            String text = t.get("title").getAsString() + " " + t.get("content").getAsString();
            if (kw.isEmpty() || text.contains(kw)) list.add(t);
        }
        return list;
    }

    /** One page: topics older than mid (0 = from the newest), at most len of them. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> p) {
        long mid = parse(p.get("mid"), 0);
        int len = (int) parse(first(p, "len", "length", "pageSize"), 10);
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            if (mid > 0 && t.get("id").getAsLong() >= mid) continue;
            if (out.size() >= len) break;
            out.add(view(t, first(p, "lguid", "uid")));
        }
        return out;
    }

    /**
     * The topic as the app reads it: with its user, counts and this user's praise/collect state (a
     * special's from the specials' marks and replies), and its vote as this user sees it.
     */
    private static JsonObject view(JsonObject t, String uid) {
        JsonObject v = t.deepCopy();
        long id = t.get("id").getAsLong();
        boolean special = SPECIALS.contains(t);
        Map<String, Set<Long>> praised = special ? SPECIALS_PRAISED : PRAISED;
        Map<String, Set<Long>> collected = special ? SPECIALS_COLLECTED : COLLECTED;
        int replies = 0;
        for (JsonObject rp : special ? SPECIAL_REPLIES : REPLIES) if (rp.get("topicId").getAsLong() == id) replies++;
        v.addProperty("replyNum", replies);
        v.addProperty("upNum", count(praised, id));
        v.addProperty("collectNum", count(collected, id));
        v.addProperty("isPraise", has(praised, uid, t) ? 1 : 0);
        v.addProperty("isCollect", has(collected, uid, t) ? 1 : 0);
        v.addProperty("serverTime", System.currentTimeMillis());
        if (t.has("voteOptions")) {
            v.remove("voteOptions");
            v.add("topicVote", vote(t, uid));
            v.addProperty("alreadyVoted", v.getAsJsonObject("topicVote").get("userAlreadyVoted").getAsInt());
        }
        JsonElement user = data.getAsJsonObject("users").get(t.get("creator").getAsString());
        JsonObject u = user != null ? user.getAsJsonObject().deepCopy() : new JsonObject();
        if (user == null) {
            u.addProperty("id", t.get("creator").getAsLong());
            String nickname = LoginRoutes.nicknameOfId(t.get("creator").getAsInt());
            u.addProperty("username", nickname != null ? nickname : "用户" + t.get("creator").getAsString());
        }
        v.add("user", u);
        return v;
    }

    /** The topic's vote: its options with the share (%) of the votes cast and this user's choice. */
    private static JsonObject vote(JsonObject t, String uid) {
        Map<String, String> cast = VOTES.getOrDefault(t.get("id").getAsLong(), Map.of());
        String mine = uid == null ? null : cast.get(uid);
        JsonArray options = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("voteOptions")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String option = o.get("option").getAsString();
            int n = 0;
            for (String c : cast.values()) if (c.equals(option)) n++;
            o.addProperty("percentage", cast.isEmpty() ? 0 : Math.round(n * 100f / cast.size()));
            o.addProperty("selected", option.equals(mine) ? 1 : -1);
            options.add(o);
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("alreadyVoted", cast.size());
        vote.addProperty("userAlreadyVoted", mine != null ? 1 : 0);
        vote.add("voteOptions", options);
        return vote;
    }

    private static String mark(Map<String, Set<Long>> marks, JsonObject t, Map<String, String> p, String countName) {
        if (t == null) return fail("帖子不存在");
        marks.computeIfAbsent(first(p, "uid", "lguid"), k -> ConcurrentHashMap.newKeySet()).add(t.get("id").getAsLong());
        JsonObject res = new JsonObject();
        res.addProperty(countName, count(marks, t.get("id").getAsLong()));
        return ok(res);
    }

    private static JsonObject topic(String tid) {
        long id = parse(tid, -1);
        for (JsonObject t : TOPICS) if (t.get("id").getAsLong() == id) return t;
        return null;
    }

    private static JsonObject special(String tid) {
        long id = parse(tid, -1);
        for (JsonObject t : SPECIALS) if (t.get("id").getAsLong() == id) return t;
        return null;
    }

    private static int count(Map<String, Set<Long>> marks, long id) {
        int n = 0;
        for (Set<Long> s : marks.values()) if (s.contains(id)) n++;
        return n;
    }

    private static boolean has(Map<String, Set<Long>> marks, String uid, JsonObject t) {
        Set<Long> s = uid == null ? null : marks.get(uid);
        return s != null && s.contains(t.get("id").getAsLong());
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    private static long parse(String s, long def) {
        try {
            return s == null || s.isEmpty() ? def : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String ok(JsonElement resInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("stateInfo", "");
        o.add("resInfo", resInfo);
        return o.toString();
    }

    private static String okNoInfo() {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("stateInfo", "");
        return o.toString();
    }

    private static String fail(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("stateInfo", info);
        return o.toString();
    }
}
