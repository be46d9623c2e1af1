package com.evdanix.duiavideomiddle.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.duiavideomiddle.bean.VideoHudongBean
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.danmu.DanmuUtil
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.ext.visibleOrInvisible
import com.evdanix.duiavideomiddle.hepler.VideoConfig
import com.evdanix.duiavideomiddle.hepler.buildVideoOption
import com.evdanix.duiavideomiddle.record.VideoAdRecordUtil
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.PopWindowManager
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.listener.GSYMediaPlayerListener
import com.evdanix.modulevideo.utils.Debuger
import com.evdanix.modulevideo.utils.GSYVideoType
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.video.utils.VideoFileUtils
import login.UserSession

/**
 * Player view that adds login and lock gating, definition switching, pause ads, on-screen quizzes
 * and hand-off to a floating window on top of StandardGSYVideoPlayer. Preference keys read here
 * are shared with the rest of the module.
 */
class DuiaVideoPlayer : StandardGSYVideoPlayer {
    private var videoAdRespBean: VideoAdRespBean? = null
    private var videoUrlInfos: List<VideoUrlInfoBean>? = null
    /**
     * Definition code as used by switchSource: 1 to 4, matched against
     * VideoUrlInfoBean.videoDefinition. Defaults to 3 until the saved preference is read.
     */
    private var sourceType = 3
    private var showType = 0

    private var tv_title: TextView? = null
    private var cl_down: ConstraintLayout? = null
    private var iv_down_lock: ImageView? = null
    private var iv_for_screen: ImageView? = null
    private var iv_screenshot: ImageView? = null
    private var iv_window: ImageView? = null
    private var iv_more: ImageView? = null
    private var tv_source: TextView? = null
    private var iv_share: ImageView? = null
    private var player_state_view: PlayerStateView? = null
    private var playerOperation: IVideoInterface? = null
    var danmuOpen = true
    private var danmuHudongShow = false
    private var danmuHudong_YJSLShow = false
    var playToBack = false
    private var playBack = false
    var playInWindow = false
    /**
     * While true, the pause ad is showing and start and resume are held back until the ad is
     * closed or clicked.
     */
    private var isStopForce2ShowAd: Boolean = false
    private var back: ImageView? = null
    private var c_hudong_second: ConstraintLayout? = null
    private var ll_pause_ad_container: ConstraintLayout? = null
    private var ll_full_btn: ConstraintLayout? = null
    val windowManager by lazy {
        PopWindowManager(context)
    }

    val mYJSLFlutterContentListener:((FrameLayout)->Unit)? =null

    /**
     * Holds the player preparing the new definition. It is created per switch and dropped in the
     * listener's complete callback, so it is non-null only while a switch is in progress.
     */
    private var mTmpManager: GSYVideoManager? = null


    private val gsyMediaPlayerListener: GSYMediaPlayerListener = object : GSYMediaPlayerListener {
        override fun info(what: Int, extra: Int) {

        }

        override fun videoSizeChanged() {
        }

        override fun complete() {
            // Releases the temporary player once it completes and clears the reference, so the
            // next switch starts from a fresh tmpInstance.
            mTmpManager!!.releaseMediaPlayer()
            mTmpManager = null
        }
    }

    /**
     * 快速从传入的M3U8地址中获取可供清晰度切换的视频集合
     */
    private fun quickGetVideos() {
        // With no ad bean or no source list, videoUrlInfos keeps its previous value. setSourceData
        // still runs so subclasses can refresh their UI.
        videoAdRespBean?.getSourceUrls()?.let {
            doOnNextVideoUrls(it)
        }
        setSourceData()
    }


    open fun setSourceData() {
    }

    private fun doOnNextVideoUrls(sourceUrls: List<VideoUrlInfoBean>) {
        // An empty list shows a toast and keeps the old definitions, so a later switch can still
        // match against them.
        if (sourceUrls != null && sourceUrls.isNotEmpty()) {
            videoUrlInfos = sourceUrls
        } else {
            ToastUtils.showShort("视频无可用清晰度")
        }
    }


