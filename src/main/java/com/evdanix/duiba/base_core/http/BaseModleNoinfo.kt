package com.evdanix.duiba.base_core.http

/**
 * 基类
 */

open class BaseModleNoinfo {
    /**
     * 状态码
     */
    var state: Int = 0
    /**
     * 状态码提示
     */
    var stateInfo: String? = null

}
