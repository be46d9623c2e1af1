/*
 * Lets callers change the retry count that UpdateConfig holds for every user.
 */
package com.evdanix.onlineconfig.a;

public class ConfigSetter {

    public static void setRetryCount(int retryCount) {
        UpdateConfig.retryCount = retryCount;
    }
}
