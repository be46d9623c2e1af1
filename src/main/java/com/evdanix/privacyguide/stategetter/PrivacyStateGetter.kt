/*
 * Strategy contract: implementations return true when the privacy screen must be shown.
 */
package com.evdanix.privacyguide.stategetter

/**
 * 决定Privacy Activity是否展示的策略对象
 */
interface PrivacyStateGetter {

    fun shouldToPrivacy(): Boolean

}
