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

    void playReplay(long durationMs) {
        prepare(durationMs);
    }
}
