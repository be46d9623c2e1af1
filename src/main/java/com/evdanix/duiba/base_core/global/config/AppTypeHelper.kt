package com.evdanix.duiba.base_core.global.config

import appinfo.AppInfo2

/**
 * 当前App的类型（统计等公共参数使用），保存在 AppInfo2 中，未设置时为 0
 */
object AppTypeHelper {

    /**
     * 当前App 的 appType
     */
    val APP_TYPE: Int
        get() = AppInfo2.getAppType()
}
