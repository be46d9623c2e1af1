package com.evdanix.qbank.utils

import android.app.Activity
import cn.sharesdk.onekeyshare.OnekeyShare

/**
 * Shares a question bank page (a path of the share site, e.g. a question of the answer screen)
 * through ShareSDK's one-key share; source names where the share was asked from.
 */
class ShareHelper2 private constructor() {

    companion object {
        private val holder by lazy { ShareHelper2() }

        @JvmStatic
        fun getInstance(): ShareHelper2 = holder
    }

    var lastSource: String? = null
        private set

    fun share(activity: Activity, source: String, url: String) {
        lastSource = source
        val share = OnekeyShare()
        share.setUrl(url)
        share.setTitleUrl(url)
        share.show(activity)
    }
}
