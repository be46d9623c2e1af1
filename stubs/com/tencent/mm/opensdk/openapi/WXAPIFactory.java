/*
 * Stand-in for the WeChat OpenSDK WXAPIFactory (com.tencent.mm.opensdk, which no registry serves):
 * an API that stands for an installed WeChat app. Registering and opening it are taken and a
 * request is taken, but nothing is sent and WeChat never answers (no login or pay result comes back).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean openWXApp() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return true;
            }
        };
    }
}
