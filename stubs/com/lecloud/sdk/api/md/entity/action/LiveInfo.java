// Stand-in for the LeCloud SDK's activity live (camera position) info (com.lecloud.sdk.api.md.entity.action.LiveInfo).
package com.lecloud.sdk.api.md.entity.action;

public class LiveInfo {
    private boolean playTypeHls;

    public boolean playTypeHls() {
        return playTypeHls;
    }
}
