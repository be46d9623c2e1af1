package com.evdanix.tool_core.helper;

/**
 * Brings the app's clock up to date before the live module times its rooms (the app's clock is
 * the device clock, see TimeHelper).
 */
public class TimeSyncHelper {

    public static void syncTime() {
        TimeHelper.update();
    }
}
