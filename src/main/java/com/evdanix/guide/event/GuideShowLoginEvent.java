package com.evdanix.guide.event;

/**
 * Tells the guide whether it may still offer the login (a login that ended elsewhere forbids it).
 */
public class GuideShowLoginEvent {
    public enum GuideShowLoginType {
        ALLOW_SHOW, FORBID_SHOW
    }

    private final GuideShowLoginType type;

    public GuideShowLoginEvent(GuideShowLoginType type) {
        this.type = type;
    }

    public GuideShowLoginType getType() {
        return type;
    }
}