    /**
     * Secondary constructors run after the init block. Their preference reads therefore overwrite
     * what init loaded, and this one also applies the requested scale type globally.
     */
    constructor(context: Context?, showType: Int = GSYVideoType.SCREEN_MATCH_FULL) : super(
        context,
        null
    ) {
        setShowTopContainer(false)
        danmuOpen = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU", false)
        sourceType = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        playToBack = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYBACK", false)
        this.showType = showType
        GSYVideoType.setShowType(showType)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setShowTopContainer(false)
        danmuOpen = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU", false)
        sourceType = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        playToBack = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYBACK", false)
    }

    fun changeDanmuSwitch() {
        val open = !danmuOpen
        setDanmuSwitch(open)
        SPUtils.getInstance().put(
            "EXTRA_BOOLEAN_DANMU", open
        )
    }

    fun changePlayBack(): Boolean {
        // Toggles from playBack, which is loaded in init and never updated here. The new value is
        // stored in playToBack and persisted under the same key.
        val toBack = !playBack
        playToBack = toBack
        SPUtils.getInstance().put(
            "EXTRA_BOOLEAN_PLAYBACK", toBack
        )
        return toBack
    }

    fun changePlayInWindow() {
        val inWindow = !playInWindow
        // Opening a window is delegated to the host so it can check permissions first. Closing
        // goes straight to setPlayInFloatView.
        if (inWindow) {
            playerOperation?.requestOpenPlayInWindow()
        } else {
            setPlayInFloatView(inWindow)
        }
    }

    fun changePlayWay(playWay: Int) {
        if (1 == playWay) {
            ToastUtils.showShort("当前播放方式为播完暂停")
        } else {
            ToastUtils.showShort("当前播放方式为连续播放")
        }
    }


    /**
     * 设置视频缩放格式
     */
    fun changeShowType(showType: Int) {
        this.showType = showType
        GSYVideoType.setShowType(showType)
        changeTextureViewShowType()
        if (currentState == 5) {
            resetPauseImageRatioWhenFull()
        }
    }


    fun changeDownLock() {
        iv_down_lock?.visibility = if (VideoConfig.hasLock) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    /*清晰度*/
    fun changeSourceType(sourceType: Int) {
        // Picking the current definition again is a no-op, so no second prepare is started.
        if (this.sourceType == sourceType) return
        this.sourceType = sourceType
        val videoUrlInfo = videoUrlInfos?.firstOrNull {
            it.videoDefinition == sourceType
        }
        // If no URL exists for the requested code, the new code is still stored in sourceType but
        // nothing is prepared or persisted.
        videoUrlInfo?.let { bean ->
            cancelProgressTimer()
            mTitle?.let {
                mTitleTextView?.text = it
            }
            tv_source?.text = bean.videoDefinitionName
            SPUtils.getInstance().put("EXTRA_INT_SOURCE", sourceType)
            // The new definition is prepared on a separate temporary manager with the current
            // headers, looping, speed and cache settings. The live player keeps playing until that
            // manager reports back through gsyMediaPlayerListener.
            mTmpManager = GSYVideoManager.tmpInstance(gsyMediaPlayerListener)
            mTmpManager?.initContext(context?.applicationContext)
            //数据填充
            mTmpManager?.apply {
                setOptionModelList(buildVideoOption(sourceType))
                prepare(
                    bean.optimalVideoUrl,
                    mMapHeadData,
                    mLooping,
                    mSpeed,
                    mCache,
                    mCachePath,
                    null
                )
            }
            // The server-supplied name wins. The fallback labels map codes 1, 2 and 3, and any
            // other code falls back to the last label.
            ToastUtils.showShort("当前清晰度为${when(sourceType){
                1->bean.videoDefinitionName?:"标清"
                2->bean.videoDefinitionName?:"高清"
                3->bean.videoDefinitionName?:"超清"

                else->bean.videoDefinitionName?:"原画"
            }}")
        }
    }


    fun setPlayerOperationCallback(playerOperation: IVideoInterface?) {
        this.playerOperation = playerOperation
    }


