/* Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk), which no registry serves. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
