/*
 * Response status constants; only this object can reassign STATE_EXCEPTION.
 */
package com.evdanix.duiba.base_core.http

object ResponseCode {
    /**
     * 请求成功
     */
    val STATE_SUCCESS = 0
    /**
     * 请求非法
     */
    var STATE_EXCEPTION = -1
        private set
}
