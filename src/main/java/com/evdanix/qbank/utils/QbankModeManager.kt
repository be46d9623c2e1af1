/*
 * Persists a mode value and a flag for whether it was ever chosen in the "qbank-setting"
 * preferences, reading storage on every access.
 */
package com.evdanix.qbank.utils

import com.blankj.utilcode.util.SPUtils

object QbankModeManager {
    var zjlxMode: Int
        get() {
            return SPUtils.getInstance("qbank-setting").getInt("zj_mode", 2)
        }
        set(value) {
            SPUtils.getInstance("qbank-setting").put("zj_mode", value)
            // Any write of the mode also marks it as chosen; until the first write, reads return
            // the default 2.
            zjlxModeSelected = true
        }
    var zjlxModeSelected: Boolean
        get() {
            return SPUtils.getInstance("qbank-setting").getBoolean("zj_mode_selected", false)
        }
        set(value) {
            SPUtils.getInstance("qbank-setting").put("zj_mode_selected", value)
        }
}
