/*
 * Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb, which no registry serves): cookies go
 * to the platform CookieManager.
 */
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {
    public static void syncCookie(String url, String cookies) {
        CookieManager.getInstance().setCookie(url, cookies);
    }
}
