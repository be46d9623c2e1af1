package com.evdanix.module_frame.integral;

/**
 * A VIP of the sku that the integral (points) shop sells, and for how long.
 */
public class IntegralVipSkuEntity {
    private int skuId;
    private int time;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
