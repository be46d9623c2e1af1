/*
 * Shows a study-report page in an AgentWeb view and exposes a supportJs bridge that the page uses
 * to open video playback or an exam container. The page URL is built from the SKU, the subject
 * extra and app info. initView sets up the title and back button, then creates mAgentWeb; the
 * lifecycle callbacks and the back handler all rely on it, so initView must run before them. Each
 * resume reloads the page and, for a logged-in user, syncs the token cookie. Back closes the
 * screen on the report entry pages and otherwise walks the web history.
 */
package com.evdanix.duiavideomiddle.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.base.activity.VideoBaseActivity
import com.evdanix.duiavideomiddle.ext.startActivity
import com.evdanix.duiavideomiddle.net.UrlManager
import com.evdanix.tool_core.waplogin.BaseSupportJs
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.VideoCustomController
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.AgentWebSettingsImpl
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.gyf.immersionbar.BarHide
import pay.freelogin.CommonUtils

class VideoReportWebActivity : VideoBaseActivity() {
    /**
     * Resolved on first use, which is when getReportUrl builds the URL.
     */
    val skuid: Long by lazy {
        SkuHelper2.getSkuId(this)
    }
    val subjectid by lazy {
        intent.getStringExtra("EXTRA_STRING")
    }
    val cityCode by lazy {
        intent.getStringExtra("EXTRA_STRING")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_videoweb

    }

    lateinit var mAgentWeb: AgentWeb
    override fun immersionBarInit() {
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fitsSystemWindows(true).fullScreen(false)
            .init()
    }

