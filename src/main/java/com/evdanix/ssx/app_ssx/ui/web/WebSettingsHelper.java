package com.evdanix.ssx.app_ssx.ui.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings of the app's web pages' WebViews.
 */
final class WebSettingsHelper {

    private WebSettingsHelper() {
    }

    static WebSettings getSettings(WebView webView) {
        return webView.getSettings();
    }
}
