package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;

/**
 * 当前登录用户，保存在 SharedPreferences "user_session" 中；未登录时用户ID为 -1。
 * The login module keeps it: the user's id and account (the mobile number logged in with).
 */
public class UserSession {
    private static final String PREFS_NAME = "user_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ACCOUNT = "account";

    private static final UserSession INSTANCE = new UserSession();

    private static SharedPreferences prefs() {
        return ApplicationHelper.Companion.getMAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The app's type, as the class requests send it. */
    public static int getAppType() {
        return appinfo.AppInfo2.getAppType();
    }

    /**
     * Whether the class's consult service is offered for a SKU: on unless the SKU's online parameter
     * "class_consult_close" is "1".
     */
    public static boolean isConsultEnabled(long skuId) {
        return !"1".equals(config.ConfigManager.getInstance().getConfig((int) skuId, "class_consult_close"));
    }

    /** The learner's id in classes (kept at login; the user id while none is kept). */
    public static long getStudentId() {
        return prefs().getLong("student_id", getUserId());
    }

    public static void setStudentId(long studentId) {
        prefs().edit().putLong("student_id", studentId).apply();
    }

    /** The user's class roll card (入班卡) on the server: its id, kept when the card is loaded. */
    public static int getSchoolInfoId() {
        return prefs().getInt("school_info_id_" + getUserId(), 0);
    }

    /** The student number the roll card gives. */
    public static int getSid() {
        return prefs().getInt("school_sid_" + getUserId(), 0);
    }

    public static void setSchoolInfo(int id, int sid) {
        prefs().edit().putInt("school_info_id_" + getUserId(), id).putInt("school_sid_" + getUserId(), sid).apply();
    }

    public static int getUserId() {
        return prefs().getInt(KEY_USER_ID, -1);
    }

    public static void setUserId(int userId) {
        prefs().edit().putInt(KEY_USER_ID, userId).apply();
        com.evdanix.duiba.base_core.global.config.UserHelper.INSTANCE.setUSERID(userId);
    }

    /** Whether the sku's ad places are served by the new (version 2) ad service; kept per sku. */
    public static boolean useNewVersion(int resKey) {
        return prefs().getBoolean("ad_new_version_" + resKey, false);
    }

    public static void setUseNewVersion(int resKey, boolean newVersion) {
        prefs().edit().putBoolean("ad_new_version_" + resKey, newVersion).apply();
    }

    // ---- question bank: name, head, VIP state (app-wide and per sku) ----
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_HEAD = "user_head";
    private static final String KEY_VIP = "vip";
    private static final String KEY_VIP_SKUS = "vip_skus";

    /** The sku the user studies now (the app's chosen sku). */
    public static long getSkuId() {
        return appinfo.AppInfo2.getSkuId();
    }

    public static long userId() {
        return getUserId();
    }

    public static String userName() {
        return prefs().getString(KEY_USER_NAME, "");
    }

    public static String userHead() {
        return prefs().getString(KEY_USER_HEAD, "");
    }

    public static void setUserInfo(String name, String head) {
        prefs().edit().putString(KEY_USER_NAME, name).putString(KEY_USER_HEAD, head).apply();
    }

    public static boolean isVip() {
        return prefs().getBoolean(KEY_VIP, false);
    }

    /** The skus the user is VIP of, kept as ",id1,id2,". */
    public static boolean isSkuVip(int skuId) {
        return prefs().getString(KEY_VIP_SKUS, ",").contains("," + skuId + ",");
    }

    /** Whether the user is VIP of the sku (mock exams). */
    /** Whether the user has bought the sku (it is one of the user's VIP skus). */
    public static boolean hasSku(long skuId) {
        return isVipSku(skuId);
    }

    /** 1 when the user is a VIP of the sku, else 0 (the vipStatus extra of the textbook page). */
    public static int getVipStatus(long skuId) {
        return isVipSku(skuId) ? 1 : 0;
    }

    public static boolean isVipSku(long skuId) {
        return isSkuVip((int) skuId);
    }

    public static void setVip(boolean vip, java.util.Collection<Long> vipSkus) {
        StringBuilder skus = new StringBuilder(",");
        if (vipSkus != null) {
            for (Long id : vipSkus) {
                skus.append(id).append(',');
            }
        }
        prefs().edit().putBoolean(KEY_VIP, vip).putString(KEY_VIP_SKUS, skus.toString()).apply();
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * Logged in while a user id is stored.
     */
    public static boolean isLogin() {
        return getUserId() > 0;
    }

    /**
     * The logged-in account (mobile number), "" when logged out.
     */
    public String getAccount() {
        return prefs().getString(KEY_ACCOUNT, "");
    }

    public static void setAccount(String account) {
        prefs().edit().putString(KEY_ACCOUNT, account).apply();
    }

    public static String getMobile() {
        return INSTANCE.getAccount();
    }

    public static String getPhone() {
        return getMobile();
    }

    public static String getUserPhone() {
        return getMobile();
    }

    // ---- forum: the user id as a long and the login token ----
    private static final String KEY_TOKEN = "token";

    public static long getUid() {
        return getUserId();
    }

    /** The user id the forum requests carry. */
    public static long getUserInfo() {
        return getUserId();
    }

    /** The login token, "" when none is kept. */
    public static String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public static String getUserToken() {
        return getToken();
    }

    public static void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token == null ? "" : token).apply();
    }

