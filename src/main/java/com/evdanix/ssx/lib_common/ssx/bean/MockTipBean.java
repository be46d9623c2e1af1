/*
 * Holds two pop-up tips, estimate and mock, each a MockTipDetail with its own id and pop-up URL.
 * It also keeps separate estimateId and mockId values next to them.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public class MockTipBean {

    private MockTipDetail estimate;
    private int estimateId;
    private MockTipDetail mock;
    private int mockId;

    public MockTipDetail getEstimate() {
        return estimate;
    }

    public int getEstimateId() {
        return estimateId;
    }

    public MockTipDetail getMock() {
        return mock;
    }

    public int getMockId() {
        return mockId;
    }

    public void setEstimate(MockTipDetail estimate) {
        this.estimate = estimate;
    }

    public void setEstimateId(int estimateId) {
        this.estimateId = estimateId;
    }

    public void setMock(MockTipDetail mock) {
        this.mock = mock;
    }

    public void setMockId(int mockId) {
        this.mockId = mockId;
    }

    /**
     * Non-static inner class, so building one needs an enclosing MockTipBean instance, as in
     * outer.new MockTipDetail().
     */
    public class MockTipDetail{

        private int id;
        private String popUpsUrl;

        public int getId() {
            return id;
        }

        public String getPopUpsUrl() {
            return popUpsUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPopUpsUrl(String popUpsUrl) {
            this.popUpsUrl = popUpsUrl;
        }
    }
}
