/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): whether
 * a share platform's app is installed. No share platform here: none is.
 */
package com.evdanix.library.share.selfshare;

import android.content.Context;

public class PlatformInstalledChecker {

    public boolean isInstalled(Context context, String platformName) {
        return false;
    }
}
