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

    public static void g(Context context, ShareBuilder builder) {
        share(context, builder);
    }
}
