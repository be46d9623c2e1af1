// Stand-in for the CC live SDK's replay dot (marker) request (com.bokecc.sdk.mobile.live.network.replay.request.impl.DotRequest): the vendor's replay server can't be reached, so it fails at once.
package com.bokecc.sdk.mobile.live.network.replay.request.impl;

import com.bokecc.sdk.mobile.live.network.replay.bean.DotInfo;
import com.bokecc.sdk.mobile.live.network.replay.callback.ResponseCallback;

public class DotRequest {

    public DotRequest(String roomId, String userId, String recordId, ResponseCallback<DotInfo> callback) {
        callback.onFailure(-1, "replay server not reachable");
    }

    public void cancleRequest() {
    }
}
