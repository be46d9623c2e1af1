/*
 * Contract for rules that decide whether an activity is on a whitelist.
 */
package com.evdanix.privacyguide.whitelist

import android.app.Activity

interface WhiteList {

    /**
     * 判断是否在白名单
     */
    fun match(activity: Activity): Boolean

}
