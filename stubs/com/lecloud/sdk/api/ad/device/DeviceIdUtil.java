/*
 * Stand-in for the LeCloud player SDK's com.lecloud.sdk.api.ad.device.DeviceIdUtil (vendor SDK, not
 * served): one random id for this install's process, sent with ad requests.
 */
package com.lecloud.sdk.api.ad.device;

import android.content.Context;

import java.util.UUID;

public final class DeviceIdUtil {
    private static final String UUID_OF_PROCESS = UUID.randomUUID().toString();

    private DeviceIdUtil() {
    }

    public static String getUuid(Context context) {
        return UUID_OF_PROCESS;
    }
}
