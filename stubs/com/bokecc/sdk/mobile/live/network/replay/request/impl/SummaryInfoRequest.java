// Stand-in for the CC live SDK's replay summary request (com.bokecc.sdk.mobile.live.network.replay.request.impl.SummaryInfoRequest): the vendor's replay server can't be reached, so it fails at once.
package com.bokecc.sdk.mobile.live.network.replay.request.impl;

import com.bokecc.sdk.mobile.live.pojo.ReplaySummaryInfo;
import com.bokecc.sdk.mobile.live.network.replay.callback.ResponseCallback;

public class SummaryInfoRequest {

    public SummaryInfoRequest(String summaryInfo, ResponseCallback<ReplaySummaryInfo> callback) {
        callback.onFailure(-1, "replay server not reachable");
    }

    public void cancleRequest() {
    }
}
