/*
 * Stand-in for the maker's share library (com.evdanix.library.share, not served): opens the share
 * sheet. No share platform here: nothing is sent, the share is logged.
 */
package com.evdanix.library.share;

import android.content.Context;

import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareHelper2;

public final class ShareLauncher {

    private ShareLauncher() {
    }

    public static void share(Context context, ShareBuilder builder) {
        ShareHelper2.share(context, builder);
    }
}
