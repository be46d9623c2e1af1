/*
 * Whitelists activities whose fully qualified class name appears in the xml_white_list string
 * array resource. Names must match exactly, and all instances are equal.
 */
package com.evdanix.privacyguide.whitelist

import android.app.Activity
import com.evdanix.privacyguide.R

/**
 * 读取XML文件中字符串数组判断是否在白名单
 */
class XMLStringArrayWhiteList: WhiteList {

    override fun equals(other: Any?): Boolean {
        return other is XMLStringArrayWhiteList
    }

    override fun hashCode(): Int {
        return XMLStringArrayWhiteList::class.java.hashCode()
    }

    override fun match(activity: Activity): Boolean {
        // The array is read from resources on every call, so nothing is cached.
        return activity.resources.getStringArray(R.array.xml_white_list)
            .contains(activity::class.java.name)
    }
}
