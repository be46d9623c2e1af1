/*
 * Exposes the calls a pay page's script makes into the app. Reload and confirm requests go to the
 * presenter's current reload listener. A share request passes its JSON text to the presenter, and
 * a close request finishes the activity.
 */
package webbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import pay.clientZfb.paypost.PayPresenter;

/**
 * The "supportJs" object of the pay pages: the page's script calls the screen through it.
 */
public class JsBridge {
    private final Activity activity;
    private final PayPresenter presenter;

    public JsBridge(Activity activity, PayPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @JavascriptInterface
    public void reloadWeb() {
        // The listener is read from the presenter on every call, so a listener set later is used;
        // with no listener set, the call is dropped.
        final JsReloadListener listener = presenter.getReloadListener();
        if (listener != null) {
            // Script calls arrive on a WebView background thread, so the listener is run on the UI
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.reloadWeb();
                }
            });
        }
    }

    @JavascriptInterface
    public void goConfirmRoute() {
        final JsReloadListener listener = presenter.getReloadListener();
        if (listener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.goConfirmRoute();
                }
            });
        }
    }

    @JavascriptInterface
    public void shareCommodityInfo(final String json) {
        // The JSON text goes to the presenter unparsed; the presenter interprets it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.shareCommodityInfo(json);
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        activity.finish();
    }
}
