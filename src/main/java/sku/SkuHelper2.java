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

    public static void setSku(Context context, long skuId) {
        prefs(context).edit().putLong(KEY_SKU_ID, skuId).apply();
    }

    public static long getGroupId(Context context) {
        return prefs(context).getLong(KEY_GROUP_ID, -1L);
    }

    public static void setGroupId(Context context, long groupId) {
        prefs(context).edit().putLong(KEY_GROUP_ID, groupId).apply();
    }
}
