package com.evdanix.duiba.base_core.global.config

/** Whether the app offers sharing; the app sets it at start. */
object ShareHelper {
    @JvmField
    var IS_NEAD_SHARE: Boolean = true
}