    override fun startPlayLogic() {
        // Gating runs first, so with no login, a blank URL or a locked URL nothing is prepared at
        // all.
        if (!startCheckPass()) return
        if (!isStopForce2ShowAd) {
            ll_pause_ad_container?.visibleOrGone(false)
            // Only checked when no ad is already blocking. If the pause ad should show, the video
            // is paused and super.startPlayLogic is skipped.
            videoAdRespBean?.pauseAd?.let {
                isStopForce2ShowAd = VideoAdRecordUtil.getStatePauseAd()
                if (isStopForce2ShowAd) {
                    onVideoPause()
                }
            }
        }
        if (!isStopForce2ShowAd) {
            super.startPlayLogic()
            // Each successful start flips the danmu switch and persists the flipped value.
            changeDanmuSwitch()
            dismissControlViewTimer()
            setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        }
    }


    private fun startCheckPass(): Boolean {
        // Login is checked before the URL. A logged-out user therefore sees the unlogin state even
        // when the URL is blank or "lock".
        if (!UserSession.isLogin()) {
            setStateUnLogin()
            return false
        }
        when {
            mUrl.isNullOrBlank() -> {
                mLoadingProgressBar.visibleOrInvisible(false)
                player_state_view?.changeState(PlayerStateView.PlayerState.NoNet)
            }
            "lock" == mUrl -> {
                mLoadingProgressBar.visibleOrInvisible(false)
                player_state_view?.changeState(PlayerStateView.PlayerState.Lock)
            }
            else -> {
                return true
            }
        }
        // Both blocked states leave the control bar pinned with only the back button visible.
        // Every action that needs a playable video is hidden.
        cancelDismissControlViewTimer()
        showHideControllerBar(true, false)
        setViewShowState(back, View.VISIBLE)
        setViewShowState(iv_more, View.GONE)
        setViewShowState(iv_share, View.GONE)
        setViewShowState(iv_window, View.GONE)
        setViewShowState(tv_title, View.GONE)
        setViewShowState(iv_for_screen, View.GONE)
        setViewShowState(cl_down, View.GONE)
        setViewShowState(ll_full_btn, View.GONE)
        setViewShowState(findViewById<ImageView>(R.id.lock_screen), View.GONE)
        return false
    }

    fun getVideoAdRespBean() = videoAdRespBean
    fun setVideoAdRespBean(bean: VideoAdRespBean?) {
        videoAdRespBean = bean
        quickGetVideos()
    }

    fun optimalVideoUrl(): String? {
        // Local files bypass definition choice. An empty string is passed when there is no bean so
        // the check never sees null.
        if (VideoUrlUtil.isLocalFile(videoAdRespBean?.sourceUrl ?: "")) {
            return videoAdRespBean?.sourceUrl
        }
        // Order of choice: the URL matching the saved definition, then the first entry of the
        // bean's source list. The result is null when neither exists.
        return videoUrlInfos?.firstOrNull {
            it.videoDefinition == sourceType
        }?.optimalVideoUrl ?: videoAdRespBean?.getSourceUrls()
            ?.get(0)?.optimalVideoUrl
    }



    override fun cancelDismissControlViewTimer() {
        super.cancelDismissControlViewTimer()
    }

    fun getPlayBack() = playToBack

    @SuppressLint("SetTextI18n")
    override fun touchDoubleUp(e: MotionEvent?) {
        // A double tap always pauses. It never toggles back to play.
        pause()
    }

    override fun showShadow(): Boolean {
        return false
    }

    override fun changeUiToNormal() {
        stopSpeedStateTimerTask()
        setViewShowState(mLoadingProgressBar, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mBottomContainer, GONE)
        setViewShowState(mLoadingProgressBar, GONE)
        setViewShowState(mSpeedTextView, View.GONE)
        updateStartImage()

        // The second VISIBLE branch can never match because the first one takes every visible
        // case. Any other visibility falls to else.
        when (mThumbImageViewLayout.visibility) {
            VISIBLE -> {
                setViewShowState(mThumbImageViewLayout, VISIBLE)
                setViewShowState(mTopContainer, GONE)
                setViewShowState(mBottomContainer, GONE)
                setViewShowState(mStartButton, VISIBLE)
                setViewShowState(mLockScreen, GONE)
            }
            VISIBLE -> {
                showHideControllerBar(true, true)
                setViewShowState(mStartButton, VISIBLE)
                setViewShowState(mLockScreen, GONE)
            }
            else -> {
                showHideControllerBar(false, false)
                setViewShowState(mStartButton, GONE)
                setViewShowState(mLockScreen, if (mLockCurScreen && mIfCurrentIsFullscreen) VISIBLE else GONE)
                setViewShowState(findViewById(R.id.cl_full_btn), VISIBLE)//显示下面的操作栏
                setViewShowState(findViewById(R.id.cl_down), GONE)
                setViewShowState(findViewById(R.id.iv_gsy_more), GONE)
                setViewShowState(findViewById(R.id.iv_share), GONE)
            }
        }
        setViewShowState(mThumbImageView, VISIBLE)
        mTitleTextView.requestFocus()
    }


