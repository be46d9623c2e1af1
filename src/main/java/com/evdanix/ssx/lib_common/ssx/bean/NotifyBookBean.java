/*
 * Public-field record of one book offer: cover URL, id, original and current price, promotion
 * type, residueBook count and title.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public class NotifyBookBean {

    public String coverUrl;
    public int id;
    public double originalPrice;
    public double price;
    public int promotionType; //活动类型(1：秒杀活动；2：限时抢购；3：特惠活动；4：大额优惠券; -1: 无活动)
    public int residueBook;
    public String title;
}
