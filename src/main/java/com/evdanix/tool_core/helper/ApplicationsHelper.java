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

    private static final ApplicationsHelper INSTANCE = new ApplicationsHelper();

    public static ApplicationsHelper getInstance() {
        return INSTANCE;
    }

    /** A module started before the app's start handed its context over takes the Application. */
    public void init(Application application) {
        if (application == null) {
            return;
        }
        try {
            ApplicationHelper.Companion.getMAppContext();
        } catch (IllegalStateException notYet) {
            ApplicationHelper.Companion.setMAppContext(application);
        }
    }
}
