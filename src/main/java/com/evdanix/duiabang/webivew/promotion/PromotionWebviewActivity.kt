/*
 * Hosts a web promotion page in an AgentWeb view, with a title bar, a share button and back
 * handling that the page can steer. handleView reads the target URL from the intent; business then
 * calls setData, which builds the web view and opens loadUrl. When the user is logged in, loadUrl
 * wraps the target in a login endpoint URL that carries session parameters. Otherwise the target
 * opens directly. showShare and setBackMethodName store sharestr and methodName. The web view
 * client clears both on each intercepted navigation, and onBackPressed and the title callback read
 * them.
 */
package com.evdanix.duiabang.webivew.promotion

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.webview.promotion.WebShareInfo
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topicdetail.module.TopicDetailUrlBuilder
import com.evdanix.duiba.luntan.webview.promotion.CustomSetting
import com.evdanix.library.share.BannerLoader
import com.google.gson.Gson
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.mars.xlog.Log
import duia.duiaapp.login.core.helper.LoginHelper
import network.NetworkUtils2
import appinfo.AppInfo2
import session.UserSession
import org.greenrobot.eventbus.Subscribe
import java.net.URLEncoder

/**
 * 用webview 去承载网页版活动页
 */
class PromotionWebviewActivity : BaseActivity(){

    /**
     * Fallback target, replaced in handleView by the intent extra when that extra is non-empty.
     */
    private var strUrl: String? = "http://notes.test.promo.example/api/g-p/note/index"

    var mAgentWeb: AgentWeb? = null

    /**
     * Share JSON for the current page; when empty, the share button is hidden as each title
     * arrives.
     */
    private var sharestr :String? =null

    /**
     * Name of a page JavaScript function to call on back; the value "rootback" closes the activity
     * instead.
     */
    var methodName :String? =null

    private var hasLoadView : Boolean = false

    override fun click(v: View) {

    }

    /**
     * Two specific product ids each get their own endpoint, as the inline comments mark; any other
     * id gets the last one.
     */
    private fun getUrl(): String {
        val productId: Int = AppInfo2.getProductId()
        if (productId == 127474) {
            return "http://sso.test.promo.example/mobile/h5Login"//开发使用
        } else if (productId == 193010) {
            return "https://sso.rd.promo.example/mobile/h5Login"//测试使用
        } else {
            return "https://sso.promo.example/mobile/h5Login"//生产使用
        }
    }
    fun setData() {
        val mWebChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Pages that have not supplied share data since the last intercepted navigation
                // lose the button; showShare makes it visible again.
                if (TextUtils.isEmpty(sharestr)) {
                    val share = findViewById<ImageView>(R.id.note_tv_right)
                    share.visibility = View.GONE
                }
                    title?.let { findViewById<TextView>(R.id.note_tv_title).text = it }
            }

