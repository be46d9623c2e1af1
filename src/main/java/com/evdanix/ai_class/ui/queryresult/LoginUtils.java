package com.evdanix.ai_class.ui.queryresult;

import android.webkit.WebSettings;

/**
 * The query result page's web settings, and the permission answers its file input waits for.
 */
public class LoginUtils {

    public static void setAllowFileAccess(WebSettings settings, boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    @SuppressWarnings("deprecation")
    public static void setAllowFileAccessFromFileURLs(WebSettings settings, boolean allow) {
        settings.setAllowFileAccessFromFileURLs(allow);
    }

    public static void dispatchPermissionsResult(QueryResultWebActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        activity.handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
