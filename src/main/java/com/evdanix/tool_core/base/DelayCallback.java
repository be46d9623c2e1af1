package com.evdanix.tool_core.base;

/**
 * Runs after a delay; receives the delay in ms.
 */
public interface DelayCallback {
    void onDelay(Long aLong);
}
