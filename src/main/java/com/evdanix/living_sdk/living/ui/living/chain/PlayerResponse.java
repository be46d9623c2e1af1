package com.evdanix.living_sdk.living.ui.living.chain;

/**
 * The answer side of a filter chain: filters that finish a step mark it here.
 */
public class PlayerResponse {
    private boolean finished;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
