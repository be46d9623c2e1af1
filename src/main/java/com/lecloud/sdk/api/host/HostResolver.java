/*
 * Maps a service tag to a host name and chooses the host table from the configured host type on
 * every call. Type 2 selects the Cn table, 3 the Us table, and any other value the default table.
 */
package com.lecloud.sdk.api.host;

import com.lecloud.sdk.config.LeCloudPlayerConfig;

public final class HostResolver implements IHostResolver {
    @Override
    public final String resolveHost(String hostTag) {
        BaseHostConfig hostConfig;
        if (LeCloudPlayerConfig.getHostType() == 2) {
            hostConfig = new CnHostConfig();
        } else if (LeCloudPlayerConfig.getHostType() == 3) {
            hostConfig = new UsHostConfig();
        } else {
            hostConfig = new DefaultHostConfig();
        }
        // A new table is built for each lookup, so a change of host type takes effect on the next
        // call.
        return hostConfig.getHost(hostTag);
    }
}
