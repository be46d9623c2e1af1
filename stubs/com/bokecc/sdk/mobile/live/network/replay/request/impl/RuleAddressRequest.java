// Stand-in for the CC live SDK's replay metadata rule address request (com.bokecc.sdk.mobile.live.network.replay.request.impl.RuleAddressRequest): the vendor's replay server can't be reached, so it fails at once.
package com.bokecc.sdk.mobile.live.network.replay.request.impl;

import com.bokecc.sdk.mobile.live.network.replay.bean.ReplayServerConfig;
import com.bokecc.sdk.mobile.live.network.replay.callback.ResponseCallback;

public class RuleAddressRequest {

    public RuleAddressRequest(String roomId, String recordId, ResponseCallback<ReplayServerConfig> callback) {
        callback.onFailure(-1, "replay server not reachable");
    }

    public void cancleRequest() {
    }
}
