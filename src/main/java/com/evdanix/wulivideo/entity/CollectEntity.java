/*
 * Holds one int collect status, read and written through a plain getter and setter.
 */
package com.evdanix.wulivideo.entity;

public class CollectEntity {

    private int collectStatus;

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
