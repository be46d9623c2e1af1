package com.evdanix.xntongji;

/**
 * The statistics server's answer to a track: state 0 when it was taken.
 */
public class ResponseBean {
    private int state;
    private String stateInfo;

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }
}
