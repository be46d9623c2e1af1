package com.evdanix.privacyguide.whitelist

import android.app.Activity
import duia.duiaapp.login.core.view.NormalWebViewActivity

/**
 * Web页面，URL中包含 policy、userAgreement、specification 字符串，允许通过
 */
class PrivacyWebWhiteList: WhiteList {

    /**
     * All instances are equal, so a set-based MultiMatcher holds at most one.
     */
    override fun equals(other: Any?): Boolean {
        return other is PrivacyWebWhiteList
    }

    override fun hashCode(): Int {
        return PrivacyWebWhiteList::class.java.hashCode()
    }

    /**
     * Lets NormalWebViewActivity through only when its "url" extra contains one of three
     * substrings; any other activity never matches.
     */
    override fun match(activity: Activity): Boolean {
        //URl中包含policy字段，通过
        if (activity::class.java.name == NormalWebViewActivity::class.java.name) {
            val url: String? = activity.intent.getStringExtra("url")
            if (url.isNullOrEmpty()) {
                return false
            } else {
                //URL中包含三个特定字符串的一个即通过
                if (url.contains("policy")
                    || url.contains("userAgreement")
                    || url.contains("specification")) {
                    return true
                }
            }
        }
        return false
    }
}