    override fun hideAllWidget() {
        setViewShowState(mBottomContainer, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(mLoadingProgressBar, View.GONE)
        setViewShowState(mSpeedTextView, View.GONE)
        setViewShowState(findViewById(R.id.cl_full_btn), View.GONE)
        setViewShowState(findViewById(R.id.cl_down), GONE)
        setViewShowState(findViewById(R.id.iv_gsy_more), GONE)
        setViewShowState(findViewById(R.id.iv_share), GONE)
    }

    override fun showWifiDialog() {
        super.showWifiDialog()
        showMineWifiDialog()
    }

    private fun showMineWifiDialog() {
        playerOperation?.showWifiDialog()
    }


    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): DuiaVideoPlayer {
        // The fullscreen copy is a new DuiaVideoPlayer. The guide is posted so it runs after that
        // view is attached and laid out.
        val toFullS = super.startWindowFullscreen(context, actionBar, statusBar)
        (toFullS as DuiaVideoPlayer).apply {
            post{
                firstGuide()
            }
        }
        return toFullS
    }

    override fun getLayoutId(): Int {
        return R.layout.duia_video_layout_controller_2
    }

    fun setAutoQuitFullScreen(autoQuitFullScreen: Boolean) {
        mAutoQuitFullScreen = autoQuitFullScreen
    }

    override fun init(context: Context) {
        super.init(context)
        back = findViewById(R.id.back)
        tv_title = findViewById(R.id.tv_gsy_name)
        cl_down = findViewById(R.id.cl_down)
        iv_down_lock = findViewById(R.id.iv_down_lock)
        ll_full_btn = findViewById(R.id.cl_full_btn)
        tv_title = findViewById(R.id.tv_gsy_name)
        iv_screenshot = findViewById(R.id.iv_screenshot)
        iv_window = findViewById(R.id.iv_window)
        iv_more = findViewById(R.id.iv_gsy_more)
        tv_source = findViewById(R.id.tv_source)
        iv_for_screen = findViewById(R.id.iv_for_screen)
        iv_share = findViewById(R.id.iv_share)
        player_state_view = findViewById(R.id.player_state_view)
        c_hudong_second = findViewById(R.id.c_hudong_second)
        ll_pause_ad_container = findViewById(R.id.ll_pause_ad_container)
        // Download-lock visibility depends on this global flag, which changeDownLock reads later.
        VideoConfig.hasLock = VideoAuth.hasDownloadAuth(true)

        //开启第二代
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        val cacheDownloadManager =
            CacheDownloadManager().initCache(FileUtils.getExternalRootPath(), context)
        CacheFactory.setCacheManager(cacheDownloadManager)
        PlayUICore.initGSY()
        backButton.clickNoMultiple {
            backClick()
        }
        iv_down_lock?.clickNoMultiple {
            playerOperation?.downLock()
        }
        back?.clickNoMultiple {
            backClick()
        }
        iv_share?.clickNoMultiple {
            playerOperation?.onShareClick()
        }
        iv_more?.clickNoMultiple {
            windowManager.showMoreWindow()
        }

        iv_window?.clickNoMultiple {
            // Guards against a double tap opening the hint twice, on top of clickNoMultiple.
            if (ClickUtils.isFastDoubleClick()) return@clickNoMultiple
            var show = false
            // The hint shows until the user's choice, passed back as it, is saved as false under
            // this key.
            if (SPUtils.getInstance().getBoolean(
                    "KEY_INT_FLOAT_WINDOW_HINT",
                    true
                )
            ) {
                show = true
            }
            windowManager.showOpenWindowHint({
                SPUtils.getInstance().put(
                    "KEY_INT_FLOAT_WINDOW_HINT",
                    it
                )
            }, show, {
                playerOperation?.completeGuideWindow()
            }) {
                playerOperation?.onWindowClick()
            }
        }
        player_state_view?.getTextView(StateTag.biz)?.clickNoMultiple {
            callPlayerStateChange(it)
        }
        tv_source?.clickNoMultiple {
            windowManager.showSourceWindow()
        }

        player_state_view?.getTextView(StateTag.person)?.clickNoMultiple {
            callPlayerStateChange(it)
        }
        iv_for_screen?.clickNoMultiple {
            // Resetting lastState makes the orientation change act as if from the normal state.
            StandardGSYVideoPlayer.lastState = CURRENT_STATE_NORMAL
            onConfigurationChanged(resources.configuration.orientation)
        }
        mLockScreen.clickNoMultiple {
            lockChange()
        }
        player_state_view?.getLockButton()?.clickNoMultiple {
            // Unlocking from the state view clears the lock flag before lockTouchLogic, so the
            // touch logic sees the unlocked screen.
            mLockCurScreen = false
            lockTouchLogic()
        }
        iv_screenshot?.clickNoMultiple {
            takeScreenShots()
        }
    }


