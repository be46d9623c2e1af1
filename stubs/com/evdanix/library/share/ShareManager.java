/*
 * Stand-in for the maker's share library (com.evdanix.library.share, not served): the share panel.
 * There is no share platform here, so nothing is sent and no platform gets picked; the request is
 * kept as the last one shown, and logged.
 */
package com.evdanix.library.share;

import android.content.Context;
import android.util.Log;

import com.evdanix.library.share.selfshare.ShareBuilder;

public final class ShareManager {
    private static ShareBuilder lastShare;

    private ShareManager() {
    }

    public static void showShare(Context context, ShareBuilder builder) {
        lastShare = builder;
        Log.i("ShareManager", "share panel not shown (no share platform): " + (builder == null ? null : builder.getTitle()));
    }

    public static void share(Context context, ShareBuilder builder) {
        showShare(context, builder);
    }

    /** The last share asked for, or null. */
    public static ShareBuilder getLastShare() {
        return lastShare;
    }
}
