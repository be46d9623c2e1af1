// Stand-in for GSYVideoPlayer's OrientationUtils (repackaged as com.evdanix.modulevideo; not
// served): turns the screen between portrait and landscape on request; no sensor listening.
// A player's own instance reads the activity's orientation, so the full-screen player's turns it back.
package com.evdanix.modulevideo.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private int screenType = 0;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    /** Turns the screen the other way from the one it is turned to now (by any player of the activity). */
    public void resolveByClick() {
        int requested = activity.getRequestedOrientation();
        screenType = requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || (requested != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 0;
        if (screenType == 0) {
            screenType = 1;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            screenType = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int backToProtVideo() {
        if (screenType > 0) {
            screenType = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public int getIsLand() {
        return screenType;
    }

    public void setIsLand(int isLand) {
        screenType = isLand;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void releaseListener() {
    }
}
