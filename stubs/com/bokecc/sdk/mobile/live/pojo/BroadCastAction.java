/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: a change to a broadcast (deleted).
 */
package com.bokecc.sdk.mobile.live.pojo;

public class BroadCastAction {

    private int action;
    private BroadCastMsg broadCastMsg;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public BroadCastMsg getBroadCastMsg() {
        return broadCastMsg;
    }

    public void setBroadCastMsg(BroadCastMsg broadCastMsg) {
        this.broadCastMsg = broadCastMsg;
    }
}
