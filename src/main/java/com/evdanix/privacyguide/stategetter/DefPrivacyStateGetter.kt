/*
 * Asks for the privacy screen exactly when UserInfoHelper.isPrivacyAgreed returns false.
 */
package com.evdanix.privacyguide.stategetter

import com.evdanix.tool_core.helper.UserInfoHelper

/**
 * 隐私协议弹窗展示判断条件
 */
class DefPrivacyStateGetter: PrivacyStateGetter {

    override fun shouldToPrivacy(): Boolean {
        return !UserInfoHelper.isPrivacyAgreed()
    }

}
