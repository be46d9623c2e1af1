/*
 * Callback that receives an ad's data as three strings and one long value.
 */
package com.letv.ads.listener;

/**
 * AD Service Listener
 */
public interface IAdServiceListener {
    void onAdDataReturn(String atl, String adId, long ddskip, String deuri);
}
