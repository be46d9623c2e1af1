/*
 * Reads and writes the reminder switch in a private preferences file. The key is built from the
 * current user id and sku, so each user and sku keep their own setting. The push tag likewise
 * changes with the current sku.
 */
package com.evdanix.clockin.utils

import android.content.Context
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper

/**
 * 每日打卡提醒：开关按用户和 sku 存在本地；宿主按开关给极光推送设置或去掉 signNoticePushTag，
 * 推送的提醒通知由 ClockJPushReceiver 打开打卡页。
 */
object ClockSignNoticeHelper {

    private const val SP_NAME = "clock_shared"

    /**
     * 打卡提醒的极光推送 tag，每个 sku 一个
     */
    val signNoticePushTag: String
        get() = "punch_card_notice_${SkuHelper.SKU_ID_CURRENT}"

    /**
     * 打卡提醒开关，默认关闭
     */
    var switchStatus: Boolean
        get() = prefs().getBoolean(switchKey(), false)
        set(value) {
            // apply writes to disk in the background; the new value can be read back at once.
            prefs().edit().putBoolean(switchKey(), value).apply()
        }

    private fun switchKey() = "sign_notice_switch_${UserHelper.USERID}_${SkuHelper.SKU_ID_CURRENT}"

    private fun prefs() = ApplicationHelper.mAppContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
}
