/*
 * Holds static replacements for two WebSettings setters, marked with Lancet proxy annotations,
 * which the activity also calls directly after creating its web view.
 */
package com.evdanix.teach_material.ui

import android.webkit.WebSettings
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

// WebSettings hooks: file access is always forced off, file-URL access calls are ignored
internal object TeachMaterialWebActivityLancet {
    /**
     * Ignores the allow argument and always writes false.
     */
    @TargetClass(value = "android.webkit.WebSettings", scope = Scope.SELF)
    @Proxy("setAllowFileAccess")
    @JvmStatic
    fun com_evdanix_webview_hook_WebViewHookList_setAllowFileAccessProxy(webSettings: WebSettings, allow: Boolean) {
        webSettings.allowFileAccess = false
    }
    /**
     * The empty body means a call through this proxy changes no setting.
     */
    @TargetClass(value = "android.webkit.WebSettings", scope = Scope.SELF)
    @Proxy("setAllowFileAccessFromFileURLs")
    @JvmStatic
    fun com_evdanix_webview_hook_WebViewHookList_webViewUserPrivacyProxy(webSettings: WebSettings, allow: Boolean) {
    }
}
