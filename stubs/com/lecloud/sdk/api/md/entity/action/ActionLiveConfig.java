// Stand-in for the LeCloud SDK's activity live config (com.lecloud.sdk.api.md.entity.action.ActionLiveConfig).
package com.lecloud.sdk.api.md.entity.action;

public class ActionLiveConfig {
    private int personNumStatus;

    public int getPersonNumStatus() {
        return personNumStatus;
    }
}
