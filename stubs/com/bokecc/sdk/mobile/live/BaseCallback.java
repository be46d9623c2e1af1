/*
 * Stand-in for the CC live SDK's request callback (com.bokecc.sdk.mobile.live.BaseCallback, not
 * served): the answer or an error message.
 */
package com.bokecc.sdk.mobile.live;

public interface BaseCallback<T> {
    void onSuccess(T result);

    void onError(String errorMsg);
}
