/*
 * Shows one forum topic as a server-rendered page inside a WebView, with a native bottom bar for
 * reply, share, praise, collect, gift and event sign-up. The static open overloads pack the topic
 * id, type name and extras into an Intent, and handleView reads them back and wires the web view,
 * the "supportJs" bridge and the pull-to-refresh and load-more callbacks. business calls initUI,
 * which loads the URL from getTopicUrl; when progress first reaches 100 on a topic link,
 * getStatuBar asks the page for reply page 1 over JavaScript and has the presenter fetch the topic
 * data. That data lands in onTopicDetailJsAllContentComplete, which fills the bar. Later clicks go
 * to TopicDetailPrecenter, whose callbacks update mTopicDetailAllContent. reLoadWapPage resets the
 * first-load flag and the reply paging cursor, so the same steps run again.
 */
package com.evdanix.duiba.luntan.topicdetail.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.ArrayMap
import cn.sharesdk.framework.Platform
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import com.blog.www.guideview.GuideBuilder
import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.CustomerServiceHelper
import com.evdanix.duiba.base_core.global.config.ShareHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnCompleteListenner
import com.evdanix.duiba.base_core.kt.ext.DelegatesExt
import com.evdanix.duiba.base_core.kt.ext.toIntNoException
import com.evdanix.duiba.base_core.kt.ext.toLongNoException
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.baseui.ViewClickLister
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.TopicReplyCache
import com.evdanix.duiba.luntan.giftgiving.GiftGivingConfig
import com.evdanix.duiba.luntan.giftgiving.entity.GiftGivingSuccessEvent
import com.evdanix.duiba.luntan.giftgiving.view.GiftGivingBottomSheetDialog
import com.evdanix.duiba.luntan.http.ForumHttpApi
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.sendtopic.ui.activity.ReplyTopicActivity
import com.evdanix.duiba.luntan.topicdetail.TopicLinkUtil
import com.evdanix.duiba.luntan.topicdetail.entity.TopicDetailAllContent
import com.evdanix.duiba.luntan.topicdetail.entity.TopicDetailObject
import com.evdanix.duiba.luntan.topicdetail.precenter.TopicDetailPrecenter
import com.evdanix.duiba.luntan.topiclist.entity.EventBusCancelCollectSuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusDianTaiLessonedSuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusJoinHuoDongSuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusReplySuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusViewSuccess
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.evdanix.duiba.luntan.util.TopicNumberUtil
import com.evdanix.duiba.luntan.voiceplay.Voiceplayconst
import com.evdanix.library.share.ShareUtil
import com.example.liangchi.animation.TopicDetailScaleTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mars.xlog.Log
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import org.greenrobot.eventbus.EventBus
import guide.GuideComponent
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import html.HtmlStripper
import kotlinx.android.synthetic.main.lt_activity_topic_detail.*
import com.umeng.onlineconfig.OnlineConfigAgent
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import utils.DensityUtils
import network.NetworkUtils2
import utils.ToastUtils
import utils.UiHandler

/**
 * 帖子详情
 */
