/*
 * Stand-in for the Gensee SDK's PlaySpeed (com.gensee.media, vendor live-class SDK, not served):
 * the replay's speeds.
 */
package com.gensee.media;

public enum PlaySpeed {
    SPEED_NORMAL(1f), SPEED_125(1.25f), SPEED_150(1.5f), SPEED_175(1.75f), SPEED_200(2f);

    private final float rate;

    PlaySpeed(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }
}
