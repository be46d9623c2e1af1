package sku;

import android.content.Context;

/**
 * The SKU (exam category) the user picked, kept in SharedPreferences.
 */
public class SkuHelper {
    private static final String PREFS = "sku_helper";
    private static final String KEY_SKU_ID = "sku_id";

    public static void saveSkuId(Context context, int skuId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_SKU_ID, skuId).apply();
    }

    /**
     * -1 until a SKU is saved.
     */
    public static long getSkuId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_SKU_ID, -1L);
    }
}
