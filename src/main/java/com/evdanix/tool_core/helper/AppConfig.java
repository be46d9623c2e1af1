package com.evdanix.tool_core.helper;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The app's running state as the modules read it: the activity in front.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The activity in front (blankj's activity stack, kept once Utils.init ran), or null when
     * there is none or it is not a FragmentActivity.
     */
    public FragmentActivity getCurrentActivity() {
        Activity top = ActivityUtils.getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }
}
