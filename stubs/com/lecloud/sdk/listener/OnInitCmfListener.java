/*
 * Stand-in for the LeCloud SDK's OnInitCmfListener (not served): the player core's start events.
 */
package com.lecloud.sdk.listener;

public interface OnInitCmfListener {
    void onCmfCoreInitSuccess();

    void onCmfCoreInitFail();

    void onCdeStartSuccess();

    void onCdeStartFail();

    void onCmfDisconnected();
}
