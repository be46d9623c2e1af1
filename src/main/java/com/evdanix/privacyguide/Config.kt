/*
 * Supplies the default privacy-state getter and default whitelist; both are computed getters, so
 * every read builds new instances instead of returning a shared one.
 */
package com.evdanix.privacyguide

import com.evdanix.privacyguide.stategetter.CompatPrivacyStateGetter
import com.evdanix.privacyguide.stategetter.PrivacyStateGetter
import com.evdanix.privacyguide.whitelist.PassFlagWhiteList
import com.evdanix.privacyguide.whitelist.PrivacyWebWhiteList
import com.evdanix.privacyguide.whitelist.WelcomeWhiteList
import com.evdanix.privacyguide.whitelist.WhiteList

object Config {
    /**
     * 默认隐私状态获取器
     */
    val defPrivacyStateGetter: PrivacyStateGetter
        get() = CompatPrivacyStateGetter()

    /**
     * 默认白名单
     */
    val defWhiteList: List<WhiteList>
        get() = listOf(
            WelcomeWhiteList(),
            PrivacyWebWhiteList(),
            PassFlagWhiteList()
        )
}