    /**
     * 调用播放器状态
     * 登录，购买，解锁等
     */
    private fun callPlayerStateChange(changeState: ChangeState) {
        playerOperation?.playerStateChange(changeState)
    }

    /**
     * 点击退出按钮
     */
    fun backClick() {
        // In fullscreen, back first leaves fullscreen and then notifies the host. Otherwise the
        // host handles leaving the page.
        if (mIfCurrentIsFullscreen) {
            backFromFull(mContext)
            playerOperation?.backFromFullScreen()
        } else {
            playerOperation?.onBackClick()
        }
    }


    /**
     * 获取当前的清晰度
     */
    private val currentSourceType: String
        get() {
            //方便后面拿真实的url来转换清晰度
            return "真实URL"
        }


    override fun dismissControlViewTimer() {
        super.dismissControlViewTimer()
    }

    /**
     * 截屏
     */
    private fun takeScreenShots() {
        // Pauses first so the captured frame matches what is on screen.
        onVideoPause()
        DuiaVideoScreenShot.getScreenShot(this, {
            if (ClickUtils.isFastDoubleClick()) return@getScreenShot
            windowManager.showFullSharePhotoWindow(it)
        }, {
            Debuger.printfLog("截图成功")
            val screenshot =
                VideoFileUtils.saveToPicDir(context.applicationContext, it)
            screenshot?.apply {
                ToastUtils.showShort("视频截图已保存到相册")
                windowManager.showScreenShotPopWindow(screenshot, iv_screenshot!!) {
                    windowManager.dismissScreenShotPopWindow()
                    windowManager.showFullSharePhotoWindow(screenshot)
                }
            }
        })

    }


