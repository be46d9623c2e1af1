package com.evdanix.ssx.lib_common.utils;

import android.content.Context;

import sku.SkuHelper2;

/**
 * The app's state across screens while it runs: whether it is in the background, whether the
 * book shop was entered from the Me tab, and the chosen SKU's name.
 */
public class ConfigHelper {
    private static final ConfigHelper INSTANCE = new ConfigHelper();

    /** True while no screen of the app is in front. */
    public boolean inBackground;

    /** True when the book shop was opened from the Me tab. */
    public boolean fromBookShop;

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    public String getSkuName(Context context) {
        return SkuHelper2.getSkuName(context);
    }

    /**
     * The exam the user prepares for: the chosen SKU's name.
     */
    public String getExamName(Context context) {
        return SkuHelper2.getSkuName(context);
    }
}
