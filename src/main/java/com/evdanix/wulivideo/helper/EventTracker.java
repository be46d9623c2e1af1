package com.evdanix.wulivideo.helper;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Analytics of the short videos (Umeng events) and the login / register prompts they lead to: a
 * logged-out user's action counts its event and opens the host's login.
 */
public class EventTracker {

    public static void trackEvent(String category, String event) {
        MobclickAgent.onEvent(AppContextHelper.getContext(), event);
    }

    /** A logged-out user's action: counted, then the host's login opens. */
    public static void track(String category, String event) {
        trackEvent(category, event);
        toLogin(category, event);
    }

    public static void toLogin(String category, String event) {
        if (LoginHelper.getInstance().getSmallVideoCallback() != null) {
            LoginHelper.getInstance().getSmallVideoCallback().toLogin();
        }
    }

    public static void toRegister(String category, String event) {
        trackEvent(category, event);
        toLogin(category, event);
    }
}
