/*
 * Holds the share lock as plain fields: the price and share token as strings and the commodity id,
 * then a second group with the class course type, a user-share value and the user and admin ids.
 * It shares comId, adminId, price and shareToken with UserReceiveTokenEntity, but the two types
 * are not related by inheritance.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The share lock of a class's locked textbooks: what unlocking costs, and the token and commodity
 * the share that unlocks them carries.
 */
public class ShareLockEntity implements Serializable {
    /**
     * A String, so any arithmetic on the price needs it parsed first.
     */
    private String price;
    private String shareToken;
    private int comId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShareToken() {
        return shareToken;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }

    public int getComId() {
        return comId;
    }

    public void setComId(int comId) {
        this.comId = comId;
    }

    private int classCourseType;
    private int userShare;
    private int userId;
    private int adminId;

    public int getClassCourseType() {
        return classCourseType;
    }

    public void setClassCourseType(int classCourseType) {
        this.classCourseType = classCourseType;
    }

    public int getUserShare() {
        return userShare;
    }

    public void setUserShare(int userShare) {
        this.userShare = userShare;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }
}
