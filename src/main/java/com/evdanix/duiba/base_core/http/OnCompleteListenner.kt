/*
 * Callback receiving one possibly null result when an operation completes.
 */
package com.evdanix.duiba.base_core.http

interface OnCompleteListenner<in T> {
    fun onComplete(data: T?)
}
