/*
 * Part of the backend stand-in (see Backend): the login part's endpoints (login/*, user/*, face/*).
 * Users come from login-data.json (with the SKUs each bought, which make the user a VIP) and from
 * those who log in with a code for the first time; codes sent, passwords reset, tickets issued,
 * nicknames, avatars (the uploaded picture, served at its address) and cancelled accounts are kept
 * while it runs.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    /** Users by mobile. */
    private static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();
    /** The last code sent to each phone. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** Login tickets and account-cancellation tokens -> mobile. */
    private static final Map<String, String> TICKETS = new ConcurrentHashMap<>();
    private static final Map<String, String> LOGOUT_TOKENS = new ConcurrentHashMap<>();

    private static JsonObject data = new JsonObject();
    private static int nextId = 60001;
    private static final java.util.concurrent.atomic.AtomicInteger AVATARS = new java.util.concurrent.atomic.AtomicInteger();

    private LoginRoutes() {
    }

    static void register(Backend b) {
        try {
            data = Backend.json("login-data.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        USERS.clear();
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            USERS.put(user.get("mobile").getAsString(), user);
        }
        b.route("/login/sendCode", (r, be) -> sendCode(r));
        b.route("/login/codeLogin", (r, be) -> codeLogin(r));
        b.route("/login/pwdLogin", (r, be) -> pwdLogin(r));
        b.route("/login/deviceVerify", (r, be) -> deviceVerify(r));
        b.route("/login/oneKeyLogin", (r, be) -> refuse(-1, msg("noToken")));
        b.route("/login/resetPassword", (r, be) -> resetPassword(r));
        b.route("/login/refreshToken", (r, be) -> withUser(r, user -> ok(userAnswer(user, false))));
        b.route("/user/updateNick", (r, be) -> updateNick(r));
        b.route("/user/uploadAvatar", (r, be) -> uploadAvatar(r, be));
        b.route("/user/delUserMode", (r, be) -> withUser(r, user -> ok(logoutMode(user, false))));
        b.route("/user/checkLogoutCode", (r, be) -> checkLogoutCode(r));
        b.route("/user/deleteUser", (r, be) -> deleteUser(r));
        b.route("/face/bizToken", (r, be) -> ok(bizToken()));
        b.route("/face/checkNum", (r, be) -> faceCheckNum(r));
        b.route("/face/check", (r, be) -> faceCheck(r));
        // The WeChat study remind: whether the user follows the official account (data file) and
        // the remind's state ("0" on, "1" off; off until switched), as last posted.
        b.route("/wechat/subscribe/status", (r, be) -> withUserId(r, user -> ok(user.get("wechatSubscribed"))));
        b.route("/wechat/remind/status", (r, be) -> withUserId(r, user ->
                ok(new com.google.gson.JsonPrimitive(user.has("wechatRemind") ? user.get("wechatRemind").getAsString() : "1"))));
        b.route("/wechat/remind/on_off", (r, be) -> withUserId(r, user -> {
            String status = r.params.getOrDefault("status", "");
            if (!status.equals("0") && !status.equals("1")) return refuse(-1, msg("badRemind"));
            if (status.equals("0") && !user.get("wechatSubscribed").getAsBoolean()) return refuse(-1, msg("notSubscribed"));
            user.addProperty("wechatRemind", status);
            return ok(new com.google.gson.JsonPrimitive(status));
        }));
    }

    /** The last verify code sent to this phone (what its owner reads in the SMS), or null. */
    public static String codeSentTo(String phone) {
        return CODES.get(phone);
    }

    /** Whether an account with this mobile exists (seeded, registered, and not cancelled). */
    public static boolean hasUser(String mobile) {
        return USERS.containsKey(mobile);
    }

    /** The account's current nickname, or null. */
    public static String nicknameOf(String mobile) {
        JsonObject user = USERS.get(mobile);
        return user == null ? null : user.get("username").getAsString();
    }

    /** The nickname of the account with this id, or null (the other routes' users). */
    static String nicknameOfId(int id) {
        JsonObject user = userWithId(String.valueOf(id));
        return user == null ? null : user.get("username").getAsString();
    }

    private static String sendCode(Backend.Request r) {
        String phone = r.params.getOrDefault("phone", "");
        if (phone.isEmpty()) return refuse(-1, msg("emptyPhone"));
        if (!phone.matches("1\\d{10}")) return refuse(-1, msg("badPhone"));
        int length = data.get("codeLength").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(RANDOM.nextInt(10));
        CODES.put(phone, code.toString());
        return ok(GSON.toJsonTree(""));
    }

    private static boolean codeMatches(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(CODES.get(phone));
    }

    private static String codeLogin(Backend.Request r) {
        String phone = r.params.getOrDefault("phone", "");
        String code = r.params.getOrDefault("code", "");
        if (phone.isEmpty()) return refuse(-1, msg("emptyPhone"));
        if (code.isEmpty()) return refuse(-1, msg("emptyCode"));
        if (!codeMatches(phone, code)) return refuse(-1, msg("wrongCode"));
        CODES.remove(phone);
        JsonObject user = USERS.get(phone);
        if (user == null) {
            // An unregistered number that verified its code becomes an account.
            user = new JsonObject();
            user.addProperty("id", nextId++);
            user.addProperty("username", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("mobile", phone);
            user.addProperty("password", "");
            user.addProperty("picUrl", "");
            user.addProperty("weixin", "");
            user.addProperty("deviceCheck", false);
            user.add("devices", new JsonArray());
            user.addProperty("logoutMode", 0);
            user.addProperty("faceCheckNum", 3);
            USERS.put(phone, user);
        }
        rememberDevice(user, r.params.get("deviceId"));
        return ok(userAnswer(user, true));
    }

    private static String pwdLogin(Backend.Request r) {
        String account = r.params.getOrDefault("account", "");
        String password = r.params.getOrDefault("password", "");
        if (account.isEmpty()) return refuse(-1, msg("emptyPhone"));
        if (password.isEmpty()) return refuse(-1, msg("emptyPassword"));
        JsonObject user = USERS.get(account);
        if (user == null || !password.equals(user.get("password").getAsString())) {
            return refuse(-1, msg("wrongPassword"));
        }
        if (!deviceKnown(user, r.params.get("deviceId"))) {
            // This device must be admitted with a code sent to the account's phone.
            return answer(-4, msg("newDevice"), userAnswer(user, false));
        }
        return ok(userAnswer(user, false));
    }

    private static String deviceVerify(Backend.Request r) {
        String phone = r.params.getOrDefault("phone", "");
        String code = r.params.getOrDefault("code", "");
        if (code.isEmpty()) return refuse(-1, msg("emptyCode"));
        JsonObject user = USERS.get(phone);
        if (user == null) return refuse(-1, msg("noUser"));
        if (!codeMatches(phone, code)) return refuse(-1, msg("wrongCode"));
        CODES.remove(phone);
        rememberDevice(user, r.params.get("deviceId"));
        return ok(userAnswer(user, false));
    }

    private static String resetPassword(Backend.Request r) {
        String phone = r.params.getOrDefault("phone", "");
        String code = r.params.getOrDefault("code", "");
        String password = r.params.getOrDefault("password", "");
        JsonObject user = USERS.get(phone);
        if (user == null) return refuse(-1, msg("noUser"));
        if (code.isEmpty()) return refuse(-1, msg("emptyCode"));
        if (!codeMatches(phone, code)) return refuse(-1, msg("wrongCode"));
        if (password.isEmpty()) return refuse(-1, msg("emptyPassword"));
        CODES.remove(phone);
        user.addProperty("password", password);
        return ok(GSON.toJsonTree(""));
    }

    private static String updateNick(Backend.Request r) {
        String nick = r.params.getOrDefault("username", "").trim();
        return withUser(r, user -> {
            if (nick.isEmpty()) return refuse(-1, msg("emptyNick"));
            user.addProperty("username", nick);
            return ok(GSON.toJsonTree(nick));
        });
    }

    private static String uploadAvatar(Backend.Request r, Backend b) {
        byte[] picture = r.files.get("file");
        return withUser(r, user -> {
            if (picture == null || picture.length == 0) return refuse(-1, msg("emptyAvatar"));
            // each picture at an address of its own (a JPEG's ends in .jpg), answered relative to the picture host
            boolean jpeg = picture.length > 1 && picture[0] == (byte) 0xFF && picture[1] == (byte) 0xD8;
            String path = "avatar/" + user.get("id").getAsString() + "-" + AVATARS.incrementAndGet() + (jpeg ? ".jpg" : ".png");
            b.keepPicture("/" + path, picture);
            user.addProperty("picUrl", path);
            return ok(GSON.toJsonTree(path));
        });
    }

    private static String checkLogoutCode(Backend.Request r) {
        return withUser(r, user -> {
            String phone = user.get("mobile").getAsString();
            String code = r.params.getOrDefault("code", "");
            if (code.isEmpty()) return refuse(-1, msg("emptyCode"));
            if (!codeMatches(phone, code)) return refuse(-1, msg("wrongCode"));
            CODES.remove(phone);
            String token = newToken("lo");
            LOGOUT_TOKENS.put(token, phone);
            return ok(GSON.toJsonTree(token));
        });
    }

    private static String deleteUser(Backend.Request r) {
        return withUser(r, user -> {
            String phone = user.get("mobile").getAsString();
            String type = r.params.getOrDefault("type", "0");
            String code = r.params.getOrDefault("code", "");
            // Type 0 carries the token of checkLogoutCode; type 1 follows a passed face check.
            boolean allowed = "1".equals(type) ? user.has("facePassed") && user.get("facePassed").getAsBoolean()
                    : phone.equals(LOGOUT_TOKENS.remove(code));
            if (!allowed) return refuse(-1, msg("wrongCode"));
            USERS.remove(phone);
            TICKETS.values().removeIf(phone::equals);
            return ok(logoutMode(user, true));
        });
    }

    private static JsonObject bizToken() {
        JsonObject o = new JsonObject();
        o.addProperty("token", newToken("biz"));
        return o;
    }

    private static String faceCheckNum(Backend.Request r) {
        return withUserId(r, user -> {
            JsonObject o = new JsonObject();
            o.addProperty("checkNum", user.get("faceCheckNum").getAsInt());
            return ok(o);
        });
    }

    private static String faceCheck(Backend.Request r) {
        return withUser(r, user -> {
            int left = user.get("faceCheckNum").getAsInt();
            if (left <= 0) return refuse(-1, msg("faceCheckOver"));
            // 1000 is the liveness SDK's code of a passed check; any other code is a failed try.
            boolean passed = "1000".equals(r.params.get("checkStatus"));
            if (!passed) user.addProperty("faceCheckNum", left - 1);
            user.addProperty("facePassed", passed);
            JsonObject o = new JsonObject();
            o.addProperty("checkNum", user.get("faceCheckNum").getAsInt());
            o.addProperty("checkStatus", passed);
            o.addProperty("code", passed ? newToken("face") : "");
            return ok(o);
        });
    }

    private static JsonObject logoutMode(JsonObject user, boolean deleted) {
        JsonObject o = new JsonObject();
        o.addProperty("logoutMode", user.get("logoutMode").getAsInt());
        o.addProperty("checkNum", user.get("faceCheckNum").getAsInt());
        o.addProperty("deleteStatus", deleted);
        return o;
    }

    private interface UserAction {
        String run(JsonObject user);
    }

    private static String withUser(Backend.Request r, UserAction action) {
        String phone = TICKETS.get(r.params.getOrDefault("ticket", ""));
        JsonObject user = phone == null ? null : USERS.get(phone);
        if (user == null) return refuse(-1, msg("badTicket"));
        return action.run(user);
    }

    private static String withUserId(Backend.Request r, UserAction action) {
        JsonObject user = userWithId(r.params.getOrDefault("userId", ""));
        if (user == null) return refuse(-1, msg("noUser"));
        return action.run(user);
    }

    /** The account with this id, or null. */
    private static JsonObject userWithId(String id) {
        for (JsonObject user : USERS.values()) {
            if (user.get("id").getAsString().equals(id)) return user;
        }
        return null;
    }

    private static boolean deviceKnown(JsonObject user, String deviceId) {
        if (!user.get("deviceCheck").getAsBoolean()) return true;
        for (JsonElement d : user.getAsJsonArray("devices")) {
            if (d.getAsString().equals(deviceId)) return true;
        }
        return false;
    }

    private static void rememberDevice(JsonObject user, String deviceId) {
        if (deviceId != null && !deviceKnown(user, deviceId)) {
            user.getAsJsonArray("devices").add(deviceId);
        }
    }

    /** The account as the app reads it (UserInfoEntity), with a fresh login ticket. */
    private static JsonObject userAnswer(JsonObject user, boolean mobileEncoded) {
        String mobile = user.get("mobile").getAsString();
        String ticket = newToken("t" + user.get("id").getAsString());
        TICKETS.put(ticket, mobile);
        JsonObject o = new JsonObject();
        o.addProperty("id", user.get("id").getAsInt());
        o.addProperty("username", user.get("username").getAsString());
        o.addProperty("mobile", mobileEncoded
                ? Base64.getEncoder().encodeToString(mobile.getBytes(StandardCharsets.UTF_8)) : mobile);
        o.addProperty("picUrl", user.get("picUrl").getAsString());
        o.addProperty("weixin", user.get("weixin").getAsString());
        o.addProperty("loginToken", ticket);
        // a user who bought a SKU is its VIP (vipSkus: the SKUs bought, from the data file)
        JsonArray vipSkus = user.has("vipSkus") ? user.getAsJsonArray("vipSkus") : new JsonArray();
        o.addProperty("vip", vipSkus.size() > 0);
        o.add("vipSkus", vipSkus.deepCopy());
        return o;
    }

    private static String newToken(String prefix) {
        return prefix + "-" + Long.toHexString(RANDOM.nextLong());
    }

    private static String msg(String key) {
        return data.getAsJsonObject("messages").get(key).getAsString();
    }

    private static String ok(JsonElement resInfo) {
        return answer(0, "success", resInfo);
    }

    private static String refuse(int state, String message) {
        return answer(state, message, null);
    }

    private static String answer(int state, String message, JsonElement resInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("stateInfo", message);
        if (resInfo != null) o.add("resInfo", resInfo);
        return o.toString();
    }
}
