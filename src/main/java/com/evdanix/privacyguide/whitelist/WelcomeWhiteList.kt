/*
 * Matches the launcher entry activity, whose intent must carry both ACTION_MAIN and
 * CATEGORY_LAUNCHER; all instances compare equal.
 */
package com.evdanix.privacyguide.whitelist

import android.app.Activity
import android.content.Intent

class WelcomeWhiteList: WhiteList {

    override fun equals(other: Any?): Boolean {
        return other is WelcomeWhiteList
    }

    override fun hashCode(): Int {
        return WelcomeWhiteList::class.java.hashCode()
    }

    override fun match(activity: Activity): Boolean {
        //启动页，无条件通过
        val intent = activity.intent
        // Putting the constant first keeps a null action from throwing; an intent with only one of
        // the two fails.
        return Intent.ACTION_MAIN == intent.action && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
    }
}
