/*
 * Holds the MeiQia account ID; reading it before assignment throws.
 */
package com.evdanix.duiba.base_core.global.config

import kotlin.properties.Delegates

object XnHelper{
    /**
     * 美洽在美洽网站创建的账号ID
     */
   var XNID: String by Delegates.notNull()
}
