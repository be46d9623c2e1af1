/*
 * Holds two int values, signCount and signStatus, with plain getters and setters; both stay 0
 * until set.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public class SignReturns {
    private int signCount;
    private int signStatus;

    public int getSignCount() {
        return signCount;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
}
