package com.evdanix.tool_core.utils;

/**
 * Told the kind of network the device moved to.
 */
public interface NetStatusCallback {

    enum NetStatus {
        WIFI, MOBILE, NONE
    }

    void onNetStatusChanged(NetStatus netStatus);
}
