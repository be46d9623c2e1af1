/*
 * Reads forum switches from online config parameters. Each function maps a missing or odd value to
 * its default.
 */
package com.evdanix.duiba.luntan.forumhome.module

import android.content.Context
import com.umeng.onlineconfig.OnlineConfigAgent

/**
 * 论坛的在线参数：没有下发时用默认值（显示求助与电台，每帖最多9张图）。
 */
object OnlinPamasCorrelation {

    /**
     * A missing value becomes text that is neither "0" nor a number. So "1" or nothing makes both
     * switches true, only "0" makes them false, and "abc" gives 9.
     */
    private fun param(context: Context, key: String): String =
            OnlineConfigAgent.getInstance().getConfigParams(context, key) ?: ""

    /** 是否显示求助 */
    fun isHasQiuZhuInApp(context: Context): Boolean = param(context, "isHasQiuZhuInApp") != "0"

    /** 是否显示电台 */
    fun isHasDianTaiInApp(context: Context): Boolean = param(context, "isHasDianTaiInApp") != "0"

    /** 发帖最多可选的图片数 */
    fun topicPicSize(context: Context): Int = param(context, "topicPicSize").toIntOrNull() ?: 9
}
