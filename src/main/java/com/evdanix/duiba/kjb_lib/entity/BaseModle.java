package com.evdanix.duiba.kjb_lib.entity;

import java.io.Serializable;

/**
 * The answer of the kjb (bang/exercise) servers: {"state": code, "stateInfo": message, "resInfo": data}.
 * state 0 is success; any other state carries the server's message in stateInfo.
 */
public class BaseModle<T> implements Serializable {
    public static final int STATE_SUCCESS = 0;

    private int state;
    private String stateInfo;
    private T resInfo;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public T getResInfo() {
        return resInfo;
    }

    public void setResInfo(T resInfo) {
        this.resInfo = resInfo;
    }
}
