/*
 * Whitelists an activity whose launch intent PrivacyGuide.checkPassIntent accepts. All instances
 * are equal, so a MultiMatcher keeps at most one.
 */
package com.evdanix.privacyguide.whitelist

import android.app.Activity
import com.evdanix.privacyguide.PrivacyGuide

class PassFlagWhiteList: WhiteList {


    override fun equals(other: Any?): Boolean {
        return other is PassFlagWhiteList
    }

    override fun hashCode(): Int {
        return PassFlagWhiteList::class.java.hashCode()
    }


    override fun match(activity: Activity): Boolean {
        return PrivacyGuide.checkPassIntent(activity.intent)
    }
}
