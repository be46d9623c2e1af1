package com.evdanix.ai_class.ui.home.event;

/**
 * Whether the user has past classes, for the tab pages' past-course entry.
 */
public class HasPastCourseEvent {
    private final boolean hasPast;

    public HasPastCourseEvent(boolean hasPast) {
        this.hasPast = hasPast;
    }

    public boolean getHasPast() {
        return hasPast;
    }
}
