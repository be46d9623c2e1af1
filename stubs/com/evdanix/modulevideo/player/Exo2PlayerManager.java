// Stand-in for GSYVideoPlayer's Exo2PlayerManager (the ExoPlayer kernel; repackaged as
// com.evdanix.modulevideo; not served): the clock-driven GSYVideoManager stand-in is this kernel,
// so GSYVideoManager.instance() is an Exo2PlayerManager and the fork's casts to it hold.
package com.evdanix.modulevideo.player;

import com.evdanix.modulevideo.GSYVideoManager;

public class Exo2PlayerManager extends GSYVideoManager {
    public Exo2PlayerManager() {
    }

    public void resume() {
        start();
    }
}
