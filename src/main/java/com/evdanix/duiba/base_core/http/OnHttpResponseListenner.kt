/*
 * Callback pair for HTTP results: success with data, or failure with a throwable.
 */
package com.evdanix.duiba.base_core.http

interface OnHttpResponseListenner<in T> {
    fun onSuccsess(data: T?)
    fun onFailure(data: T?, throwable: Throwable)
}
