/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the replay
 * login's listener (the SDK's is an abstract class whose onLogin a listener may call on to).
 */
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

public abstract class DWLiveReplayLoginListener {

    public void onLogin(TemplateInfo templateInfo) {
    }

    public abstract void onException(DWLiveException e);
}
