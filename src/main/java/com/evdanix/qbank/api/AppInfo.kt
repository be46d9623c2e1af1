/*
 * Exposes app, environment, SKU and subject settings as properties that query AppInfo2 and
 * SkuHelper2 on every read, so nothing is cached here. The subject properties are keyed by the
 * current SKU code, and subjectName is also keyed by the current subjectId.
 */
package com.evdanix.qbank.api

import com.evdanix.qbank.utils.AppContextProvider
import appinfo.AppInfo2
import sku.SkuHelper2

object AppInfo {

    val appType: Int get() = AppInfo2.getAppType()

    /**
     * Any environment code other than the two listed maps to "release".
     */
    val netServer: String get() = when (AppInfo2.getApiEnv()) {
        127474 -> "test"
        193010 -> "rdtest"
        else -> "release"
    }

    val skuCode: Int get() = SkuHelper2.skuCode(AppContextProvider.context()).toInt()

    val skuName: String get() = SkuHelper2.skuName(AppContextProvider.context()) ?: ""

    var subjectId: Long
        get() = SkuHelper2.subjectId(AppContextProvider.context(), SkuHelper2.skuCode(AppContextProvider.context()))
        set(id) = SkuHelper2.setSubjectId(AppContextProvider.context(), SkuHelper2.skuCode(AppContextProvider.context()), id)

    /**
     * Setting subjectId first changes which stored name this reads or writes.
     */
    var subjectName: String
        get() = SkuHelper2.subjectName(AppContextProvider.context(), SkuHelper2.skuCode(AppContextProvider.context()), subjectId) ?: ""
        set(str) = SkuHelper2.setSubjectName(AppContextProvider.context(), SkuHelper2.skuCode(AppContextProvider.context()), subjectId, str)

    val channel: String get() = AppInfo2.channel() ?: ""

    val deviceId: String get() = AppInfo2.getDeviceId() ?: ""

    val skuZxStatus: Boolean get() = SkuHelper2.skuZxStatus(AppContextProvider.context())
}
