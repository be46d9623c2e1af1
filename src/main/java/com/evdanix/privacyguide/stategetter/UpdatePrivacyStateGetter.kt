/*
 * Asks for the privacy screen when UserInfoHelper.needPrivacyUpdate returns true, and treats any
 * failure as no.
 */
package com.evdanix.privacyguide.stategetter

import com.evdanix.tool_core.helper.UserInfoHelper

/**
 * 隐私协议弹窗展示判断条件
 */
class UpdatePrivacyStateGetter: PrivacyStateGetter {

    override fun shouldToPrivacy(): Boolean {
        return try {
            UserInfoHelper.needPrivacyUpdate()
        } catch (e: Throwable) {
            // Catching Throwable covers errors as well as exceptions, so a failing check never
            // shows the screen.
            false
        }
    }

}
