/*
 * Opens an H5 page inside AgentWeb, with a back button, a share button and a title bar. The caller
 * passes the URL, title and cover image as extras through startPosterAgentWeb, and onCreate reads
 * them before building the web view. The share URL and cleaned title saved in onCreate are later
 * read by the share click handler. A custom chrome client updates the title, a custom view client
 * filters and routes each navigation, and the web settings are locked down after the view is
 * created.
 */
package com.evdanix.teach_material.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import broadcast.LocalBroadcastHelper
import com.evdanix.teach_material.R
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.AppLogUtils
import com.evdanix.tool_core.utils.CommonUtils2
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import kotlinx.android.synthetic.main.teach_material_agent_web.*
import utils.SelectionBuilder
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * Title：h5 页面
 */
class TeachMaterialWebActivity : AppCompatActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    companion object {
        /**
         * Each extra is put only when it is non-empty, so onCreate's containsKey checks skip
         * missing ones; all three arguments may be omitted.
         */
        fun startPosterAgentWeb(
            context: Context,
            webUrl: String?=null,
            webTitle: String?=null,
            bookImagurl: String?=null
        ) {
            val intent = Intent(context, TeachMaterialWebActivity::class.java)
            val bundle = Bundle()
            if(!SelectionBuilder.isEmpty(webUrl)){
                bundle.putString("web_url", webUrl)
            }
            if(!SelectionBuilder.isEmpty(webTitle)){
                bundle.putString("web_title", webTitle)
            }
            if(!SelectionBuilder.isEmpty(bookImagurl)){
                bundle.putString("bookImagurl", bookImagurl)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var agentBuilder: AgentWeb.CommonBuilder
    private var url: String? = null
    private var webTitle: String? = null
    private var webTitleTemp: String? = null
    private var bookImagurl: String? = null
    private var tmShareUrl: String? = null
    private val webViewClient: WebViewClient = TeachMaterialWebViewClient()

    fun initImmersionBar(color: Int) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(color).navigationBarDarkIcon(true).navigationBarColor(R.color.ssx_white).keyboardEnable(false).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(R.color.white)
        setContentView(R.layout.teach_material_agent_web)

        // The title and cover image are read only inside the web_url branch, so without a URL both
        // stay null.
        intent.extras?.let {
            if (it.containsKey("web_url")) {
                url = it.getString("web_url")
                url?.let { url ->
                    tmShareUrl = url
                    // tmShareUrl keeps the URL as passed in, so shared links never carry the
                    // os=2 parameter that is appended here for loading.
                    if (!url.contains("www.xiaohongshu.com")) {
                        this.url = url + (if (url.contains("?")) "&" else "?") + "os=2"
                    }
                }
                if (it.containsKey("web_title")) {
                    webTitle = it.getString("web_title")
                    webTitle?.run {
                        webTitleTemp = this
                        try {
                            // Lazily removes every full-width bracketed segment, e.g. "【A】Book【B】"
                            // becomes "Book"; on any failure the raw title is kept.
                            val p = Pattern.compile("【.*?】", Pattern.CASE_INSENSITIVE)
                            val m = p.matcher(webTitleTemp)
                            webTitleTemp = m.replaceAll("")
                        } catch (e: Exception) {
                            webTitleTemp = webTitle
                        }
                    }
                }
                if (it.containsKey("bookImagurl")) {
                    bookImagurl = it.getString("bookImagurl")
                }
            }
        }

        tm_iv_web_back.setOnClickListener {
            finish()
        }

        tm_iv_web_share.setOnClickListener {
            // The action is the package name plus a fixed suffix, e.g.
            // "com.x.app.teach_material_action".
            val tmShareAction = "${packageName}.teach_material_action"
            AppLogUtils.log("TeachMaterialWebActivity", tmShareAction)
            val intent = Intent(tmShareAction)
            val titleSep = if (tmShareUrl?.contains("?") == true) "&" else "?"
            intent.putExtra("shareUrl", tmShareUrl + "${titleSep}title=${URLEncoder.encode(webTitleTemp ?: "", "UTF-8")}")
            intent.putExtra("shareImageUrl", bookImagurl)
            intent.putExtra("shareTitle", webTitle)
            LocalBroadcastHelper.getInstance(this).sendBroadcast(intent)
        }
        // Clears the container so that the AgentWeb view is the only child; -1 in the layout
        // params means MATCH_PARENT for both width and height.
        tm_rl_content.removeAllViews()
        agentBuilder = AgentWeb.with(this).setAgentWebParent(tm_rl_content, RelativeLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
        agentBuilder.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title from the intent takes priority, and the page's own title is used only
                // when none was passed.
                if(SelectionBuilder.isEmpty(webTitle)){
                    webTitle = title
                }
                try {
                    webTitleTemp = webTitle
                    val p = Pattern.compile("【.*?】", Pattern.CASE_INSENSITIVE)
                    val m = p.matcher(webTitleTemp)
                    webTitleTemp = m.replaceAll("")
                    tm_tv_web_title.text = webTitleTemp
                } catch (e: Exception) {
                    tm_tv_web_title.text = webTitle
                }
            }
        }).setWebViewClient(object : WebViewClient() {

            // Always returns true, so the WebView never navigates by itself; allowed URLs are
            // loaded or dispatched by the string overload.
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let { webResourceRequest ->
                    webResourceRequest.url?.let { uri ->
                        uri.toString().let { url ->
                            if (!CommonUtils2.isUrlAllowed(url)) return true
                            shouldOverrideUrlLoading(view, url)
                        }
                    }
                }
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // URLs that the allow check rejects are swallowed by returning true.
                if (!CommonUtils2.isUrlAllowed(url)) return true
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    try {
                        // The ":" and "/" characters are escaped before decoding, so other percent
                        // escapes are decoded, for example "%7Bx%7D" becomes "{x}", which the
                        // pattern below then catches.
                        var s = url.replace("%20".toRegex(), "\\+")
                        s = s.replace(":".toRegex(), "%3A")
                        s = s.replace("/".toRegex(), "%2F")
                        s = URLDecoder.decode(s, "utf-8")

                        // URLs carrying a "{...}" payload are not loaded
                        val pattern = Pattern.compile("\\{.*\\}", Pattern.CASE_INSENSITIVE)
                        val matcher = pattern.matcher(s)
                        if (matcher != null && matcher.find()) {
                            return true
                        }
                    } catch (e: Exception) {
                        // A malformed escape only logs the error, and the URL is still loaded
                        // below.
                        e.printStackTrace()
                    }

                    // The page is loaded manually, which is why this method returns true
                    // afterwards.
                    if (view != null) view.loadUrl(url)
                } else {
                    try {
                        // Non-http schemes are handed to an external app through ACTION_VIEW.
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        if (CommonUtils2.canHandleIntent(intent))
                            startActivity(intent)
                        // Returns true whether or not a handler exists, so the WebView never tries
                        // the scheme itself; only an exception returns false and lets it proceed.
                        return true
                    } catch (e: Exception) {
                        return false
                    }

                }
                return true
            }
        }).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .closeWebViewClientHelper()
            .createAgentWeb()
            .ready()
            .go(url).apply {
                // Calls the proxy helpers directly with false.
                TeachMaterialWebActivityLancet.com_evdanix_webview_hook_WebViewHookList_setAllowFileAccessProxy(agentWebSettings.webSettings, false)
                TeachMaterialWebActivityLancet.com_evdanix_webview_hook_WebViewHookList_webViewUserPrivacyProxy(agentWebSettings.webSettings, false)
                agentWebSettings.webSettings.allowUniversalAccessFromFileURLs = false
                agentWebSettings.webSettings.minimumFontSize = 8
                // Page scripts can reach TMSupportJs under the name "supportJs".
                jsInterfaceHolder.addJavaObject("supportJs", TMSupportJs(this@TeachMaterialWebActivity))
                // Download links show a toast instead of starting any download.
                webCreator.webView.setDownloadListener { _, _, _, _, _ ->
                    ToastHelper.showToast("暂不支持展示")
                }
            }
    }


}
