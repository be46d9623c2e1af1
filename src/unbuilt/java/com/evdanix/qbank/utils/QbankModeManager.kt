package com.evdanix.qbank.utils

import com.blankj.utilcode.util.v_2

object QbankModeManager {
    var zjlxMode: Int
        get() {
            // Defaults to 2 when nothing has been stored.
            return v_2.c("qbank-setting").e("zj_mode", 2)
        }
        set(value) {
            v_2.c("qbank-setting").j("zj_mode", value)
            // Any write, even of the current value, marks the mode as chosen by the user.
            zjlxModeSelected = true
        }
    var zjlxModeSelected: Boolean
        get() {
            return v_2.c("qbank-setting").a("zj_mode_selected", false)
        }
        set(value) {
            v_2.c("qbank-setting").p("zj_mode_selected", value)
        }
}
