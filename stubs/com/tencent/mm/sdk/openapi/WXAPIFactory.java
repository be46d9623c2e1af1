/*
 * Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk), which no registry serves. The
 * WeChat client is not reachable from this build: registering the app fails.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return id -> false;
    }
}
