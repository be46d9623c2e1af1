package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The share-lock token a user of a share-locked class receives (salefission/getUserReceiveToken):
 * the commodity, its price and the token the share carries.
 */
public class UserReceiveTokenEntity implements Serializable {
    private int comId;
    private int adminId;
    private String price;
    private String shareToken;

    public int getComId() {
        return comId;
    }

    public void setComId(int comId) {
        this.comId = comId;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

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
}
