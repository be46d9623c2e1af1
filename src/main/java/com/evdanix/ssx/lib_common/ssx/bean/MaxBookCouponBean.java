package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * Largest book coupon; discount is text, not a number, and isUread starts false.
 */
public class MaxBookCouponBean {

    public String discount;//优惠价格
    public long endDate;//使用结束时间
    public int id;//优惠券ID
    public String name;//优惠券名称
    public long startDate;//使用开始时间
    public boolean isUread=false;//是否已读状态
}
