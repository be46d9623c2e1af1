package com.evdanix.tool_core.helper;

import android.app.Application;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;

/**
 * The running Application, from the app context the Application hands over at start.
 */
public class ApplicationsHelper {

    public static Application getApplication() {
        return (Application) ApplicationHelper.Companion.getMAppContext().getApplicationContext();
    }
}
