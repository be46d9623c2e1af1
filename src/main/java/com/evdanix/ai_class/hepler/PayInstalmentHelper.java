package com.evdanix.ai_class.hepler;

import android.app.Activity;

import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;

/**
 * Classes bought in instalments: opens the payment of the order's outstanding part.
 */
public class PayInstalmentHelper {
    /** The wap page of an order's payment. */
    private static final String ORDER_PAY_PAGE = "3";

    public static void jumpToPaymentOrder(Activity activity, String orderId) {
        WapLoginFree free = new WapLoginFree();
        free.setOrderId(orderId);
        free.setAppType(PayCreater.getInstance().appType);
        String url = WapJumpUtils.getWapUrl(ORDER_PAY_PAGE, free);
        WapJumpUtils.jumpToPayWeb(activity, url, ORDER_PAY_PAGE, "ai_class");
    }
}
