/*
 * Turns message codes into CouponAndRefObservable pushes: 0 for the coupon and 1 for the reference
 * course, matching the indexes registered in DuiaCastPlayerKit.prepareReference; any other code is
 * ignored.
 */
package com.evdanix.living_sdk.living.ui.living.duiaplayer;

import android.os.Handler;
import android.os.Message;

import com.evdanix.living_sdk.living.ui.view.reference.CouponAndRefObservable;

/**
 * 功能描述： 优惠券 参考课弹窗handler
 */

public class ReferenceHandler extends Handler {
    CouponAndRefObservable observable;

    public ReferenceHandler(CouponAndRefObservable observable) {
        this.observable = observable;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages run on the Looper this handler was created on, so the pushes happen on that
        // thread.
        switch (msg.what) {
            //优惠券
            case 0:observable.push(0);    break;
            //参考课
            case 1:observable.push(1);      break;
            default:          break;

        }
    }

}
