/* Stand-in for xUtils 2 ResponseInfo (com.lidroid.xutils), which no registry serves. */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;
    public final long contentLength;
    public final boolean resultFormCache;

    public ResponseInfo(T result, int statusCode, long contentLength, boolean resultFormCache) {
        this.result = result;
        this.statusCode = statusCode;
        this.contentLength = contentLength;
        this.resultFormCache = resultFormCache;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
