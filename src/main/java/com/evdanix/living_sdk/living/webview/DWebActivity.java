/*
 * Builds a WebView in code as the whole screen, titles the window from the name extra and loads
 * the URL extra; when there is no URL, the page stays blank.
 */
package com.evdanix.living_sdk.living.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page the live module opens (DUIAWEBLOADURL), titled DUIAWEBLOADNAME.
 */
public class DWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("DUIAWEBLOADNAME"));
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps links that are followed inside this WebView instead of
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("DUIAWEBLOADURL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
