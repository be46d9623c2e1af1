/*
 * Turns ad events into Android Messages for one ad: the what field is the event code, the data is
 * the caller's bundle plus this ad under "adInfo", and the message goes to the event listener
 * registered with AdSdkManagerProxy.
 */
package com.lecloud.sdk.api.ad.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.letv.ads.AdSdkManagerProxy;
import com.letv.ads.bean.AdElementMime;

/**
 * ad event send
 * <p>
 * 所有对外的ad event message都通过该发送
 */
public final class AdEventSender {

    /**
     * app 上下文
     */
    Context context;

    /**
     * 当前广告的信息Bean
     */
    AdElementMime adElement;

    public AdEventSender(Context context, AdElementMime adElement) {
        super();
        this.context = context;
        this.adElement = adElement;

    }


    /**
     * 向外推送广告事件消息
     */
    public final void dispatchAdMessage(int what, Bundle bundle) {
        // Without a context the proxy cannot be looked up, so the event is dropped.
        if (context == null)
            return;
        Message adMsg = new Message();
        adMsg.what = what;
        Bundle resultBundle = new Bundle();
        if (bundle != null) {
            // Copying into a new bundle keeps the caller's bundle free of the added adInfo key; an
            // adInfo key already in it is overwritten.
            resultBundle.putAll(bundle);
        }
        resultBundle.putParcelable("adInfo", adElement);
        adMsg.setData(resultBundle);
        // With no registered listener the message is discarded.
        if (AdSdkManagerProxy.getInstance(context)
                .getAdEventListener() != null) {
            AdSdkManagerProxy.getInstance(context)
                    .getAdEventListener().onMessage(adMsg);
        }
    }
}
