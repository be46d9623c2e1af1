package com.evdanix.posters.model;

/**
 * The ads server's answer: state 0 is success, stateInfo its message, resInfo the data.
 */
public class BaseModel<T> {
    private int state;
    private String stateInfo;
    private T resInfo;

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getStateInfo() { return stateInfo; }
    public void setStateInfo(String stateInfo) { this.stateInfo = stateInfo; }
    public T getResInfo() { return resInfo; }
    public void setResInfo(T resInfo) { this.resInfo = resInfo; }
}
