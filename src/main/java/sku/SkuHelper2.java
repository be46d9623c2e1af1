package sku;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前选择的 sku 与 groupId，保存在 SharedPreferences "sku_info" 中；未选择时为 -1。
 */
public class SkuHelper2 {
    private static final String PREFS_NAME = "sku_info";
    private static final String KEY_SKU_ID = "sku_id";
    private static final String KEY_GROUP_ID = "group_id";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getSkuId(Context context) {
        return prefs(context).getLong(KEY_SKU_ID, -1L);
    }

    /**
     * The key the ad service files an sku's ad places under: the chosen sku.
     */
    public static long getResKey(Context context) {
        return getSkuId(context);
    }

    /**
     * The sku a screen falls back to when it is given none: the one the user chose.
     */
    public static long getDefaultSkuId(Context context) {
        return getSkuId(context);
    }

    public static void setSku(Context context, long skuId) {
        prefs(context).edit().putLong(KEY_SKU_ID, skuId).apply();
        com.evdanix.duiba.base_core.global.config.SkuHelper.INSTANCE.setSKU_ID_CURRENT((int) skuId);
    }

    /** The user's score level (1 to 6) as last given by the server; 1 until then. */
    public static int getLevel(Context context) {
        return prefs(context).getInt("score_level", 1);
    }

    public static void setLevel(Context context, int level) {
        prefs(context).edit().putInt("score_level", level).apply();
    }

