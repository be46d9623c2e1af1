/*
 * Exposes one script-callable method that finishes the hosting activity on its UI thread.
 */
package com.evdanix.duiba.duiabang_core.baseui

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * 网页可调用的本地方法（"supportJs"）：关闭当前页面。
 */
class JsBridge(val activity: Activity) {

    @JavascriptInterface
    fun closePage() {
        activity.runOnUiThread { activity.finish() }
    }
}
