/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves:  the live player; DWLive starts it once the
 * room has opened.
 */
package com.bokecc.sdk.mobile.live;

import android.content.Context;

import com.bokecc.sdk.mobile.live.player.DWBasePlayer;

public class DWLivePlayer extends DWBasePlayer {

    public DWLivePlayer(Context context) {
        super(context);
    }

    void playLive() {
        prepare(0);
    }
}
