package com.evdanix.tool_core.helper;

/**
 * The app's clock: the current time in milliseconds. update() re-reads the clock before a caller
 * that needs the freshest value; every getter reads it anew anyway.
 */
public class TimeHelper {
    private static volatile long lastRead;

    public static long getCurrentTime() {
        lastRead = System.currentTimeMillis();
        return lastRead;
    }

    public static long currentTime() {
        return getCurrentTime();
    }

    public static long currentTimeMillis() {
        return getCurrentTime();
    }

    public static long getCurrentTimeMillis() {
        return getCurrentTime();
    }

    public static long currentMillis() {
        return getCurrentTime();
    }

    public static long getNowTime() {
        return getCurrentTime();
    }

    public static long now() {
        return getCurrentTime();
    }

    public static void update() {
        getCurrentTime();
    }
}