            override fun onShowCustomView(view: View?, callback: android.webkit.WebChromeClient.CustomViewCallback?) {
                super.onShowCustomView(view, callback)
            }
        }
        val mWebViewClient: WebViewClient = object : WebViewClient() {
            //shouldOverrideUrlLoading 拦截不同页面跳转，在这里点击返回时候，要给methodname，置空
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Clearing sharestr here also means the next title callback hides the share
                // button; returning super's result leaves the navigation to the WebView.
                methodName = null
                sharestr = null
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                Log.e("ScoreExchangeUnpayFragment", "onReceivedError @Deprecated failingUrl = $failingUrl")
                super.onReceivedError(view, errorCode, description, failingUrl)
                // The failure page loads first. The no-network overlay's retry then dismisses
                // itself and reloads the original failingUrl rather than the failure page.
                view?.loadUrl(HttpUrlUtils.WEB_VIEW_FAILURE_URL)
                showEmpty(BaseSubstituteEnum.noNet) {
                    dismissEmpty()
                    view?.loadUrl(failingUrl)
                }
            }
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Log.d("ScoreExchangeUnpayFragment", "onReceivedSslError primaryErrorCode = " + error?.primaryError)
                // Any SSL error cancels the load instead of proceeding.
                handler?.cancel()
            }
        }
        // loadUrl is read once here, so the login state at the time setData runs decides which URL
        // opens first.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<RelativeLayout>(R.id.rl_parent), RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                    , RelativeLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setAgentWebWebSettings(CustomSetting())
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .createAgentWeb()
            .ready()
            .go(loadUrl)
        val bridge = JsPromotionBridge(this)
        // Exposes the bridge to page JavaScript under the name supportJs.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("supportJs", bridge)
    }

    override fun business() {
        // When offline, the retry reruns business, and the early return means the web view is
        // built only on a connected pass.
        if (!NetworkUtils2.isConnected(this)){
            showEmpty(BaseSubstituteEnum.noNet){
                business()
            }
            return
        }
        dismissEmpty()
        setData()
        hasLoadView = true
    }
    override fun setLayoutRes(): Int = R.layout.activity_promotion_webview

    override fun handleView() {
        // A missing or empty extra falls back to the default target.
        strUrl = intent.getStringExtra(extraUrl)
        if (TextUtils.isEmpty(strUrl)) {
            strUrl = "http://notes.test.promo.example/api/g-p/note/index"
        }


        //默认返回
        findViewById<IconFontTextView>(R.id.iv_back).setOnClickListener() { this@PromotionWebviewActivity.onBackPressed() }

    }
    /**
     * 生成H5的LoadUrl
     */
    fun genernateUrl(): String {
        //是否登录、登录的平台等等信息。给到h5
        var commonParam = TopicDetailUrlBuilder.buildParams(UserSession.getUserId().toInt(),
            UserSession.getUserToken(),
            AppInfo2.getAppType(),
            SkuHelper.SKU_ID_CURRENT,
            "",
            37   )
        // The target is form-encoded into r. For example, a target path "/x?y=1" becomes
        // "%2Fx%3Fy%3D1", so its own query does not merge with the login parameters.
        var endUlr = getUrl() + "?" + commonParam + "&r=" + URLEncoder.encode(strUrl)
        return endUlr
    }

    val loadUrl: String?
        get(){
            var mAdapter = LoginHelper.getInstance()
            if (mAdapter.isLogin()){
                return genernateUrl()
            }else{
                return strUrl
            }
        }
    fun getWebSettings(){
        val instance = AbsAgentWebSettings.getInstance()
        var webSettings : WebSettings = instance.webSettings
        var userAgentString = webSettings.userAgentString
    }

    @Subscribe
    fun onloginSuccessEvent(loginSuccessEvent: LoginSuccessEvent){
        // Reloads through genernateUrl so the page receives the new user id and token.
        mAgentWeb?.urlLoader?.loadUrl(genernateUrl())
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()

    }

    /**
     * 设置返回方法名，在webviewActivity的时候用来在id上点击或返回键回用来回调
     */
     fun setBackMethodName(methodname:String){
        this.methodName = methodname
    }

     fun showShare(shareinfo : String) {//shareinfo 是json
        sharestr = shareinfo
        // post queues the view work on the UI thread, so this method can be called from another
        // thread.
        findViewById<TextView>(R.id.note_tv_title).post {
            val share = findViewById<ImageView>(R.id.note_tv_right)
            share.setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.note_tv_right).setOnClickListener(View.OnClickListener { v ->
                val webShareInfo = Gson().fromJson(shareinfo,WebShareInfo::class.java)
                if(webShareInfo!=null){
                    BannerLoader.share(this, webShareInfo.title,
                        webShareInfo.description, webShareInfo.link, HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(webShareInfo.icon))
                }
            })
        }
    }

     fun wakeShare(shareinfo: String) {
        // Opens the share immediately, without touching the button, and passes the icon unchanged.
        val webShareInfo = Gson().fromJson(shareinfo,WebShareInfo::class.java)
        if (webShareInfo!=null){
            BannerLoader.share(this, webShareInfo.title,
                webShareInfo.description, webShareInfo.link, webShareInfo.icon)
        }
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        mAgentWeb?.clearWebCache()
        super.onDestroy()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onBackPressed() {
        // For example, with methodName "closePopup" the page function is called and the empty
        // check below fails, so the activity stays. With methodName null, the web view goes back
        // one page, or the activity finishes when there is no history.
        val methodName = this.methodName
        if (methodName!=null){
            //会经常走拦截
            if ("rootback"==methodName){
                finish()
            }else {
                mAgentWeb?.jsAccessEntrace?.quickCallJs(methodName)
            }
        }

        // The web view's own back runs only when no page method is set, so a set method fully
        // replaces the default history navigation.
        if (TextUtils.isEmpty(this.methodName)&&mAgentWeb?.back() == false){
            finish()
        }
        // Without a built web view, such as after an offline start, back always closes the
        // activity.
        if (mAgentWeb == null){
            finish()
        }

    }

    companion object {
        //要跳转的路径的字段
        val extraUrl = "extraUrl"

        fun startPromotionWeb(context: Context,url: String){
            var intent = Intent(context, PromotionWebviewActivity::class.java)
            intent.putExtra(extraUrl,url)
            // An instance already at the top of the stack is reused instead of stacking another.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

}
