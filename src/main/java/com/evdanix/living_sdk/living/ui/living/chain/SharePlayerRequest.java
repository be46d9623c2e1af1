/*
 * Holds the values that ShareFilter copies into the share Intent: the URL, the sku id and name,
 * and the course name with className as its fallback. It only stores these values through plain
 * getters and setters.
 */
package com.evdanix.living_sdk.living.ui.living.chain;

public class SharePlayerRequest extends PlayerRequest {
    private boolean isShared;
    private String urlAddress;
    private String skuName;
    /**
     * When this is null or empty, ShareFilter uses className as the title instead.
     */
    private String courseName;
    private String className;
    /**
     * Defaults to 0 when it is never set, and is sent as the int extra "skuId".
     */
    private int skuId;

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
