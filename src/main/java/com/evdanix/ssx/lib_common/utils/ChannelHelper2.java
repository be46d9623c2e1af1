package com.evdanix.ssx.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sku.SkuHelper;
import sku.SkuHelper2;

/**
 * The app's channel and the user's SKU choice with the counters the main screen keeps around it
 * (starts, daily starts, notice dialog), in SharedPreferences "ssx_channel_helper". The SKU itself
 * is the one the guide stores (SkuHelper) and the SKU helpers read (SkuHelper2).
 */
public class ChannelHelper2 {
    private static final String PREFS = "ssx_channel_helper";
    private static final String KEY_START_COUNT = "start_count";
    private static final String KEY_FIRST_START = "first_start";
    private static final String KEY_SKU_RECORD_ID = "sku_record_id";
    private static final String KEY_SKU_TAG = "sku_tag";
    private static final String KEY_NOTICE_SHOWN = "notice_dialog_shown";
    private static final String KEY_CHECKED_DAY = "checked_day_";
    private static final String KEY_DAILY_START = "daily_start_";
    private static final long NOTICE_DUE_AFTER = 7L * 24 * 60 * 60 * 1000;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The channel the package was built for (manifest meta-data UMENG_CHANNEL), "ssx" without one.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                String channel = info.metaData.getString("UMENG_CHANNEL");
                if (!TextUtils.isEmpty(channel)) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "ssx";
    }

    /**
     * The SKU the user chose, -1 before the first choice.
     */
    public static int getSkuId(Context context) {
        long sku = SkuHelper2.getSkuId(context);
        if (sku < 0) {
            sku = SkuHelper.getSkuId(context);
        }
        return (int) sku;
    }

    public static void saveSku(Context context, int skuId) {
        SkuHelper.saveSkuId(context, skuId);
        SkuHelper2.setSku(context, skuId);
    }

    /**
     * The stored SKU choice as text; empty while the user has chosen none (the guide is then due).
     */
    public static String getStoredSelection(Context context) {
        int sku = getSkuId(context);
        return sku < 0 ? "" : String.valueOf(sku);
    }

    public static void saveSkuRecordId(Context context, int recordId) {
        prefs(context).edit().putInt(KEY_SKU_RECORD_ID, recordId).apply();
    }

    public static void updateSkuTag(Context context, String tag) {
        prefs(context).edit().putString(KEY_SKU_TAG, tag).apply();
    }

    /**
     * Starts of the main screen since the count was last reset; the first call also records the
     * first start.
     */
    public static int getStartCount(Context context) {
        return prefs(context).getInt(KEY_START_COUNT, 0);
    }

    public static void setStartCount(Context context, int count) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit().putInt(KEY_START_COUNT, count);
        if (!prefs.contains(KEY_FIRST_START)) {
            editor.putLong(KEY_FIRST_START, System.currentTimeMillis());
        }
        editor.apply();
    }

    /**
     * Counts this start among the user's starts of today and returns its number (1 for the first).
     */
    public static int getDailyStartNumber(Context context, String userId) {
        String key = KEY_DAILY_START + userId + "_" + today();
        int number = prefs(context).getInt(key, 0) + 1;
        prefs(context).edit().putInt(key, number).apply();
        return number;
    }

    public static boolean hasCheckedToday(Context context, int userId) {
        return today().equals(prefs(context).getString(KEY_CHECKED_DAY + userId, ""));
    }

    public static void markCheckedToday(Context context, int userId) {
        prefs(context).edit().putString(KEY_CHECKED_DAY + userId, today()).apply();
    }

    public static boolean isNoticeDialogShown(Context context) {
        return prefs(context).getBoolean(KEY_NOTICE_SHOWN, false);
    }

    public static void markNoticeDialogShown(Context context) {
        prefs(context).edit().putBoolean(KEY_NOTICE_SHOWN, true).apply();
    }

    /**
     * The notice-permission dialog is due once a week has passed since the first start.
     */
    public static boolean isNoticeDialogDue(Context context) {
        long first = prefs(context).getLong(KEY_FIRST_START, System.currentTimeMillis());
        return System.currentTimeMillis() - first >= NOTICE_DUE_AFTER;
    }

    private static final String KEY_MAX_BOOK_COUPON = "max_book_coupon_";
    private static final String KEY_NOTICE_VIEWED = "notice_viewed";

    /**
     * The SKU's largest book coupon as the Me tab last saw it (with its read mark); null when none.
     */
    public static com.evdanix.ssx.lib_common.ssx.bean.MaxBookCouponBean getMaxBookCoupon(Context context, String skuId) {
        String json = prefs(context).getString(KEY_MAX_BOOK_COUPON + skuId, null);
        return json == null ? null : new com.google.gson.Gson().fromJson(json, com.evdanix.ssx.lib_common.ssx.bean.MaxBookCouponBean.class);
    }

    public static void saveMaxBookCoupon(Context context, String skuId, com.evdanix.ssx.lib_common.ssx.bean.MaxBookCouponBean coupon) {
        prefs(context).edit().putString(KEY_MAX_BOOK_COUPON + skuId, new com.google.gson.Gson().toJson(coupon)).apply();
    }

    /**
     * Whether the user opened the notice list since the last notice came.
     */
    public static void setNoticeViewed(Context context, boolean viewed) {
        prefs(context).edit().putBoolean(KEY_NOTICE_VIEWED, viewed).apply();
    }

    public static boolean isNoticeViewed(Context context) {
        return prefs(context).getBoolean(KEY_NOTICE_VIEWED, false);
    }

    /**
     * The id the app's login and video requests are keyed by: the chosen SKU.
     */
    public static int getChannelId(Context context) {
        return getSkuId(context);
    }

    /**
     * The id SKU 8 keys its video list by; the same chosen SKU (the list is asked for by SKU).
     */
    public static int getAlternateChannelId(Context context) {
        return getSkuId(context);
    }

    public static int getSku(Context context) {
        return getSkuId(context);
    }

    /**
     * The suffix that keys a one-time flag to the SKU and the user ("_sku_user").
     */
    public static String getKeySuffix(Context context) {
        return "_" + getSkuId(context) + "_" + session.UserSession.getUserId();
    }

    /**
     * Marks a one-time flag (e.g. a reminder that was shown).
     */
    public static void putFlag(Context context, String key) {
        prefs(context).edit().putBoolean("flag_" + key, true).apply();
    }

    public static boolean getFlag(Context context, String key) {
        return prefs(context).getBoolean("flag_" + key, false);
    }

    // ---- the home page's subject, SKU info and reminders ----

    private static final String KEY_SUBJECT_NAME = "subject_name";
    private static final String KEY_SUBJECT_ID = "subject_id";
    private static final String KEY_SKU_INFO = "sku_info";
    private static final String KEY_SKU_FLAG = "sku_flag";
    private static final String KEY_REMIND_SHOWN = "remind_shown_";

    public static void setSubjectName(Context context, String name) {
        prefs(context).edit().putString(KEY_SUBJECT_NAME, name).apply();
    }

    public static String getSubjectName(Context context) {
        return prefs(context).getString(KEY_SUBJECT_NAME, "");
    }

    public static void setSubjectId(Context context, String subjectId) {
        prefs(context).edit().putString(KEY_SUBJECT_ID, subjectId).apply();
    }

    /**
     * The home page's subject, "0" when the SKU's subject has no id of its own.
     */
    public static String getSubjectId(Context context) {
        String id = prefs(context).getString(KEY_SUBJECT_ID, "0");
        return TextUtils.isEmpty(id) ? "0" : id;
    }

    /**
     * The chosen SKU's code, as the shop and clock-in pages take it.
     */
    public static int getSkuCode(Context context) {
        return (int) SkuHelper2.getSkuCode(context);
    }

    public static void setSkuInfo(Context context, String skuInfo) {
        prefs(context).edit().putString(KEY_SKU_INFO, skuInfo).apply();
    }

    public static String getSkuInfo(Context context) {
        return prefs(context).getString(KEY_SKU_INFO, "");
    }

    /**
     * The record id of the chosen SKU (the big main list's id), as the main screen saved it.
     */
    public static int getBigMainId(Context context) {
        return prefs(context).getInt(KEY_SKU_RECORD_ID, -1);
    }

    /**
     * The forum and recruit entries are offered unless the online parameter
     * "close_channel_entries" names this build's channel.
     */
    public static boolean isEnabled(Context context, String userId) {
        String closed = config.ConfigManager.getInstance().getValue(context, "close_channel_entries");
        if (TextUtils.isEmpty(closed)) {
            return true;
        }
        for (String channel : closed.split(",")) {
            if (channel.trim().equals(getChannel(context))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True while the user's one-time reminder (the planner popup after the first tap on the
     * system class entry) is still to be shown; setRemindShown marks it shown.
     */
    public static boolean isRemindShown(Context context, String userId) {
        return !prefs(context).getBoolean(KEY_REMIND_SHOWN + userId, false);
    }

    public static void setRemindShown(Context context, String userId) {
        prefs(context).edit().putBoolean(KEY_REMIND_SHOWN + userId, true).apply();
    }

    /**
     * The class of the chosen SKU's current subject.
     */
    public static int getClassId(Context context) {
        long skuCode = SkuHelper2.getSkuCode(context);
        return (int) SkuHelper2.getClassId(context, skuCode, SkuHelper2.subjectId(context, skuCode));
    }

    public static void saveSkuFlag(Context context, long skuFlag) {
        prefs(context).edit().putLong(KEY_SKU_FLAG, skuFlag).apply();
    }

    public static long getSkuFlag(Context context) {
        return prefs(context).getLong(KEY_SKU_FLAG, 0L);
    }

    /**
     * The logged-in user bought this SKU.
     */
    public static boolean hasSku(Context context, long skuId) {
        return session.UserSession.isVipSku(skuId);
    }

    /**
     * Shares a picture (the clock-in card) through the share library.
     */
    public static void share(Context context, String title, String content, String imagePath) {
        com.evdanix.library.share.ShareHelper.showShare(context, new com.evdanix.library.share.selfshare.ShareBuilder()
                .setTitle(title)
                .setContent(content)
                .setImagePath(imagePath));
    }
}
