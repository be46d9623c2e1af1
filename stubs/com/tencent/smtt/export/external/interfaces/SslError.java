package com.tencent.smtt.export.external.interfaces;

/** Stand-in for Tencent X5 (TBS) SslError, over the platform's android.net.http.SslError. */
public class SslError {
    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }

    public int getPrimaryError() {
        return error == null ? -1 : error.getPrimaryError();
    }

    public String getUrl() {
        return error == null ? null : error.getUrl();
    }
}
