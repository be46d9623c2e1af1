/*
 * Each time this receiver gets a broadcast, it creates a WeChat SDK API object from the given
 * context and registers an app id with it.
 */
package com.garvador.app.Tiiku.Duia.GWYSSX.simcpux;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api= WXAPIFactory.createWXAPI(context,null);
        api.registerApp("");
    }

}
