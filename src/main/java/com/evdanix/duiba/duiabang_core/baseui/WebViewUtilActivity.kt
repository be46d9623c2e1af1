/*
 * Shows one web page in a WebView under a toolbar. Callers start it with open, which puts the URL
 * and the title into intent extras; these are read lazily when first used. handleView sets up the
 * WebView through WebViewUtil, exposes a JsBridge to page scripts as "supportJs", sets the title
 * and wires the back icon. business installs the download, chrome and page handlers before it
 * loads the first URL. The back icon and the system back key both go through gobackOrFinish, and
 * onDestroy hands the WebView to destroyWebView.
 */
package com.evdanix.duiba.duiabang_core.baseui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.util.WebViewUtil
import com.evdanix.duiba.duiabang_core.R
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.tencent.mars.xlog.Log
import network.NetworkUtils2

class WebViewUtilActivity : BaseActivity() {
    /**
     * Null if the activity was started without the LOAD_URL extra; it is also the reference host
     * for link handling and the argument to gobackOrFinish.
     */
    val mFirstUrl by lazy { intent.getStringExtra(LOAD_URL) }
    val mPageTitle by lazy { intent.getStringExtra(PAGE_TITLE) }
    val mWebViewUtil by lazy {
        WebViewUtil
    }

    override fun setLayoutRes(): Int {
        return R.layout.duiabang_activity_webview_util
    }


    override fun handleView() {
        mWebViewUtil.settingX5WebView(findViewById(R.id.duiabang_util_webview))
        findViewById<WebView>(R.id.duiabang_util_webview).addJavascriptInterface(
            JsBridge(this),
            "supportJs"
        )
        findViewById<TextView>(R.id.duiabang_tool_bar_title_tv).text = mPageTitle
        ViewClickUtils.clicks(findViewById<IconFontTextView>(R.id.duiabang_tool_bar_back_itv), this)
    }

    override fun business() {
        findViewById<WebView>(R.id.duiabang_util_webview).setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (TextUtils.isEmpty(url)) {
                return@setDownloadListener
            }
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        findViewById<WebView>(R.id.duiabang_util_webview).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.duiabang_util_webview).webViewClient = object : WebViewClient() {
            var startUrl: String? = null
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findViewById<WebView?>(R.id.duiabang_util_webview)?.let {
                    // Finishing a page clears the loading overlay shown during the load.
                    hideProgress()
                    // The page's own title fills the toolbar only when no title was given, for
                    // example after open(context, url) with its default "" title.
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.duiabang_tool_bar_title_tv)?.text ?: "")) {
                        findViewById<TextView>(
                            R.id.duiabang_tool_bar_title_tv
                        ).text = view?.title ?: ""
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                findViewById<WebView?>(R.id.duiabang_util_webview)?.let {
                    hideProgress()
                    // The WebView loads the failure page first, and the overlay then picks
                    // loadingFail when a network is available and noNet when none is.
                    view?.loadUrl(HttpUrlUtils.WEB_VIEW_FAILURE_URL)
                    if (NetworkUtils2.isNetworkAvailable(
                            this@WebViewUtilActivity.applicationContext
                        )
                    ) {
                        showEmpty(BaseSubstituteEnum.loadingFail) {
                            // The overlay's retry action closes the overlay and steps the WebView
                            // back one history entry.
                            dismissEmpty()
                            view?.goBack()
                        }
                    } else {
                        showEmpty(BaseSubstituteEnum.noNet) {
                            dismissEmpty()
                            view?.goBack()
                        }
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("WebViewUtilActivity", "url = $url")
                if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    // Returning true consumes mailto and tel links, so nothing is loaded or opened
                    // for them.
                    return true
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // a page on another host than the first one opens outside, away from the bridge
                    if (Uri.parse(url).host != Uri.parse(mFirstUrl).host) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    // Same-host links fall through to the default handling, so the WebView loads
                    // them itself.
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    // other schemes are handed to an external app
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val contentUrl = Uri.parse(url)
                        intent.data = contentUrl
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // true is returned even when no app could take the link, so the WebView never
                    // tries to load such schemes.
                    return true
                }
            }
        }
        findViewById<WebView>(R.id.duiabang_util_webview).loadUrl(mFirstUrl)
    }

    override fun click(view: View) {
        // Only the back icon is handled; clicks on any other view do nothing.
        if (view == findViewById<IconFontTextView>(R.id.duiabang_tool_bar_back_itv)) {
            mWebViewUtil.gobackOrFinish(
                findViewById(R.id.duiabang_util_webview),
                this,
                mFirstUrl
            )
        }
    }

    fun goBack() {
        // Posting through the WebView runs finish on the main thread after the current message,
        // whichever thread calls goBack.
        findViewById<WebView>(R.id.duiabang_util_webview).post {
            finish()
        }
    }

    override fun onBackPressed() {
        // super is not called, so leaving the screen is left to gobackOrFinish.
        mWebViewUtil.gobackOrFinish(findViewById(R.id.duiabang_util_webview), this, mFirstUrl)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the WebView is still reachable through findViewById.
        mWebViewUtil.destroyWebView(findViewById(R.id.duiabang_util_webview))
        super.onDestroy()
    }

    companion object {
        const val LOAD_URL = "load_url"
        const val PAGE_TITLE = "page_title"
        fun open(context: Context, url: String, title: String = "") {
            val intent = Intent(context, WebViewUtilActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(LOAD_URL, url)
            intent.putExtra(PAGE_TITLE, title)
            context.startActivity(intent)
        }
    }
}
