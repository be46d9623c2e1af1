// Stand-in for the LeCloud SDK's activity cover config (com.lecloud.sdk.api.md.entity.action.CoverConfig).
package com.lecloud.sdk.api.md.entity.action;

public class CoverConfig {
    public static CoverConfig fromActionLiveConfig(ActionLiveConfig config) {
        return new CoverConfig();
    }
}
