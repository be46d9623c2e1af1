package com.evdanix.wulivideo.helper

import android.app.Activity
import android.app.Application

/**
 * Trade SDK entry points; both methods currently do nothing.
 */
class AliTradeHelper {
    companion object {
        /**
         * Empty body, so calling it has no effect on the application.
         */
        fun initTSpeak(application: Application) {
        }

        fun openGoodsDetail(activity: Activity, url: String) {
        }
    }
}
