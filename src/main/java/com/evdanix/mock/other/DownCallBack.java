package com.evdanix.mock.other;

/**
 * Told when a courseware download finished.
 */
public interface DownCallBack {
    void onSuccess();
}
