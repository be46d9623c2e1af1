/*
 * Shows the privacy screen when either of two getters asks for it: the agreement-based
 * DefPrivacyStateGetter or the update-based UpdatePrivacyStateGetter.
 */
package com.evdanix.privacyguide.stategetter

/**
 * 隐私协议弹窗展示判断条件
 */
class CompatPrivacyStateGetter: PrivacyStateGetter {

    private val oldGetter = DefPrivacyStateGetter()
    private val updateGetter = UpdatePrivacyStateGetter()

    override fun shouldToPrivacy(): Boolean {
        // The OR short-circuits, so updateGetter is queried only when oldGetter returns false.
        return oldGetter.shouldToPrivacy() || updateGetter.shouldToPrivacy()
    }
}
