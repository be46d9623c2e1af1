/*
 * Process-wide reporting settings held in public static fields; TrackReporter reads source for its
 * source field.
 */
package com.evdanix.statistics;

public class TrackConfig {
    public static int retryCount = 3;

    /**
     * 上报app名称，放在source字段中提交
     */
    public static String source = "";

    public static int debugMode = 0;
}
