/*
 * Wraps the platform request; with none, getUrl gives null and isForMainFrame gives false.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** Stand-in for Tencent X5 (TBS) WebResourceRequest, over the platform's request. */
public class WebResourceRequest {
    private final android.webkit.WebResourceRequest request;

    public WebResourceRequest(android.webkit.WebResourceRequest request) {
        this.request = request;
    }

    public Uri getUrl() {
        return request == null ? null : request.getUrl();
    }

    public boolean isForMainFrame() {
        return request != null && request.isForMainFrame();
    }
}
