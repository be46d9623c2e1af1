/*
 * Base of the online bank's response beans. An unset state stays at Java's default 0, which reads
 * as success.
 */
package com.evdanix.online_qbank.bean;

/**
 * 接口的通用应答: state 0 is success, stateInfo tells why not.
 */
public class OnlineHttpBean {
    private int state;
    private String stateInfo;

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
}
