/*
 * On every broadcast it receives, this creates an IWXAPI through WXAPIFactory with a null app id
 * and calls registerApp. Nothing is kept between broadcasts.
 */
package com.evdanix.jsssx.simcpux;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 接收广播，注册APP到微信
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("");
    }
}
