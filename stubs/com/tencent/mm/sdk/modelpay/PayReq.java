/* Stand-in for the old WeChat SDK's PayReq (com.tencent.mm.sdk), which no registry serves: a payment request. */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
}
