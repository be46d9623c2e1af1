package com.letv.ads.listener;

import android.os.Message;

/**
 * AD Message Listener
 */
public interface AdMessageListener {
    /**
     * called with an ad event message
     */
    void onMessage(Message message);
}
