package com.evdanix.tool_core.helper;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Hands out the process's Application. Utils finds it by itself the first time, so no init call
 * is needed.
 */
public class AppContextHelper {

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return getApplication().getApplicationContext();
    }

    /** The same context under the name that the video and other modules call. */
    public static Context getAppContext() {
        return getContext();
    }
}
