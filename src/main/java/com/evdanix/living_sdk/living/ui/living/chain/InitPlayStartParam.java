/*
 * Carries the start data that the chain filters read. CheckChatFilter uses urlAddress, startTime
 * and livingAction to build its keys and choose the keyword type, and EmotionFilter uses liveId
 * for the teacher request. Apart from that it only stores values through getters and setters.
 */
package com.evdanix.living_sdk.living.ui.living.chain;

public class InitPlayStartParam extends PlayerRequest {
    private String userName;
    private boolean isLogin;
    private String urlAddress;
    /**
     * Joined after urlAddress into CheckChatFilter's per-lesson key, so different start times give
     * separate entries.
     */
    private String startTime;
    /**
     * Only "living_class" selects the live keyword type in CheckChatFilter.
     */
    private String livingAction;
    /**
     * Sent as text to the teacher information request.
     */
    private int liveId;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String url) {
        this.urlAddress = url;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLivingAction() {
        return livingAction;
    }

    public void setLivingAction(String livingAction) {
        this.livingAction = livingAction;
    }
}
