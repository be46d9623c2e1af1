/* Stand-in for the WeChat OpenSDK BaseReq (com.tencent.mm.opensdk, which no registry serves). */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