    // ---- forum: the password the wap pages sign with, as the login module keeps it ----
    private static final String KEY_PASSWORD = "password";

    public static String getPassWord() {
        return prefs().getString(KEY_PASSWORD, "");
    }

    public static void setPassWord(String password) {
        prefs().edit().putString(KEY_PASSWORD, password == null ? "" : password).apply();
    }

    // ---- customer service ----
    public static String mobile() {
        return getMobile();
    }

    public static String getAvatarPath() {
        return userHead();
    }

    // ---- courses: the names the Courses tab and its live-class jumps read ----

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static String getUserName() {
        return userName();
    }

    public static String getUsername() {
        return userName();
    }

    public static String getPicUrl() {
        return userHead();
    }

    // ---- ai_class learn report: the user's head picture, VIP of a class's sku ----
    public static String getAvatarUrl() {
        return userHead();
    }

    public static String getUserPicUrl() {
        return userHead();
    }

    public static boolean isVipForSku(int skuId) {
        return isSkuVip(skuId);
    }

    public static String getPassword() {
        return getPassWord();
    }


    /** Whether the user holds the sku's paid service (VIP of that sku). */
    public static boolean hasSkuPermission(int skuId) {
        return isSkuVip(skuId);
    }

    /** The badge image of the user's VIP sku, as the session keeps it; null when none was kept. */
    public static String vipSkuIcon(Context context) {
        return prefs().getString("vip_sku_icon", null);
    }

    public static void setVipSkuIcon(String url) {
        prefs().edit().putString("vip_sku_icon", url).apply();
    }

    private util.StudyProgress studyProgress;

    /** The current SKU, as the special area sends it. */
    public int getSku() {
        return (int) getSkuId();
    }

    /** The virtual SKU the current SKU is shown under; no mapping is kept, so it is the SKU itself. */
    public int getVirtualSku() {
        return getSku();
    }

    /** The study progress the video part gives (null while none is set). */
    public util.StudyProgress getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(util.StudyProgress studyProgress) {
        this.studyProgress = studyProgress;
    }

    /** The user's class administrator id (0: not an administrator), as the login keeps it. */
    public static int getAdminId() {
        return prefs().getInt("admin_id_" + getUserId(), 0);
    }

    public static void setAdminId(int adminId) {
        prefs().edit().putInt("admin_id_" + getUserId(), adminId).apply();
    }
}
