/*
 * Receives a method name on success, or with the thrown exception on failure.
 */
package com.evdanix.privacyguide.initcaller

interface MethodInvokeCallback {
    fun onSuccess(methodName: String)
    fun onException(methodName: String, exception: Exception)
}
