package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The share lock of a class's locked textbooks: what unlocking costs, and the token and commodity
 * the share that unlocks them carries.
 */
public class ShareLockEntity implements Serializable {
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
}
