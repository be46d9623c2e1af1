/*
 * Callback for a coupon result code and received flag; the error hook is optional.
 */
package com.evdanix.module_frame.integral

interface IntegralCouponInfoListener {
    fun getCouponInfo(code:Int,isCouponReceived:Boolean)
    fun signErroOrException(error: IntegralSignStateListener.StateInfo, s: String) {}
}
