/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves:  what a player tells its listener.
 */
package com.bokecc.sdk.mobile.live.player;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;

public abstract class PlayerEvent {

    public void onPrepared() {
    }

    public void onBufferUpdate(int percent) {
    }

    public void onSeekComplete() {
    }

    public void onBufferSpeed(float speed) {
    }

    public void onCompletion() {
    }

    public void onPlayStateChange(DWBasePlayer.State state) {
    }

    public void onError(int what, DWLiveException e) {
    }

    public void onInfo(int what, int extra) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }
}
