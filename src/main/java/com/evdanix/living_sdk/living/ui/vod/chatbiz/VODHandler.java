/*
 * A Handler built with a Callback that also keeps the chat view contract; each message first goes
 * through the base Handler handling.
 */
package com.evdanix.living_sdk.living.ui.vod.chatbiz;

import android.os.Handler;
import android.os.Message;

public class VODHandler extends Handler {

    VODFragmentContract.view vodContract_view;

    public VODHandler(Callback callback, VODFragmentContract.view vodContract_view) {
        // The base Handler offers each message to this Callback first, and a true return stops
        // handleMessage from running.
        super(callback);
        this.vodContract_view = vodContract_view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int code = msg.arg1;

    }
}
