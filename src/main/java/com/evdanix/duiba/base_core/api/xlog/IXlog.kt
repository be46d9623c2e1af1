/*
 * Declares debug and error logging, each taking a tag and message.
 */
package com.evdanix.duiba.base_core.api.xlog

interface IXlog {
    fun d(tag: String, message: String)

    fun e(tag: String, message: String)
}
