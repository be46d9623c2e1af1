// Stand-in for the product's GSYVideoPlayer fork's GSYVideoWindowManager (repackaged as
// com.evdanix.modulevideo; not served): the player shown in the floating window, and the
// application context the window service is started from.
package com.evdanix.modulevideo;

import android.content.Context;

import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer;

public class GSYVideoWindowManager {
    private static final GSYVideoWindowManager INSTANCE = new GSYVideoWindowManager();
    private GSYBaseVideoPlayer currentWindowPlayer;

    public static GSYVideoWindowManager instance() {
        return INSTANCE;
    }

    /** The application context (the one of the window player, once there is one). */
    public static Context getAppContext() {
        GSYBaseVideoPlayer player = INSTANCE.currentWindowPlayer;
        if (player != null) return player.getContext().getApplicationContext();
        try {
            return com.blankj.utilcode.util.Utils.getApp();
        } catch (Exception e) {
            return null;
        }
    }

    public GSYBaseVideoPlayer getCurrentWindowPlayer() {
        return currentWindowPlayer;
    }

    public void setCurrentWindowPlayer(GSYBaseVideoPlayer player) {
        currentWindowPlayer = player;
    }
}
