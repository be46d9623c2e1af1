/*
 * Hands every call to the platform CookieManager, looked up anew on each call.
 */
package com.tencent.smtt.sdk;

/** Stand-in for Tencent X5 (TBS) CookieManager, over the platform android.webkit.CookieManager. */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private android.webkit.CookieManager platform() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        platform().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        platform().setCookie(url, value);
    }

    public String getCookie(String url) {
        return platform().getCookie(url);
    }

    public void removeAllCookie() {
        platform().removeAllCookies(null);
    }

    public void flush() {
        platform().flush();
    }
}
