package com.evdanix.ssx.lib_common.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may show notifications (the user can turn them off in the system settings).
 */
public class NotificationUtils {

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
