/*
 * Provides a WebViewClient in which both URL-loading overrides gate navigation on the allow check
 * and load permitted URLs into the same view themselves.
 */
package com.evdanix.teach_material.ui

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.evdanix.tool_core.utils.CommonUtils2
import com.just.agentweb.WebViewClient

class TeachMaterialWebViewClient: WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A request without a URL is consumed and nothing is loaded.
        if(request.url==null) return true
        request.url.toString().run {
            if (!CommonUtils2.isUrlAllowed(this)) return true
            shouldOverrideUrlLoading(view, this)
        }
        return true
    }

    /**
     * Returns true even after loading, because the load has already been started manually here.
     */
    override fun shouldOverrideUrlLoading(view: WebView, uri: String): Boolean {
        if (!CommonUtils2.isUrlAllowed(uri)) return true
        view.loadUrl(uri)
        return true
    }
}
