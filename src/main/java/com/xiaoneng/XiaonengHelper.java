package com.xiaoneng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The broadcast actions by which the live-class screens hand a consult (Xiaoneng chat) request to
 * the host app: the host names them when it opens the screen (extras "diff_pacage" and
 * "other_package": its package followed by ".livingsdk.action"); a screen opened without them
 * uses the host's own package with that suffix.
 */
public class XiaonengHelper {

    public static final String ACTION_SUFFIX = ".livingsdk.action";
    private static final String EXTRA_DIFF_PACKAGE = "diff_pacage";
    private static final String EXTRA_OTHER_PACKAGE = "other_package";

    /** The suffix that follows the host's package name in an action of the live-class screens. */
    public static String resolveActionSuffix(Context context, String suffix) {
        return suffix == null ? "" : suffix;
    }

    /** The action the screen broadcasts for a request it hands to the host. */
    public static String getBroadcastAction(Context context) {
        return fromIntent(context, EXTRA_DIFF_PACKAGE);
    }

    /** The action the screen broadcasts to have the host open the consult chat (materials, coupons). */
    public static String getJumpAction(Context context) {
        return fromIntent(context, EXTRA_OTHER_PACKAGE);
    }

    /** The action the record screen broadcasts for the consult chat. */
    public static String getConsultAction(Context context) {
        return fromIntent(context, EXTRA_DIFF_PACKAGE);
    }

    private static String fromIntent(Context context, String extra) {
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            String action = intent == null ? null : intent.getStringExtra(extra);
            if (!TextUtils.isEmpty(action)) {
                return action;
            }
        }
        return context.getPackageName() + resolveActionSuffix(context, ACTION_SUFFIX);
    }
}
