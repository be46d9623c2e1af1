package com.evdanix.ai_class.ui.queryresult;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The "supportJs" object of the query result page: the page tells whether it has something to share.
 */
public class SupportJsBridge {
    private final Activity activity;
    private final QueryResultView view;

    public <T extends Activity & QueryResultView> SupportJsBridge(T activity) {
        this.activity = activity;
        this.view = activity;
    }

    @JavascriptInterface
    public void setShareIconVisible(final int state) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setShareIconVisible(state);
            }
        });
    }
}
