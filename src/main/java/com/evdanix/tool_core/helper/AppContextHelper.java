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

    public static Application getApp() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Context context() {
        return getContext();
    }
}
