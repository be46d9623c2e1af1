/*
 * Handles the controls every layout has. Back is handed to the activity's onBackPressed, and full
 * screen flips the requested orientation based on the current configuration.
 */
package com.evdanix.living_sdk.living.ui.control.impl;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.evdanix.living_sdk.living.View.CustomGSPPT;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;

/**
 * Controls with neither PPT nor mic: back leaves the room, full screen turns the screen.
 */
public class DuiaSDKBaseImpl implements DuiaSDKControlView.DuiaSDKControlInterface {
    protected Activity activity;
    protected CustomGSPPT gsppt;

    public DuiaSDKBaseImpl(Activity activity, CustomGSPPT gsppt) {
        this.activity = activity;
        this.gsppt = gsppt;
    }

    @Override
    public void btnFinish() {
        activity.onBackPressed();
    }

    @Override
    public void btnFullScreen(View v) {
        // Reads the live configuration rather than a stored flag, so the toggle stays correct
        // after the system or sensor rotates the screen. Landscape goes to portrait, and any other
        // orientation goes to landscape.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
