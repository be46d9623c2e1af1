/*
 * Adds a typed resInfo payload on top of the shared state and stateInfo fields.
 */
package com.evdanix.duiba.base_core.http

/**
 * 基类
 */

open class BaseModle<T> : BaseModleNoinfo() {
    var resInfo: T? = null
}
