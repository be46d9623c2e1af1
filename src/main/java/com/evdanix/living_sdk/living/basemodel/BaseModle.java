package com.evdanix.living_sdk.living.basemodel;

/**
 * The live server's answer: state (0 ok), a message and the data (resInfo).
 */
public class BaseModle<T> {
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
}
