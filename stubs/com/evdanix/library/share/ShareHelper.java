/*
 * Stand-in for the maker's share library (com.evdanix.library.share, not served): the share sheet
 * with the builder's platforms. No share platform here: nothing is sent, the share is logged.
 * c and share are names some callers use for showShare.
 */
package com.evdanix.library.share;

import android.content.Context;

import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareHelper2;

public final class ShareHelper {

    private ShareHelper() {
    }

    public static void showShare(Context context, ShareBuilder builder) {
        ShareHelper2.share(context, builder);
    }

    public static void showShareDialog(Context context, ShareBuilder builder) {
        showShare(context, builder);
    }

    public static void c(Context context, ShareBuilder builder) {
        showShare(context, builder);
    }

    public static void share(Context context, ShareBuilder builder) {
        showShare(context, builder);
    }
}
