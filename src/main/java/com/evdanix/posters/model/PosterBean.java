package com.evdanix.posters.model;

/**
 * A poster (ad slot item) of the posters module: what it shows (imgUrl, topTitle), where it sits
 * (position, skuId), who sees it (loginStatus: 1 guests only, 2 logged-in users only, else both)
 * and what a tap does (type 1: jumpType/jumpParam dispatch, type 2: a web page).
 */
public class PosterBean {
    private int id;
    private int appAdManageId;
    private int type;
    private int jumpType;
    private String jumpParam;
    private String topTitle;
    private String imgUrl;
    private int position;
    private int loginStatus;
    private int skuId;
    /**
     * Seconds a start-page poster stays on screen; 0 takes the splash's default.
     */
    private int showTime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getAppAdManageId() { return appAdManageId; }
    public void setAppAdManageId(int appAdManageId) { this.appAdManageId = appAdManageId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public String getJumpParam() { return jumpParam; }
    public void setJumpParam(String jumpParam) { this.jumpParam = jumpParam; }
    public String getTopTitle() { return topTitle; }
    public void setTopTitle(String topTitle) { this.topTitle = topTitle; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getLoginStatus() { return loginStatus; }
    public void setLoginStatus(int loginStatus) { this.loginStatus = loginStatus; }
    public int getSkuId() { return skuId; }
    public void setSkuId(int skuId) { this.skuId = skuId; }
    public int getShowTime() { return showTime; }
    public void setShowTime(int showTime) { this.showTime = showTime; }

    /**
     * A notice (push message) of the notice list: its title, when it was pushed (ms) and whether
     * it still leads anywhere (expires 0: expired).
     */
    private String pushMsgTitle;
    private long pushTime;
    private int expires = 1;

    public String getPushMsgTitle() { return pushMsgTitle; }
    public void setPushMsgTitle(String pushMsgTitle) { this.pushMsgTitle = pushMsgTitle; }
    public long getPushTime() { return pushTime; }
    public void setPushTime(long pushTime) { this.pushTime = pushTime; }
    public int getExpires() { return expires; }
    public void setExpires(int expires) { this.expires = expires; }

    /** How a notice is pushed (0: not pushed as a poster). */
    private int pushType;

    public int getPushType() { return pushType; }
    public void setPushType(int pushType) { this.pushType = pushType; }
}
