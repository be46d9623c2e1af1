package com.evdanix.ssx.app_ssx.utils;

import android.content.Context;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import sku.SkuHelper2;

/**
 * What the main screen starts once the SDKs are set up: the push service, with the user as its
 * alias and the chosen SKU as its tag. Runs once per process.
 */
public class StartupManager {
    private static final StartupManager INSTANCE = new StartupManager();

    private boolean started;

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Context context = ApplicationHelper.Companion.getMAppContext();
        JPushInterface.init(context);
        if (LoginHelper.isLogin()) {
            JPushInterface.setAlias(context, String.valueOf(LoginHelper.getUserId()), null);
        }
        JPushInterface.setTags(context, Collections.singleton(SkuHelper2.getSkuTag(context, ChannelHelper2.getSkuId(context))), null);
    }
}
