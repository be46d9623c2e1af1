/*
 * Carries a single mutable notify flag that the constructor sets and the getter and setter later
 * read or replace.
 */
package com.evdanix.nps_sdk.bean;

/**
 * 通知类
 */
public class NpsAdvertisement {
    boolean notify;

    public NpsAdvertisement(boolean notify) {
        this.notify = notify;
    }

    public boolean getNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }
}
