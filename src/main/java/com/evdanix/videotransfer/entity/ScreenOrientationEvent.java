package com.evdanix.videotransfer.entity;

/**
 * Posted on the event bus to ask the video player screen for a screen orientation (an
 * ActivityInfo.SCREEN_ORIENTATION_* value), e.g. back to portrait when a popup shows over it.
 */
public class ScreenOrientationEvent {
    private final int orientation;

    public ScreenOrientationEvent(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
