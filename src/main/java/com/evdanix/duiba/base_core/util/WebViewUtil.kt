/*
 * Sets up WebViews: it applies cache, zoom, JavaScript and layout settings and appends an app tag
 * to the user agent. It also tears a view down on the main thread and decides between going back
 * in history and finishing the activity.
 */
package com.evdanix.duiba.base_core.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.tencent.mars.xlog.Log

import network.NetworkUtils2

import appinfo.AppInfo2
import sku.SkuHelper2

object WebViewUtil {

    //获取userAgent 追加信息
    fun addUserAngent(settings: WebSettings, mContext: Context) {
        val oldUa = settings.userAgentString
        // The appended tag has no separator before it, so it is glued directly onto the existing
        // user agent; the string ends in "-version" followed by the app's version name.
        val versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
        val newUa = "$oldUa${"duia-app" + AppInfo2.getAppType() + "-skuid" + SkuHelper2.getSkuId(mContext) + "-version" + versionName}"
        settings.userAgentString = newUa
    }

    /**
     * 销毁webView
     */
    fun destroyWebView(m: WebView) {//WebView释放需在主线程进行
        // Called off the main thread, it returns at once and does no cleanup at all.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        // Loading a blank page and stopping first ends the current page's activity before the view
        // is detached and destroyed.
        m.loadUrl("about:blank")
        m.stopLoading()
        if (m.handler != null) {
            m.handler.removeCallbacksAndMessages(null)
        }
        m.removeAllViews()
        val parent = m.parent
        // destroy() is called only after the view is removed from its parent, as WebView requires.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(m)
        }
        m.setWebChromeClient(null)
        m.setWebViewClient(null)
        m.tag = null
        m.clearHistory()
        m.destroy()
    }

    /**
     * Settings are applied in order; addUserAngent must run after the settings object is read
     * because it edits that same object.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun settingX5WebView(x5WebView: WebView) {
        val webSettings = x5WebView.settings


        // The cache mode is chosen once at setup. When online it loads normally; when offline it
        // serves cached content even if stale and uses the network only on a miss.
        when {
            NetworkUtils2.isNetworkConnected(x5WebView.context) -> {
                if (webSettings != null)
                    webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            }
            else -> if (webSettings != null)
                webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        webSettings.setAllowFileAccess(true)
        webSettings.setDefaultTextEncodingName("UTF-8")
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.javaScriptEnabled = true

        val mContext = x5WebView.context
//            设置UserAgent
        addUserAngent(webSettings, mContext)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Remote debugging of page content is turned on only when the app's debuggable flag is
        // set.
        WebView.setWebContentsDebuggingEnabled((mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webSettings.domStorageEnabled = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        x5WebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        //        隐藏滚动条
        x5WebView.isHorizontalScrollBarEnabled = false//水平不显示小方块
        x5WebView.isVerticalScrollBarEnabled = false//垂直不显示小方块
        // Lets an HTTPS page load some HTTP subresources instead of blocking all mixed content.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Wide viewport together with overview mode makes pages honor their viewport tag and fit
        // the screen width at first load.
        webSettings.useWideViewPort = true // 关键点
//        其他设置
        webSettings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
    }

    /**
     * 返回或者
     * finish
     * @param firstUrl   如果是辅导学习,输入的是firstUrl
     */
    fun gobackOrFinish(webView: WebView, activity: Activity, firstUrl: String = "") {
        val url = webView.url
        Log.d("WebViewUtil", "gobackOrFinish url = $url , firstUrl = $firstUrl")
        // With the default empty firstUrl, that check blocks going back only when the current url
        // is the empty string; a null url still allows going back.
        if (webView.canGoBack() && url != HttpUrlUtils.WEB_VIEW_FAILURE_URL && url != firstUrl)
            webView.goBack()
        else
            activity.finish()

    }
}
