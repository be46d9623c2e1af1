/*
 * A landscape full-screen video player built on StandardGSYVideoPlayer that replaces the base
 * controls with its own title bar, play/pause, definition and speed buttons, a state overlay and a
 * net-speed label. The base player's state changes drive the changeUiTo* overrides. These set the
 * loading bar, lock button and pause cover, then slide the top and bottom bars through
 * showHideControllerBar, whose AnimatorSets are guarded by controllerBarAnimRunning. A definition
 * switch prepares a second GSYVideoManager in mTmpManager and swaps it in as the global manager
 * once gsyMediaPlayerListener reports it prepared; on an error the previous sourceType comes back.
 * Replay, retry, back, background play and Wi-Fi prompts go to the IVideoInterface from
 * setPlayOperation, and cloneParams plus onPlayerChange carry state and the popup manager over to
 * the instance that full-screen mode creates.
 */
package com.evdanix.duiavideomiddle.player

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.ext.visibleOrInvisible
import com.evdanix.duiavideomiddle.hepler.buildVideoOption
import com.evdanix.duiavideomiddle.view.LandPopWindowManager
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.listener.GSYMediaPlayerListener
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer
import com.evdanix.modulevideo.video.base.GSYVideoPlayer
import com.evdanix.modulevideo.view.VideoSeekBar
import com.evdanix.tool_core.utils.AppLogUtils
import com.evdanix.tool_core.utils.NetworkUtils
import com.evdanix.videotransfer.VideoTransferHelper

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LandDuiaVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Definition code now selected, matched against VideoUrlInfoBean.videoDefinition; switchSource
     * sets it to 1 to 4, and 3 is the default here and for the saved preference.
     */
    var sourceType: Int = 3
    /**
     * Shows mFullPauseBitmap while paused; recyclePauseImageRatio empties and hides it.
     */
    lateinit var player_pause_image: TryOnDrawImageView
    private lateinit var player_state_view: PlayerStateView
    private lateinit var iv_playeror: ImageView
    private lateinit var iv_for_screen: ImageView
    private lateinit var iv_play_back: ImageView
    /**
     * Chosen speed, applied again in startAfterPrepared on every preparation; the long-press boost
     * never writes it, so the user's choice survives.
     */
    private var playerSpeed: Float = 1.0f
    var playBack = false
    /**
     * Set once the Wi-Fi prompt has been requested, so setStateAndUi asks at most once per player;
     * cloneParams copies it so the full-screen instance does not ask again.
     */
    private var hasShowWifiDialog = false
    /**
     * While true, onVideoResume does nothing and a finished definition switch seeks without
     * starting; startAfterPrepared resets it to false.
     */
    var isStopForce = false
    /**
     * Non-null only while a definition switch is pending; resolveChangedResult and onError set it
     * back to null.
     */
    var mTmpManager: GSYVideoManager? = null
    /**
     * Definition that was playing before a pending switch, restored by onError; changeSourceType
     * records it only when no switch is pending, so switching 3 to 2 and then to 1 before 2 is
     * ready still rolls back to 3.
     */
    private var playingSourceType: Int = 3
    /**
     * Loop that refreshes tv_loading_net_speed; started in init and again on attach, cancelled on
     * detach.
     */
    private var netSpeedJob: Job? = null
    var videoUrlInfos: List<VideoUrlInfoBean>? = null
    private lateinit var tv_loading_net_speed: TextView// 网速
    private lateinit var tv_long_click_speed_tip: TextView//长按加速提示
    /**
     * True only between touchLongPress and the next touchSurfaceUp; tempSpeed holds the speed to
     * restore then.
     */
    private var touchLongPress = false
    private var tempSpeed = 1.0f


    /**
     * Popup manager bound to one player instance; onPlayerChange replaces it when playback moves
     * to another instance.
     */
    private lateinit var windowManager: LandPopWindowManager
    private lateinit var back: ImageView
    private lateinit var tv_title: TextView
    private lateinit var current: TextView
    private lateinit var tv_source: TextView
    private lateinit var tv_speed: TextView
    /**
     * Last controller-bar animation, or null when the last request had nothing to animate;
     * changeUiToError cancels it while it runs.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Host callbacks; every call goes through ?. so nothing happens until setPlayOperation is
     * called.
     */
    private var playerOperation: IVideoInterface? = null
    /**
     * True from an animation's start to its end; while set, showHideControllerBar ignores every
     * request, so overlapping slides cannot fight over translationY.
     */
    internal var controllerBarAnimRunning = false

    /**
     * These resource ids make the base player inflate this class's own layout and its volume,
     * brightness and seek dialogs.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_land_duia_player
    }

    override fun getVolumeLayoutId(): Int {
        return R.layout.layout_duia_player_volume
    }

    override fun getBrightnessLayoutId(): Int {
        return R.layout.layout_duia_player_brightness
    }

    override fun getBrightnessTextId(): Int {
        return R.id.brightness_progressbar
    }

    override fun getProgressDialogLayoutId(): Int {
        return R.layout.duia_video_progress_dialog
    }


    constructor(context: Context, isFull: Boolean) : super(context, isFull)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * 状态栏显示隐藏
     */
    override fun controlStatusBar(isShow: Boolean) {
        // showHideControllerBar calls this before each bar animation, so the host's own bar
        // follows the player bars.
        playerOperation?.showControllerBar(isShow)
    }

    ////////////////// 覆写基类方法 统一管理 ////////////////////////

    override fun init(context: Context?) {
        // The views are looked up in the layout given by getLayoutId, and both bars start GONE, so
        // the first showHideControllerBar(true, true) slides both in.
        super.init(context)
        windowManager = LandPopWindowManager(this)
        player_state_view = findViewById(R.id.player_state_view)
        back = findViewById(R.id.back)
        tv_title = findViewById(R.id.tv_title)
        iv_play_back = findViewById(R.id.iv_play_back)
        iv_for_screen = findViewById(R.id.iv_for_screen)
        iv_playeror = findViewById(R.id.iv_playeror)
        current = findViewById(R.id.current)
        tv_source = findViewById(R.id.tv_source)
        tv_speed = findViewById(R.id.tv_speed)
        tv_loading_net_speed = findViewById(R.id.tv_loading_net_speed)
        tv_long_click_speed_tip = findViewById(R.id.tv_long_click_speed_tip)
        player_pause_image = findViewById(R.id.player_pause_image)
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomContainer, View.GONE)
        setIfCurrentIsFullscreen(true)
        setOnClick(
            this, iv_play_back, iv_for_screen, back,
            iv_playeror, tv_source, tv_speed
        )

        // The delegate sends retry taps either to the host or back to startPlayLogic, depending on
        // whether a URL is set.
        player_state_view.setDelegate(PlayerStateViewDelegate())
        //网速计算

        netSpeedJob = (context as LifecycleOwner).lifecycleScope.launch {

            // The loop runs in the lifecycleScope of context, so context must be a LifecycleOwner,
            // such as an activity, or the cast throws.
            setNetSpeed()
        }
    }

    /**
     * A new loop starts only when none is active, so attaching right after init does not run two
     * loops that write the same label.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (netSpeedJob?.isActive != true) {
            netSpeedJob = (context as LifecycleOwner).lifecycleScope.launch { setNetSpeed() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the refresh while the view is off screen; onAttachedToWindow starts a new loop.
        netSpeedJob?.cancel()
    }

    /**
     * Every view passed here reports to this player's onClick, which dispatches by view id.
     */
    private fun setOnClick(player: LandDuiaVideoPlayer, vararg views: View) {
        for (view in views) {
            view.setOnClickListener(player)
        }
    }

    override fun setProgressAndTime(
        progress: Float,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
    }

    /**
     * Idle state: loading bar shown, lock button only when mNeedLockFull, base touch flags
     * cleared.
     */
    override fun changeUiToNormal() {
        AppLogUtils.log("tag_ui_show", "changeUiToNormal")
        setViewShowState(mLoadingProgressBar, View.VISIBLE)//加载条显示
        setViewShowState(
            mLockScreen,
            if (mNeedLockFull) View.VISIBLE else View.GONE
        )//锁屏条件显示与否
        updateStartImage()
        mIsTouchWigetFull = false//状态覆写
        mIsTouchWiget = false
    }

    /**
     * While preparing, the lock button is hidden so the screen cannot be locked before playback
     * starts.
     */
    override fun changeUiToPreparingShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPreparingShow")
        setViewShowState(mLoadingProgressBar, View.VISIBLE)//加载条显示
        setViewShowState(
            mLockScreen,
            View.GONE
        )//加载态锁屏隐藏
        mIsTouchWigetFull = false//状态覆写
        mIsTouchWiget = false
    }

    override fun changeUiToPrepareingClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPrepareingClear")
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            View.GONE
        )//播控锁屏隐藏
    }

    /**
     * Only the loading bar changes; the bars and lock keep their current state.
     */
    override fun changeUiToPlayingBufferingShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingBufferingShow")
        setViewShowState(mLoadingProgressBar, View.VISIBLE)//加载条显示
    }

    override fun changeUiToPlayingBufferingClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingBufferingClear")
        setViewShowState(mLoadingProgressBar, View.VISIBLE)//加载条显示
        setViewShowState(
            mLockScreen,
            View.GONE
        )//播控锁屏隐藏
        updateStartImage()
    }

    /**
     * The order matters: the state view goes back to Default before the bars are shown, because
     * hideAllWidget acts only in Default, so the auto-hide timer started above can later hide
     * them.
     */
    override fun changeUiToPlayingShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingShow")
        //新的开始定时隐藏控件
        startDismissControlViewTimer()
        recyclePauseImageRatio()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (mNeedLockFull) View.VISIBLE else View.GONE
        )//锁屏条件显示与否
        updateStartImage()
        mIsTouchWigetFull = true
        mIsTouchWiget = true
        player_state_view.changeState(PlayerStateView.PlayerState.Default)
        playerOperation?.resumeTrigger()
        // A locked screen keeps the bars as they are and only the host is told that playback
        // resumed.
        if (mLockCurScreen) return
        showHideControllerBar(true, true)
    }

    /**
     * The dismiss timer is cancelled so the bars stay up for the whole pause, and the pause cover
     * is refreshed.
     */
    override fun changeUiToPauseShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPauseShow")
        cancelDismissControlViewTimer()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, if (mNeedLockFull) View.VISIBLE else View.GONE)

        updateStartImage()
        updatePauseCover()

        mIsTouchWigetFull = true//状态覆写
        mIsTouchWiget = true
        //操作回调
        playerOperation?.pauseTrigger()
        if (mLockCurScreen) return
        showHideControllerBar(true, true)
    }

    /**
     * Hides the bars and lock but keeps the paused-frame cover.
     */
    override fun changeUiToPauseClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPauseClear")
        changeUiToClear()
        updatePauseCover()
    }

    override fun changeUiToPlayingClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingClear")
        changeUiToClear()
    }

    /**
     * ll_full_btn is looked up each time rather than cached.
     */
    override fun changeUiToClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToClear")
        showHideControllerBar(false, false)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(findViewById<ConstraintLayout>(R.id.ll_full_btn), View.GONE)
        setViewShowState(mLockScreen, View.GONE)//锁屏隐藏
    }

    /**
     * The pause frame is dropped, and both bars come back after one second through the lifecycle
     * scope.
     */
    override fun changeUiToCompleteShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToCompleteShow")
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)

        updateStartImage()
        //清除缓存
        recyclePauseImageRatio()

        mIsTouchWigetFull = false
        mIsTouchWiget = false
        setViewShowState(mLockScreen, View.GONE)
        (context as LifecycleOwner).lifecycleScope.launch {
            // The delay lets the completion state settle before the bars slide in.
            delay(1000L)
            showHideControllerBar(true, true)
        }
    }

    /**
     * Completion with the controls hidden: bars slide out and the lock button stays hidden.
     */
    override fun changeUiToCompleteClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToCompleteClear")

        showHideControllerBar(false, false)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        updateStartImage()
        mIsTouchWigetFull = false
        mIsTouchWiget = false
        setViewShowState(mLockScreen, View.GONE)//锁屏隐藏
    }

    /**
     * The NoNet overlay replaces the loading bar, and the cast button is hidden.
     */
    override fun changeUiToError() {
        AppLogUtils.log("tag_ui_show", "changeUiToError")
        cancelDismissControlViewTimer()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(iv_for_screen, View.GONE)
        updateStartImage()

        //清除缓存
        recyclePauseImageRatio()

        mIsTouchWigetFull = false
        mIsTouchWiget = false
        visibleOrInvisible(mLoadingProgressBar,false)
        player_state_view.changeState(PlayerStateView.PlayerState.NoNet)

        // Cancelling a running slide also reports onAnimationEnd, which clears
        // controllerBarAnimRunning, so the delayed show below is not ignored.
        if (animatorSet?.isRunning == true) {
            animatorSet?.cancel()
        }
        (context as LifecycleOwner).lifecycleScope.launch {
            // Only the top bar returns after one second, leaving the back button reachable over
            // the overlay.
            delay(1000L)
            showHideControllerBar(true, false)
        }
    }

    /**
     * Runs when full screen ends; gsyVideoPlayer is the full-screen instance, whose popups and
     * dismiss timer are stopped before super puts this view back.
     */
    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        (gsyVideoPlayer as LandDuiaVideoPlayer).windowManager.hideAllPop()
        (gsyVideoPlayer).cancelDismissControlViewTimer()
        // After super returns, popups are bound to this instance again.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        onPlayerChange(this)
    }

    /**
     * Opens the cast window with the URL of the current definition; nothing happens when no entry
     * matches sourceType or its videoUrl is null.
     */
    fun screenMap() {
        //屏幕切换
        videoUrlInfos?.firstOrNull { it.videoDefinition == sourceType }?.let {
            it.videoUrl?.let { url ->
                windowManager.showNotFullScreenHorWindow(
                    getAppContext(),
                    url, tv_title.text.toString(), 0
                )
            }
        }
    }

    /**
     * Shows the definition menu with sourceType checked; without videoUrlInfos nothing opens.
     */
    private fun landSourceClick() {

        videoUrlInfos?.let {
            windowManager.showFullSourceWindow(
                it,
                sourceType,
                checkChangeListener
            )
        }
    }

    /**
     * The speed menu reports to the same listener as the definition menu.
     */
    private fun landSpeedClick() {
        windowManager.showFullSpeedWindow(checkChangeListener)
    }

     /**
      * Shared by both menus and routed by RadioGroup id; the menu closes after any check, even one
      * from neither group.
      */
     var checkChangeListener =
        RadioGroup.OnCheckedChangeListener { radioGroup, i ->
            when (radioGroup.id) {
                R.id.rg_speed -> {
                    switchSpeed(i)
                }
                R.id.rg_source -> {
                    switchSource(i)
                }
            }
            windowManager.disFullMenuWindow()
        }

    /**
     * When the new state is 2, the host is asked to show the Wi-Fi prompt, but only if reminders
     * are on, no prompt was requested yet, a URL is set, Wi-Fi is not connected and
     * isShowNetConfirm holds.
     */
    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        if (state == 2) {
            if (VideoTransferHelper.getInstance().wifiRemindOnOff) {
                if (!hasShowWifiDialog) {
                    if (!mOriginUrl.isNullOrEmpty() && !NetworkUtils.isWifiConnected() && isShowNetConfirm) {
                        hasShowWifiDialog = true
                        showMineWifiDialog()
                    }
                }
            }
        }
    }

    /////////////////// 布局切换处理 /////////////////////

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // This instance's popups and timer are stopped first, since the controls move to a new
        // full-screen instance.
        windowManager.hideAllPop()
        cancelDismissControlViewTimer()
        return (super.startWindowFullscreen(context, actionBar, statusBar) as LandDuiaVideoPlayer).apply {
            // Binds this instance's windowManager to the new full-screen player, so popups opened
            // through this object appear on the visible view.
            this@LandDuiaVideoPlayer.onPlayerChange(this)
        }
    }


    /**
     * 播放器切换后，重建绑定到该播放器的弹窗管理
     */
    private fun onPlayerChange(player: LandDuiaVideoPlayer) {
        // A LandPopWindowManager belongs to the player it was built with, so a new one is needed
        // instead of changing the old one.
        windowManager = LandPopWindowManager(player)
    }


    /**
     * Base start logic runs only when startCheckPass finds a URL.
     */
    override fun startPlayLogic() {
        if (startCheckPass()) {
            super.startPlayLogic()
        }
    }

    /**
     * A blank mUrl shows the NoNet overlay with only the back button in the top bar and returns
     * false. The retry button then goes to the host through PlayerStateViewDelegate.
     */
    private fun startCheckPass(): Boolean {
        if (mUrl.isNullOrBlank()) {
            visibleOrInvisible(mLoadingProgressBar, false)
            player_state_view.changeState(PlayerStateView.PlayerState.NoNet)
            //播放取消隐藏
            cancelDismissControlViewTimer()
            showHideControllerBar(true, false)

            setViewShowState(back, View.VISIBLE)
            setViewShowState(tv_title, View.GONE)
            setViewShowState(
                iv_for_screen, View.GONE
            )
            setViewShowState(
                iv_play_back, View.GONE
            )
            return false
        }
        return true
    }

    /**
     * isStopForce is cleared and the chosen speed is applied before super starts, so a stream
     * prepared after a definition switch keeps, for example, 1.25x.
     */
    override fun startAfterPrepared() {
        isStopForce = false
        setSpeed(playerSpeed, true)
        super.startAfterPrepared()
        // When AppUtils.isAppForeground() is false, playback is paused right after it starts.
        if (!AppUtils.isAppForeground()) {
            onVideoPause()
        }
    }

    /**
     * 处理播放逻辑
     */
    fun playerOrPauseOrReplay() {
        // 6: 播放完成，重新播放
        if (mCurrentState == 6) {
            // Resets the overlay before the host restarts the finished video; in every other state
            // clickStartIcon toggles play and pause.
            player_state_view.pre2Other()
            playerOperation?.rePlay()
        }
        else  clickStartIcon()


    }

    /**
     * Player-specific buttons are handled here; other ids such as the base start button go to
     * super.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.iv_play_back -> changePlayBack()
            R.id.iv_for_screen -> screenMap()
            R.id.iv_playeror -> playerOrPauseOrReplay()
            R.id.back -> backClick()
            R.id.tv_speed -> landSpeedClick()
            R.id.tv_source -> landSourceClick()
            else -> {
                super.onClick(v)
            }
        }

    }

    /**
     * After the base icon update, iv_playeror shows play when paused, replay when finished, and
     * pause otherwise.
     */
    override fun updateStartImage() {
        super.updateStartImage()
        // 5: 暂停，6: 播放完成，其余显示暂停按钮
        iv_playeror.setImageResource(
            when (mCurrentState) {
                5 -> R.drawable.player_icon_play_land
                6 -> R.drawable.player_icon_play_refresh_land
                else -> R.drawable.player_icon_pause_land
            }
        )
    }


    ///////////////// 视频暂停 恢复 以及全景环绕图使用 ////////////////////

    private fun recyclePauseImageRatio() {
        // Clearing mFullPauseBitmap keeps onVideoPause from showing an old frame after completion,
        // an error or a new video.
        player_pause_image.setImageDrawable(null)
        player_pause_image.setImageBitmap(null)
        visibleOrGone(player_pause_image, false)
        mFullPauseBitmap = null
    }

    /**
     * After super pauses, the captured frame is shown over the surface only when it exists and is
     * not recycled.
     */
    override fun onVideoPause() {
        super.onVideoPause()
        mFullPauseBitmap?.let {
            if (!it.isRecycled) {
                visibleOrGone(player_pause_image, true)
                player_pause_image.setImageBitmap(it)
            }
        }

    }

    /**
     * A forced stop makes resume requests do nothing until startAfterPrepared clears the flag.
     */
    override fun onVideoResume() {
        if (isStopForce) {
            return
        }
        super.onVideoResume()

    }


    ///////////////////////// 源切换处理 ////////////////////////////

    /**
     * 改变清晰度切换器源地址成功初始化，调用此方法使用新的url播放
     * 改变清晰度切换源地址
     * 资源变更通知
     */
    internal fun resolveChangedResult() {
        // Reads back the definition that changeSourceType or onError just saved, defaulting to 3,
        // and sets the label from the matching entry.
        val sTag = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        videoUrlInfos?.firstOrNull { it.videoDefinition == sTag }?.let {
            tv_source.text = it.videoDefinitionName
            // resolveChangeUrl acts only while mTmpManager is set, so on the onError path, which
            // clears it first, only the label reverts and mUrl stays on the old stream.
            resolveChangeUrl(mCache, mCachePath, it.optimalVideoUrl)
        }
        mTmpManager = null
    }

    /**
     * Points the player's URL and cache fields at the new stream so later restarts use it; with no
     * pending switch it does nothing.
     */
    private fun resolveChangeUrl(
        cache: Boolean, cachePath: File?, videoUrl: String?
    ) {
        mTmpManager?.let {
            mCache = cache
            mCachePath = cachePath
            mOriginUrl = videoUrl
            mUrl = videoUrl
        }
    }

    /**
     * Sets title and definition label first; the cast button is hidden when the current definition
     * has an empty videoUrl.
     */
    override fun setUp(
        url: String?,
        cacheWithPlay: Boolean,
        cachePath: File?,
        title: String?
    ): Boolean {
        tv_title.text = title
        videoUrlInfos?.firstOrNull { it.videoDefinition == sourceType }?.let {
            tv_source.text = it.videoDefinitionName
            if (TextUtils.isEmpty(it.videoUrl)) {
                setViewShowState(
                    iv_for_screen,
                    View.GONE
                )
            }
        }
        setViewShowState(mLockScreen, View.GONE)
        playerOperation?.showControllerBar(false)
        player_state_view.pre2Other()
        // The host bar, lock and overlay are reset before super loads the new URL.
        return super.setUp(url, cacheWithPlay, cachePath, title)
    }

    /**
     * 切换码率
     */
    fun changeSourceType(sourceType: Int) {

        // Choosing the definition already selected is ignored, so no reload and no toast.
        if (this@LandDuiaVideoPlayer.sourceType == sourceType) return

        // Example: playing 3, pick 2, then pick 1 before 2 is ready; the second call sees
        // mTmpManager set and leaves playingSourceType at 3.
        if (mTmpManager == null) playingSourceType = this@LandDuiaVideoPlayer.sourceType
        this@LandDuiaVideoPlayer.sourceType = sourceType
        videoUrlInfos?.firstOrNull { it.videoDefinition == sourceType }?.let {

            cancelProgressTimer() //该播放器停止自动更新播放进度

            mTitle?.let { title -> mTitleTextView?.text = title }//标题变化

            tv_source.text = it.videoDefinitionName //控制器栏按钮变化

            // Saved before preparing, because resolveChangedResult reads this key to choose the
            // label and URL.
            SPUtils.getInstance().put("EXTRA_INT_SOURCE", sourceType)

            // A switch still pending is released before a new temporary manager prepares the
            // chosen stream with the current headers, looping, speed and cache settings.
            mTmpManager?.releaseMediaPlayer()
            mTmpManager = GSYVideoManager.tmpInstance(gsyMediaPlayerListener)
            mTmpManager?.apply {
                initContext(context.applicationContext) //切换初始化
                setOptionModelList(buildVideoOption(sourceType))//加载配置
                prepare(it.optimalVideoUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null)
            }
            // Fallback label used only when the entry has no videoDefinitionName.
            val videoName = it.videoDefinitionName ?: when (sourceType) {
                3 -> "超清"
                2 -> "高清"
                1 -> "标清"
                else -> "原画"
            }


            ToastUtils.showShort("当前清晰度为" + videoName)
        }
    }


    /**
     * Maps the checked button to a definition code: 270 to 1, 480 to 2, 720 to 3, 1080 to 4; any
     * other id returns without change.
     */
    private fun switchSource(checkedId: Int) {//选择结果位选择器的ID

        val sourceNow = when (checkedId) {
            R.id.rb_source_270 -> 1
            R.id.rb_source_480 -> 2
            R.id.rb_source_720 -> 3
            R.id.rb_source_1080 -> 4
            else -> return
        }
        changeSourceType(sourceNow)
    }

    /**
     * Only onPrepared and onError act; they finish or roll back the switch started by
     * changeSourceType.
     */
    private val gsyMediaPlayerListener = object : GSYMediaPlayerListener {
        override fun onPrepared() {
            // The temporary manager prepared the new-definition stream in the background; the
            // steps below hand playback over to it. It starts only when there is no forced stop,
            // then seeks to the saved position so the switch resumes where the old stream was.
            mTmpManager?.run {
                if (!isStopForce) start()
                seekTo(currentPositionWhenPlaying.toLong())
                // The old global manager's listeners move to the new one, and the surface is
                // detached from the old manager before it is attached to the new one.
                val last = GSYVideoManager.instance()
                GSYVideoManager.changeManager(this)
                setLastListener(last.lastListener())
                setListener(last.listener())
                last.setDisplay(null)
                setDisplay(mSurface)
                changeUiToPlayingClear()
                // resolveChangedResult updates the source label and points mUrl and mOriginUrl at
                // the new stream, then clears mTmpManager.
                resolveChangedResult()
                // The old stream is released only after the new manager owns the listeners and the
                // surface.
                last.releaseMediaPlayer()
            }


        }

        override fun onAutoCompletion() {

        }

        override fun onCompletion() {

        }

        override fun onBufferingUpdate(percent: Int) {

        }

        override fun onSeekComplete() {

        }

        // The temporary manager is released and cleared before the posted block runs, so
        // resolveChangedResult there only restores the label.
        override fun onError(what: Int, extra: Int) {
            mTmpManager?.releaseMediaPlayer()
            mTmpManager = null
            // Runs on the view's thread: sourceType and the saved preference go back to the
            // definition that was playing.
            post {
                sourceType = playingSourceType
                SPUtils.getInstance().put("EXTRA_INT_SOURCE", playingSourceType)
                resolveChangedResult()
                Toast.makeText(mContext, "change Fail", Toast.LENGTH_LONG)
                    .show()
            }
        }

        override fun onInfo(what: Int, extra: Int) {

        }

        override fun onVideoSizeChanged() {

        }

        override fun onBackFullscreen() {}

        override fun onVideoResume() {}


        override fun onVideoResume(seek: Boolean) {

        }

        override fun onVideoPause() {

        }

    }


    /////////////////////////// 播放速度切换 //////////////////////////////////

    private fun switchSpeed(checkedId: Int) {
        // Maps the checked button to a speed; an unknown id returns without change.
        val playerSpeed = when (checkedId) {
            R.id.rb_speed_20 -> 2.0f
            R.id.rb_speed_15 -> 1.5f
            R.id.rb_speed_125 -> 1.25f
            R.id.rb_speed_1 -> 1.0f
            R.id.rb_speed_075 -> 0.75f
            else -> return
        }
        setDuiaVideoSpeed(playerSpeed)
    }

    /**
     * 设置播放倍速并提示
     */
    fun setDuiaVideoSpeed(playerSpeed: Float) {
        // An unchanged speed returns early with no toast. Example: 1.5 gives "1.5倍" and 1.0 gives
        // "正常倍数"; the value is also stored so later preparations reuse it.
        if (getSpeed() == playerSpeed) return
        this.playerSpeed = playerSpeed
        setSpeed(playerSpeed, true)
        val speedText = if (playerSpeed == 1.0f)
            "正常倍数"
        else
            playerSpeed.toString() + "倍"
        ToastUtils.showShort("当前倍数为" + speedText)
    }

    /////////////////////////// 亮度调节 音量调节 以及 循环动画 //////////////////////////////////

    override fun showBrightnessDialog(percent: Float) {
        // Gesture dialogs for brightness, volume and seeking hide the bars so the dialog is not
        // covered; hideAllWidget has no effect unless the overlay is in Default.
        super.showBrightnessDialog(percent)
        hideAllWidget()
    }

    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        hideAllWidget()
        super.showVolumeDialog(deltaY, volumePercent)
    }

    override fun showProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Int,
        totalTime: String?,
        totalTimeDuration: Int
    ) {
        hideAllWidget()
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration)
    }

    /**
     * Each round waits 500 ms and updates the text; every round is a suspend point, so the loop
     * ends with the job or the scope.
     */
    private suspend fun setNetSpeed() {
        // The 500 ms delay is a suspension point, so cancelling netSpeedJob or the lifecycle scope
        // ends the loop.
        while (true) {
            delay(500)
            //通知左下角加载态更新网速
            tv_loading_net_speed.text = getNetSpeedText()
            //每500ms循环刷新
        }
    }

    /**
     * Returns null when both bars are already visible. If only the top bar is visible, just the
     * bottom bar slides up; otherwise the top bar drops from -delT while the bottom bar rises.
     */
    private fun showTopAndBottom(delT: Int): AnimatorSet? {

        if (mTopContainer.visibility == VISIBLE && mBottomContainer.visibility == VISIBLE) return null

        // Measuring with 0 specs (UNSPECIFIED) gives a height even while the bar is GONE; for
        // example, a 120 px bar slides translationY from 120 to 0.
        mBottomContainer.measure(
            0,
            0
        )//          底部测量 手动分发
        val slideAnimator = AnimatorSet().apply {
            if (mTopContainer.visibility == VISIBLE) {
                play(
                    ObjectAnimator.ofFloat(
                        mBottomContainer,
                        "translationY",
                        mBottomContainer.measuredHeight.toFloat(),
                        0f
                    )
                )
            } else {
                playTogether(
                    ObjectAnimator.ofFloat(
                        mTopContainer,//从上进入
                        "translationY",
                        -delT.toFloat(),
                        0f
                    ),
                    ObjectAnimator.ofFloat(
                        mBottomContainer,
                        "translationY",
                        mBottomContainer.measuredHeight.toFloat(),
                        0f
                    )
                )
            }

            // Both bars become VISIBLE when the slide starts, so they are drawn at their offset
            // start positions rather than popping in at rest.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    controllerBarAnimRunning = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    controllerBarAnimRunning = true
                    setViewShowState(mTopContainer, View.VISIBLE)
                    setViewShowState(mBottomContainer, View.VISIBLE)
                }

            })
        }

        return slideAnimator
    }

    /**
     * Returns null when neither bar is visible; otherwise the top bar moves up by delT and the
     * bottom bar down by its measured height.
     */
    private fun hideTopAndBottom(delT: Int): AnimatorSet? {

        if (mTopContainer.visibility != VISIBLE && mBottomContainer.visibility != VISIBLE) return null

        mBottomContainer.measure(
            0,
            0
        )//          底部测量 手动分发
        val slideAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    mTopContainer,
                    "translationY",
                    0f, -delT.toFloat()
                ),
                ObjectAnimator.ofFloat(
                    mBottomContainer,
                    "translationY",
                    0f, mBottomContainer.measuredHeight.toFloat()
                )
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // Both bars become GONE when the slide ends and keep their offset translationY;
                // the show animations set explicit start values, so they do not depend on it.
                override fun onAnimationEnd(animation: Animator) {
                    setViewShowState(mTopContainer, View.GONE)
                    setViewShowState(mBottomContainer, View.GONE)
                    controllerBarAnimRunning = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    controllerBarAnimRunning = true
                }

            })
        }

        return slideAnimator
    }

    //仅显示
    private fun showTop(delT: Int): AnimatorSet? {

        // Builds the top-only layout: top hidden gives a top slide-in, and bottom visible gives a
        // bottom slide-out. With top hidden and bottom visible, both run; with top and bottom
        // visible, only the bottom slides out.
        if (mTopContainer.visibility == VISIBLE && mBottomContainer.visibility != VISIBLE) return null

        val slideAnimator = AnimatorSet()

        // TopBar动画
        var topAnimator: ObjectAnimator? = null
        if (mTopContainer.visibility != VISIBLE) {
            topAnimator = ObjectAnimator.ofFloat(
                mTopContainer,//从上进入
                "translationY",
                -delT.toFloat(),
                0f
            )
        }

        // bottomBar动画
        var bottomAnimator: ObjectAnimator? = null
        if (mBottomContainer.visibility == VISIBLE) {
            mBottomContainer.measure(
                0,
                0
            )//          底部测量 手动分发
            bottomAnimator = ObjectAnimator.ofFloat(
                mBottomContainer,
                "translationY",
                0f, mBottomContainer.measuredHeight.toFloat()
            )
        }

        // 动画
        if (topAnimator != null && bottomAnimator != null) {
            // With neither animator the method returns null and the caller starts nothing.
            slideAnimator.playTogether(topAnimator, bottomAnimator)
        } else if (topAnimator != null) {
            slideAnimator.play(topAnimator)
        } else if (bottomAnimator != null) {
            slideAnimator.play(bottomAnimator)
        } else {
            return null
        }

        slideAnimator.apply {

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // The bottom bar is set GONE at the end even when only the top bar moved in, so
                // after this animation only the top bar remains.
                override fun onAnimationEnd(animation: Animator) {
                    controllerBarAnimRunning = false
                    setViewShowState(mBottomContainer, View.GONE)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    controllerBarAnimRunning = true
                    setViewShowState(mTopContainer, View.VISIBLE)
                }

            })
        }

        return slideAnimator
    }

    /**
     * Chooses the animation by flags: true,true shows both, true,false shows only the top,
     * false,false hides both. false,true gives null, so nothing moves and the host bar is left
     * unchanged.
     */
    fun showHideControllerBar(isShowTop: Boolean, isShowBottom: Boolean) {
        AppLogUtils.log("tag_ui_show", "showHideControllerBar -> isShowTop : $isShowTop , isShowBottom : $isShowBottom")
        // Requests during a running slide are dropped, not queued, so the bars end as the running
        // animation leaves them.
        if (controllerBarAnimRunning) return

        // 50 dp is how far the top bar travels.
        val distance = SizeUtils.dp2px(50f)

        val animator = if (isShowTop && isShowBottom) {
            controlStatusBar(true)
            showTopAndBottom(distance)
        } else if (isShowTop) {
            controlStatusBar(true)
            showTop(distance)
        } else if (!isShowTop && !isShowBottom) {
            controlStatusBar(false)
            hideTopAndBottom(distance)
        } else null

        // Stored even when null, so changeUiToError only cancels an animation from the latest
        // request.
        animatorSet = animator

        animator?.run {
            duration = 250
            start()
        }
    }

    /**
     * Restarts the auto-hide timer for callers outside the player, for example after the host has
     * shown the bars.
     */
    fun reStartTimeCancelTask() {

        startDismissControlViewTimer()

    }

    /**
     * 隐藏全部控件
     */
    fun pubHideAllWidget() {
        // Lets callers outside the player trigger the same Default-state check and hiding.
        hideAllWidget()
    }

    override fun hideAllWidget() {
        //加载态不处理
        if (player_state_view.getState() != PlayerStateView.PlayerState.Default) return
        // Reached only when the overlay is in Default, so the NoNet or loading overlays keep their
        // bars on screen.
        showHideControllerBar(false, false)
        setViewShowState(findViewById<ImageView>(R.id.lock_screen), View.GONE)//播控锁屏隐藏
    }

    inner class PlayerStateViewDelegate : PlayerStateView.AbIPlayerStateViewDelegate() {
        /**
         * Without a URL the host must supply one through retry; with a URL the normal start path
         * runs again.
         */
        override fun goRetry() {
            if (mUrl.isNullOrBlank())
                playerOperation?.retry()
            else
                startPlayLogic()
        }

        override fun unLock() {

        }
    }

    //长按加速
    override fun touchLongPress(e: MotionEvent?) {
        // Long press saves the current speed in tempSpeed, hides the controls and plays at 1.5x
        // with a tip; playerSpeed is left alone.
        super.touchLongPress(e)

        touchLongPress = true

        tempSpeed = getSpeed()

        hideAllWidget()//隐藏所有给定控件

        setSpeed(1.5f, true)//长按1.5倍速
        visibleOrGone(tv_long_click_speed_tip, true)//显示加速提示


    }

    /**
     * Restores the saved speed only when a long press was active, so a plain tap does not change
     * speed.
     */
    override fun touchSurfaceUp() {
        super.touchSurfaceUp()
        if (touchLongPress) {
            touchLongPress = false
            setSpeed(tempSpeed, true)
            visibleOrGone(tv_long_click_speed_tip, false)
        }
    }





    /**
     * After completion, the auto-hide timer and popups stop and the host gets the ending callback.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        stopTimeCancelTask()
        windowManager.hideAllPop()
        playerOperation?.enddingTrigger()
    }



    /**
     * Reads the seek bar's progress and truncates it to Int.
     */
    fun getProgressPosition(): Int {
        return findViewById<VideoSeekBar>(R.id.progress).progress.toInt()
    }

    /**
     * Sets the flag read by onVideoResume and by the definition-switch handover.
     */
    fun force2Stop(stopForce: Boolean) {
        isStopForce = stopForce
    }

    // 切换后台播放能力
    fun changePlayBack(): Boolean {
        // Each call flips the flag, swaps the icon, shows a toast and tells the host; the new
        // value is returned.
        playBack = !playBack
        if (playBack) {
            iv_play_back.setImageResource(R.drawable.player_playback_on_icon)
            ToastUtils.showShort("开启后台播放")
        } else {
            iv_play_back.setImageResource(R.drawable.player_playback_off_icon)
            ToastUtils.showShort("关闭后台播放")
        }
        playerOperation?.playBackGround(playBack)
        return playBack
    }


    /**
     * The back button only notifies the host; the player itself does nothing.
     */
    fun backClick() {
        playerOperation?.onBackClick()
    }

    /**
     * 是否锁屏
     */
    val isLock : Boolean get() = mLockCurScreen

    /**
     * Shows the lock button directly, with no check of the state view.
     */
    fun onBack2ShowLock() {
        setViewShowState(
            findViewById<ImageView>(R.id.lock_screen), View.VISIBLE
        )
    }

    /**
     * Stops the auto-hide timer, leaving the bars as they are.
     */
    fun stopTimeCancelTask() {
        cancelDismissControlViewTimer()
    }

    /**
     * Reached only from setStateAndUi after its checks.
     */
    private fun showMineWifiDialog() {

        playerOperation?.showWifiDialog()
    }

    /**
     * Public entry to drop the paused-frame bitmap and hide its cover.
     */
    fun recyclePre() {
        recyclePauseImageRatio()
    }

    /**
     * The overlay shows this poster URL.
     */
    fun setThumbUrl(ivPoster: String?) {
        player_state_view.setThumbUrl(ivPoster)
    }



    /**
     * Callbacks stay silent until a host is set here.
     */
    fun setPlayOperation(playerOperation: IVideoInterface) {

        this.playerOperation = playerOperation
    }
    /**
     * Copies definition list, host, definition, speed, prompt, forced-stop and background-play
     * state to the new instance, so full screen behaves like the view it replaced; both players
     * must be LandDuiaVideoPlayer or the casts throw.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        super.cloneParams(from, to)
        val fPlayer = from as LandDuiaVideoPlayer
        val tPlayer = to as LandDuiaVideoPlayer
        tPlayer.isShowDragProgressTextOnSeekBar = fPlayer.isShowDragProgressTextOnSeekBar
        tPlayer.videoUrlInfos = fPlayer.videoUrlInfos
        tPlayer.playerOperation = fPlayer.playerOperation
        tPlayer.sourceType = fPlayer.sourceType
        tPlayer.playerSpeed = fPlayer.playerSpeed
        tPlayer.hasShowWifiDialog = fPlayer.hasShowWifiDialog
        tPlayer.isStopForce = fPlayer.isStopForce
        tPlayer.playBack = fPlayer.playBack
    }

}
