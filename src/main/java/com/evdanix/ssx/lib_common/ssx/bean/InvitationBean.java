/*
 * Pairs a userId string with a viewNum count; userId is null and viewNum is 0 until set.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public class InvitationBean {

    private String userId;
    private int viewNum;

    public String getUserId() {
        return userId;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
}
