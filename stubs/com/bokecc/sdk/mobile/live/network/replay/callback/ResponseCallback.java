// Stand-in for the CC live SDK's replay request callback (com.bokecc.sdk.mobile.live.network.replay.callback.ResponseCallback).
package com.bokecc.sdk.mobile.live.network.replay.callback;

public interface ResponseCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
