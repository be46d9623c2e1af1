/*
 * Plain data holder for one jump configuration entry in the getSkuJumpInfo response. Gson fills
 * its private fields by name from the JSON, and RobotChatService.getConfigBean picks an entry by
 * its scene value. The getters and setters only read and write those fields, with no checks.
 */
package com.evdanix.ssx.robot_chat;

public class AppJumpInfoBean {

    /**
     * Fields missing from the JSON stay at their defaults: 0 for numbers and null for strings.
     */
    private int appType;
    private String coverImg;
    /**
     * Both time fields are kept as the raw strings received; nothing here parses them.
     */
    private String enableTime;
    private int jumpType;
    private String originalId;
    private String params;
    private String qrcode;
    /**
     * Compared for equality against the scene requested in RobotChatService.getConfigBean; the
     * first entry that matches wins.
     */
    private int scene;
    private int sku;
    private int status;
    private String updateTime;
    private int windowStatus;

    public int getAppType() {
        return appType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getParams() {
        return params;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getScene() {
        return scene;
    }

    public int getSku() {
        return sku;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getWindowStatus() {
        return windowStatus;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWindowStatus(int windowStatus) {
        this.windowStatus = windowStatus;
    }
}
