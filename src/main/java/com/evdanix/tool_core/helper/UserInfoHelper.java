package com.evdanix.tool_core.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evdanix.tool_core.entity.UpdateAgreeEntity;
import com.google.gson.Gson;

/**
 * Keeps the user's state in SharedPreferences; here the privacy consent: whether the user agreed,
 * the effective date of the agreement agreed to, and the latest agreement update from the server;
 * and the verify code last sent: the phone it went to and the seconds left of its 60 second wait
 * (the screens that ask for a code resume that wait), the SMS key, the mobile number and the
 * WeChat number the user gave.
 */
public class UserInfoHelper {
    private static final String PREFS = "tool_core_user_info";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_EFFECTIVE_DATE = "privacy_effective_date";
    private static final String KEY_UPDATE_AGREE_JSON = "update_agree_json";
    private static final String KEY_HYPER_LINK = "update_agree_hyper_link";
    private static final String KEY_CODE_PHONE = "code_phone";
    private static final String KEY_CODE_COUNTDOWN = "code_countdown";
    private static final String KEY_CODE_SENT = "code_sent";
    private static final String KEY_SMS_KEY = "sms_key";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_WEIXIN = "weixin_number";

    private static SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- the last state seen of the learner's class service applications (switch class, dropout,
    // restudy), per application record id, so that each state is told once; and the restudy tip
    // state per class ----

    public static int getSwitchClassStatus(int id) {
        return prefs().getInt("switch_class_status_" + id, 0);
    }

    public static void saveSwitchClassStatus(int id, int status) {
        prefs().edit().putInt("switch_class_status_" + id, status).apply();
    }

    public static int getDropOutStatus(int id) {
        return prefs().getInt("drop_out_status_" + id, 0);
    }

    public static void saveDropOutStatus(int id, int status) {
        prefs().edit().putInt("drop_out_status_" + id, status).apply();
    }

    public static int getRebuildStatus(int id) {
        return prefs().getInt("rebuild_status_" + id, 0);
    }

    public static void saveRebuildStatus(int id, int status) {
        prefs().edit().putInt("rebuild_status_" + id, status).apply();
    }

    public static int getRestudyTipState(int classId) {
        return prefs().getInt("restudy_tip_state_" + classId, 0);
    }

