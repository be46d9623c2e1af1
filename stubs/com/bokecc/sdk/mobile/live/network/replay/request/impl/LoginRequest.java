// Stand-in for the CC live SDK's replay login request (com.bokecc.sdk.mobile.live.network.replay.request.impl.LoginRequest): the vendor's replay server can't be reached, so it fails at once.
package com.bokecc.sdk.mobile.live.network.replay.request.impl;

import com.bokecc.sdk.mobile.live.network.replay.bean.ReplayLoginResponse;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.network.replay.callback.ResponseCallback;

public class LoginRequest {

    public LoginRequest(ReplayLoginInfo loginInfo, ResponseCallback<ReplayLoginResponse> callback) {
        callback.onFailure(-1, "replay server not reachable");
    }

    public void cancleRequest() {
    }
}
