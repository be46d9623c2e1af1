/*
 * Fills the host table for host type 2, mapping each of twelve service tags to a host name. It
 * uses the same keys as the other host tables.
 */
package com.lecloud.sdk.api.host;

final class CnHostConfig extends BaseHostConfig {
    public CnHostConfig() {
        // GPC, DEBUG_STATS and CDN_STATS use the same hosts as the default table, and the other
        // tags point to hosts of their own.
        this.hosts.put("GPC", "api.mediahub.example");
        this.hosts.put("SAAS", "api.mms.cp22.ottpartner.example");
        this.hosts.put("LIVE", "api.live.cp22.ottpartner.example");
        this.hosts.put("ACTION", "api.live.cp22.ottpartner.example");
        this.hosts.put("STATS", "apple.www.cp22.ottpartner.example");
        this.hosts.put("DEBUG_STATS", "develop.bigdata.videosite.example");
        this.hosts.put("ONLINE_PEOPLE", "api.live.cp22.ottpartner.example");
        this.hosts.put("FEED_BACK_LOG", "log.cdn.cp22.ottpartner.example");
        this.hosts.put("ACTION_PLAY_CONTROL", "api.live.cp22.ottpartner.example");
        this.hosts.put("ACTION_COVER_CONFIG", "api.live.cp22.ottpartner.example");
        this.hosts.put("MARK", "n.mark.cp22.ottpartner.example");
        this.hosts.put("CDN_STATS", "log.cdn.mediahub.example");
    }
}
