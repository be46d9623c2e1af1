/*
 * Composite WhiteList that matches an activity if any list in it matches.
 */
package com.evdanix.privacyguide.whitelist

import android.app.Activity

class MultiMatcher: WhiteList {

    /**
     * The set relies on equals/hashCode: lists with class-based equality are kept once, while
     * lambda lists are compared by identity.
     */
    private val mLists = mutableSetOf<WhiteList>()

    fun addList(whiteList: WhiteList) {
        mLists.add(whiteList)
    }

    fun addLists(whiteLists: Collection<WhiteList>) {
        mLists.addAll(whiteLists)
    }

    /**
     * Stops at the first match; an empty set never matches.
     */
    override fun match(activity: Activity): Boolean {
        mLists.forEach { list ->
            if (list.match(activity)) return true
        }
        return false
    }
}
