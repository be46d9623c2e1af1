// Stand-in for the LeCloud SDK's ad player base (com.lecloud.sdk.api.ad.core.AdPlayerBase): the asset flag and the sender of ad messages that carry no ad element.
package com.lecloud.sdk.api.ad.core;

import com.lecloud.sdk.api.ad.ILeTvAdContext;

public abstract class AdPlayerBase {
    protected boolean assetsReady;
    protected final AdEventSender messageSender;

    protected AdPlayerBase(ILeTvAdContext adContext) {
        messageSender = new AdEventSender(adContext == null ? null : adContext.getContext(), null);
    }
}
