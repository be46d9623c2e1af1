package com.evdanix.tool_core.helper;

/**
 * The current time in milliseconds, the time that requests and day counters are stamped with.
 */
public class TimeHelper {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return getCurrentTime();
    }
}
