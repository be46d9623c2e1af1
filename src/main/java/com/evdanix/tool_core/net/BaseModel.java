package com.evdanix.tool_core.net;

/**
 * The server's answer envelope: state 0 means success and resInfo holds the data; any other state
 * is an error described by stateInfo.
 */
public class BaseModel<T> {
    private int state;
    private String stateInfo;
    private T resInfo;

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public T getResInfo() {
        return resInfo;
    }

    @Override
    public String toString() {
        return "BaseModel{state=" + state + ", stateInfo='" + stateInfo + "', resInfo=" + resInfo + "}";
    }
}