    /**
     * 重写resetPauseImageRatioWhenFull
     */
    fun resetPauseImageRatioWhenFull() {
        // Each preset scale type picks its own pause-frame scale. Other types use the base
        // behaviour.
        when (showType) {
            GSYVideoType.SCREEN_MATCH_FULL -> {
                mPauseImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            GSYVideoType.SCREEN_TYPE_4_3 -> {
                mPauseImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            GSYVideoType.SCREEN_TYPE_16_9 -> {
                mPauseImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            GSYVideoType.SCREEN_TYPE_2_3 -> {
                mPauseImageView.scaleType = ImageView.ScaleType.FIT_XY
            }
            else -> {
                super.resetPauseImageRatioWhenFull()
            }
        }
    }

    /**
     * 控制滚动局部播放时重复start播放
     */
    fun getPlayUrl(): String {
        return mOriginUrl
    }

    /**
     * 弹幕互动
     */
    fun showHudongDialog(bean: VideoHudongBean?) {
        // Posted so findViewById and layout changes run on the UI thread after the view is ready.
        post {
            // Type 1 is a text question with one or two options. Every other type goes to the
            // Flutter-hosted container.
            if (bean?.type == 1) {
                // A view that is already shown is hidden first, then shown again with the new
                // content.
                if (danmuHudongShow) {
                    setViewShowState(findViewById(R.id.layout_player_hudong), GONE)
                }
                danmuHudongShow = true
                setViewShowState(findViewById(R.id.layout_player_hudong), VISIBLE)
                // Keys read from content are question, option1 and option2. The JSON is parsed
                // once per key.
                val question = DanmuUtil.getJson2Map(bean?.content)?.get("question")
                val option1 = DanmuUtil.getJson2Map(bean?.content)?.get("option1")
                val option2 = DanmuUtil.getJson2Map(bean?.content)?.get("option2")
                findViewById<TextView>(R.id.tv_hudong_title)?.text = question.toString()
                c_hudong_second?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_hudong_firstT).visibility = View.VISIBLE
                // With no second option, the A/B labels and the second row are hidden and only
                // option1 is shown.
                if (option2 == null) {
                    c_hudong_second?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_hudong_firstT).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_hudong_firstC)?.text = option1 as String
                } else {
                    findViewById<TextView>(R.id.tv_hudong_firstT)?.text = "A"
                    findViewById<TextView>(R.id.tv_hudong_firstC)?.text = option1 as String
                    findViewById<TextView>(R.id.tv_hudong_secondT)?.text = "B"
                    findViewById<TextView>(R.id.tv_hudong_secondC)?.text = option2 as String
                }
                // Margins depend on orientation. Portrait gets 10dp left and 45dp bottom,
                // landscape 45dp left and 100dp bottom.
                if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    val layout = findViewById<View>(R.id.layout_player_hudong)
                    layout.layoutParams = (layout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = SizeUtils.dp2px(10f)
                        bottomMargin = SizeUtils.dp2px(45f)
                    }
                } else {
                    val layout = findViewById<View>(R.id.layout_player_hudong)
                    layout.layoutParams = (layout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = SizeUtils.dp2px(45f)
                        bottomMargin = SizeUtils.dp2px(100f)
                    }
                }
            } else {
                if (danmuHudong_YJSLShow) {
                    setViewShowState(findViewById(R.id.rl_like_flutter_content), GONE)
                }
                danmuHudong_YJSLShow = true
                setViewShowState(findViewById(R.id.rl_like_flutter_content), View.VISIBLE)
                mYJSLFlutterContentListener?.invoke(findViewById(R.id.rl_like_flutter_content))
                // The bottom margin is 24dp in portrait and 100dp in landscape.
                if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    val bottomMargin = SizeUtils.dp2px(24f)
                    findViewById<FrameLayout>(R.id.rl_like_flutter_content).layoutParams =
                        (findViewById<View?>(R.id.rl_like_flutter_content).layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.bottomMargin = bottomMargin
                        }
                } else {
                    val bottomMargin = SizeUtils.dp2px(100f)
                    findViewById<FrameLayout>(R.id.rl_like_flutter_content).layoutParams =
                        (findViewById<View?>(R.id.rl_like_flutter_content).layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.bottomMargin = bottomMargin
                        }
                }
            }
        }
    }


    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)
        // Calls super first, then may cover the video with the pause ad. The engine is only
        // resumed when no ad is blocking.
        if (VideoAdRecordUtil.getStatePauseAd()) {
            videoAdRespBean?.pauseAd?.let {
                isStopForce2ShowAd = true
                ll_pause_ad_container?.visibleOrGone(isStopForce2ShowAd)
                // The ad views are looked up lazily on first use and then reused.
                if (player_pause_ad == null) {
                    player_pause_ad = findViewById(R.id.player_pause_ad)
                    player_pause_close = findViewById(R.id.player_pause_close)
                    tv_pause_ad_title = findViewById(R.id.tv_pause_ad_title)
                }
                tv_pause_ad_title?.text = it.title
                IMGLoader.load(player_pause_ad, it.imgUrl)
                // Clicking the ad or closing it records a one-time close, hides the ad, and lets
                // the next resume or pause go through.
                player_pause_ad?.click {
                    isStopForce2ShowAd = false
                    VideoAdRecordUtil.closePauseAdOnce()
                    ll_pause_ad_container?.visibleOrGone(isStopForce2ShowAd)
                    playerOperation?.adJump(videoAdRespBean!!.pauseAd!!)
                }
                player_pause_close?.click {
                    isStopForce2ShowAd = false
                    VideoAdRecordUtil.closePauseAdOnce()
                    ll_pause_ad_container?.visibleOrGone(isStopForce2ShowAd)
                }
            }
        }
        if (!isStopForce2ShowAd) {
            (GSYVideoManager.instance() as Exo2PlayerManager).resume()
        }
    }


    override fun changeSpeed(mTmpPlaySpeed: Float) {
        // Speed is applied to the shared engine with its second flag set to true.
        mSpeedPlaying = mTmpPlaySpeed
        (GSYVideoManager.instance() as Exo2PlayerManager).setSpeed(mTmpPlaySpeed, true)
    }

    /**
     * Setting this updates the base speed field, the engine and the speed label all together.
     */
    var duiaVideoSpeed: Float = 1f
        set(value) {
            field = value
            mSpeedPlaying = value
            (GSYVideoManager.instance() as Exo2PlayerManager).setSpeed(mSpeedPlaying, true)
            uiRenewSpeedText()
        }


    /**
     * Mirrors onVideoResume. While the ad is showing, the engine pause is skipped.
     */
    override fun onVideoPause(seek: Boolean) {
        super.onVideoPause(seek)
        if (VideoAdRecordUtil.getStatePauseAd()) {
            videoAdRespBean?.pauseAd?.let {
                isStopForce2ShowAd = true
                ll_pause_ad_container?.visibleOrGone(isStopForce2ShowAd)
                if (player_pause_ad == null) {
                    player_pause_ad = findViewById(R.id.player_pause_ad)
                    player_pause_close = findViewById(R.id.player_pause_close)
                    tv_pause_ad_title = findViewById(R.id.tv_pause_ad_title)
                }
                tv_pause_ad_title?.text = it.title
                IMGLoader.load(player_pause_ad, it.imgUrl)
                player_pause_ad?.click {
                    isStopForce2ShowAd = false
                    VideoAdRecordUtil.closePauseAdOnce()
                    ll_pause_ad_container?.visibleOrGone(isStopForce2ShowAd)
                    playerOperation?.adJump(videoAdRespBean!!.pauseAd!!)
                }
                player_pause_close?.click {
                    isStopForce2ShowAd = false
                    VideoAdRecordUtil.closePauseAdOnce()
                    ll_pause_ad_container?.visibleOrGone(isStopForce2ShowAd)
                }
            }
        }
        if (!isStopForce2ShowAd) {
            (GSYVideoManager.instance() as Exo2PlayerManager).pause()
        }
    }


    private var player_pause_ad: ImageView? = null
    private var player_pause_close: ImageView? = null
    private var tv_pause_ad_title: TextView? = null


    /**
     * 显示速度选择框
     */
    private fun showSpeedWindow() {
        windowManager.showSpeedWindow()
    }


    override fun setShowPause(show: Boolean) {
        super.setShowPause(show)
        playerOperation?.onVideoSateChanged(show)
    }


    /**
     * Unknown ids leave the speed unchanged.
     */
    private fun switchSpeed(checkedId: Int) {
        when (checkedId) {
            R.id.rb_speed_075 -> {
                duiaVideoSpeed = 0.75f
            }
            R.id.rb_speed_1 -> {
                duiaVideoSpeed = 1F
            }
            R.id.rb_speed_125 -> {
                duiaVideoSpeed = 1.25f
            }
            R.id.rb_speed_15 -> {
                duiaVideoSpeed = 1.5f
            }
            R.id.rb_speed_20 -> {
                duiaVideoSpeed = 2f
            }
            else -> {}
        }
    }

    private fun switchSource(checkedId: Int) {
        // Radio ids map to definition codes: 270 to 1, 480 to 2, 720 to 3, 1080 to 4. Unknown ids
        // return without switching.
        val sourceType = when (checkedId) {
            R.id.rb_source_270 -> {
                1
            }
            R.id.rb_source_480 -> {
                2
            }
            R.id.rb_source_720 -> {
                3
            }
            R.id.rb_source_1080 -> {
                4
            }
            else -> return
        }
        changeSourceType(sourceType)
    }

    /**
     * 播放器界面改变状态
     */
    fun setStateUnLogin() {
        mLoadingProgressBar.visibleOrInvisible(false)
        player_state_view?.apply {
            changeState(PlayerStateView.PlayerState.UnLogin)
        }
        cancelDismissControlViewTimer()
        setViewShowState(findViewById(R.id.cl_full_btn), View.GONE)
        setViewShowState(findViewById(R.id.cl_down), View.GONE)
    }


    fun setPlayInFloatView(full: Boolean = false) {
        // A true argument does nothing. Only the false path hands playback to a new floating
        // player.
        if (full) return
        playInWindow = false
        if(isInPlayingState)
        onVideoPause()
        val floatPlayer = DuiaFloatVideoPlayer(context)
        // The float player takes the same bean, definition and current position, so it resumes
        // where this view was.
        floatPlayer.setSourceBeans(videoAdRespBean, sourceType, currentPositionWhenPlaying)
        applyWithFloatPlayer(floatPlayer)
        // This view's old tag moves to the float player, and this view gets the float flag tag.
        val floatTag = tag
        tag = GSYVideoGlobalManager.TAG_FLAG_FLOAT
        floatPlayer.floatViewTag = floatTag.toString()
        floatPlayer.playInWindow = true
        floatPlayer.setSpeed(duiaVideoSpeed)
        GSYVideoWindowManager.getAppContext().action {
            it.startService(Intent(it, FloatService::class.java))
        }
        GSYVideoWindowManager.instance().currentWindowPlayer = floatPlayer
        // This header flag marks that the shared engine is now serving the floating window.
        GSYVideoManager.instance().mapHeadData[Constants.EXTRA_INT_FLOAT_WINDOW] = true
    }


    /**
     * 将当前播放在主屏幕的途中同步至小窗幕
     */
    fun applyWithFloatPlayer(floatPlayer: DuiaFloatVideoPlayer) {
        // The float player gives up audio focus so it does not take focus away from the playback
        // being handed over.
        floatPlayer.mAudioManager.abandonAudioFocus(floatPlayer.onAudioFocusChangeListener)

        post {
            //拿到当前播放器的状态
            val mVideoSize = GSYVideoManager.instance().videoSize
            // Rotation is only chosen once playback has started and a size is known. Landscape
            // video gets 0 and portrait or square video gets 90.
            if (mVideoSize.isNotEmpty() && currentState == CURRENT_STATE_PLAYING) {
                //开始播放了才能旋转和全屏
                val width = mVideoSize[0]
                val height = mVideoSize[1]
                if (width > height) {
                    floatPlayer.rotate = 0
                } else {
                    floatPlayer.rotate = 90
                }
            }
        }
    }


    /**
     * Runs before any constructor body. Note it loads playBack, while the constructors load
     * playToBack.
     */
    init {
        d { "TAGTAG DuiaVideoPlayer 播放器 test 显示" }
        danmuOpen = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU", false)
        sourceType = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        playBack = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYBACK", false)
    }


    /**
     * Unknown ids fall back to full-screen matching.
     */
    private fun switchShowType(checkedId: Int): Int {
        return when (checkedId) {
            R.id.iv_for_show_full -> GSYVideoType.SCREEN_MATCH_FULL
            R.id.iv_for_show_normal -> GSYVideoType.SCREEN_TYPE_DEFAULT
            R.id.iv_for_show_4_3 -> GSYVideoType.SCREEN_TYPE_4_3
            R.id.iv_for_show_16_9 -> GSYVideoType.SCREEN_TYPE_16_9
            R.id.iv_for_show_2_v_3 -> GSYVideoType.SCREEN_TYPE_2_3

            else -> GSYVideoType.SCREEN_MATCH_FULL
        }
    }


}
