package com.evdanix.ssx.lib_common.ssx;

import android.content.Context;

import com.evdanix.xiaoneng.XnChatLauncher;
import com.umeng.analytics.MobclickAgent;

/**
 * Feedback goes to the consult chat, where a teacher takes it; fromSetting tells whether the
 * settings screen (rather than the Me tab) asked.
 */
public class FeedbackHelper {
    private static final FeedbackHelper INSTANCE = new FeedbackHelper();

    public static FeedbackHelper getInstance() {
        return INSTANCE;
    }

    public void openFeedback(Context context, boolean fromSetting) {
        MobclickAgent.onEvent(context, fromSetting ? "sz_yjfk" : "wd_yjfk");
        XnChatLauncher.startChat(context);
    }
}
