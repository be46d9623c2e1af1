package com.evdanix.living_sdk.living.ui.living.chain;

/**
 * The nickname step's request: a guest without a saved name asks for one before the room opens.
 */
public class GetNamePlayerRequest extends PlayerRequest {
    private String packageName;
    private String urlAddress;
    private String userId;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
