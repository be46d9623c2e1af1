/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): signs in
 * before a share that needs it. No share platform here: the sign-in does not happen.
 */
package com.evdanix.library.share.selfshare;

public final class ShareLoginHelper {

    public interface LoginCallback {
        void onLoginResult(boolean login);
    }

    private ShareLoginHelper() {
    }

    public static void login(LoginCallback callback) {
        callback.onLoginResult(false);
    }
}
