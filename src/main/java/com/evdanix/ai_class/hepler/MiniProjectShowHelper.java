package com.evdanix.ai_class.hepler;

import android.content.Context;

import wxmini.WxMiniHelper;

/**
 * Opens the word-learning WeChat mini program that the course home offers as an example of
 * learning on WeChat (through the WeChat app; without it nothing opens).
 */
public class MiniProjectShowHelper {
    /** The mini program's original id, as WeChat names it. */
    private static final String BEIDANCI_MINI_ID = "gh_beidanci";

    public static void jumpBeiDanCiApp(Context context) {
        WxMiniHelper.openMiniProgram(context, BEIDANCI_MINI_ID, "");
    }
}
