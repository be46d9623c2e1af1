/*
 * Immutable event that carries one boolean flag, set at construction and returned by isTrue.
 */
package com.evdanix.living_sdk.living;

public class EventCardUpdateMsg {
    private boolean isTrue;
    public EventCardUpdateMsg(boolean isTrue) {
        this.isTrue = isTrue;
    }
    public boolean isTrue() {
        return isTrue;
    }

}
