package com.evdanix.clockin.online.param

/**
 *
 * 功能模块：在线参数中的key们
 */
object OnlineParamConst {

    // 打卡-积分兑换-课程兑换说明
    const val CLOCK_CONVERT_COURSE_EXPLAIN = "clock_convert_course_explain"

    // 打卡-积分兑换-VIP兑换说明
    const val CLOCK_CONVERT_VIP_EXPLAIN = "clock_convert_vip_explain"

}