    public static void saveRestudyTipState(int classId, int state) {
        prefs().edit().putInt("restudy_tip_state_" + classId, state).apply();
    }

    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean(KEY_PRIVACY_AGREED, agreed).apply();
    }

    /**
     * Effective date of the agreement the user agreed to; 0 when none was recorded.
     */
    public static long getEffectiveDate() {
        return prefs().getLong(KEY_EFFECTIVE_DATE, 0L);
    }

    public static void setEffectiveDate(long effectiveDate) {
        prefs().edit().putLong(KEY_EFFECTIVE_DATE, effectiveDate).apply();
    }

    /**
     * The last agreement update received from the server as JSON, or null when there is none.
     */
    public static String getUpdateAgreeJson() {
        return prefs().getString(KEY_UPDATE_AGREE_JSON, null);
    }

    public static void setUpdateAgreeJson(String json) {
        prefs().edit().putString(KEY_UPDATE_AGREE_JSON, json).apply();
    }

    /**
     * Whether the server's agreement texts are shown with their own links.
     */
    public static boolean isHyperLinkEnabled() {
        return prefs().getBoolean(KEY_HYPER_LINK, true);
    }

    public static void setHyperLinkEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_HYPER_LINK, enabled).apply();
    }

    /**
     * True when the server published an agreement that is newer than the one the user agreed
     * to. A malformed stored update throws.
     */
    public static boolean needPrivacyUpdate() {
        String json = getUpdateAgreeJson();
        if (TextUtils.isEmpty(json)) return false;
        UpdateAgreeEntity entity = new Gson().fromJson(json, UpdateAgreeEntity.class);
        return entity != null && entity.getEffectiveDate() > getEffectiveDate();
    }

    /**
     * The phone the last verify code was sent to, or null.
     */
    public static String getCodePhone() {
        return prefs().getString(KEY_CODE_PHONE, null);
    }

    public static void setCodePhone(String phone) {
        prefs().edit().putString(KEY_CODE_PHONE, phone).apply();
    }

    public static void savePhone(String phone) {
        setCodePhone(phone);
    }

    public static void setLastPhone(String phone) {
        setCodePhone(phone);
    }

    /**
     * Seconds of the resend wait that the next code screen starts with; 0 when none.
     */
    public static int getCodeCountdown() {
        return prefs().getInt(KEY_CODE_COUNTDOWN, 0);
    }

    public static void setCodeCountdown(int seconds) {
        prefs().edit().putInt(KEY_CODE_COUNTDOWN, seconds).apply();
    }

    public static void setCountdownSeconds(int seconds) {
        setCodeCountdown(seconds);
    }

    public static void saveCountdownSeconds(int seconds) {
        setCodeCountdown(seconds);
    }

    public static void saveCountdown(int seconds) {
        setCodeCountdown(seconds);
    }

    public static void setVerifyTime(int seconds) {
        setCodeCountdown(seconds);
    }

    public static boolean isCodeSent() {
        return prefs().getBoolean(KEY_CODE_SENT, false);
    }

    public static void setCodeSent(boolean sent) {
        prefs().edit().putBoolean(KEY_CODE_SENT, sent).apply();
    }

    public static String getSmsKey() {
        return prefs().getString(KEY_SMS_KEY, null);
    }

    public static void saveSmsKey(String smsKey) {
        prefs().edit().putString(KEY_SMS_KEY, smsKey).apply();
    }

    public static String getMobile() {
        return prefs().getString(KEY_MOBILE, null);
    }

    public static void saveMobile(String mobile) {
        prefs().edit().putString(KEY_MOBILE, mobile).apply();
    }

    public static String getWeixinNumber() {
        return prefs().getString(KEY_WEIXIN, null);
    }

    public static void saveWeixinNumber(String weixin) {
        prefs().edit().putString(KEY_WEIXIN, weixin).apply();
    }

    /** Whether offline caching may use the mobile network (the download settings' switch). */
    public static boolean isNetAllow() {
        return prefs().getBoolean("net_allow", false);
    }

    public static void setNetAllow(boolean allow) {
        prefs().edit().putBoolean("net_allow", allow).apply();
    }

    /** Whether the learner asked to be told of the class report's ranking (its notice switch). */
    public static boolean isClassReportRankNotice() {
        return prefs().getBoolean("class_report_rank_notice", false);
    }

    public static void setClassReportRankNotice(boolean on) {
        prefs().edit().putBoolean("class_report_rank_notice", on).apply();
    }

    /** The textbook page's note on caching (shown to a learner not logged in) was answered. */
    public static void markDownNotifyShown() {
        prefs().edit().putBoolean("down_notify_shown", true).apply();
    }

    /** Where offline caches go: "PHONE_STORAGE", "SDCARD_STORAGE" or "" (not chosen). */
    public static String getDownStorage() {
        return prefs().getString("down_storage", "");
    }

    public static void setDownStorage(String storage) {
        prefs().edit().putString("down_storage", storage).apply();
    }

    /** The user's choice of where offline caches go (same value as setDownStorage). */
    public static void saveStorageChoice(String storage) {
        setDownStorage(storage);
    }

    public static String getStorageLocation() {
        return getDownStorage();
    }

    /** The class last opened in the offline cache (JSON), kept per class. */
    public static void saveOfflineClassInfo(String json, int classId) {
        prefs().edit().putString("offline_class_info_" + classId, json).apply();
    }

    public static String getOfflineClassInfo(int classId) {
        return prefs().getString("offline_class_info_" + classId, "");
    }

    // Recruit: the resume's progress and file name, the tip shown before the first resume, the
    // recruit ad's close time, the resume import offer, the search history and the versions of
    // the downloaded city and map files.
    private static final String KEY_RESUME_PROGRESS = "resume_progress";
    private static final String KEY_RESUME_NAME = "resume_name";
    private static final String KEY_RESUME_TIP_SHOWN = "resume_tip_shown_";
    private static final String KEY_AD_SHOW_TIME = "recruit_ad_show_time";
    private static final String KEY_RESUME_IMPORT_SHOWN = "resume_import_shown_";
    private static final String KEY_RESUME_IMPORT_USER = "resume_import_user";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_CITY_VERSION = "city_json_version";
    private static final String KEY_MAP_JSON_VERSION = "map_json_version";

    /** The resume's finish progress as the progress request last gave it ("" or "0": none). */
    public static void saveResumeProgress(Context context, String progress) {
        prefs().edit().putString(KEY_RESUME_PROGRESS, progress).apply();
    }

    public static String getResumeProgress(Context context, String defValue) {
        return prefs().getString(KEY_RESUME_PROGRESS, defValue);
    }

    /** The resume's state as the recruit home reads it: its stored progress ("0": no resume yet). */
    public static String getResumeStatus(Context context, String defValue) {
        return getResumeProgress(context, defValue);
    }

    /** The file name the user gave the downloaded resume. */
    public static void saveResumeName(Context context, String name) {
        prefs().edit().putString(KEY_RESUME_NAME, name).apply();
    }

    public static String getResumeName(Context context, String defValue) {
        return prefs().getString(KEY_RESUME_NAME, defValue);
    }

    /** True until the resume tip screen was shown to this user. */
    public static boolean shouldShowResumeTip(Context context, int userId) {
        return !prefs().getBoolean(KEY_RESUME_TIP_SHOWN + userId, false);
    }

    /** The resume tip screen opens for this user: it is not offered to them again. */
    public static void loadUserInfo(Context context, int userId) {
        prefs().edit().putBoolean(KEY_RESUME_TIP_SHOWN + userId, true).apply();
    }

    /** When the user last closed the recruit ad (ms); 0 when never. */
    public static long getAdShowTime(Context context) {
        return prefs().getLong(KEY_AD_SHOW_TIME, 0L);
    }

    public static void setAdShowTime(Context context, long time) {
        prefs().edit().putLong(KEY_AD_SHOW_TIME, time).apply();
    }

    /** True until the resume import offer was shown to this user. */
    public static boolean isFirstShowResumeImport(Context context, int userId) {
        return !prefs().getBoolean(KEY_RESUME_IMPORT_SHOWN + userId, false);
    }

    public static void setResumeImportShown(Context context, int userId) {
        prefs().edit().putBoolean(KEY_RESUME_IMPORT_SHOWN + userId, true).apply();
    }

    /** The user who last answered the resume import offer. */
    public static void saveUserId(Context context, int userId) {
        prefs().edit().putInt(KEY_RESUME_IMPORT_USER, userId).apply();
    }

    /** The search history as its screen joins it; "" when none. */
    public static void saveSearchHistory(String history) {
        prefs().edit().putString(KEY_SEARCH_HISTORY, history).apply();
    }

    public static String getSearchHistory() {
        return prefs().getString(KEY_SEARCH_HISTORY, "");
    }

    public static void setCityVersion(Context context, String version) {
        prefs().edit().putString(KEY_CITY_VERSION, version).apply();
    }

    /** Version of the downloaded map file; "" makes the next check fetch it again. */
    public static void setMapJsonVersion(Context context, String version) {
        prefs().edit().putString(KEY_MAP_JSON_VERSION, version).apply();
    }

    public static String getMapJsonVersion(Context context) {
        return prefs().getString(KEY_MAP_JSON_VERSION, "");
    }

    private static final String KEY_CHINA_CELL_NUM = "china_cell_num";
    private static final String KEY_FIRST_SHOWN = "first_shown_";

    /**
     * Whether the user's phone is a mainland number as the resume module last told ("0" when it is
     * not), or defValue while unknown.
     */
    public static String getChinaCellNum(Context context, String defValue) {
        return prefs().getString(KEY_CHINA_CELL_NUM, defValue);
    }

    public static void setChinaCellNum(Context context, String value) {
        prefs().edit().putString(KEY_CHINA_CELL_NUM, value).apply();
    }

    /** True until the screen with this id was marked shown (setFirstShown). */
    public static boolean isFirstShow(Context context, int id) {
        return !prefs().getBoolean(KEY_FIRST_SHOWN + id, false);
    }

    public static void setFirstShown(Context context, int id) {
        prefs().edit().putBoolean(KEY_FIRST_SHOWN + id, true).apply();
    }

    // ---- the class list: when the user last opened the class activities (ms), and its
    // retention dialog: whether it was shown and when it may come back (ms, -1 none) ----

    public static long getClassActivityTime(int userId) {
        return prefs().getLong("class_activity_time_" + userId, 0L);
    }

    public static void setClassActivityTime(long time, int userId) {
        prefs().edit().putLong("class_activity_time_" + userId, time).apply();
    }

    public static boolean isResumeDialogShown(String userId) {
        return prefs().getBoolean("resume_dialog_shown_" + userId, false);
    }

    public static void setResumeDialogShown(String userId, boolean shown) {
        prefs().edit().putBoolean("resume_dialog_shown_" + userId, shown).apply();
    }

    public static long getResumeDialogTime(String userId) {
        return prefs().getLong("resume_dialog_time_" + userId, -1L);
    }

    public static void setResumeDialogTime(String userId, long time) {
        prefs().edit().putLong("resume_dialog_time_" + userId, time).apply();
    }

    /** The channel the user logged in through ("0" the app's own login), defValue when none. */
    public static String getLoginChannel(Context context, String defValue) {
        return prefs().getString("login_channel", defValue);
    }

    public static void setLoginChannel(String channel) {
        prefs().edit().putString("login_channel", channel).apply();
    }

    /** Whether this user has a resume filled in (the recruit module keeps its progress). */
    public static boolean checkUserState(Context context, int userId) {
        String progress = getResumeProgress(context, null);
        return !TextUtils.isEmpty(progress) && !"0".equals(progress);
    }
}
