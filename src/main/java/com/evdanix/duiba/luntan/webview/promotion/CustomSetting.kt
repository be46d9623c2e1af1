/*
 * Configures the WebView behind AgentWeb and tags its user agent with the app key, the current SKU
 * id and the installed version name. toSetting first lets the base class apply its configuration
 * and then overrides file access, text encoding, focus, font sizes and geolocation before
 * appending the tag. The version in the tag comes from getVersionName. bindAgentWebSupport does
 * nothing.
 */
package com.evdanix.duiba.luntan.webview.promotion

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.webkit.WebView
import appinfo.AppInfo2
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings

class CustomSetting: AbsAgentWebSettings() {

    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {

    }

    /**
     * Reads the app's own package info with no extra flags and returns its versionName. If the
     * package lookup throws NameNotFoundException, it returns an empty string so the tag can still
     * be built.
     */
    fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return if (packageInfo != null) packageInfo.versionName else ""
    }

    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
        // Runs the base configuration first, so the assignments below replace its values instead
        // of being replaced by them.
        super.toSetting(webView)
        val appKey = AppInfo2.getAppKey()
        val currentSkuId = SkuHelper.SKU_ID_CURRENT
        // The leading space separates the tag from the existing user agent; the format is
        // "-app<key>-skuid<sku>-version<name>", e.g. key k1, SKU 3, version 2.0 gives
        // "...-appk1-skuid3-version2.0".
        val spaceTag = " exampleco-app$appKey-skuid$currentSkuId-version${getVersionName(webView.context)}"
        webSettings.blockNetworkImage = false
        // Turns off file access, including access from file URLs to other files and other origins.
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.setNeedInitialFocus(true)
        webSettings.defaultTextEncodingName = "gb2312"
        webSettings.defaultFontSize = 16
        webSettings.minimumFontSize = 12
        webSettings.setGeolocationEnabled(true)
        // Appends to whatever agent string is already set, so each further toSetting call on the
        // same settings adds the tag again.
        webSettings.userAgentString = webSettings.userAgentString + spaceTag
        return this
    }

}
