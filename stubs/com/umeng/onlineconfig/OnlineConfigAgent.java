/*
 * Stand-in for Umeng OnlineConfigAgent (com.umeng.onlineconfig, which no registry serves): no
 * online parameters are fetched, so every parameter reads as "" (the caller's default applies).
 */
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    private UmengOnlineConfigureListener listener;

    public void setDebugMode(boolean debug) {
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    /** No online parameters are fetched, so the listener hears of no new data. */
    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return "";
    }
}
