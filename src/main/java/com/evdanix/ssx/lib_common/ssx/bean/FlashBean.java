/*
 * Public-field record of a flash-sale item: its type, discount amount, id and sale end time.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public class FlashBean {

    public int comType;//商品类型
    public double economyMoney;//优惠价格
    public int id;//课件的唯一标识，可能是图书侧的ID，也可能是课堂创建时的唯一标识classId
    public long panicEndDate;//抢购结束时间
}
