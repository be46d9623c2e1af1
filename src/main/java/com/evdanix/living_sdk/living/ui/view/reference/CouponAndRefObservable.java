/*
 * Coordinates a coupon panel registered as type 0 and a ref panel registered as type 1, so that
 * push never opens one while the other is showing. A tap on the opened panel's post button posts
 * an EventBus message and then hides it with closeRel, which keeps its views so it can be shown
 * again.
 */
package com.evdanix.living_sdk.living.ui.view.reference;

import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;

import de.greenrobot.event.EventBus;

public class CouponAndRefObservable implements RelBaseObservable {
    RelCommonObserver couponObserver = null;
    RelCommonObserver refObserver = null;

    @Override
    public void push(int count) {
        // For count 0 the ref panel must be registered and hidden; if it is null the coupon is not
        // shown either, and count 1 mirrors this.
        if (0 == count && !couponObserver.isRelVisible()) {
            if (refObserver != null && !refObserver.isRelVisible()) {
                showCouponbiz();
            } else
                return;
        } else if (1 == count && !refObserver.isRelVisible()) {
            if (couponObserver != null && !couponObserver.isRelVisible()) {
                showRefbiz();
            } else
                return;
        } else
            return;

    }

    /**
     * 展示资料部分
     */
    private void showRefbiz() {
        refObserver.showSelf(new RelREFContract.RelPostListener() {
            @Override
            public void postbuttonCallBack(int way) {
                // Code 20 is posted for the ref panel and 21 for the coupon panel; the way
                // argument is ignored.
                EventBus.getDefault().post(new EventDuiaSDKMsg(20, null));
                refObserver.closeRel();
            }
        });
    }

    /**
     * 展示优惠券部分
     */
    private void showCouponbiz() {
        couponObserver.showSelf(new RelREFContract.RelPostListener() {
            @Override
            public void postbuttonCallBack(int way) {
                EventBus.getDefault().post(new EventDuiaSDKMsg(21, null));
                couponObserver.closeRel();

            }
        });
    }

    @Override
    public void register(RelCommonObserver relBaseObservable, int observerType) {
        // Registering the same type again replaces the earlier panel; any other type is ignored.
        if (0 == observerType) {
            this.couponObserver = relBaseObservable;
        } else if (1 == observerType) {
            this.refObserver = relBaseObservable;
        } else
            return;
    }

}