class TopicDetailActivity : BaseActivity(), ITopicDetailActivityView,
    ScrollListennerWebView.OnWebScrollListener {
    /**
     * Supplies the layout for the base activity to inflate, including the WebView, refresh layout
     * and bottom bar used through the synthetic properties below.
     */
    override fun setLayoutRes(): Int {
       EventBus.getDefault().post(EventBusJoinHuoDongSuccess(0,0))
        return R.layout.lt_activity_topic_detail
    }
    /**
     * A topic counts as special when its type name equals one of four string resources. A null or
     * empty name matches none of them, so it is treated as a general topic. This choice selects
     * the special or general wap URL in getTopicUrl and on share, and gates share recording.
     */
    override fun getIsSpecialTopic(topicTypeName: String?): Boolean = topicTypeName == getString(R.string.lt_topic_type_huodong)
            || topicTypeName == getString(R.string.lt_topic_type_diantai)
            || topicTypeName == getString(R.string.lt_topic_type_zixun)
            || topicTypeName == getString(R.string.lt_topic_type_unknown_special)

    var isClickGoToDianTaiPlayPage = false
    var mAleadyTopicLinkFirstLoadProgress100Url =
            false//是否已经处理过帖子链接加载进度为100的回调
    /**
     * Built once in initUI from the loading image's background. It is stopped whenever the page
     * reaches 100 or a pull-to-refresh starts.
     */
    var mAniDraw: AnimationDrawable? = null
    var mLoadFailLink: String? = null
    private var mPpositiveSequenceInReverseIng =
            false//为true时忽略滚动回调
    /**
     * Topic data from the server. It stays null until the first load in getStatuBar completes, and
     * every click branch and state callback that reads it returns or skips while it is null.
     */
    var mTopicDetailAllContent: TopicDetailAllContent? = null
    var mTopicTypeName: String? = null
    /**
     * Slides the customer-service button right by half its layout width. It starts on the first
     * downward scroll and is reversed at the page top. It is only created for non-VIP users or
     * after a login event, so every use goes through ?. or a null check.
     */
    var mXiaoNengObjectAnimator: ObjectAnimator? = null//小能移动的动画
    /**
     * Tracks whether the slide animation has run forward, so onScrollChanged starts it only once
     * and onPageTop reverses it only after a start.
     */
    var mXiaoNengObjectAnimatorStarted = false
    /**
     * Counts showGuideView calls. The body only runs on the first call for this activity instance,
     * because content can load again after every reload.
     */
    var showGuideViewCallNum = 0
    /**
     * Created in handleView and registered with the page as "supportJs". It also holds the
     * reply-list paging cursor (mReplyListSt, mReplyListMid) that the JavaScript calls in this
     * class send back to the page.
     */
    var topicDetailWebViewJsInterface: TopicDetailWebViewJsInterface? = null
    /**
     * Starts at 20. The init block below may replace it with an online config value.
     */
    var mDismissLoaddingInTheWebViewProgress = 20

    /**
     * Backed by a preference, so once the guide has been shown it stays true across launches. It
     * decides whether showGuideView draws the guide or goes straight to the auto-reply path, and
     * whether onCreate applies the immersion bar.
     */
    var alreadyshowGuideView by DelegatesExt.preference<Boolean>(this,
            "alreadyshowGuideView", false)

    /**
     * Filled from the Intent in handleView. It stays -1 if the extra is missing, and every URL,
     * JavaScript call and event for the topic uses it.
     */
    var mTopicId = -1L
    /**
     * A value above zero marks the topic as a "liao yi liao" topic (see isLiaoYiLiaoTopic). That
     * switches the page URL, the data request and the reply-page arguments. The default of -1
     * means an ordinary topic.
     */
    var mTopicExeTiId = TOPIC_EXE_TI_ID_DEFAULT
    var mTopicExeTiNo = TOPIC_EXE_TI_NO_DEFAULT
    var mFirstTopicDetailWapPageUrl = ""
    /**
     * Handler for the main thread. It is passed to the JS bridge and used for the delayed
     * reply-list retry in getStatuBar, and all its pending work is dropped when the activity
     * finishes.
     */
    val mainThreadWeakHandler = UiHandler()

    var mFrom = -1// 来源，等于TO_REPLY时直接打开回复
    var mtopicFirstPicUrl: String? = ""//帖子第一张图片，（用于分享）
    /**
     * Event state from the Intent or the server. -1 hides the join button in
     * updata_lt_activity_topic_detail_join_huodong_tv, and 0 to 3 pick its enabled state, color
     * and text.
     */
    var activityStatus = -1//活动的状态
    /**
     * Created with this activity as its view. Its callbacks, such as clickZanSuccess,
     * clickCollectSuccess and updateStatus, arrive through the ITopicDetailActivityView overrides
     * below.
     */
    var mTopicDetailPrecenter: TopicDetailPrecenter? = TopicDetailPrecenter(this)

    companion object {

        var mFrom = -1
        // Passed as from by openComment. When showGuideView sees it and the guide was already
        // shown, it clicks the reply label once to open the reply screen.
        val TO_REPLY = 101
        val TOPIC_ID = "topicId"
        val TOPIC_TYPE_NAME = "topicTypeName"
        val TOPIC_EXE_TI_ID = "topicExeTiId"
        val TOPIC_EXE_TI_NO = "topicExeTiNo"
        // An id that is not above zero keeps isLiaoYiLiaoTopic false. Each overload that has no
        // exercise data passes this default.
        val TOPIC_EXE_TI_ID_DEFAULT: Long = -1
        val TOPIC_EXE_TI_NO_DEFAULT = 1
        val TOPIC_FIRST_URL = "topicFirstPicUrl"
        val SOURCE_FROM = "from"
        val ACTIVITY_STATUS = "activity_status"

        // ReplyTopicActivity is started with REPLY_SUCCESS_REQUEST_CODE. onActivityResult only
        // treats the return as a posted reply when this result code comes back with that request
        // code.
        val REPLY_SUCCESS_RESULT_CODE = 1002
        val REPLY_SUCCESS_REQUEST_CODE = 1003
        // Reset to 0 in onStop when the activity is finishing.
        var S_LAST_DIAN_TAI_LESSON_NUM: Int = 0

        /**
         * @param statu 活动前端自定义状态 0等待开始，1报名中，2已截止，3已参加
         */
        fun open(
                context: Context?,
                topicId: Long,
                topicExeTiId: Long,
                topicExeTiNo: Int,
                topicTypeName: String?,
                topicFirstPicUrl: String?,
                from: Int,
                statu: Int
        ) {
            // A null context is ignored silently, so no screen opens and no error is raised.
            if (context == null) {
                return
            }
            val intent = Intent(
                    context,
                    TopicDetailActivity::class.java
            )
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Each key written here is read back in handleView with the same default: topic id -1,
            // exercise id -1, exercise number 1, from -1, status -1.
            intent.putExtra(
                    TOPIC_ID,
                    topicId
            )
            intent.putExtra(
                    TOPIC_TYPE_NAME,
                    topicTypeName
            )
            intent.putExtra(
                    TOPIC_EXE_TI_ID,
                    topicExeTiId
            )
            intent.putExtra(
                    TOPIC_EXE_TI_NO,
                    topicExeTiNo
            )
            intent.putExtra(
                    TOPIC_FIRST_URL,
                    topicFirstPicUrl
            )
            intent.putExtra(
                    SOURCE_FROM,
                    from
            )
            // Callers with no event state pass -1, which hides the join button until server data
            // supplies activityStatus.
            intent.putExtra(
                    ACTIVITY_STATUS,
                    statu
            )
            context.startActivity(
                    intent
            )

        }

        // Forwards to the four-argument overload below with an empty first-picture URL, so sharing
        // falls back to the bundled icon.
        fun open(
                context: Context?,
                topicId: Long,
                topicTypeName: String? = ""
        ) {
            open(
                    context,
                    topicId,
                    topicTypeName,
                    ""
            )
        }

        // Forwards with the default exercise id and number and with status -1.
        fun open(
                context: Context?,
                topicId: Long,
                topicTypeName: String?,
                from: Int,
                topicFirstPicUrl: String?
        ) {
            if (context == null) {
                return
            }
            open(
                    context,
                    topicId,
                    TOPIC_EXE_TI_ID_DEFAULT,
                    TOPIC_EXE_TI_NO_DEFAULT,
                    topicTypeName,
                    topicFirstPicUrl,
                    from,
                    -1
            )
        }

        // Opens an ordinary topic with no source marker (from = -1) and no event status.
        fun open(
                context: Context?,
                topicId: Long,
                topicTypeName: String? = "",
                topicFirstPicUrl: String? = ""
        ) {
            open(
                    context,
                    topicId,
                    TOPIC_EXE_TI_ID_DEFAULT,
                    TOPIC_EXE_TI_NO_DEFAULT,
                    topicTypeName,
                    topicFirstPicUrl,
                    -1,
                    -1
            )
        }

        // Opens with the given event status, so the join button shows straight away with the
        // matching state before server data arrives.
        fun open(
                context: Context?,
                topicId: Long,
                topicTypeName: String?,
                topicFirstPicUrl: String?,
                status: Int
        ) {
            if (context == null) {
                return
            }
            open(
                    context,
                    topicId,
                    TOPIC_EXE_TI_ID_DEFAULT,
                    TOPIC_EXE_TI_NO_DEFAULT,
                    topicTypeName,
                    topicFirstPicUrl,
                    TOPIC_EXE_TI_NO_DEFAULT,
                    status
            )
        }


        // Opens with from = TO_REPLY, so the reply screen opens by itself once content loads,
        // provided the guide has already been shown before.
        fun openComment(
                context: Context?,
                topicId: Long,
                topicTypeName: String? = ""
        ) {
            open(
                    context,
                    topicId,
                    TOPIC_EXE_TI_ID_DEFAULT,
                    TOPIC_EXE_TI_NO_DEFAULT,
                    topicTypeName, "",
                    TO_REPLY,
                    -1
            )
        }
    }

    /**
     * Runs during construction, before onCreate, so it reads the online config through
     * ApplicationHelper's stored context rather than the activity. The current value of 20 is
     * handed to toIntNoException along with the config string.
     */
    init {
        val dismissLoaddingInTheWebViewProgress = OnlineConfigAgent.getInstance()
                .getConfigParams(ApplicationHelper.mAppContext, "dismissLoaddingInTheWebViewProgress")
        mDismissLoaddingInTheWebViewProgress =
                dismissLoaddingInTheWebViewProgress.toIntNoException(mDismissLoaddingInTheWebViewProgress)


    }

    override fun handleView() {
        //小能
        if (!UserHelper.USER_IS_SKUVIP) {
            // Only users who are not SKU VIPs get the slide animation. Its end position is half
            // the button's layout width, so a 60 px wide button moves 30 px to the right.
            mXiaoNengObjectAnimator = ObjectAnimator.ofFloat(
                    lt_activity_topic_detail_xn_sdv,
                    "translationX",
                    0f,
                    (lt_activity_topic_detail_xn_sdv.layoutParams.width / 2).toFloat()
            )
        }
        // All extras are read here with the same defaults that open writes. A direct Intent
        // without extras leaves the topic id at -1 and the exercise number at 1.
        mTopicTypeName =
                intent.getStringExtra(TOPIC_TYPE_NAME)
        mTopicId = intent.getLongExtra(
                TOPIC_ID,
                -1
        )//帖子id
        mTopicExeTiId =
                intent.getLongExtra(
                        TOPIC_EXE_TI_ID,
                        TOPIC_EXE_TI_ID_DEFAULT
                )
        mTopicExeTiNo = intent.getIntExtra(
                TOPIC_EXE_TI_NO,
                1
        )
        mFrom = intent.getIntExtra(
                SOURCE_FROM,
                -1
        )
        mtopicFirstPicUrl = intent.getStringExtra(TOPIC_FIRST_URL)
        activityStatus = intent.getIntExtra(ACTIVITY_STATUS, -1)

        //为当前帖子创建回复缓存
        TopicReplyCache.singleInstance

        // Each topic gets its own map in the shared reply cache, keyed by topic id. An existing
        // map is kept, so text cached from an earlier visit to the same topic survives reopening.
        if (TopicReplyCache.mTopicReplyCache.get(mTopicId) == null) {
            val map = ArrayMap<Long, String>()
            TopicReplyCache.mTopicReplyCache
                    .put(
                            mTopicId,
                            map
                    )
        }

        ViewClickUtils.clicks(lt_topic_detail_tool_bar_back_itv, this)

        //小能
        ViewClickUtils.clicks(
                lt_activity_topic_detail_xn_sdv,
                this
        )

        lt_activity_topic_detail_reply_layout_wv_layout.webViewClient =
                object : WebViewClient() {
                    // the topic pages are on the forum's server (the sign-on page sends the view on
                    // there); a link to another host opens outside, away from the bridge
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        if ((url.startsWith("http://") || url.startsWith("https://"))
                                && Uri.parse(url).host != Uri.parse(HttpUrlUtils.duiaBangBaseServerUrl).host) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            return true
                        }
                        // Same-host links and anything that is not http or https, such as
                        // about:blank, keep the WebView's default handling.
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
        lt_activity_topic_detail_reply_layout_wv_layout.webChromeClient = object : WebChromeClient() {
            // While a video loads, the page shows a full-size frame holding a 50×50 px progress
            // spinner.
            override fun getVideoLoadingProgressView(): View {
                val frameLayout = FrameLayout(getMContext())
                frameLayout.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val linearProgress = ProgressBar(getMContext())
                linearProgress.layoutParams = ViewGroup.LayoutParams(50, 50)
                frameLayout.addView(linearProgress)
                return frameLayout
            }

            //当切换为全屏模式时会回调
            override fun onShowCustomView(
                    view: View?,
                    callback: IX5WebChromeClient.CustomViewCallback?
            ) {
                this@TopicDetailActivity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                //全屏
                this@TopicDetailActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // The full-screen video view is put into fl_web_video_container, and
                // onHideCustomView removes it, restores the orientation and clears the full-screen
                // flag.
                fl_web_video_container.visibility = View.VISIBLE
                fl_web_video_container.addView(view)
                super.onShowCustomView(
                        view,
                        callback
                )
            }

            //当退出全屏模式时会回调
            override fun onHideCustomView() {
                this@TopicDetailActivity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                //清除全屏
                this@TopicDetailActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                fl_web_video_container.visibility = View.GONE
                fl_web_video_container.removeAllViews()
                super.onHideCustomView()
            }

            override fun onProgressChanged(
                    view: WebView,
                    newProgress: Int
            ) {
                super.onProgressChanged(
                        view,
                        newProgress
                )
                val url = view.url
                Log.e(
                        TAG_,
                        "onProgressChanged topicId = $mTopicId newProgress = $newProgress"
                )
                // A value above zero means the current URL is a topic page. Only then is the
                // one-time reply and data load in getStatuBar started.
                val id = TopicLinkUtil().urlIsTopicLink(url)
                // Progress 100 with no network leaves the loading animation running and skips the
                // reply load, so pull-to-refresh is the way to retry.
                if (newProgress == 100 && NetworkUtils2.isNetworkAvailable(this@TopicDetailActivity)) {
                    mAniDraw?.stop()
                    loading_imgv.visibility = View.GONE
                    if (id > 0) {
                        getStatuBar(
                                view,
                                view.url
                        )
                    }
                }
            }
        }
        initWebViewSettings()

        /*
     *==================== 自己的javascriptInterface ========================
     */
        topicDetailWebViewJsInterface =
                TopicDetailWebViewJsInterface(
                        this,
                        mainThreadWeakHandler
                )
        //设置滚动监听
        lt_activity_topic_detail_reply_layout_wv_layout.setOnScrollChangeListener(this)
        lt_activity_topic_detail_reply_layout_wv_layout.addJavascriptInterface(
                topicDetailWebViewJsInterface,
                "supportJs"
        )

        /*
     *
     *下拉和上拉刷新
     *
     */
        lt_activity_topic_detail_reply_layout_wv_srl.setOnRefreshListener(object : OnRefreshListener {
            // With a network, the page reloads from a fresh getTopicUrl, which picks up a login
            // that happened in between. getStatuBar then closes the refresh indicator. Without a
            // network the indicator is closed at once.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (NetworkUtils2.isNetworkAvailable(applicationContext)) {
                    mAniDraw?.stop()
                    loading_imgv.visibility = View.GONE
                    reLoadWapPage(getTopicUrl())
                } else {
                    showToast(getString(R.string.net_error))
                    lt_activity_topic_detail_reply_layout_wv_srl.finishRefresh(0)
                }
            }
        })
        lt_activity_topic_detail_reply_layout_wv_srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (NetworkUtils2.isNetworkAvailable(applicationContext)) {
                    // Asks the page for the next page of replies: user id, the fixed -2, topic id,
                    // page size, then the cursor (mReplyListSt, mReplyListMid) that the bridge
                    // kept from the last page. This branch does not close the load-more indicator;
                    // the finishLoadMore and loadMoreEnable view methods exist for that.
                    val replyListJsBrige =
                            (
                                    "javascript:replyListAgain("
                                            + UserSession.getUserId()
                                            + ",-2,"
                                            + mTopicId
                                            + ","
                                            + TopicDetailWebViewJsInterface.TOPIC_REPLY_PAGE_SIZE
                                            + ","
                                            + topicDetailWebViewJsInterface?.mReplyListSt
                                            + ","
                                            + topicDetailWebViewJsInterface?.mReplyListMid
                                            + ")"
                            )
                    // The callback only logs what the script returns.
                    lt_activity_topic_detail_reply_layout_wv_layout?.evaluateJavascript(
                            replyListJsBrige,
                            ReplyListAgainJsCallback()
                    )
                    Log.d(
                            TAG_,
                            replyListJsBrige
                    )
                } else {
                    showToast(getString(R.string.net_error))
                    lt_activity_topic_detail_reply_layout_wv_srl.finishLoadMore(0)
                }
            }
        })

    }

    /**
     * JavaScript must stay on for the "supportJs" bridge and the replyList, replyListAgain and
     * audio-stop calls.
     */
    private fun initWebViewSettings() {
        val webSettings = lt_activity_topic_detail_reply_layout_wv_layout.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS//支持内容重新布局
        webSettings.builtInZoomControls = true//设置内置的缩放控件
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true//大视图模式
        webSettings.setAppCacheEnabled(true)//是否使用缓存
        webSettings.domStorageEnabled = true//DOM Storage
        webSettings.setGeolocationEnabled(true)
        webSettings.appCacheMaxSize = java.lang.Long.MAX_VALUE
        //当H5要求播放UI插件时，插件的加载方式
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        // With LOAD_NO_CACHE every load, including reLoadWapPage after a reply or gift, goes to
        // the network, so the page shows new counts.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

    }

    fun initUI(topicTypeName: String?) {
        // The animation drawable is taken from the background only once. Later calls reuse it, and
        // other code stops it through mAniDraw.
        if (mAniDraw == null) {
            loading_imgv.setBackgroundResource(R.drawable.duiabang_loading_anim)
            mAniDraw = loading_imgv.background as AnimationDrawable
        }
        // With no type name, getIsSpecialTopic is false, so getTopicUrl builds the general page
        // URL even for a special topic.
        if (topicTypeName.isNullOrEmpty()) {
            Log.e(
                    "TopicDetailActivity",
                    "alreadyBusiness() topicTypeName为空，这个时候只能加载普通帖，特殊帖会加载失败！！！"
            )
        }
        Log.d(
                "TopicDetailActivity",
                "alreadyBusiness topicTypeName = " + topicTypeName + " , 是否是特殊(分享)帖 = " + getIsSpecialTopic(
                        topicTypeName
                )
        )
        //打开活动内容
        if (topicTypeName == getString(R.string.lt_topic_type_huodong)) {
            lt_activity_topic_detail_join_huodong_tv.visibility = View.VISIBLE
            lt_activity_topic_detail_dashang_layout.visibility = View.GONE
        } else if (topicTypeName == getString(R.string.lt_topic_type_diantai)) {//点开电台进入帖子详情
            lt_activity_topic_detail_join_huodong_tv.visibility = View.GONE
            if (GiftGivingConfig().lunTanShowDianTaiGiftGiving(applicationContext)) {
                lt_activity_topic_detail_dashang_layout.visibility = View.VISIBLE
            } else {
                lt_activity_topic_detail_dashang_layout.visibility = View.GONE
            }
        } else {//其他帖子
            lt_activity_topic_detail_join_huodong_tv.visibility = View.GONE
            lt_activity_topic_detail_dashang_layout.visibility = View.GONE
        }

        val topicDetailWapPageUrl = getTopicUrl()
        Log.d(
                "TopicDetailActivity",
                "load topicDetailWapPage topicId = $mTopicId"
        )
        // The URL is loaded whatever the network state. Only the loading animation depends on
        // having a network.
        lt_activity_topic_detail_reply_layout_wv_layout.loadUrl(topicDetailWapPageUrl)
        if (NetworkUtils2.isNetworkAvailable(this)) {
            // Posted so the image is visible, with its drawable attached, before the animation
            // starts.
            loading_imgv.post {
                loading_imgv.visibility = View.VISIBLE
                mAniDraw?.start()
            }

        }
    }

    override fun business() {
        initUI(mTopicTypeName)
    }

    /**
     * Back always finishes the activity, whatever the web view's own history holds.
     */
    @SuppressLint("MissingPermission")
    override fun onBackPressed() {
        finish()
    }

    override fun click(v: View) {
        if (v === lt_topic_detail_tool_bar_back_itv) {
            onBackPressed()
        } else if (v === lt_activity_topic_detail_xn_sdv) { //小能
            // Opens the customer-service screen through a broadcast whose action starts with this
            // app's package name. Setting the package limits delivery to this app.
            val intent = Intent()
            intent.action =
                    packageName + ".topicdetail.collect.information.open.xiaoneng"
            intent.`package` = packageName
            sendBroadcast(intent)
        } else if (v === lt_activity_topic_detail_reply_count_tv) {
            // Only a replyStatus of "1" allows replies. Any other value, including null before
            // data loads, shows the "not allowed" toast.
            if (mTopicDetailAllContent?.replyStatus != "1") {
                val clickCommentNotBanToast =
                        getString(R.string.lt_click_comment_not_ban_toast)
                showToast(clickCommentNotBanToast)
                return
            }
            // A user id of 0 or below counts as logged out and triggers the login dialog broadcast
            // instead of opening the reply screen.
            if (UserSession.getUserId() <= 0) {
                val helper = LunTanBroadCastHelper()
                helper.sendBroadShowLoginDialog(
                        applicationContext,
                        "r_plzc_bbsregister"
                )
                return
            }
            val isSpecialTopic = getIsSpecialTopic(getTopicTypeName())
            // Both calls use reply type 3 and REPLY_SUCCESS_REQUEST_CODE. The "liao yi liao"
            // branch also passes the exercise number and id, so the reply is tied to that
            // exercise.
            if (!isLiaoYiLiaoTopic()) {
                ReplyTopicActivity.open(
                        this,
                        3,
                        isSpecialTopic,
                        REPLY_SUCCESS_REQUEST_CODE,
                        mTopicId,
                        ForumHttpApi.HTTP_ACTION_TOPIC_REPLY_FIRID_DEFAULT
                )
                overridePendingTransition(
                        R.anim.abc_fade_in,
                        0
                )
            } else {
                ReplyTopicActivity.open(
                        this,
                        3,
                        isSpecialTopic,
                        REPLY_SUCCESS_REQUEST_CODE,
                        mTopicId,
                        ForumHttpApi.HTTP_ACTION_TOPIC_REPLY_FIRID_DEFAULT,
                        mTopicExeTiNo,
                        mTopicExeTiId
                )
                overridePendingTransition(
                        R.anim.abc_fade_in,
                        0
                )
            }
        } else if (v === lt_activity_topic_detail_share_layout) {
            // With sharing turned off globally, a toast is shown and nothing else happens.
            if (!ShareHelper.IS_NEAD_SHARE) {
                ToastUtils.show(
                        applicationContext,
                        R.string.lt_no_share_toast
                )
                return
            }
            var topicTitle: String? = mTopicDetailAllContent?.title
            // A topic with no title, for example before data loads, is not shared, and only a log
            // line records it.
            if (topicTitle.isNullOrEmpty()) {
                Log.e(
                        "TopicDetailActivity",
                        "click 分享 topicTitle 为空"
                )
                return
            }
            var topicContent: String? = mTopicDetailAllContent?.topicContent
            // HTML tags are stripped and long text is cut. A 600-character result keeps its first
            // 499 characters, while a text of exactly 500 is kept whole.
            topicContent = if (topicContent != null) {
                HtmlStripper().stripHtml(topicContent).let {
                    if (it.length > 500) {
                        it.substring(
                                0,
                                499
                        )
                    } else {
                        it
                    }
                }
            } else {
                null
            }
            mTopicDetailAllContent?.topicContent
            val isSpecialTopic = getIsSpecialTopic(getTopicTypeName())
            // The shared link is built from the device id, group id and app id, without the user's
            // id or password that getTopicUrl puts into the page URL.
            val realUrll =
                    if (!isSpecialTopic) {
                        ForumHttpServer.getTopicDetailGeneralWapUrl(
                                mTopicId,
                                AppInfo2.getDeviceId(),
                                SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt(),
                                1,
                                1,
                                AppInfo2.getAppId()
                        )
                    } else {
                        ForumHttpServer.getTopicDetailSpicialWapUrl(
                                mTopicId,
                                AppInfo2.getDeviceId(),
                                SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt(),
                                1,
                                1,
                                AppInfo2.getAppId()
                        )
                    }
            // The customizing callback is left empty, so every platform gets the same title, text
            // and link.
            val topicShareContentCustomizeCallback = ShareContentCustomizeCallback { _, _ -> }
            val defautImage = R.drawable.bang_share_icon
            val realPicUrl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(mtopicFirstPicUrl)


            val onComplete = object : ShareUtil.ShareSdkBackListener {
                override fun shareSdkBackOnComplete(
                    platform: Platform?,
                    action: Int,
                    res: HashMap<String, Any>?
                ) {
                    // Only general topics record a successful share through the presenter. A
                    // logged-out user is sent as "0".
                    if (!getIsSpecialTopic(getTopicTypeName())) {
                        mTopicDetailPrecenter?.shareSuccessAndRecord(
                                mTopicId,
                                if (UserSession.getUserId() > 0) UserHelper.USERID.toString() else "0",
                                1
                        )
                    }
                }

                override fun shareSdkBackOnError() {}
            }


            // A missing picture or a GIF falls back to the bundled share icon, while other
            // pictures are shared by URL.
            if (realPicUrl.isNullOrEmpty() || realPicUrl.endsWith(".gif")) {
                ShareUtil.showShareWithImageRes(
                        applicationContext,
                        topicTitle,
                        topicContent,
                        realUrll,
                        defautImage,
                        onComplete,
                        topicShareContentCustomizeCallback
                )
            } else {
                ShareUtil.showShareWithImageUrl(
                        applicationContext,
                        topicTitle,
                        topicContent,
                        realUrll,
                        realPicUrl,
                        onComplete,
                        topicShareContentCustomizeCallback
                )
            }
        } else if (v === lt_activity_topic_detail_praise_layout) {
            // Nothing happens until data has loaded. The current praise flag and count go to the
            // presenter, which answers through clickZanSuccess and updataZanState.
            var detail = mTopicDetailAllContent ?: return
            mTopicDetailPrecenter!!.click_lt_activity_topic_detail_praise_layout(
                    TopicDetailObject.isPraiseWithIsPraise(detail.isPraise.toIntNoException()),
                    detail.upNum.toIntNoException()
            )
        } else if (v === lt_activity_topic_detail_collect_layout) {
            // Collecting needs a login. The presenter gets the current collect state and reports
            // the new one through clickCollectSuccess.
            if (UserSession.getUserId() <= 0) {
                LunTanBroadCastHelper().sendBroadShowLoginDialog(
                        applicationContext,
                        "r_szzc_bbsregister"
                )
                return
            }
            val detail = mTopicDetailAllContent ?: return
            mTopicDetailPrecenter!!.click_lt_activity_topic_detail_collect_layout(
                    TopicDetailObject.isCollectWithIsCollect(detail.isCollect.toIntNoException())
            )
        } else if (v === lt_activity_topic_detail_dashang_layout) {
            // Gifting needs a login and a network. A successful gift comes back as
            // GiftGivingSuccessEvent, which reloads the page.
            if (UserSession.getUserId() <= 0) {
                LunTanBroadCastHelper().sendBroadShowLoginDialog(applicationContext)
                return
            }
            val isNetworkAvailable = NetworkUtils2.isNetworkAvailable(applicationContext)
            if (!isNetworkAvailable) {
                ToastUtils.show(
                        applicationContext,
                        R.string.net_error
                )
                return
            }
            val giftGivingPage =
                    GiftGivingBottomSheetDialog(
                            this,
                            mTopicId
                    )
            giftGivingPage.show()
        } else if (v === lt_activity_topic_detail_join_huodong_tv) {
            // Joining needs a login and loaded data. The presenter gets the current join flag and
            // can reply through updateStatus.
            if (UserSession.getUserId() <= 0) {
                LunTanBroadCastHelper().sendBroadShowLoginDialog(applicationContext)
                return
            }
            val detail = mTopicDetailAllContent ?: return

            mTopicDetailPrecenter!!.click_lt_activity_topic_detail_join_huodong_tv(
                    TopicSpecial.isJoinWithIsJoin(detail.isJoin.toIntNoException())
            )
        }
    }


    fun getStatuBar(
        view: WebView,
        url: String
    ) {
        // Runs at most once per page load. The flag set below turns later 100-progress callbacks
        // for the same load into a no-op, until reLoadWapPage clears it.
        val id = TopicLinkUtil().urlIsTopicLink(url)
        if (id > 0) {
            if (mAleadyTopicLinkFirstLoadProgress100Url) {
                Log.d(
                        TAG_,
                        "这个onPageFinished()的回调不靠谱，当重定向时候，有时候最后一个url会多次调用这个方法，很恶心"
                )
                return
            }
            if (!mAleadyTopicLinkFirstLoadProgress100Url) {
                mAleadyTopicLinkFirstLoadProgress100Url = true
                // The reply list is requested at once. If the cursor is still at its default after
                // 1500 ms, the request is sent one more time. A second failure is not retried.
                loadReplyListPageIndex1()

                mainThreadWeakHandler.postDelayed(
                        object : Runnable {
                            override fun run() {
                                if (!pageIndex1IsLoadSuccess()) {
                                    Log.d(
                                            TAG_,
                                            "1500毫秒了还没加载成功，有可能调用replyList js方法时失败了，失败了只有句日志，Android的api也不给个失败的回调什么的 md。 至于为什么失败，tmd onPageFinished()时即使progress=100，也有可能页面并没有完全加载完，几率不大，几十分之一吧"
                                    )
                                    loadReplyListPageIndex1()
                                }
                            }
                        },
                        1500
                )
                val onComplete = object : OnCompleteListenner<TopicDetailAllContent?> {
                    override fun onComplete(t: TopicDetailAllContent?) {
                        Log.e(
                                TAG_,
                                "getTopicDetailData onSuccsess TopicDetailAllContent = " + t?.toString()
                        )
                        onTopicDetailJsAllContentComplete(t)
                        // When the result is null or has no status, the status from the Intent is
                        // kept. The join button is then redrawn from it.
                        activityStatus = t?.activityStatus ?: activityStatus
                        updata_lt_activity_topic_detail_join_huodong_tv(true)
                    }
                }
                // "Liao yi liao" topics get their data from a separate presenter request. Both
                // paths end in the same onComplete.
                if (isLiaoYiLiaoTopic()) {
                    mTopicDetailPrecenter?.getLiaoYiLiaoTopicDetailAllContentByServer(onComplete)
                } else {
                    mTopicDetailPrecenter?.startLoadHasNotice(onComplete)
                }
            }
        }
        // Closes a pull-to-refresh started in onRefresh. This is skipped when the first-load flag
        // was already set, because that path returns early.
        if (lt_activity_topic_detail_reply_layout_wv_srl.state === RefreshState.Refreshing) {
            lt_activity_topic_detail_reply_layout_wv_srl.finishRefresh(0)
        }
    }


    /*
   *
   * ***********************************************************************点击事件回调（除去底部点击）**********************************************************************
   *
   */
    override fun clickCollectSuccess(isCollectNewState: Boolean) {
        // Stores the new collect state as its string constant, so a second tap sends the updated
        // state to the presenter.
        val detail = mTopicDetailAllContent
        if (detail != null) {
            detail.isCollect =
                    if (isCollectNewState) TopicDetailObject.IS_COLLECT_ALREADY_COLLECT.toString() else TopicDetailObject.IS_COLLECT_NO_COLLECT.toString()
        }
        // Only an uncollect is broadcast, carrying the topic id, so other screens can drop the
        // topic.
        if (!isCollectNewState) {
            EventBus.getDefault()
                    .post(
                            EventBusCancelCollectSuccess(mTopicId)
                    )
        }
    }

    /**
     * Only the praised state is stored. The count comes from the presenter's value, so a second
     * tap passes the new count on.
     */
    override fun clickZanSuccess(newUpNum: Int) {
        val detail = mTopicDetailAllContent
        if (detail != null) {
            detail.isPraise = TopicDetailObject.IS_PRAISE_ALREADY_PRAISE.toString()
        }
        mTopicDetailAllContent?.upNum = newUpNum.toString()
    }

    override fun onPause() {
        // The web view is paused, and the page is told to stop radio audio, before the activity
        // pauses.
        lt_activity_topic_detail_reply_layout_wv_layout?.onPause()
        lt_activity_topic_detail_reply_layout_wv_layout?.evaluateJavascript(
                "javascript:detailDiantaiAudioStopClickJs()",
                PauseJsCallback()
        )
        super.onPause()
    }

    override fun onResume() {
        lt_activity_topic_detail_reply_layout_wv_layout?.onResume()
        // Cookies are pushed again on every resume, so a login made while away reaches the page.
        syncCookie()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Cleanup runs only when the activity is finishing, not when it is merely hidden. A topic
        // left open in the background keeps its web view.
        if (isFinishing) {
            //当页面销毁时候请移除所有消息
            mainThreadWeakHandler.removeCallbacksAndMessages(null)
            destroyWebView(lt_activity_topic_detail_reply_layout_wv_layout)
            EventBus.getDefault()
                    .post(
                            EventBusViewSuccess(
                                    mTopicDetailAllContent?.viewNum?.toIntNoException() ?: 0, mTopicId
                            )
                    )
            if (mXiaoNengObjectAnimator != null) {
                mXiaoNengObjectAnimator!!.cancel()
            }

            // The shared radio lesson counter goes back to 0 each time a topic screen finishes.
            S_LAST_DIAN_TAI_LESSON_NUM = 0
        }
    }

    fun destroyWebView(webViewDetail: WebView) {
        // Returns without doing anything when called off the main thread, so the web view is not
        // destroyed in that case.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        //加载空白页
        webViewDetail.loadUrl("about:blank")
        //停止加载
        webViewDetail.stopLoading()
        //停止handler对象所传的消息
        val handler = webViewDetail.handler
        handler?.removeCallbacksAndMessages(null)

        webViewDetail.removeAllViews()
        val parent = webViewDetail.parent
        // The view is removed from its parent before destroy, so no layout pass reaches a
        // destroyed web view.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(webViewDetail)
        }
        webViewDetail.webChromeClient = null
        webViewDetail.webViewClient = null
        webViewDetail.tag = null
        //清除历史记录
        webViewDetail.clearHistory()

        // destroy comes last. After it the web view must not be used, and in this class only the
        // null-checked ?. calls could still reach it.
        webViewDetail.destroy()
    }

    /**
     * Reports whether touches on the page are currently blocked, as set by banTouchEvent and
     * resumeBanTouchEvent. It is false when the view is absent.
     */
    override fun isBanTouchiTouchEvent(): Boolean = if (lt_activity_topic_detail_reply_layout_wv_layout != null
    ) {
        lt_activity_topic_detail_reply_layout_wv_layout.isBanTouchScreen
    } else {
        false
    }

    override fun getSuperActivity(): RxAppCompatActivity = this

    override fun getTopicId(): Long {
        return mTopicId
    }

    /**
     * Returns -1 when data has not loaded or has no creator.
     */
    override fun getTopicPublisherUserId(): Long {
        val topicCreator = mTopicDetailAllContent?.topicCreator
        if (topicCreator != null) {
            return topicCreator.toLongNoException()
        }
        return -1L
    }

    override fun getTopicTypeName(): String? {
        return mTopicTypeName
    }

    override fun getTopicUrl(): String {
        val topicDetailWapPageUrl: String
        // Three URLs are possible: the "liao yi liao" page built from topic id and device id, or a
        // special or general page built from user id, password, app id, topic id and group id. The
        // password is only included for a logged-in user and is empty otherwise.
        if (isLiaoYiLiaoTopic()) {
            topicDetailWapPageUrl =
                    ForumHttpServer.getTopicDetailLiaoYiLiaoUrl(mTopicId, AppInfo2.getDeviceId())
        } else {
            val password =
                    if (UserSession.getUserId() > 0) UserSession.getPassWord() else ""
            topicDetailWapPageUrl = if (getIsSpecialTopic(
                            getTopicTypeName()
                    )
            ) {
                ForumHttpServer.getTopicDetailSpicialWapUrl(
                        applicationContext,
                        UserSession.getUserId().toInt(),
                        password,
                        AppInfo2.getAppId(),
                        mTopicId,
                        SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt()
                )
            } else {
                ForumHttpServer.getTopicDetailGeneralWapUrl(
                        applicationContext,
                        UserSession.getUserId().toInt(),
                        password,
                        AppInfo2.getAppId(),
                        mTopicId,
                        SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt()
                )
            }
        }
        // Only a non-empty URL replaces the stored first URL.
        if (!topicDetailWapPageUrl.isNullOrEmpty()) {
            mFirstTopicDetailWapPageUrl = topicDetailWapPageUrl
        }
        Log.d(
                TAG_,
                "getTopicUrl() topicId = $mTopicId"
        )
        return topicDetailWapPageUrl
    }

    override fun updata_lt_activity_topic_detail_join_huodong_tv(isJoinHuoDong: Boolean) {
        // -1 means the topic is not an open event, and the button is hidden.
        if (activityStatus == -1) {
            lt_activity_topic_detail_join_huodong_tv.visibility = View.GONE
            return
        }
        lt_activity_topic_detail_join_huodong_tv.visibility = View.VISIBLE
        // Statuses outside 0 to 3 leave the button visible with whatever text and color it had
        // before. Status 3, already joined, stays enabled, so a tap still reaches the presenter.
        when (activityStatus) {
            0 -> {//还没开始
                lt_activity_topic_detail_join_huodong_tv.isEnabled = false
                lt_activity_topic_detail_join_huodong_tv.setBackgroundColor(getMContext().resources.getColor(R.color.lt_color_huodong_already_join))
                lt_activity_topic_detail_join_huodong_tv.text =
                        getMContext().getString(R.string.lt_topic_detail_huodong_no_start)
            }

            1 -> {//可以报名
                lt_activity_topic_detail_join_huodong_tv.isEnabled = true
                lt_activity_topic_detail_join_huodong_tv.setBackgroundColor(getMContext().resources.getColor(R.color.bang_color1))
                lt_activity_topic_detail_join_huodong_tv.text =
                        getMContext().getString(R.string.lt_topic_detail_huodong_no_join)
            }
            2 -> {//已经结束
                lt_activity_topic_detail_join_huodong_tv.isEnabled = false
                lt_activity_topic_detail_join_huodong_tv.setBackgroundColor(getMContext().resources.getColor(R.color.lt_color_huodong_already_join))
                lt_activity_topic_detail_join_huodong_tv.text =
                        getMContext().getString(R.string.lt_topic_detail_huodong_no_end)
            }
            3 -> {//您已经参加
                lt_activity_topic_detail_join_huodong_tv.isEnabled = true
                lt_activity_topic_detail_join_huodong_tv.setBackgroundColor(getMContext().resources.getColor(R.color.lt_color_huodong_already_join))
                lt_activity_topic_detail_join_huodong_tv.text =
                        getMContext().getString(R.string.lt_topic_detail_huodong_aleady_join)
            }
        }
    }

    override fun updataCollectState(isCollect: Boolean) {
        // Collected state uses color 12 and the "already collected" text, while uncollected uses
        // color 8. The same color goes to both the icon and the label.
        val textColor =
                if (isCollect) getMContext().resources.getColor(R.color.bang_color12) else getMContext().resources.getColor(
                        R.color.bang_color8
                )
        lt_activity_topic_detail_collect_count_tv.text =
                if (isCollect) getMContext().getString(R.string.lt_detail_already_collect) else getMContext().getString(
                        R.string.lt_detail_no_collect
                )
        lt_activity_topic_detail_collect_count_tv.setTextColor(textColor)
        lt_activity_topic_detail_collect_itv.setTextColor(textColor)
    }

    override fun updataZanState(
        isPrise: Boolean,
        upNum: Int
    ) {
        val textColor =
                if (isPrise) getMContext().resources.getColor(R.color.bang_color12) else getMContext().resources.getColor(
                        R.color.bang_color8
                )
        lt_activity_topic_detail_praise_count_tv.setTextColor(textColor)
        lt_activity_topic_detail_praise_itv.setTextColor(textColor)
        // A count of 0 or less shows the generic praise label instead of a number. Positive counts
        // are formatted by TopicNumberUtil.
        val upNumStr =
                if (upNum > 0) TopicNumberUtil().formatNumberToW(upNum) else getMContext().getString(
                        R.string.lt_list_click_zan_text
                )
        lt_activity_topic_detail_praise_count_tv.text = upNumStr
    }

    override fun init_lt_activity_topic_detail_reply_count_tv(replyNum: Int) {
        // The label gets two texts, each built from the count: the write-comment text plus the
        // count, and a text showing how many comments exist. With no replies, a fixed prompt
        // replaces the second text.
        if (replyNum > 0) {
            lt_activity_topic_detail_reply_count_tv.initScaleTextView(
                    getMContext().getString(R.string.lt_list_write_comment_text) +
                            TopicNumberUtil().formatNumberToW(replyNum),
                    getMContext().getString(R.string.lt_list_comment_text_aleardy)
                            +
                            TopicNumberUtil().formatNumberToW(replyNum)
                            + getMContext().getString(R.string.lt_list_comment_text_aleardy_num)
            )
        } else {
            lt_activity_topic_detail_reply_count_tv.initScaleTextView(
                    getMContext().getString(R.string.lt_list_write_comment_text),
                    "快来评论抢占沙发"
            )
        }
    }

    /**
     * Scrolls the page by dy pixels. A negative dy scrolls up.
     */
    override fun webViewScroll(dy: Int) {
        if (lt_activity_topic_detail_reply_layout_wv_layout != null) {
            lt_activity_topic_detail_reply_layout_wv_layout.scrollBy(
                    0,
                    dy
            )
        }
    }

    /**
     * While this flag is true, onScrollChanged and onPageTop return at once, so scrolling done
     * during a reorder does not expand the label or move the button.
     */
    override fun getPositiveSequenceInReverseIng(): Boolean {
        return mPpositiveSequenceInReverseIng
    }

    override fun setPositiveSequenceInReverseIng(positiveSequenceInReverseIng: Boolean) {
        mPpositiveSequenceInReverseIng = positiveSequenceInReverseIng
    }

    override fun getViewClickLister(): ViewClickLister {
        return this
    }

    /**
     * Returns the application context, so all resource lookups in this class that go through
     * getMContext use application resources.
     */
    override fun getMContext(): Context {
        return applicationContext
    }

    /**
     * Status changes from the presenter are stored, and the join button is redrawn from them.
     */
    override fun updateStatus(status: Int) {
        activityStatus= status
        updata_lt_activity_topic_detail_join_huodong_tv(true)
    }

    override fun get_lt_activity_topic_detail_share_layout(): LinearLayout {
        return lt_activity_topic_detail_share_layout
    }

    override fun get_lt_activity_topic_detail_praise_layout(): LinearLayout {
        return lt_activity_topic_detail_praise_layout
    }

    override fun get_lt_activity_topic_detail_praise_itv(): IconFontTextView {
        return lt_activity_topic_detail_praise_itv
    }

    override fun get_lt_activity_topic_detail_praise_count_tv(): TextView {
        return lt_activity_topic_detail_praise_count_tv
    }

    override fun get_lt_activity_topic_detail_collect_itv(): IconFontTextView {
        return lt_activity_topic_detail_collect_itv
    }

    override fun get_lt_activity_topic_detail_dashang_layout(): FrameLayout {
        return lt_activity_topic_detail_dashang_layout
    }

    override fun get_lt_activity_topic_detail_collect_layout(): LinearLayout {
        return lt_activity_topic_detail_collect_layout
    }

    override fun get_lt_activity_topic_detail_reply_count_tv(): TopicDetailScaleTextView {
        return lt_activity_topic_detail_reply_count_tv
    }

    override fun get_lt_activity_topic_detail_collect_count_tv(): TextView {
        return lt_activity_topic_detail_collect_count_tv
    }


    override fun get_lt_activity_topic_detail_join_huodong_tv(): TextView {
        return lt_activity_topic_detail_join_huodong_tv
    }

    override fun banTouchEvent() {
        if (lt_activity_topic_detail_reply_layout_wv_layout != null) {
            lt_activity_topic_detail_reply_layout_wv_layout.setmIsBanTouchScreen(true)
        }
    }

    override fun resumeBanTouchEvent() {
        if (lt_activity_topic_detail_reply_layout_wv_layout != null) {
            lt_activity_topic_detail_reply_layout_wv_layout.setmIsBanTouchScreen(false)
        }
    }

    override fun showToast(toastStr: String) {
        ToastUtils.showText(
                applicationContext,
                toastStr
        )
    }

    override fun topicAlreadyDelete() {
        // A deleted topic hides the whole bottom bar.
        lt_activity_topic_detail_opration_layout.visibility = View.GONE
    }


    override fun loadMoreEnable(enable: Boolean) {
        lt_activity_topic_detail_reply_layout_wv_srl.setEnableLoadMore(enable)
    }

    override fun finishLoadMore() {
        lt_activity_topic_detail_reply_layout_wv_srl.finishLoadMore(0)
    }

    override fun reLoadWapPage(topicUrl: String?) {
        // Clearing the flag lets the next 100-progress callback run getStatuBar again. Resetting
        // the cursor to "0" and the default mid makes pageIndex1IsLoadSuccess false, so the 1500
        // ms retry check works for the new load.
        mAleadyTopicLinkFirstLoadProgress100Url = false//重新加载页面，清除标志位
        //翻页列表置位初始状态
        topicDetailWebViewJsInterface?.mReplyListMid = TopicDetailWebViewJsInterface.REPLY_LIST_MID_DEFAULT
        topicDetailWebViewJsInterface?.mReplyListSt = "0"
        //滚动到顶部
        lt_activity_topic_detail_reply_layout_wv_layout.scrollTo(0, 0)
        // A null or empty URL reloads the current page. A given URL is loaded instead, which is
        // how a login-dependent URL change takes effect.
        if (topicUrl.isNullOrEmpty()) {
            lt_activity_topic_detail_reply_layout_wv_layout?.reload()
        } else {
            lt_activity_topic_detail_reply_layout_wv_layout.loadUrl(topicUrl)
        }
    }

    fun setUserAnget() {
        // Builds a suffix from the app id, the current SKU id and the version name, and appends it
        // to the existing user agent. It runs once per onCreate; a second call would append the
        // suffix twice.
        val ua =
                " duia-app" + AppInfo2.getAppId() + "-skuid" + SkuHelper.SKU_ID_CURRENT + "-version" + TopicNumberUtil.getVersionName(
                        this
                )
        val userAgentString = lt_activity_topic_detail_reply_layout_wv_layout!!.settings.userAgentString//原来基础的userAgent后面拼接 版本号什么的
        lt_activity_topic_detail_reply_layout_wv_layout!!.settings.userAgentString = userAgentString + ua
    }

    /**
     * Requests the first reply page. Right after reLoadWapPage the cursor arguments are "0" and
     * the default mid, and the bridge is expected to replace the mid once the page answers.
     */
    override fun loadReplyListPageIndex1() {
        val replyListJsBrige: String?
        replyListJsBrige =
                (
                        "javascript:replyList("
                                + UserSession.getUserId()
                                + ",-2,"
                                + mTopicId
                                + ","
                                + TopicDetailWebViewJsInterface.TOPIC_REPLY_PAGE_SIZE
                                + ","
                                + topicDetailWebViewJsInterface?.mReplyListSt
                                + ","
                                + topicDetailWebViewJsInterface?.mReplyListMid
                                + ")"
                )
        Log.e(
                "TopicDetailActivity",
                "replyListJsBrige = $replyListJsBrige"
        )

        lt_activity_topic_detail_reply_layout_wv_layout?.evaluateJavascript(
                replyListJsBrige,
                ReplyListJsCallback()
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
                requestCode,
                resultCode,
                data
        )
        // Only a posted reply matches both codes. Cancelling the reply screen changes nothing
        // here.
        if (requestCode == REPLY_SUCCESS_REQUEST_CODE && resultCode == REPLY_SUCCESS_RESULT_CODE) {
            Log.d(
                    "TopicDetailActivity",
                    "onActivityResult 收到回复成功的通知"
            )

            reLoadWapPage(null) //从回复成功后返回，重新加载话题的wap
            //评论数加一
            val detail = mTopicDetailAllContent
            if (detail != null) {
                // The reply count is stored as text. "7" becomes "8" and the label is rebuilt from
                // it, even though the reloaded page brings its own count later.
                detail.replyNum = (detail.replyNum.toIntNoException().plus(1)).toString()
                init_lt_activity_topic_detail_reply_count_tv(detail.replyNum.toIntNoException())
            }
            // Lists see the reply through the EventBus event, and other listeners through the
            // broadcast with the topic id as an Int.
            EventBus.getDefault().post(EventBusReplySuccess(mTopicId))
            LunTanBroadCastHelper().sendCommentSuccessBroad(this,mTopicId.toInt())
        }
    }

    override fun pageIndex1IsLoadSuccess(): Boolean {
        // Returns true once the bridge holds a mid different from the default, which is taken as a
        // sign that page 1 arrived.
        return topicDetailWebViewJsInterface?.mReplyListMid != TopicDetailWebViewJsInterface.REPLY_LIST_MID_DEFAULT
    }

    override fun onCreate(outState: Bundle?) {
        // Build.VERSION.SDK is the API level as a string. From level 11 up, hardware acceleration
        // is requested for the window before super.onCreate. A parse failure is swallowed.
        try {
            val systemVersion = Build.VERSION.SDK
            if (Integer.parseInt(systemVersion) >= 11) {
                //启用硬件加速
                window
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        )
            }
        } catch (e: Exception) {
        }
        super.onCreate(outState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        // After a restore, the playing id, URL and name are taken from the saved state. "-1", "-1"
        // and a fixed name stand in for missing entries.
        if (null != outState) {
            val playId = outState.getString("playId")
            Voiceplayconst.PLAYING_ID = playId ?: "-1"
            val playUrl = outState.getString("playUrl")
            Voiceplayconst.PLAYING_URL = playUrl ?: "-1"
            val playname = outState.getString("playname")
            Voiceplayconst.PLAYING_NAME = playname ?: "电台播放"
        }
        setUserAnget()
        // The status bar is styled for the toolbar only when the guide has been shown before and
        // the base class holds an immersion bar.
        if (mImmersionBar != null && alreadyshowGuideView)
            mImmersionBar!!.reset().titleBar(lt_topic_detail_titlle_toolbar).statusBarDarkFont(true)
                    .statusBarColor(R.color.white).init()

    }

    /**
     * Saves the same three playing keys that onCreate restores. The persistable overload below
     * writes them too.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("playId", Voiceplayconst.PLAYING_ID)
        outState.putString("playUrl", Voiceplayconst.PLAYING_URL)
        outState.putString("playname", Voiceplayconst.PLAYING_NAME)
    }

    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        super.onSaveInstanceState(
                outState,
                outPersistentState
        )
        outState.putString(
                "playId",
                Voiceplayconst.PLAYING_ID
        )
        outState.putString(
                "playUrl",
                Voiceplayconst.PLAYING_URL
        )
        outState.putString(
                "playname",
                Voiceplayconst.PLAYING_NAME
        )
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (mPpositiveSequenceInReverseIng) {
            return
        }
        //向下滚动
        val isScrollDown = oldt < t
        // When replies are allowed, scrolling down expands the reply label if it is not already
        // expanded.
        if (mTopicDetailAllContent?.replyStatus == "1" && isScrollDown) {
            if (lt_activity_topic_detail_reply_count_tv.mCurrentState != TopicDetailScaleTextView.SCALE_TEXT_VIEW_EXPAND) {
                lt_activity_topic_detail_reply_count_tv.changePackUpOrExpandStatus(TopicDetailScaleTextView.SCALE_TEXT_VIEW_EXPAND)
            }
        }
        // The button slides out only once per trip. onPageTop reverses it and clears the flag.
        if (isScrollDown && !mXiaoNengObjectAnimatorStarted) {
            mXiaoNengObjectAnimatorStarted = true
            mXiaoNengObjectAnimator?.start()
        }
    }

    override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (mPpositiveSequenceInReverseIng) {
            return
        }
        // At the top of the page the reply label is packed up again, but only when replies are
        // allowed.
        if (mTopicDetailAllContent?.replyStatus == "1") {
            lt_activity_topic_detail_reply_count_tv.changePackUpOrExpandStatus(TopicDetailScaleTextView.SCALE_TEXT_VIEW_PACKA_UP)
        }
        if (mXiaoNengObjectAnimatorStarted) {
            mXiaoNengObjectAnimator?.reverse()
            mXiaoNengObjectAnimatorStarted = false
        }
    }

    override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Reaching the end of the page starts load-more, which runs onLoadMore and its
        // replyListAgain call.
        lt_activity_topic_detail_reply_layout_wv_srl.autoLoadMore()
    }

    fun showGuideView() {
        // Only the first call does anything. Calls posted after later reloads return at once.
        showGuideViewCallNum++
        if (showGuideViewCallNum > 1) {
            return
        }
        // Once the guide has been shown before, a TO_REPLY launch clicks the reply label to open
        // the reply screen. mFrom is then cleared so it happens once. On a first-ever visit the
        // guide shows instead, and no reply screen opens.
        if (alreadyshowGuideView) {
            if (mFrom == TO_REPLY) {
                lt_activity_topic_detail_reply_count_tv.performClick()
                mFrom = -1
            }
            return
        }
        // The guide highlights the reply label. The component sits 12 dp to the left and 8 dp
        // below its anchor.
        val builder = GuideBuilder()
        builder.setTargetView(lt_activity_topic_detail_reply_count_tv)
                .c(150)
                .d(DensityUtils.dp2px(this, 18F))
                .e(DensityUtils.dp2px(this, 3f))
                .g(false)
                .f(false)
        val component = GuideComponent()
        component.setAnchor(4)
        component.setFitPosition(32)
        val xOffset = DensityUtils.dp2px(this, -12F)
        component.setXOffset(xOffset)
        val yOffset = DensityUtils.dp2px(
                this,
                8f
        )
        component.setYOffset(yOffset)
        builder.addComponent(component)
        val guide = builder.createGuide()
        guide.j(true)
        guide.show(this)
        // The flag is saved after the guide is shown, so the guide appears once per install.
        alreadyshowGuideView = true//显示导航页记录sp
    }

    fun syncCookie() {
        val cookies = ArrayList<String>()
        // Logged-out users get no cookie update here. A logged-in user gets a userId cookie on the
        // forum server URL.
        if (UserSession.isLogin()) {
            cookies.add("userId=" + UserSession.getUserId())
            CookieSyncManager.createInstance(this)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            if (cookies.isNotEmpty()) {
                for (cookie in cookies) {
                    cookieManager.setCookie(HttpUrlUtils.duiaBangBaseServerUrl, cookie)
                }
            }
            // flush writes the cookie store at once, so the next page load sends the cookie.
            cookieManager.flush()
        }
    }

    override fun isQiuZhuTopic(): Boolean {
        return getTopicTypeName() == getString(R.string.lt_topic_type_qiu_zhu)
    }

    /**
     * True only when an exercise id above zero came in through the Intent.
     */
    override fun isLiaoYiLiaoTopic() = mTopicExeTiId > 0
    fun loadJsIsEmpty() {

    }

    override fun onTopicDetailJsAllContentComplete(topicDetailAllContent: TopicDetailAllContent?) {
        // The stored content is replaced even with null, which sends the click branches back to
        // their early returns.
        mTopicDetailAllContent = topicDetailAllContent

        if (topicDetailAllContent != null) {

            updataZanState(
                    TopicDetailObject.isPraiseWithIsPraise(
                            topicDetailAllContent.isPraise.toIntNoException()
                    ), topicDetailAllContent.upNum.toIntNoException()
            )
            updataCollectState(TopicDetailObject.isCollectWithIsCollect(topicDetailAllContent.isCollect.toIntNoException()))

            // A replyStatus other than "1" hides the reply label and removes its click listener.
            // Otherwise it shows the count and binds the click, and the guide is posted after
            // layout so it can measure the label.
            if (mTopicDetailAllContent?.replyStatus != "1") {
                lt_activity_topic_detail_reply_count_tv.visibility = View.GONE
                lt_activity_topic_detail_reply_count_tv.setOnClickListener(null)
            } else {
                lt_activity_topic_detail_reply_count_tv.visibility = View.VISIBLE
                init_lt_activity_topic_detail_reply_count_tv(topicDetailAllContent.replyNum.toIntNoException())
                ViewClickUtils.clicks(
                        lt_activity_topic_detail_reply_count_tv,
                        getViewClickLister()
                )
                lt_activity_topic_detail_reply_count_tv.post { showGuideView() }
            }
            // The action views get their click bindings here, after content exists.
            ViewClickUtils.clicks(
                    lt_activity_topic_detail_join_huodong_tv,
                    getViewClickLister()
            )
            ViewClickUtils.clicks(
                    lt_activity_topic_detail_praise_layout,
                    getViewClickLister()
            )
            ViewClickUtils.clicks(
                    lt_activity_topic_detail_collect_layout,
                    getViewClickLister()
            )
            ViewClickUtils.clicks(
                    lt_activity_topic_detail_share_layout,
                    getViewClickLister()
            )
            ViewClickUtils.clicks(
                    lt_activity_topic_detail_dashang_layout,
                    getViewClickLister()
            )
            // The customer-service button is hidden when the service is off, or when VIPs are
            // treated apart and the user is a VIP. Otherwise it shows.
            if (!CustomerServiceHelper.IS_NEAD_CUSTOMER_SERVICE) {
                lt_activity_topic_detail_xn_sdv.visibility = View.GONE
            } else {
                if (CustomerServiceHelper.IS_DIFF_VIP) {
                    lt_activity_topic_detail_xn_sdv.visibility = if (UserHelper.USER_IS_SKUVIP) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    lt_activity_topic_detail_xn_sdv.visibility = View.VISIBLE
                }
            }
        }
        // The bar and its top line are shown even when content is null.
        lt_activity_topic_detail_opration_layout.visibility = View.VISIBLE
        lt_activity_topic_detail_opration_top_line.visibility = View.VISIBLE

    }


    /** *****************************************EVENT************************************************** */

    @Subscribe
    fun onGiftGivingSuccess(onGiftGivingSuccessEvent: GiftGivingSuccessEvent) {
        // Any gift success reloads this page, whichever topic it was for.
        reLoadWapPage(null)
    }

    @Subscribe
    fun onDianTaiLessonedSuccess(eventBusDianTaiLessonedSuccess: EventBusDianTaiLessonedSuccess) {
        // Only a lesson event for this topic reloads the page.
        if (mTopicId == eventBusDianTaiLessonedSuccess.topicId) {
            reLoadWapPage(null)
        }
    }

    @Subscribe
    fun onloginSuccessEvent(loginSuccess: LoginSuccessEvent) {
        // Reloads with a fresh getTopicUrl, which now carries the user id and password, then
        // resets the customer-service button for the new user.
        reLoadWapPage(getTopicUrl())
        if (CustomerServiceHelper.IS_NEAD_CUSTOMER_SERVICE) {
            if (CustomerServiceHelper.IS_DIFF_VIP) {
                if (!UserHelper.USER_IS_SKUVIP) {
                    lt_activity_topic_detail_xn_sdv.visibility = View.VISIBLE
                    // An existing animator is kept. One is only created when the button becomes
                    // visible and there was none.
                    if (mXiaoNengObjectAnimator != null) {
                        return
                    }
                    mXiaoNengObjectAnimator = ObjectAnimator.ofFloat(
                            lt_activity_topic_detail_xn_sdv,
                            "translationX",
                            0f,
                            (lt_activity_topic_detail_xn_sdv.layoutParams.width / 2).toFloat()
                    )
                    return
                } else {
                    lt_activity_topic_detail_xn_sdv.visibility = View.GONE
                }
            } else {
                lt_activity_topic_detail_xn_sdv.visibility = View.VISIBLE
                if (mXiaoNengObjectAnimator != null) {
                    return
                }
                mXiaoNengObjectAnimator = ObjectAnimator.ofFloat(
                        lt_activity_topic_detail_xn_sdv,
                        "translationX",
                        0f,
                        (lt_activity_topic_detail_xn_sdv.layoutParams.width / 2).toFloat()
                )
                return
            }
        } else {
            lt_activity_topic_detail_xn_sdv.visibility = View.GONE
        }

        // The button is hidden on both remaining paths: service off, or a VIP when VIPs are
        // treated apart. The animator is then cancelled and dropped, so later scrolls do nothing.
        if (mXiaoNengObjectAnimator != null) {
            mXiaoNengObjectAnimator!!.cancel()
        }

        mXiaoNengObjectAnimator = null
    }

    /**
     * Only logs the result of the audio-stop script, using an empty string for null.
     */
    private class PauseJsCallback : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            Log.i(
                    "onPause",
                    value ?: ""
            )

        }
    }

    /**
     * Only logs what replyListAgain returns. The paging itself is handled by the page and the
     * bridge.
     */
    private class ReplyListAgainJsCallback : ValueCallback<String> {
        override fun onReceiveValue(time: String?) {
            Log.i(
                    "replyListAgain",
                    time.toString()
            )
        }
    }

    /**
     * Only logs what replyList returns. getStatuBar decides success later through
     * pageIndex1IsLoadSuccess.
     */
    private class ReplyListJsCallback : ValueCallback<String> {
        override fun onReceiveValue(time: String?) {
            Log.i(
                    "replyList",
                    time.toString()
            )
        }
    }



}
