/*
 * Stand-in for the LeCloud player SDK's com.lecloud.sdk.api.host.BaseHostConfig (vendor SDK, not
 * served): a region's hosts by tag, filled by its subclasses.
 */
package com.lecloud.sdk.api.host;

import java.util.HashMap;
import java.util.Map;

abstract class BaseHostConfig {
    protected final Map<String, String> hosts = new HashMap<>();

    public String getHost(String tag) {
        return hosts.get(tag);
    }
}
