/*
 * A mutable award record. It holds an int id, name, image and day count, plus a finished flag, a
 * current time and an expiry time as longs, a type code and two coupon strings. Unlike BaseAward
 * it is not Parcelable, and its id is an int rather than a long.
 */
package com.evdanix.clockin.entity;

public class TargetAward {
    private int id;//奖品id
    private String giftName;//奖品名称
    private String giftImg;//奖品图片
    private int limitDays;//连续打卡天数
    /**
     * Kept as an int rather than a boolean; the code gives no meaning to its values.
     */
    private int finished;
    private long curTime;//当前时间
    private long expireDate;//过期时间
    private int giftType;//礼品类型
    /**
     * The two coupon fields are plain strings with no checks and default to null.
     */
    private String couponTemplateId;
    private String couponCode;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public long getCurTime() {
        return curTime;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getId() {
        return id;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }
}
