package jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import jscallback.SupportJsCallback;

/**
 * The "supportJs" object of the insurance-video page: its calls reach the screen's callback on
 * the main thread.
 */
public class SupportJsBridge {
    private final Activity activity;
    private final SupportJsCallback callback;

    public SupportJsBridge(Activity activity, SupportJsCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void showVideo(final String url) {
        activity.runOnUiThread(() -> callback.showVideo(url));
    }

    @JavascriptInterface
    public void showTitleRight() {
        activity.runOnUiThread(callback::showTitleRight);
    }

    @JavascriptInterface
    public void finishActivity() {
        activity.runOnUiThread(callback::finishActivity);
    }
}
