package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * Plain commodity item with public fields; id is a boxed Integer, so it can be null when absent.
 */
public class CommodityInnerVo{
    //商品类型
    public int comType;
    public long dayTime;
    //课件的唯一标识，可能是图书侧的ID，也可能是课堂创建时的唯一标识classId
    public Integer id;
    //营销语
    public String introduce;
    public String name;
    public String order;
    public double costPrice;// 课程原价 单位元
    public long systemDate;// 时间，单位毫秒
    public String coverUrl;
    public String description;
    public double originalPrice;// 课程原价 单位元
    public int promotionType;//活动类型(1：秒杀活动；2：限时抢购；3：特惠活动；4：大额优惠券; -1: 无活动)
    public String courseType;// 网校classCode
}
