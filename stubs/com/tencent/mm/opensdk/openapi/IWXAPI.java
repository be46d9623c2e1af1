/* Stand-in for the WeChat OpenSDK IWXAPI (com.tencent.mm.opensdk, which no registry serves). */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean openWXApp();

    /** The stand-in WeChat takes the request (true) and sends nothing; no answer comes back. */
    boolean sendReq(BaseReq req);
}
