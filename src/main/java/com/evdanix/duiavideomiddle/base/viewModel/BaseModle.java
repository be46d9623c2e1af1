package com.evdanix.duiavideomiddle.base.viewModel;

/**
 * The envelope of the video endpoints' answers: state 0 is success, any other state a failure
 * whose reason is stateInfo; resInfo is the answer itself.
 */
public class BaseModle<T> {

    private int state = -1;
    private String stateInfo;
    private T resInfo;

    public boolean isOk() {
        return state == 0;
    }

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
