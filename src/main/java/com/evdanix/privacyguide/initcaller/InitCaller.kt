/*
 * Contract for running initialization against the application and registering MethodInvokeCallback
 * listeners.
 */
package com.evdanix.privacyguide.initcaller

import android.app.Application

interface InitCaller {
    fun call(application: Application)
    fun registerCallback(methodInvokeCallback: MethodInvokeCallback)
}
