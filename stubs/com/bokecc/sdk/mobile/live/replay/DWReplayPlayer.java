/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves:  the replay player; DWLiveReplay starts it
 * with the replay's length.
 */
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;

import com.bokecc.sdk.mobile.live.player.DWBasePlayer;

public class DWReplayPlayer extends DWBasePlayer {

    public DWReplayPlayer(Context context) {
        super(context);
    }

    private int lastPosition;

    void playReplay(long durationMs) {
        prepare(durationMs);
        if (lastPosition > 0) seekTo(lastPosition);
    }

    /** Where the replay goes on from when it starts (the viewer's saved place, s). */
    public void setLastPosition(int seconds) {
        lastPosition = seconds * 1000;
    }

    /** Whether the replay is ready to play (prepared and not failed). */
    public boolean isPlayable() {
        return getDuration() > 0;
    }

    /** Whether the player is playing or paused in a replay (not once it played to its end). */
    public boolean isInPlaybackState() {
        return getDuration() > 0 && getPlayerState() != State.COMPLETED;
    }
}
