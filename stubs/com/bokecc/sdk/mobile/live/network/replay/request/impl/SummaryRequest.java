// Stand-in for the CC live SDK's replay summary address request (com.bokecc.sdk.mobile.live.network.replay.request.impl.SummaryRequest): the vendor's replay server can't be reached, so it fails at once.
package com.bokecc.sdk.mobile.live.network.replay.request.impl;

import com.bokecc.sdk.mobile.live.network.replay.callback.ResponseCallback;

public class SummaryRequest {

    public SummaryRequest(String roomId, String userId, String recordId, ResponseCallback<String> callback) {
        callback.onFailure(-1, "replay server not reachable");
    }

    public void cancleRequest() {
    }
}
