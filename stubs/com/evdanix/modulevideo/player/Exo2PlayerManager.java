// Stand-in for GSYVideoPlayer's Exo2PlayerManager (the ExoPlayer kernel; repackaged as
// com.evdanix.modulevideo; not served): forwards to the clock-driven GSYVideoManager stand-in.
package com.evdanix.modulevideo.player;

import com.evdanix.modulevideo.GSYVideoManager;

public class Exo2PlayerManager {
    private final GSYVideoManager manager;

    public Exo2PlayerManager(GSYVideoManager manager) {
        this.manager = manager;
    }

    public void start() {
        manager.start();
    }

    public void resume() {
        manager.start();
    }

    public void pause() {
        manager.pause();
    }

    public void setSpeed(float speed, boolean soundTouch) {
        manager.setSpeed(speed, soundTouch);
    }

    public boolean isPlaying() {
        return manager.isPlaying();
    }
}
