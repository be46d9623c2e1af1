/*
 * Immutable event that carries one boolean flag, set at construction and returned by isTrue.
 */
package com.evdanix.living_sdk.living;

public class EventCardDialogShow {
    private boolean isTrue;
    public EventCardDialogShow(boolean isTrue) {
        this.isTrue = isTrue;
    }
    public boolean isTrue() {
        return isTrue;
    }

}
