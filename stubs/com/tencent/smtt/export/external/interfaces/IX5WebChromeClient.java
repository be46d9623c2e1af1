package com.tencent.smtt.export.external.interfaces;

/** Stand-in for Tencent X5 (TBS) IX5WebChromeClient: only its full-screen callback type. */
public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
