/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): no share
 * platform here, so a share sends nothing; it is only logged. g is the name some callers use for share.
 */
package com.evdanix.library.share.selfshare;

import android.content.Context;
import android.util.Log;

public final class ShareHelper2 {

    private ShareHelper2() {
    }

    public static void share(Context context, ShareBuilder builder) {
        Log.i("ShareHelper2", "share not sent (no share platform): " + (builder == null ? null : builder.getImagePath()));
    }

    public static boolean needLogin(ShareConfig config, ShareItem item) {
        return false;
    }

    public static void share(Context context, ShareConfig config, ShareItem item,
                             com.evdanix.library.share.ShareUtil.ShareSdkBackListener listener) {
        Log.i("ShareHelper2", "share not sent (no share platform): " + (item == null ? null : item.platformName));
    }

    public static void g(Context context, ShareBuilder builder) {
        share(context, builder);
    }
}
