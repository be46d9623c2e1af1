package com.evdanix.duiavideomiddle.utils.floatUtil;

/**
 * What the float player was showing when playback moved back to the page player: whether its
 * window was at the big size, so the next float window opens at that size.
 */
public class FloatPlayerState {
    private boolean big;

    public boolean isBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }
}
