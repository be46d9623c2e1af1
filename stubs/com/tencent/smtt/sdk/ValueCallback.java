package com.tencent.smtt.sdk;

/** Stand-in for Tencent X5 (TBS) ValueCallback: the answer of an evaluateJavascript call. */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
