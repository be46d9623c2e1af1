/*
 * Serializable holder of three ints, estimate, mock and mockLimit, each with a plain getter and
 * setter; all three read 0 until set.
 */
package com.evdanix.qbank.bean;

import java.io.Serializable;

/**
 * The mock exam days of the sku (openMock/getState).
 */
public class MockConfig implements Serializable {
    private int estimate;
    private int mock;
    private int mockLimit;

    public int getEstimate() {
        return estimate;
    }

    public void setEstimate(int estimate) {
        this.estimate = estimate;
    }

    public int getMock() {
        return mock;
    }

    public void setMock(int mock) {
        this.mock = mock;
    }

    public int getMockLimit() {
        return mockLimit;
    }

    public void setMockLimit(int mockLimit) {
        this.mockLimit = mockLimit;
    }

}
