/*
 * Describes one purchase: buyer username, commodity id, title, picture URL, a type string and
 * buyTime as a long. FunCenterBean carries a list of these in its records field. Every field is a
 * plain value with a getter and setter, and no field is checked or converted.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

public class CommodityBuyRecordBean {

    private long buyTime;
    private long comId;
    private String commodityTitle;
    private String picUrl;
    private String type;
    private String username;

    public long getBuyTime() {
        return buyTime;
    }

    public long getComId() {
        return comId;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public void setComId(long comId) {
        this.comId = comId;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
