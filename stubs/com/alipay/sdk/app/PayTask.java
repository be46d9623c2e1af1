/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. There is no
 * Alipay app or server here, so no payment is ever made: every order answers as not paid, with
 * Alipay's status 6001 (the payer left without paying) and the order it was given in "result".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String UNPAID_STATUS = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID_STATUS);
        result.put("result", orderInfo == null ? "" : orderInfo);
        result.put("memo", "");
        return result;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + UNPAID_STATUS + "};memo={};result={" + (orderInfo == null ? "" : orderInfo) + "}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
