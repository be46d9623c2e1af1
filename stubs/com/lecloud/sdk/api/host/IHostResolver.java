/*
 * Stand-in for the LeCloud player SDK's com.lecloud.sdk.api.host.IHostResolver (vendor SDK, not
 * served): gives the host of a service tag.
 */
package com.lecloud.sdk.api.host;

public interface IHostResolver {
    String resolveHost(String hostTag);
}
