package com.evdanix.guide.event;

/**
 * How the guide's login ended: 1 the one-key login succeeded.
 */
public class LoginTypeEvent {
    private final int type;

    public LoginTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