    /**
     * The level icons the server gave ("1".."6" to the icon's path), kept as JSON; null while
     * there are none, so the built-in icons are used.
     */
    public static java.util.Map<String, String> getLevelIconMap(Context context) {
        String json = prefs(context).getString("level_icon_map", null);
        if (json == null) {
            return null;
        }
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.Map<String, String>>() {
        }.getType());
    }

    public static void setLevelIconMap(Context context, java.util.Map<String, String> icons) {
        prefs(context).edit().putString("level_icon_map", new com.google.gson.Gson().toJson(icons)).apply();
    }

    public static long getGroupId(Context context) {
        return prefs(context).getLong(KEY_GROUP_ID, -1L);
    }

    public static void setGroupId(Context context, long groupId) {
        prefs(context).edit().putLong(KEY_GROUP_ID, groupId).apply();
    }

    /** The college (学院) of the chosen sku: its group. */
    public static long getCollegeId(Context context) {
        return getGroupId(context);
    }

    // ---- question bank: the sku code and name, its subject (per sku) and its ZX state ----
    private static final String KEY_SKU_NAME = "sku_name";

    public static long skuCode(Context context) {
        return getSkuId(context);
    }

    public static String skuName(Context context) {
        return prefs(context).getString(KEY_SKU_NAME, "");
    }

    public static String getSkuName(Context context) {
        return skuName(context);
    }

    public static void setSkuName(Context context, String name) {
        prefs(context).edit().putString(KEY_SKU_NAME, name).apply();
    }

    public static long subjectId(Context context, long skuCode) {
        return prefs(context).getLong("subject_id_" + skuCode, 0L);
    }

    public static void setSubjectId(Context context, long skuCode, long subjectId) {
        prefs(context).edit().putLong("subject_id_" + skuCode, subjectId).apply();
    }

    /** The AI class the user studies the sku's subject in; -1 when none is kept. */
    public static long getClassId(Context context, long skuCode, long subjectId) {
        return prefs(context).getLong("class_id_" + skuCode + "_" + subjectId, -1L);
    }

    public static void setClassId(Context context, long skuCode, long subjectId, long classId) {
        prefs(context).edit().putLong("class_id_" + skuCode + "_" + subjectId, classId).apply();
    }

    public static String subjectName(Context context, long skuCode, long subjectId) {
        return prefs(context).getString("subject_name_" + skuCode + "_" + subjectId, "");
    }

    public static void setSubjectName(Context context, long skuCode, long subjectId, String name) {
        prefs(context).edit().putString("subject_name_" + skuCode + "_" + subjectId, name).apply();
    }

    /** The question bank's subject of the sku: its name as kept for the sku ("" when none). */
    public static Object getTkSubjectData(Context context, int skuCode, int subjectId) {
        return subjectName(context, skuCode, subjectId);
    }

    // ---- ai_class learn report: the sku's subject, the user's level icon ----
    public static long getSubjectId(Context context, int skuCode) {
        return subjectId(context, skuCode);
    }

    public static String getSubjectName(Context context, int skuCode, long subjectId) {
        return subjectName(context, skuCode, subjectId);
    }

    public static Object getSubjectData(Context context, int skuCode, int subjectId) {
        return getTkSubjectData(context, skuCode, subjectId);
    }

    /** The user's level icon (a path on the image host), "" when none is kept. */
    public static String getLevelIcon(Context context) {
        return prefs(context).getString("level_icon", "");
    }

    public static void setLevelIcon(Context context, String icon) {
        prefs(context).edit().putString("level_icon", icon).apply();
    }

    /**
     * Whether the consult is offered: the online parameter learning_consultant is "1" or "2", as the
     * bank home's 咨询 reads it.
     */
    public static boolean skuZxStatus(Context context) {
        String type = config.ConfigManager.getInstance().getConfig(context, "learning_consultant");
        return "1".equals(type) || "2".equals(type);
    }

    // ---- forum: the analytics event prefix of the sku ----
    /** The prefix of the sku's analytics events: "sku" + the sku id + "_". */
    public static String getSkuPrefix(Context context) {
        return "sku" + getSkuId(context) + "_";
    }

    public static long getSkuCode(Context context) {
        return getSkuId(context);
    }

    /** The question bank subject chosen under the sku: what its user figures are asked by. */
    public static long getSkuCode(Context context, long skuId) {
        return subjectId(context, skuId);
    }

    /** The stored sku id (the value kept under the sku key). */
    public static long readValue(Context context) {
        return getSkuId(context);
    }

    // ---- start: the main screen keeps the chosen SKU here in step with lib_common's choice ----
    public static void updateSku(Context context, int skuId) {
        if (getSkuId(context) != skuId) {
            setSku(context, skuId);
        }
    }

    /** The push tag of a SKU. */
    public static String getSkuTag(Context context, int skuId) {
        return "sku_" + skuId;
    }

    public static void saveSkuName(Context context, String name) {
        setSkuName(context, name);
    }

    // ---- courses: whether the chosen sku is sold as a VIP sku ----
    public static boolean isVipSku(Context context) {
        return prefs(context).getBoolean("vip_sku_" + getSkuId(context), false);
    }

    public static void setVipSku(Context context, boolean vipSku) {
        prefs(context).edit().putBoolean("vip_sku_" + getSkuId(context), vipSku).apply();
    }

    // ---- three-in-one: the chosen sku and the user the question records of a sku belong to ----
    public static long getSku(Context context) {
        return getSkuId(context);
    }

    /** The user whose question records of the sku are read: the logged-in user. */
    public static long getSkuUserId(Context context, long skuId) {
        return session.UserSession.getUserId();
    }

    /**
     * The chosen sku as a map of its id to its name (empty when none is chosen).
     */
    public static java.util.Map<String, String> getSkuMap(Context context) {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        long skuId = getSkuId(context);
        if (skuId > 0) {
            map.put(String.valueOf(skuId), skuName(context));
        }
        return map;
    }

    /**
     * The SKU the user is on now.
     */
    public static long getCurrentSku(Context context) {
        return getSkuId(context);
    }

    /**
     * The stored tag of this SKU, the info the home page keeps of the chosen SKU.
     */
    public static String getSkuInfo(Context context, long skuId) {
        return getSkuTag(context, (int) skuId);
    }

    public static void saveSubjectId(Context context, long skuId, long subjectId) {
        setSubjectId(context, skuId, subjectId);
    }

    public static void saveSkuFlag(Context context, long skuId, long skuFlag) {
        context.getApplicationContext().getSharedPreferences("ssx_sku_flags", Context.MODE_PRIVATE)
                .edit().putLong(String.valueOf(skuId), skuFlag).apply();
    }

    public static long getSkuFlag(Context context, long skuId) {
        return context.getApplicationContext().getSharedPreferences("ssx_sku_flags", Context.MODE_PRIVATE)
                .getLong(String.valueOf(skuId), 0L);
    }

    /** The question bank's sku of a class's sku: the question bank works on the class's sku. */
    public static long getTkSkuId(Context context, int skuId) {
        return skuId;
    }

    /** The question bank's subject kept for the class's sku. */
    public static long getSubjectId(Context context, int skuCode, long tkSkuId) {
        return subjectId(context, skuCode);
    }
}
