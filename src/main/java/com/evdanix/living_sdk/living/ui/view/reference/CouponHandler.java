/*
 * Runs the coupon panel's timed steps. Messages 3 and 31 take turns, playing the coupon animation
 * for 1250 ms and then pausing it for 5000 ms. Message 6 lowers the shown count until it would
 * drop below zero; after that 61 shows 0 and 62 releases the panel, 2000 ms apart.
 */
package com.evdanix.living_sdk.living.ui.view.reference;

import android.os.Handler;
import android.os.Message;

public class CouponHandler extends Handler {
    RelCommonObserver observer;

    public CouponHandler(RelCommonObserver couponIns) {
        this.observer = couponIns;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                if (observer.getCouponAnim() != null && observer.getCouponAnim().isRunning()) {
                    observer.getCouponAnim().stop();
                    sendEmptyMessageDelayed(31, 5000);
                }
                break;
            case 31:
                if (observer.getCouponAnim() != null && !observer.getCouponAnim().isRunning()) {
                    observer.getCouponAnim().start();
                    sendEmptyMessageDelayed(3, 1250);
                }
                break;
            case 6:
                int left = observer.getLeftNum();
                if (left >= 0)
                    left -= Math.random() * 2 + 3;
                if (left < 0) {
                    sendEmptyMessageDelayed(61, 2000);
                    break;
                }
                observer.getNumLeft().setText(left + "");
                break;
            case 61:
                observer.getNumLeft().setText("0");
                sendEmptyMessageDelayed(62, 2000);
                break;
            case 62:
                observer.release();
                break;
            default:
                break;
        }
    }
}
