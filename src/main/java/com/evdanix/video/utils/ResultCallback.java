/*
 * Callback that reports a boolean outcome through onResult or a failure through onError.
 */
package com.evdanix.video.utils;

public interface ResultCallback {
    void onResult(boolean result);
    void onError(Throwable e);
}
