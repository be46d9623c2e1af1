/*
 * Carries three integer day counts for mock-exam features, each 0 until set; FunCenterBean holds
 * one instance in its mockConfig field.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public class MockConfig {

    private int estimate;//模测天数
    private int mock;//模考天数
    private int mockLimit;//地考限制天数

    public int getEstimate() {
        return estimate;
    }

    public int getMock() {
        return mock;
    }

    public int getMockLimit() {
        return mockLimit;
    }

    public void setEstimate(int estimate) {
        this.estimate = estimate;
    }

    public void setMock(int mock) {
        this.mock = mock;
    }

    public void setMockLimit(int mockLimit) {
        this.mockLimit = mockLimit;
    }
}
