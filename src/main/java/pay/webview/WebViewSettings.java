package pay.webview;

import android.webkit.WebSettings;

/**
 * The pay pages' web settings, and the permission answers their file input waits for.
 */
public class WebViewSettings {

    public static void setAllowFileAccess(WebSettings settings, boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    @SuppressWarnings("deprecation")
    public static void setAllowFileAccessFromFileURLs(WebSettings settings, boolean allow) {
        settings.setAllowFileAccessFromFileURLs(allow);
    }

    public static void dispatchPermissionsResult(PayWebActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        activity.handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
