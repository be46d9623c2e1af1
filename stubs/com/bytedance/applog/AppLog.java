package com.bytedance.applog;

import android.content.Context;

/**
 * Stand-in for Bytedance AppLog (the douyin channel's analytics SDK): page resume/pause are
 * accepted and nothing is sent.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
