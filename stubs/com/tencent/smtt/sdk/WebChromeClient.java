package com.tencent.smtt.sdk;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/** Stand-in for Tencent X5 (TBS) WebChromeClient: the callbacks the stand-in WebView relays. */
public class WebChromeClient {

    public View getVideoLoadingProgressView() {
        return null;
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
