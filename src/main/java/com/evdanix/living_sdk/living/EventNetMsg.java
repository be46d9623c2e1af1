/*
 * Immutable event that carries one message string, set at construction and returned by getmMsg.
 */
package com.evdanix.living_sdk.living;

public class EventNetMsg {
    private String mMsg;

    public EventNetMsg(String msg) {
        mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
