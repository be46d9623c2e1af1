/*
 * Part of the backend stand-in (see Backend): the clock-in part's endpoints (the clock-in hosts'
 * learn-app/punch-card, learn-app/gift, sentence-config and common/getTimestamp). Each posted
 * clock-in is kept with the server's time, per sku and user (the data file may give earlier
 * clock-ins as days before today); the streak, the total, the month's log and the award that a
 * clock-in reaches are worked out from them. Rules, gifts and share sentences come from
 * clockin-data.json. Also the special area's endpoints (special/...): the user's special area by
 * subject and the content sets it is given, from the data file's "special" part; the user's
 * special-area days count its sign-ins (special/user/sign, one a day, kept as posted).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class ClockInRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** "sku_user" -> clock-in day -> time of the clock-in (one a day). */
    private static final Map<String, TreeMap<LocalDate, Long>> CLOCK_INS = new ConcurrentHashMap<>();

    private ClockInRoutes() {
    }

    static void register(Backend b) {
        final JsonObject data;
        try {
            data = Backend.json("clockin-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.route("/common/getTimestamp", (r, be) -> {
            JsonObject time = new JsonObject();
            time.addProperty("timestamp", System.currentTimeMillis());
            return ok(time);
        });
        b.route("/learn-app/gift/rules", (r, be) -> {
            JsonObject rules = data.getAsJsonObject("rules");
            JsonElement rule = rules.has(r.params.get("skuId")) ? rules.get(r.params.get("skuId")) : rules.get("default");
            return ok(rule == null ? JsonNull.INSTANCE : rule);
        });
        b.route("/learn-app/gift/list", (r, be) -> {
            TreeMap<LocalDate, Long> days = clockIns(data, r);
            int streak = streak(days);
            long now = System.currentTimeMillis();
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                JsonObject award = new JsonObject();
                award.add("id", gift.get("id"));
                award.add("giftName", gift.get("giftName"));
                award.add("giftImg", gift.get("giftImg"));
                award.add("limitDays", gift.get("limitDays"));
                award.add("giftType", gift.get("giftType"));
                award.addProperty("finished", streak >= gift.get("limitDays").getAsInt() ? 1 : 0);
                award.addProperty("curTime", now);
                award.addProperty("expireDate", now + gift.get("validDays").getAsLong() * DAY);
                list.add(award);
            }
            return ok(list);
        });
        b.route("/learn-app/punch-card/save", (r, be) -> {
            if (!validUser(r)) {
                return answer(1, "请登录后再打卡", JsonNull.INSTANCE);
            }
            TreeMap<LocalDate, Long> days = clockIns(data, r);
            long now = System.currentTimeMillis();
            LocalDate today = day(now);
            synchronized (days) {
                if (days.containsKey(today)) {
                    return answer(1, "今天已经打过卡了", JsonNull.INSTANCE);
                }
                days.put(today, now);
            }
            int streak = streak(days);
            // The award whose streak this clock-in has just reached, if any.
            for (JsonElement e : data.getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (gift.get("limitDays").getAsInt() == streak) {
                    JsonObject award = new JsonObject();
                    award.add("id", gift.get("id"));
                    award.add("giftName", gift.get("giftName"));
                    award.add("giftImg", gift.get("giftImg"));
                    award.add("limitDays", gift.get("limitDays"));
                    return ok(award);
                }
            }
            return ok(JsonNull.INSTANCE);
        });
        b.route("/learn-app/punch-card/log", (r, be) -> {
            TreeMap<LocalDate, Long> days = clockIns(data, r);
            JsonObject log = new JsonObject();
            log.addProperty("curDate", System.currentTimeMillis());
            JsonArray times = new JsonArray();
            try {
                YearMonth month = YearMonth.parse(String.valueOf(r.params.get("month")), DateTimeFormatter.ofPattern("yyyyMM"));
                synchronized (days) {
                    for (long time : days.subMap(month.atDay(1), true, month.atEndOfMonth(), true).values()) {
                        times.add(time);
                    }
                }
            } catch (RuntimeException badMonth) {
                return answer(1, "月份格式不对", JsonNull.INSTANCE);
            }
            log.add("data", times);
            return ok(log);
        });
        b.route("/learn-app/punch-card/pop", (r, be) -> {
            TreeMap<LocalDate, Long> days = clockIns(data, r);
            long now = System.currentTimeMillis();
            int streak = streak(days);
            JsonObject info = new JsonObject();
            info.addProperty("continueNum", streak);
            info.addProperty("allNum", days.size());
            info.addProperty("status", days.containsKey(day(now)) ? 1 : 0);
            info.addProperty("curTime", now);
            info.add("backGift", new JsonArray());
            // The next award the streak is heading for (limitDays is its target streak).
            JsonObject next = null;
            for (JsonElement e : data.getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                int limit = gift.get("limitDays").getAsInt();
                if (limit > streak && (next == null || limit < next.get("limitDays").getAsInt())) {
                    next = gift;
                }
            }
            if (next != null) {
                JsonObject gift = new JsonObject();
                gift.add("giftImg", next.get("giftImg"));
                gift.add("limitDays", next.get("limitDays"));
                gift.add("giftType", next.get("giftType"));
                gift.add("giftName", next.get("giftName"));
                info.add("gift", gift);
            }
            return ok(info);
        });
        registerSpecialArea(b, data.getAsJsonObject("special"));
        b.route("/sentence-config/by-type", (r, be) -> {
            JsonElement sentence = data.getAsJsonObject("sentences").get(String.valueOf(r.params.get("type")));
            return ok(sentence == null ? JsonNull.INSTANCE : sentence);
        });
    }

    private static void registerSpecialArea(Backend b, JsonObject special) {
        b.route("/special/user/sign", (r, be) -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("signTime", System.currentTimeMillis());
            return ok(sign);
        });
        b.route("/special/user/info", (r, be) -> {
            JsonObject subject = special.getAsJsonObject("subjects").getAsJsonObject(String.valueOf(r.params.get("subjectId")));
            if (subject == null) {
                return answer(1, "该科目没有专区", JsonNull.INSTANCE);
            }
            int days = 0;
            for (Backend.Request sign : be.posted("/special/user/sign")) {
                if (String.valueOf(r.params.get("subjectId")).equals(sign.params.get("subjectId"))) {
                    days++;
                }
            }
            JsonObject user = new JsonObject();
            user.add("nickName", subject.get("nickName"));
            user.addProperty("learnDays", days);
            user.add("videoId", subject.get("videoId"));
            user.add("questionId", subject.get("questionId"));
            return ok(user);
        });
        b.route("/special/user/courseNames", (r, be) -> {
            JsonObject subject = special.getAsJsonObject("subjects").getAsJsonObject(String.valueOf(r.params.get("subjectId")));
            return subject == null ? ok(new JsonArray()) : ok(subject.get("courseNames"));
        });
        b.route("/special/learn/videoAndQuestion", (r, be) -> {
            JsonElement content = special.getAsJsonObject("contents").get(r.params.get("videoId") + "_" + r.params.get("questionId"));
            return content == null ? answer(1, "没有这组内容", JsonNull.INSTANCE) : ok(content);
        });
    }

    private static boolean validUser(Backend.Request r) {
        try {
            return Integer.parseInt(String.valueOf(r.params.get("userId"))) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The clock-ins of the request's sku and user, seeded once from the data file's history. */
    private static TreeMap<LocalDate, Long> clockIns(JsonObject data, Backend.Request r) {
        String key = r.params.get("skuId") + "_" + r.params.get("userId");
        return CLOCK_INS.computeIfAbsent(key, k -> {
            TreeMap<LocalDate, Long> days = new TreeMap<>();
            JsonElement history = data.getAsJsonObject("history").get(k);
            if (history != null) {
                long now = System.currentTimeMillis();
                for (JsonElement daysAgo : history.getAsJsonArray()) {
                    long time = now - daysAgo.getAsLong() * DAY;
                    days.put(day(time), time);
                }
            }
            return days;
        });
    }

    /** Clock-in days in a row ending today, or ending yesterday while today has none yet. */
    static int streak(TreeMap<LocalDate, Long> days) {
        synchronized (days) {
            LocalDate day = day(System.currentTimeMillis());
            if (!days.containsKey(day)) {
                day = day.minusDays(1);
            }
            int streak = 0;
            while (days.containsKey(day)) {
                streak++;
                day = day.minusDays(1);
            }
            return streak;
        }
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String ok(JsonElement resInfo) {
        return answer(0, "", resInfo);
    }

    private static String answer(int state, String stateInfo, JsonElement resInfo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", state);
        answer.addProperty("stateInfo", stateInfo);
        answer.add("resInfo", resInfo);
        return answer.toString();
    }
}
