/*
 * Fills the host table for host type 3, mapping each of twelve service tags to a host name.
 */
package com.lecloud.sdk.api.host;

final class UsHostConfig extends BaseHostConfig {
    public UsHostConfig() {
        this.hosts.put("GPC", "api.mediahub.example");
        // Only SAAS and STATS differ from the default table; the other ten tags resolve to the
        // same hosts.
        this.hosts.put("SAAS", "api.usmms.streamco.example");
        this.hosts.put("LIVE", "api.live.mediahub.example");
        this.hosts.put("ACTION", "api.live.mediahub.example");
        this.hosts.put("STATS", "apple.us.www.videosite.example");
        this.hosts.put("DEBUG_STATS", "develop.bigdata.videosite.example");
        this.hosts.put("ONLINE_PEOPLE", "api.live.mediahub.example");
        this.hosts.put("FEED_BACK_LOG", "log.cdn.mediahub.example");
        this.hosts.put("ACTION_PLAY_CONTROL", "api.live.mediahub.example");
        this.hosts.put("ACTION_COVER_CONFIG", "api.live.mediahub.example");
        this.hosts.put("MARK", "n.mark.videosite.example");
        this.hosts.put("CDN_STATS", "log.cdn.mediahub.example");
    }
}
