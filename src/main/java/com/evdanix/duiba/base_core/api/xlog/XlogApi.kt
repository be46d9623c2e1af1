/*
 * Forwards debug and error logs to Mars xlog; first access also writes an "init" line to Android
 * Log.
 */
package com.evdanix.duiba.base_core.api.xlog

import android.util.Log

object XlogApi : IXlog {

    init {
        Log.e("XlogApi", "init")
    }

    override fun d(tag: String, message: String) {
        com.tencent.mars.xlog.Log.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        com.tencent.mars.xlog.Log.e(tag, message)
    }
}
