package com.evdanix.tool_core.base;

/**
 * Called on the main thread once a delay started by ViewClickHelper.delay has run out; the value is
 * the timer's tick.
 */
public interface DelayCallback {
    void onDelay(Long aLong);
}
