package com.evdanix.living_sdk.living;

/**
 * Posted when the loading view is closed: the room screen finishes.
 */
public class EventShuttingSDKMsg {
    private boolean isTrue;

    public EventShuttingSDKMsg(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public boolean isTrue() {
        return isTrue;
    }
}
