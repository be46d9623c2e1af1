/*
 * Part of the backend stand-in (see Backend): the question bank's recite endpoints on the old
 * question bank host (ntiku.*). The points and their entries come from qbank-recite-data.json; the
 * entries a user collects or remembers are kept here, and the lists and counts answered from them.
 * Answers use that host's envelope: state 0 with resInfo, else state and stateInfo.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Loads the points once when the routes are registered; if the file cannot be read, there are no
 * points. Seven routes are served from those points and from two per-user sets of entry ids, kept
 * in static maps for the life of the process. mark changes a set only for an entry id that some
 * point holds: type 1 adds it and any other type removes it. pointList and entry read the same
 * sets, so a mark shows at once in whetherCollect, whetherRember and the counts. Ids in aiPointIds
 * that do not parse as longs are skipped.
 */
public final class QbankReciteRoutes {

    /** userId -> the entry ids the user collected. */
    private static final Map<String, Set<Long>> collected = new LinkedHashMap<>();
    /** userId -> the entry ids the user remembered. */
    private static final Map<String, Set<Long>> remembered = new LinkedHashMap<>();
    private static JsonArray points = new JsonArray();

    private QbankReciteRoutes() {
    }

    static void register(Backend b) {
        try {
            points = Backend.json("qbank-recite-data.json").getAsJsonArray("points");
        } catch (IOException e) {
            points = new JsonArray();
        }
        b.route("/recite/aiExampointList", (r, be) -> pointList(r));
        b.route("/recite/lemmaByAppCollect", (r, be) -> markedPoints(r, collected));
        b.route("/recite/lemmaByAppRember", (r, be) -> markedPoints(r, remembered));
        b.route("/recite/reciteByAppCollect", (r, be) -> markedEntries(r, collected));
        b.route("/recite/reciteByAppRember", (r, be) -> markedEntries(r, remembered));
        b.route("/recite/updateLemmaByCollect", (r, be) -> mark(r, collected));
        b.route("/recite/updateLemmaByRember", (r, be) -> mark(r, remembered));
    }

    static String ok(JsonElement resInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("stateInfo", "success");
        o.add("resInfo", resInfo);
        return o.toString();
    }

    static String fail(int state, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("stateInfo", info);
        o.add("resInfo", JsonNull.INSTANCE);
        return o.toString();
    }

    private static Set<Long> of(Map<String, Set<Long>> marks, String userId) {
        synchronized (marks) {
            return marks.computeIfAbsent(String.valueOf(userId), k -> new HashSet<>());
        }
    }

    private static Set<Long> ids(String csv) {
        Set<Long> out = new HashSet<>();
        if (csv == null) return out;
        for (String s : csv.split(",")) {
            try {
                out.add(Long.parseLong(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    /** An entry as the app reads it, with the user's collect and remember states. */
    private static JsonObject entry(JsonObject e, long pointId, String userId) {
        long id = e.get("entryId").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("entryId", id);
        o.addProperty("examPointId", pointId);
        o.add("entryInfo", e.get("entryInfo"));
        o.add("filInfo", e.get("filInfo"));
        o.addProperty("whetherCollect", of(collected, userId).contains(id) ? 1 : 0);
        o.addProperty("whetherRember", of(remembered, userId).contains(id) ? 1 : 0);
        return o;
    }

    static String pointList(Backend.Request r) {
        String userId = QbankRoutes.param(r, "userId");
        Set<Long> wanted = ids(QbankRoutes.param(r, "aiPointIds"));
        if (wanted.isEmpty()) return fail(-1, "aiPointIds is required");
        JsonArray list = new JsonArray();
        int collectNum = 0;
        int rememberNum = 0;
        for (JsonElement pe : points) {
            JsonObject p = pe.getAsJsonObject();
            long pointId = p.get("aiPointId").getAsLong();
            if (!wanted.contains(pointId)) continue;
            JsonArray details = new JsonArray();
            int pointRemembered = 0;
            for (JsonElement ee : p.getAsJsonArray("entries")) {
                JsonObject d = entry(ee.getAsJsonObject(), pointId, userId);
                if (d.get("whetherCollect").getAsInt() == 1) collectNum++;
                if (d.get("whetherRember").getAsInt() == 1) {
                    rememberNum++;
                    pointRemembered++;
                }
                details.add(d);
            }
            JsonObject o = new JsonObject();
            o.addProperty("aiPointId", pointId);
            o.add("aiPointName", p.get("aiPointName"));
            o.addProperty("chidEntryNum", details.size());
            o.addProperty("chidEntryRemberNum", pointRemembered);
            o.add("reciteDetailList", details);
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("reciteCollectNum", collectNum);
        res.addProperty("reciteRemberNum", rememberNum);
        res.add("reciteEntryList", list);
        return ok(res);
    }

    /** The points (among aiPointIds) that have entries in the user's collected/remembered set. */
    static String markedPoints(Backend.Request r, Map<String, Set<Long>> marks) {
        Set<Long> mine = of(marks, QbankRoutes.param(r, "userId"));
        Set<Long> wanted = ids(QbankRoutes.param(r, "aiPointIds"));
        JsonArray list = new JsonArray();
        for (JsonElement pe : points) {
            JsonObject p = pe.getAsJsonObject();
            long pointId = p.get("aiPointId").getAsLong();
            if (!wanted.isEmpty() && !wanted.contains(pointId)) continue;
            int n = 0;
            for (JsonElement ee : p.getAsJsonArray("entries")) {
                if (mine.contains(ee.getAsJsonObject().get("entryId").getAsLong())) n++;
            }
            if (n == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("threePointId", pointId);
            o.add("threePointName", p.get("aiPointName"));
            o.addProperty("lemmaNum", n);
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("reciteCollectList", list);
        return ok(res);
    }

    /** The entries of one point in the user's collected/remembered set. */
    static String markedEntries(Backend.Request r, Map<String, Set<Long>> marks) {
        String userId = QbankRoutes.param(r, "userId");
        Set<Long> mine = of(marks, userId);
        long pointId = (long) QbankRoutes.num(QbankRoutes.param(r, "aiPointId"), -1);
        JsonArray list = new JsonArray();
        for (JsonElement pe : points) {
            JsonObject p = pe.getAsJsonObject();
            if (p.get("aiPointId").getAsLong() != pointId) continue;
            for (JsonElement ee : p.getAsJsonArray("entries")) {
                if (mine.contains(ee.getAsJsonObject().get("entryId").getAsLong())) {
                    list.add(entry(ee.getAsJsonObject(), pointId, userId));
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("reciteDetailList", list);
        return ok(res);
    }

    /** type 1 adds the entry to the set, 0 takes it out. */
    static String mark(Backend.Request r, Map<String, Set<Long>> marks) {
        long lemmaId = (long) QbankRoutes.num(QbankRoutes.param(r, "lemmaId"), -1);
        String type = QbankRoutes.param(r, "type");
        if (lemmaId < 0 || type == null) return fail(-1, "lemmaId and type are required");
        boolean known = false;
        for (JsonElement pe : points) {
            for (JsonElement ee : pe.getAsJsonObject().getAsJsonArray("entries")) {
                if (ee.getAsJsonObject().get("entryId").getAsLong() == lemmaId) known = true;
            }
        }
        if (!known) return fail(-2, "no such entry");
        Set<Long> mine = of(marks, QbankRoutes.param(r, "userId"));
        synchronized (marks) {
            if ((int) QbankRoutes.num(type, 0) == 1) mine.add(lemmaId);
            else mine.remove(lemmaId);
        }
        return ok(new JsonObject());
    }
}
