/*
 * Fills the host table used for any host type other than 2 or 3, mapping each of twelve service
 * tags to a host name.
 */
package com.lecloud.sdk.api.host;

final class DefaultHostConfig extends BaseHostConfig {
    public DefaultHostConfig() {
        this.hosts.put("GPC", "api.mediahub.example");
        this.hosts.put("SAAS", "api.mms.streamco.example");
        this.hosts.put("LIVE", "api.live.mediahub.example");
        // LIVE, ACTION, ONLINE_PEOPLE and both ACTION_ tags share one host, so changing that host
        // means editing each of those entries.
        this.hosts.put("ACTION", "api.live.mediahub.example");
        this.hosts.put("STATS", "apple.www.videosite.example");
        this.hosts.put("DEBUG_STATS", "develop.bigdata.videosite.example");
        this.hosts.put("ONLINE_PEOPLE", "api.live.mediahub.example");
        this.hosts.put("FEED_BACK_LOG", "log.cdn.mediahub.example");
        this.hosts.put("ACTION_PLAY_CONTROL", "api.live.mediahub.example");
        this.hosts.put("ACTION_COVER_CONFIG", "api.live.mediahub.example");
        this.hosts.put("MARK", "n.mark.videosite.example");
        this.hosts.put("CDN_STATS", "log.cdn.mediahub.example");
    }
}
