// Stand-in for GSYVideoPlayer's PlayerFactory (repackaged as com.evdanix.modulevideo; not
// served): keeps the chosen kernel class; the stand-in has one kernel.
package com.evdanix.modulevideo.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
