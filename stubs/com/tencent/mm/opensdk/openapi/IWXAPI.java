/* Stand-in for the WeChat OpenSDK IWXAPI (com.tencent.mm.opensdk, which no registry serves). */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean openWXApp();

    /** WeChat is not in this build: a request is not sent and false is answered. */
    boolean sendReq(BaseReq req);
}
