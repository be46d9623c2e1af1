/*
 * Holds one mutable notify flag, set at construction and later read or replaced through its getter
 * and setter.
 */
package com.evdanix.nps_sdk.bean;

public class Advertisement {
    boolean notify;

    public Advertisement(boolean notify) {
        this.notify = notify;
    }

    public boolean getNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }
}
