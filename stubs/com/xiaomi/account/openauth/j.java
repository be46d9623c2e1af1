/*
 * Stand-in for the Xiaomi OAuth SDK's authorize builder (com.xiaomi.account.openauth, not served),
 * called by its shrunk name: app id, redirect url and scopes, then the code request or a profile
 * request. There is no Xiaomi account service here: every request ends as cancelled
 * (XiaomiOAuthFuture).
 */
package com.xiaomi.account.openauth;

import android.app.Activity;

public class j {

    public j a(long appId) {
        return this;
    }

    public j a(String redirectUrl) {
        return this;
    }

    public j a(int[] scopes) {
        return this;
    }

    public XiaomiOAuthFuture<XiaomiOAuthResults> a(Activity activity) {
        return new XiaomiOAuthFuture<>();
    }

    public XiaomiOAuthFuture<String> a(Activity activity, long appId, String path, String macKey, String code, String nonce) {
        return new XiaomiOAuthFuture<>();
    }
}
