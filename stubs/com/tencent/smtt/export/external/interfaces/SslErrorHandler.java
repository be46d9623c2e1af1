package com.tencent.smtt.export.external.interfaces;

/** Stand-in for Tencent X5 (TBS) SslErrorHandler, over the platform's handler. */
public class SslErrorHandler {
    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    public void proceed() {
        if (handler != null) handler.proceed();
    }

    public void cancel() {
        if (handler != null) handler.cancel();
    }
}
