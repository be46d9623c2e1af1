/*
 * Stand-in for the LeCloud player SDK's com.lecloud.sdk.config.LeCloudPlayerConfig (vendor SDK, not
 * served): the hosts' region (1 default, 2 China, 3 US) as set.
 */
package com.lecloud.sdk.config;

public final class LeCloudPlayerConfig {
    private static int hostType = 1;

    private LeCloudPlayerConfig() {
    }

    public static int getHostType() {
        return hostType;
    }

    public static void setHostType(int type) {
        hostType = type;
    }

    /** The player core's start: there is no core here, so it reports nothing. */
    public static void init(android.content.Context context) {
    }

    public static void setmInitCmfListener(com.lecloud.sdk.listener.OnInitCmfListener listener) {
    }
}
