package com.evdanix.ssx.lib_common.utils;

import android.content.Context;

/**
 * The subject and virtual SKU picked with a SKU (GuideSkuAdapter), kept in SharedPreferences.
 */
public class ChannelHelper {
    private static final String PREFS = "ssx_channel";
    private static final String KEY_SUBJECT_ID = "subject_id";
    private static final String KEY_VIRTUAL_SKU_ID = "virtual_sku_id";

    public static void saveSubjectId(Context context, String subjectId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SUBJECT_ID, subjectId).apply();
    }

    public static void saveVirtualSkuId(Context context, int virtualSkuId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_VIRTUAL_SKU_ID, virtualSkuId).apply();
    }

    /** The app's install channel (the one ChannelHelper2 keeps). */
    public static String getChannel(Context context) {
        return ChannelHelper2.getChannel(context);
    }
}