    /**
     * Builds the web view inside fl_content with strict security checks and starts loading
     * getReportUrl at once. The JS bridge is attached only after loading has begun.
     */
    fun initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<FrameLayout>(R.id.fl_content),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                // Only logs each resource request and returns the default response, so loading is
                // unchanged.
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: android.webkit.WebResourceRequest
                ): WebResourceResponse? {
                    Log.e("report_web_url_t", "shouldInterceptRequest : ${request.url}")
                    return super.shouldInterceptRequest(view, request)
                }

                @RequiresApi(api = 21)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: android.webkit.WebResourceRequest
                ): Boolean {
                    Log.e("report_web_url_t", "shouldOverrideUrlLoading : ${request.url}")
                    // A request without a URL is swallowed by returning true.
                    val overrideUrl: String = request.url?.toString() ?: return true
                    //自处理url
                    if (CommonUtils.checkString(overrideUrl)) {
                        // When checkString accepts the URL, devices below Android O load it
                        // manually and report it handled, while O and later return false so the
                        // WebView loads it. Any URL that checkString rejects is blocked.
                        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            view.loadUrl(overrideUrl)
                            true
                        } else false
                    } else
                        return true
                }
            })
            .setAgentWebWebSettings(object : AgentWebSettingsImpl() {
                override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
                    super.toSetting(webView)
                    // The marker is appended with no separator, so it runs straight on from the
                    // last token of the default user agent.
                    webSettings.userAgentString = webSettings.userAgentString + "duia-app"
                    return this
                }
            })
            .setWebChromeClient(object : WebChromeClient() {
                // Replaces the fixed initial title with the page's own title once one arrives.
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    if (title != null)
                        findViewById<TextView>(R.id.tv_center_title).text = title
                    super.onReceivedTitle(view, title)
                }
            })
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
            .go(getReportUrl())
        // Registers the bridge under the name supportJs. The page passes a numeric type and an
        // optional JSON payload, and both overloads return null.
        mAgentWeb.jsInterfaceHolder.addJavaObject(
            "supportJs",
            object : BaseSupportJs() {
                override fun handleJs(type: Int): String? {
                    return null
                }

                override fun handleJs(type: Int, jsonObject: JSONObject?): String? {

                    when (type) {
                        28 -> {
                            // Type 28 opens video playback. The payload must be non-null and hold
                            // integer lectureId and courseId values, otherwise the !! or the cast
                            // throws.
                            val lectureId: Int = jsonObject!!.get("lectureId")
                                    as Int
                            val courseId: Int = jsonObject.get("courseId")
                                    as Int
                            VideoTransferHelper.getInstance().gotoVideoPlay(
                                VideoCustomController(
                                    courseId,
                                    lectureId,
                                    0,
                                    0
                                )
                            )
                        }
                        29 -> {
                            val id: Int = jsonObject!!.get("id")
                                    as Int
                            val lastDoStatus: Int = jsonObject.get("lastDoStatus")
                                    as Int
                            // A missing lastDoUserPaperId falls back to the string -1.
                            val lastDoUserPaperId: String = if (jsonObject.get("lastDoUserPaperId") != null)
                                jsonObject.get("lastDoUserPaperId") as String
                            else "-1"
                            val list = ArrayList<String>()
                            // examId is the exam id when lastDoStatus is -1 and the last paper id
                            // otherwise. For example, id 5 with status -1 sends 5, while status 1
                            // with paper id 88 sends 88. The id list is always empty.
                            startActivity(
                                QbankContainerActivity::class,
                                "examId" to if (lastDoStatus == -1) id.toString() else lastDoUserPaperId,
                                "examstate" to lastDoStatus,
                                "examlistIds" to list
                            )
                        }
                    }
                    return null
                }
            })
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Fixed initial title, which the chrome client replaces with the page title.
        findViewById<TextView>(R.id.tv_center_title).text = "学习目标"
        findViewById<ImageView>(R.id.iv_video_back).setOnClickListener {
            onBackPressed()
        }
        // Must run here, since mAgentWeb is lateinit and every lifecycle override below touches
        // it.
        initAgentWeb()
    }

    override fun onBackPressed() {
        //判断是否处于首页
        val webBackForwardList = mAgentWeb.webCreator.webView.copyBackForwardList()
        val currentItem = webBackForwardList.currentItem
        if(currentItem!=null){
            // Either report entry page closes the activity directly instead of stepping back
            // through history.
            if(currentItem.url.contains("StudyReport/mine")){
                finish()
                return
            }
            if(currentItem.url.contains("StudyReport/index")){
                finish()
                return
            }
        }
        //处理跳转到避免
        val index  = webBackForwardList.currentIndex - 1
        if (index >= 0) {
            val beforeItem = webBackForwardList.getItemAtIndex(index)
            // A previous entry with an empty originalUrl is loaded fresh by its url instead of
            // navigating back to it.
            if (beforeItem.originalUrl.isNullOrEmpty()){
                mAgentWeb.webCreator.webView.loadUrl(beforeItem.url)
                return
            }
        }
        //重写返回键
        if(!mAgentWeb.back()) finish()
    }

    override fun onDestroy() {
        // The web view is torn down before the base activity's onDestroy runs.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume() //恢复
        // Reloads on every resume, so returning from the video or exam screen shows a refreshed
        // report.
        mAgentWeb.webCreator.webView.reload()//刷新页面
        super.onResume()
        // The d_t token cookie is set for the .evdanix.com domain, and only while a user is logged
        // in.
        if (UserSession.isLogin()) AgentWebConfig.syncCookie(
            ".evdanix.com",
            "d_t=" + UserSession.getToken()
        )
    }

    fun getReportUrl(): String {
        // The chained plus calls bind to the cityCode literal first, and the assembled query is
        // then appended to the base URL and path. The result is logged before it is returned.
        return (UrlManager.studyReportUrl + "StudyReport/index" + "?cityCode=23"
            .plus("&skuid=$skuid")
            .plus("&subjectid=$subjectid")
            .plus("&apptype=${AppInfo2.getAppType()}")
            .plus("&platform=${getPlatform()}")
            .plus("&version=${AppInfo2.getVersionName()}")
            .plus("&appname=${AppUtils.getAppName()}"))
            .also { Log.e("jdoe", it) }
    }

    fun getPlatform(): Int {
        var platform = 0
        return platform
    }


}
