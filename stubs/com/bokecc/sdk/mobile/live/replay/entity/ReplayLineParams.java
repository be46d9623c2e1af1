/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: one of the replay's lines (sources).
 */
package com.bokecc.sdk.mobile.live.replay.entity;

public class ReplayLineParams {

    private int index;
    private String name;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
