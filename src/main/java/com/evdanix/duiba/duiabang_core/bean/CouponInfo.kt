/*
 * Serializable coupon record whose validity range is two Long timestamps and whose read flag
 * starts as false.
 */
package com.evdanix.duiba.duiabang_core.bean

import java.io.Serializable

data class CouponInfo(
    var id: Int,
    var discount: String,
    var startDate: Long,
    var endDate: Long,
    var name: String,
    var isUread: Boolean = false//是否读取过
) : Serializable
