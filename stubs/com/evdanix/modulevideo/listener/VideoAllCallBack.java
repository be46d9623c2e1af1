// Stand-in for GSYVideoPlayer's VideoAllCallBack as the product's fork has it (repackaged as
// com.evdanix.modulevideo; not served): the host's callbacks on the player.
package com.evdanix.modulevideo.listener;

public interface VideoAllCallBack {
    /** The player left full screen (the fork's). */
    void backFromWindowFull(Object... objects);

    /** Preparing of url starts. */
    void onStartPrepared(String url, Object... objects);
}
