// Stand-in for the CC live SDK's replay play URL request (com.bokecc.sdk.mobile.live.network.replay.request.impl.MediaRequest): the vendor's replay server can't be reached, so it fails at once.
package com.bokecc.sdk.mobile.live.network.replay.request.impl;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayUrlInfo;
import com.bokecc.sdk.mobile.live.network.replay.callback.ResponseCallback;

public class MediaRequest {

    public MediaRequest(String userId, String sessionId, String recordId, String roomId, ResponseCallback<ReplayUrlInfo> callback) {
        callback.onFailure(-1, "replay server not reachable");
    }

    public void cancleRequest() {
    }
}
