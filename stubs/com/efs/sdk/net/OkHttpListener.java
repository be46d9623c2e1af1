/*
 * Stand-in for the Umeng APM OkHttp event listener (com.efs.sdk.net), which no registry serves.
 * Nothing is measured: the factory hands out OkHttp's no-op listener.
 */
package com.efs.sdk.net;

import okhttp3.EventListener;

public class OkHttpListener {
    public static EventListener.Factory get() {
        return call -> EventListener.NONE;
    }
}
