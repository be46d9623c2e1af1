package com.evdanix.duiavideomiddle.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.adapter.HintAdapter
import com.evdanix.duiavideomiddle.adapter.SlideInLeftAnimator
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.duiavideomiddle.bean.VideoHudongBean
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.danmu.DanmuControl
import com.evdanix.duiavideomiddle.danmu.DanmuUtil
import com.evdanix.duiavideomiddle.danmu.DuiaDanmakuView
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.hepler.VideoConfig
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.PopWindowManager
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.duiavideomiddle.view.UnTouchRecyclerView
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.view.VideoSeekBar
import com.evdanix.tool_core.utils.AppLogUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import wseemann.media.FFmpegMediaMetadataRetriever
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.media.AudioManager
import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.evdanix.modulevideo.utils.CommonUtil
import com.evdanix.videotransfer.VideoTransferHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import android.content.Intent
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.ext.visibleOrInvisible
import com.evdanix.duiavideomiddle.hepler.buildVideoOption
import com.evdanix.duiavideomiddle.record.VideoAdRecordUtil
import com.evdanix.modulevideo.listener.GSYMediaPlayerListener
import com.evdanix.modulevideo.utils.Debuger
import com.evdanix.modulevideo.utils.GSYVideoType
import com.evdanix.video.utils.VideoFileUtils
import kotlinx.coroutines.cancelAndJoin
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.evdanix.modulevideo.utils.OrientationUtils
import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer
import com.zlm.subtitlelibrary.SubtitleReader
import com.zlm.subtitlelibrary.entity.SubtitleLineInfo
import com.zlm.subtitlelibrary.util.SubtitleUtil
import com.zlm.subtitlelibrary.widget.SubtitleView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import session.UserSession
import java.util.concurrent.TimeUnit
import yi.ViewClicks
import android.graphics.Color
import android.text.TextUtils
import com.evdanix.duiavideomiddle.danmu.DKeyGlobalLayoutListener
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.NetworkUtils
import master.flame.danmaku.danmaku.model.BaseDanmaku
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.modulevideo.video.base.GSYVideoPlayer
import com.evdanix.tool_core.utils.WifiUtils
import android.content.BroadcastReceiver
import android.view.Surface
import androidx.core.view.isVisible
import com.evdanix.duiavideomiddle.ext.gone
import kotlinx.android.synthetic.main.duia_video_layout_controller_2.view.recyclerview_video_start
import com.evdanix.duiavideomiddle.ext.click
import com.evdanix.duiavideomiddle.ext.clickNoMultiple
import com.evdanix.duiavideomiddle.view.PlayerStateView.StateTag
import com.evdanix.modulevideo.cache.CacheFactory
import com.evdanix.modulevideo.GSYVideoGlobalManager
import com.evdanix.modulevideo.GSYVideoWindowManager
import com.evdanix.modulevideo.player.Exo2PlayerManager
import com.evdanix.modulevideo.player.PlayerFactory
import com.evdanix.modulevideo.utils.CustomVideoType
import com.evdanix.modulevideo.video.base.GSYVideoView
import es.dmoral.toasty.Toasty
import com.evdanix.duiavideomiddle.ext.visible
import com.evdanix.duiavideomiddle.net.UrlManager
import com.facebook.drawee.view.SimpleDraweeView
import com.evdanix.duiavideomiddle.view.PlayerStateView.PlayerState

/**
 * Kotlin runs the superclass constructor first, then this class's property initializers and init
 * block in the order they are written, and the secondary constructor body last. So a field with an
 * initializer written above the init block (danmuOpen, checkChangeListener) is overwritten by that
 * block. Fields written below it (isShowFirstBubble, onClickVideoBack) get their initializers
 * afterwards. The SPUtils reads in the first two constructor bodies are the final ones.
 */
class DuiaVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Lock icon next to the download area; both initPlayerViews and init look it up, and it is
     * visible only while VideoConfig.hasLock is true.
     */
    var iv_down_lock: ImageView? = null

    /**
     * Danmaku overlay. One view object is shared by the inline and fullscreen players through
     * cloneParams, and onPlayerChange moves it into whichever player takes over. It stays null
     * until setDDanmuView or a clone sets it, so most uses go through safe calls.
     */
    var danmu_view: DuiaDanmakuView? = null

    /**
     * MotionLayout around the bottom controls. onPlayerChange sets its progress to 1 in fullscreen
     * and 0 inline, which selects the end or start state of the transition_default set in
     * initPlayerViews.
     */
    var layout_bottom_motion: MotionLayout? = null

    /**
     * List of short playback hints (cached file, mobile data, resume position, mute), stacked from
     * the bottom; showHint fills it through hintAdapter.
     */
    var rv_hint: UnTouchRecyclerView? = null

    /**
     * Landscape label for the danmu send box. resetSwitchState, resetSwitchViewState and
     * setDanmuSwitch decide whether it shows, and the throttled click set in initPlayerViews adds
     * the typed text to danmu_view.
     */
    var tv_sendDanmu_l: TextView? = null

    /**
     * Landscape send box for danmu text. While it is visible and the player is paused, both
     * showHideControllerBar and the send button resume playback and close it.
     */
    var container_danmu_send_l: androidx.constraintlayout.widget.ConstraintLayout? = null

    /**
     * Input of the send box; its TextWatcher makes btn_sendDanmu_l pressed and clickable only
     * while the field holds text.
     */
    var et_danmu_input_l: AppCompatEditText? = null

    /**
     * Definition label. It shows videoDefinitionName of the entry that matches sourceType, and a
     * click opens a definition window (showSourceWindow from init, landSourceClick from onClick).
     */
    var tv_source: TextView? = null

    /**
     * Full-button row. initPlayerViews finds it under ll_full_btn, then init replaces the
     * reference with the view under cl_full_btn, so the later lookup is the one used. The playing,
     * pause and fullscreen paths show it only in fullscreen.
     */
    var ll_full_btn: ConstraintLayout? = null

    /**
     * Shows mFullPauseBitmap over the video while paused. recyclePauseImageRatio empties it, and
     * its aspect ratio follows the screen mode: h,16:9 inline, w,16:9 or unconstrained in
     * fullscreen.
     */
    var player_pause_image: TryOnDrawImageView? = null

    /**
     * Overlay state view (default, playing, unlogin, lock, no-net, next-lesson, freeze and
     * others). Many methods check its state before touching the controls; for example,
     * hideAllWidget stops unless the state is Default.
     */
    var player_state_view: PlayerStateView? = null

    /**
     * Bubble-ad container; resetBottomAdConstraint and showBubbleAd recompute its bottom margin
     * from the control bar and the screen mode.
     */
    var bottom_ad_container: ConstraintLayout? = null

    /**
     * Pause-ad container. onVideoPause(seek), onVideoResume(seek) and showPauseAd show it, and
     * onClickUiToggle flips it while paused.
     */
    var ll_pause_ad_container: ConstraintLayout? = null

    /*常駐小窗口ui*/
    lateinit var windowManager: PopWindowManager     //窗口

    /**
     * Adapter of rv_hint. It is created in initPlayerViews and created again in onPlayerChange,
     * because each player instance has its own list. Reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var hintAdapter: HintAdapter

    /**
     * True while an SRT line should be on screen. changeSubTitle and determineSrtSubtitleShow set
     * it and cloneParams copies it; onPlayerChange reads it to redraw or hide the subtitle on the
     * player that takes over.
     */
    var srtSubtitleShow = false

    //气泡广告
    private var bubbleAdBean: VideoAdBean? = null

    /**
     * Only cloneParams sets this true, from whether the source player's bubble container was
     * visible at the moment of cloning; hideAdWhenTime60 clears it. When it is true,
     * onPlayerChange shows bubbleAdBean again on the new player.
     */
    private var isBubbleAdShow: Boolean = false

    /**
     * cloneParams sets this from whether the source player's pause-ad container was visible.
     * onPlayerChange then calls showPauseAd on the new player, which applies its own checks before
     * showing anything.
     */
    private var isPauseAdShow: Boolean = false

    /**
     * 视频快退后，判断可以弹出那些弹窗广告
     */
    var videoAdRespBean: VideoAdRespBean? = null

    /**
     * Interaction bean stored by showHudongDanmuTag. onClick reads its id and sets hudongAlready,
     * and onPlayerChange passes it to showHudongDialog when either interaction flag is set.
     */
    var videoHudongBean: VideoHudongBean? = null

    //弹幕开关跟随弹幕 全屏 全屏的发送弹幕框
    var showSendView: Boolean = false

    //弹幕开关是否显示
    var danmuSwitchOpen: Boolean = false

    /**
     * True while the question layout (layout_player_hudong) should be up. opemDanmu also sets it,
     * turning danmu off clears it, and onPlayerChange uses it to show the interaction again or
     * hide it.
     */
    var danmuHudongShow: Boolean = false

    /**
     * True while the rl_like_flutter_content panel is up. showHudongDialog sets it for beans whose
     * type is not 1, and onPlayerChange uses it to show the panel again or hide it.
     */
    var danmuHudong_YJSLShow: Boolean = false

    /**
     * cloneParams copies it between players. feedBackWindow and onPlayerChange reset it to 0 five
     * seconds later, and setProgressAndTime only logs it.
     */
    private var showFeedBackToastTime: Int = 0

    /**
     * Frame taken near one second into the video by setFirstFrame on an io thread. It keeps its
     * old value when the grab fails, and cloneParams passes it to the other player by reference.
     */
    var mFirstFrameBitmap: Bitmap? = null

    /**
     * 播放器操作回调
     */
    private var playerOperation: IVideoInterface? = null

    /**
     * Set by resumeDriverDanmu when it is given a control; cloneParams copies it.
     */
    var mDanmuControl: DanmuControl? = null

    /**
     * Definition code compared with VideoUrlInfoBean.videoDefinition; switchSource maps the four
     * radio ids to 1, 2, 3 and 4. It starts from EXTRA_INT_SOURCE (default 3), and
     * changeSourceType stores each new choice back under that key.
     */
    var sourceType = 3

    //弹幕是否开启
    var danmuOpen: Boolean = true

    /**
     * The Boolean is true after clearVideoMarks and false after setVideoMarks. The list holds the
     * marks, which onPlayerChange passes to the new player's seek bar when it is not empty.
     */
    var pMarks: Pair<Boolean, List<VideoSeekBar.VideoMark>> = false to emptyList()

    /**
     * 视频源列表
     */
    var videoUrlInfos: MutableList<VideoUrlInfoBean>? = null

    /**
     * Second manager that prepares a newly chosen definition while the current one keeps playing.
     * It is non-null only between changeSourceType and the end of that switch:
     * resolveChangedResult and gsyMediaPlayerListener.complete set it back to null.
     * resolveChangeUrl changes the url fields only while it is set.
     */
    var mTmpManager: GSYVideoManager? = null

    /** The definition playing when a switch began; a failed switch goes back to it. */
    internal var playingSourceType = 3

    /**
     * Coroutine that refreshes tv_loading_net_speed. initPlayerViews starts it,
     * onDetachedFromWindow cancels it, and onAttachedToWindow starts it again if it is no longer
     * active.
     */
    private var netSpeedJob: Job? = null

    /** What mTmpManager reports to; the player keeps it, as a manager holds its listener only weakly. */
    private val tmpManagerListener = DuiaMediaPlayerListener(this)

    /** The surface the player draws on; a manager that takes over a switch draws on it too. */
    val currentSurface: Surface?
        get() = mSurface

    /**
     * Holds whichever subscription was assigned last. setFirstFrame and createNetStatuReciever
     * both assign it, and onDetachedFromWindow disposes the one it holds at that time.
     */
    private var mDisposable : Disposable? = null

    /**
     * Starts as a listener that does nothing; the init block replaces it through wirePopListeners.
     * The speed, definition and full-menu windows receive it, so choices made there come back to
     * switchSpeed, switchSource or changeShowType.
     */
    var checkChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, _ -> }

    // Only applied while a pending manager switch exists
    private fun resolveChangeUrl(
        cache: Boolean,
        cachePath: File?,
        videoUrl: String?,
    ) {
        // The url fields change only while mTmpManager is non-null. resolveChangedResult clears
        // mTmpManager only after calling this, so from there the call changes them.
        mTmpManager?.let {
            // Both the origin url and the playing url take the new address, so getPlayUrl and
            // later setUp or prepare calls see the chosen definition. resolveChangedResult passes
            // the player's own mCache and mCachePath, so those two keep their values.
            mCache = cache
            mCachePath = cachePath
            mOriginUrl = videoUrl
            mUrl = videoUrl
        }
    }

    // Picks the url of the saved definition
    internal fun resolveChangedResult(
    ) {
        // The definition is read back from EXTRA_INT_SOURCE, which changeSourceType wrote before
        // preparing, not from sourceType. If no entry in videoUrlInfos has that definition, the
        // label and url stay as they are, but mTmpManager is still cleared below. Example: a saved
        // value of 2 with entries for 1, 2 and 3 gives the label and optimalVideoUrl of entry 2.
        val source = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        val defaultQn = videoUrlInfos?.find { it.videoDefinition == source }
        defaultQn?.run {
            tv_source?.text = videoDefinitionName
            resolveChangeUrl(
                mCache,
                mCachePath,
                optimalVideoUrl
            )
        }
        mTmpManager = null

    }

    /**
     * Forwards to the given player's host callback; nothing happens when that player has none.
     */
    private fun unlockPlayerToPop(player: DuiaVideoPlayer) {
        player.playerOperation?.let {
            it.unLockVideo2POP()
        }
    }

    /**
     * Opens the fullscreen definition window only when a host callback is set. videoUrlInfos must
     * already be loaded, because a null list throws at the !!.
     */
    private fun landSourceClick() {
        playerOperation?.let {
            windowManager.showFullSourceWindow(
                videoUrlInfos!!,
                sourceType,
                checkChangeListener
            )
        }
    }

    /**
     * Opens the fullscreen speed window when a host callback is set, and the choice comes back
     * through checkChangeListener to switchSpeed. landSenDanmuLogic also calls it when the player
     * enters landscape.
     */
    private fun landSpeedClick() {
        playerOperation?.let {
            windowManager.showFullSpeedWindow(checkChangeListener)
        }
    }

    private fun onFullScreenClick(player: DuiaVideoPlayer) {
        player.fullScreen()

    }

    private fun onHideWidgetClick(player: DuiaVideoPlayer) {
        player.hideAllWidget()
    }

    // Restores the state of the views on the player that takes over
    private fun onPlayerChange(player: DuiaVideoPlayer, currentIsFullscreen: Boolean) {

        // The player gets a PopWindowManager built on itself, so its pop windows attach to its own
        // views.
        player.windowManager = PopWindowManager(player)

        // stackFromEnd keeps the newest hint at the bottom. The adapter is new, so hints shown on
        // the other player are not carried over.
        player.rv_hint.run {
            this?.layoutManager = LinearLayoutManager(
                player.context
            ).apply {
                stackFromEnd = true
            }

        }

        player.rv_hint?.run {
            player.hintAdapter = HintAdapter(player.mContext)
            this.adapter = player.hintAdapter
        }
        player.rv_hint?.itemAnimator = SlideInLeftAnimator()

        // isBubbleAdShow and isPauseAdShow were copied in cloneParams from the old player's
        // container visibility, so an ad comes back only if it was on screen when the switch
        // began.
        if (player.isBubbleAdShow) {
            player.bubbleAdBean?.let { player.showBubbleAd(it) }
        } else {
            player.setViewShowState(player.bottom_ad_container, GONE)
        }

        if (player.isPauseAdShow) {
            if (player.videoAdRespBean != null && player.videoAdRespBean!!.pauseAd != null) {
                player.showPauseAd()
            }
        } else {
            player.setViewShowState(player.ll_pause_ad_container, GONE)
        }

        // Margins of the hint list depend on the control bar and the screen mode
        var marginDp = 0f
        var marginLp = 0f
        player.run {
            marginDp =
                if (mBottomContainer.visibility == View.VISIBLE) {
                    if (isIfCurrentIsFullscreen)
                        85f else 30f
                } else {
                    0f
                }
            marginLp = if (isIfCurrentIsFullscreen)
                30f else 13f
        }

        player.rv_hint?.run {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.bottomMargin = SizeUtils.dp2px(marginDp)
                it.leftMargin = SizeUtils.dp2px(marginLp)
                layoutParams = it
            }
        }

        // Posted so the MotionLayout is laid out before its progress is set; 1 moves it to the end
        // state of the transition in fullscreen, 0 to the start state inline.
        player.post { player.layout_bottom_motion?.progress = if (player.isIfCurrentIsFullscreen) 1f else 0f }

        // The send box never carries over to the other player: it is hidden, the input loses
        // focus, and the switch states are applied again from the flags cloneParams copied.
        player.container_danmu_send_l?.visibility = View.GONE
        Log.e("ly", "container_danmu_send_l \u9690\u85cf.......000..............")
        player.et_danmu_input_l?.clearFocus()
        player.resetSwitchState(player.showSendView)
        player.resetSwitchViewState(player.danmuSwitchOpen)

        // Move the danmaku view onto this player
        player.apply {
            (danmu_view?.parent as ViewGroup).removeView(player.danmu_view)
            addView(player.danmu_view)
        }

        // With danmu on, the view shows and the open icon is set; the send label appears only in
        // fullscreen when both the switch row and the send view are on. With danmu off, the view
        // and the label are hidden and the close icon is set.
        if (player.danmuOpen) {
            player.setViewShowState(player.danmu_view, View.VISIBLE)
            player.findViewById<ImageView>(R.id.iv_danmu_openclose_l).setImageResource(R.drawable.icon_danmu_white_open)
            if (currentIsFullscreen && player.danmuSwitchOpen && player.showSendView) {
                player.setViewShowState(player.tv_sendDanmu_l, View.VISIBLE)
            } else {
                player.setViewShowState(player.tv_sendDanmu_l, GONE)
            }
        } else {
            player.run {
                setViewShowState(danmu_view, View.GONE)

                findViewById<ImageView>(R.id.iv_danmu_openclose_l).setImageResource(R.drawable.icon_danmu_close_l)
                setViewShowState(tv_sendDanmu_l, GONE)
            }

        }
        if (!player.danmuSwitchOpen) {
            player.resetSwitchViewState(player.danmuSwitchOpen)
        }

        // danmuHudong
        if (player.danmuHudongShow) {
            Log.e("ly", "\u3002\u3002\u3002\u3002\u3002aaaaadanmuHudong_YJSLShow \u4e00\u5efa\u4e09\u8054")
            player.showHudongDialog(player.videoHudongBean)
        } else {
            player.hideHudong()
        }
        // danmuHudong_YJSL
        if (player.danmuHudong_YJSLShow) {
            Log.e("ly", "\u3002\u3002\u3002\u3002\u3002bbbbbbbbdanmuHudong_YJSLShow \u4e00\u5efa\u4e09\u8054")

            player.showHudongDialog(player.videoHudongBean)
        } else {
            Log.e("ly", "\u3002\u3002\u3002\u3002\u3002ccccccccdanmuHudong_YJSLShow \u4e00\u5efa\u4e09\u8054 \u9690\u85cf")
            player.hideYJSL()
        }

        // The new player looks up the subtitle line for mCurrentPosition, which cloneParams
        // copied.
        if (player.srtSubtitleShow) {
            player.determineSrtSubtitleShow(player.mCurrentPosition)

        } else {
            player.hideSrtSubtitle()
        }

        // 5 is the paused state
        if (player.getCurrentState() == 5 && player.mFullPauseBitmap != null && !player.mFullPauseBitmap!!.isRecycled) {
            player.player_pause_image?.apply {
                visibleOrGone(this, true)
                setImageBitmap(player.mFullPauseBitmap)
            }
        }



        // Marks are applied only when the list is not empty; after clearVideoMarks the new seek
        // bar is left as it is.
        if (player.pMarks.second.isNotEmpty()) {
            player.findViewById<VideoSeekBar>(R.id.progress).setVideoMarks(player.pMarks.second)
        }

        // A non-zero feedback time copied from the other player is cleared five seconds after the
        // change.
        if (player.showFeedBackToastTime != 0) {
            player.postDelayed({
                AppLogUtils.log("DuiaVideoPlayer", "2 showFeedBackToastTime = 0")
                player.showFeedBackToastTime = 0
            }, 5000)
        }

        // VideoConfig.hasLock is shared state set in init through VideoAuth, so the lock icon
        // matches on both players.
        player.iv_down_lock?.visibility = if (VideoConfig.hasLock) VISIBLE else GONE

    }

    /**
     * Turns danmu on (which also stores it as on) before passing the text to DanmuUtil; without a
     * control, only the turning on happens.
     */
    private fun resumeDriverDanmu(
        player: DuiaVideoPlayer,
        danmuControl: DanmuControl?,
        text: String,
        timePoint: Int?,
        driverStartTime: Int?
    ) {
        player.opemDanmu()
        if (danmuControl != null) {
            player.mDanmuControl = danmuControl
            DanmuUtil.danmu(text, danmuControl, timePoint, driverStartTime)
        }
    }

    /**
     * The not-fullscreen menu is dismissed before any item runs, so the item's own window or
     * action opens on a clear screen. Ids other than the five listed do nothing beyond that
     * dismissal.
     */
    @SuppressLint("NonConstantResourceId")
    private fun onPopMenuClick(player: DuiaVideoPlayer, view: View) {
        player.run {
            windowManager?.disNotFullMenuWindow()
        }
        when (view.id) {
            R.id.ll_play_speed -> {
                player.showSpeedWindow()
            }
            R.id.ll_play_back -> {
                player.changePlayBack()
            }
            R.id.ll_subtitle -> {
                player.changeSubTitle()
            }
            R.id.ll_pop_feedback -> {
                player.feedBackWindow()
            }
            R.id.ll_connect -> {
                player.connectTeacher()
            }
        }
    }

    //个人截图
    private fun screenShots() {
        // Reached from onClick for iv_screenshot; init also attaches takeScreenShots to that icon
        // through clickNoMultiple.
        playerOperation?.takePictureClick()
    }

    /**
     * Takes one frame for mFirstFrameBitmap off the main thread. getFrameAtTime takes
     * microseconds, so 1000000 asks for a frame near one second, and the retriever is released in
     * finally on every path. A null url does nothing.
     */
    private fun setFirstFrame(url: String?) {
        AppLogUtils.log("DuiaFloatVideoPlayer", "DuiaVideoPlayer setFirstFrame url : $url")
        url?.run {
            // observeOn(Schedulers.io()) placed before map moves the decoding to an io thread; the
            // second observeOn brings the result back to the main thread before it is stored.
            mDisposable = Flowable.just(this)
                .observeOn(Schedulers.io())
                .map { remoteAddr ->
                    val mmr = FFmpegMediaMetadataRetriever()
                    try {
                        mmr.setDataSource(remoteAddr)
                        return@map mmr.getFrameAtTime(1000000, 3)
                    } catch (e: Exception) {
                        AppLogUtils.log("DuiaFloatVideoPlayer", "DuiaVideoPlayer setFirstFrame e : ${e.message}")
                        // RxJava 2 does not allow map to return null and ends the stream with a
                        // NullPointerException. A failed grab therefore reaches the error
                        // callback, which only logs, and mFirstFrameBitmap keeps its old value.
                        return@map null
                    } finally {
                        mmr.release()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap ->
                    AppLogUtils.log("DuiaFloatVideoPlayer", "DuiaVideoPlayer setFirstFrame load mFirstFrameBitmap success")
                    mFirstFrameBitmap = bitmap

                }, { t ->
                    AppLogUtils.log("DuiaFloatVideoPlayer", t.message.toString())
                })
        }

    }

    /**
     * setUp runs this for each non-null url. It hides the lock button and full-button row, asks
     * the host to hide its controller bar when fullscreen, and resets the state view with
     * pre2Other.
     */
    private fun resetUI() {
        setViewShowState(mLockScreen, GONE)
        setViewShowState(ll_full_btn, GONE)

        if (isIfCurrentIsFullscreen) {
            playerOperation?.showControllerBar(false)

        }

        player_state_view?.run {
            pre2Other()
        }

    }

    // Bottom margin of the visible ad follows the control bar and the screen mode
    private fun resetBottomAdConstraint() {
        // Nothing changes while the ad is not visible. Worked values: bar visible in fullscreen
        // gives 85 dp, bar visible inline 50 dp, bar hidden 20 dp. bottom_ad_container must exist,
        // because the check uses !!.
        if (bottom_ad_container!!.visibility != View.VISIBLE) return

        val marginDp = if (mBottomContainer.visibility == View.VISIBLE) {
            if (isIfCurrentIsFullscreen)
                85f else 50f
        } else {
            20f
        }

        bottom_ad_container?.run {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.bottomMargin = SizeUtils.dp2px(marginDp)
                layoutParams = it
            }
        }

    }

    /**
     * Clears the picture and drops this player's reference to mFullPauseBitmap without calling
     * recycle on it; initCover is where this class sets that bitmap again.
     */
    private fun recyclePauseImageRatio() {
        player_pause_image?.run {
            setImageDrawable(null)
            setImageBitmap(null)
            visibleOrGone(this, false)
        }
        mFullPauseBitmap = null
    }

    /**
     * Title text; init's lookup under tv_gsy_name replaces the one from initPlayerViews. Shares
     * and screen casting send its text, and a null view gives the string "null" through toString.
     */
    var tv_title: TextView? = null

    /**
     * Net-speed text; setNetSpeed refreshes it every 500 ms while netSpeedJob runs.
     */
    var tv_loading_net_speed: TextView? = null

    /**
     * While true, showHideControllerBar returns before building any animation, so a second request
     * during a running animation is dropped, not queued.
     */
    internal var controllerBarAnimRunning = false

    /**
     * 是否显示过底部广告公告
     */
    private var showBubbleAdTime = 0

    /**
     * Coroutine that keeps the hint list on screen; setUp and changeUiToError cancel and join it
     * before clearing the adapter.
     */
    private var hintjob : Job? = null

    // hint
    var isShowHint = false

    /**
     * 记录显示选择的时间
     */
    private var showSeekPopTime = 0L

    /**
     * Last controller-bar animation that was started; changeUiToError cancels it while it runs.
     */
    private var animatorSet: AnimatorSet? = null

    // 每 500ms 刷新一次网速文字，刷新后继续下一轮
    private suspend fun setNetSpeed() {
        // Loop with no exit; it runs until the enclosing coroutine is cancelled,
        // refreshing every 500 ms.
        while (true) {
            delay(500)
            tv_loading_net_speed?.text = getNetSpeedText()
        }
    }

    /**
     * Resets the bubble timing so a later matching second can show an ad again, and hides the
     * current bubble.
     */
    private fun resetBubbleAdTimeAndHide(){
        showBubbleAdTime = 0
        hideAdWhenTime60()
    }

    /**
     * Dismisses the share window first, then maps the four share ids to channel types 1 to 4. Any
     * other id returns after the dismissal without forwarding. The title sent is tv_title's text
     * at click time.
     */
    private fun onShareOptionClick(v: View) {
        windowManager?.disShareWindow()
        val channelType = when (v.id) {
            R.id.rl_share_wechat -> 1  //微信
            R.id.rl_share_moment -> 2  //微信朋友圈
            R.id.rl_share_qq -> 3 //QQ
            R.id.rl_share_qqzone -> 4//QQZONE
            else -> return
        }
        playerOperation?.shareTrigger(channelType, tv_title?.text.toString())
    }

    /**
     * The ad is hidden at once and the jump runs 350 ms later on this view's handler. bubbleAdBean
     * must be set; showBubbleAd sets it before the ad can be clicked.
     */
    private fun onBubbleAdClick(v: View) {
        hideAdWhenTime60()
        postDelayed({
            playerOperation?.adJump(bubbleAdBean!!)
        }, 350)
    }

    private fun hideAdOnBubbleClick(v: View) {
        hideAdWhenTime60()
    }

    /**
     * Order matters: the send-box check runs before the animation guard, so a paused player with
     * an open send box is resumed and the box closed even while an animation is running. Then the
     * request picks an animation: both true shows both bars, top only shows the top and hides the
     * bottom, both false hides both. Top false with bottom true builds nothing. The chosen set
     * runs for 250 ms.
     */
    private fun showHideControllerBar(
        isShowTop: Boolean,
        isShowBottom: Boolean
    ) {
        AppLogUtils.log(
            "tag_controller_show"
            , "showHideControllerBar -> isShowTop : $isShowTop , isShowBottom : $isShowBottom"
        )
        if (isShowBottom) {//显示底部的
            if (container_danmu_send_l?.visibility == View.VISIBLE) {//键盘还显示着

                if (currentState == CURRENT_STATE_PAUSE) {
                    AppLogUtils.log(
                        "tag_controller_show"
                        , "横屏了，键盘隐藏  我要播放.......111.............."
                    )
                    onVideoResume()
                    container_danmu_send_l?.visibility = View.GONE
                    et_danmu_input_l?.clearFocus()
                }
            }
        }
        if (controllerBarAnimRunning) {
            AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝")
            return
        }
        // The top bar slides by a fixed 50 dp; the bottom bar slides by its own measured height.
        val offset = SizeUtils.dp2px(50f)
        animatorSet = if (isShowTop && isShowBottom) {
            controlStatusBar(true)
            showTopAndBottomAnimation(offset)
        } else if (isShowTop) {
            controlStatusBar(true)
            showTopAnimation(offset)
        } else if (!isShowTop && !isShowBottom) {
            controlStatusBar(false)
            hideTopAndBottomAnimation(
                offset
            )
        } else null
        animatorSet?.let {
            it.duration = 250
            it.start()
        }
    }

    /**
     * Returns null, so nothing animates, when neither bar is visible. measure(0, 0) uses
     * UNSPECIFIED specs to get the bottom bar's natural height even before layout. The top bar
     * moves up 50 dp while the bottom bar moves down by that height.
     */
    private fun hideTopAndBottomAnimation(offset: Int): AnimatorSet? {
            if (mTopContainer.visibility != View.VISIBLE && mBottomContainer.visibility != View.VISIBLE) {
                AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝")
                return null
            }
        mBottomContainer.measure(0, 0)
        val bottomHeight = mBottomContainer.measuredHeight
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                mTopContainer,
                "translationY",
                0f,
                -offset.toFloat()
            ),
            ObjectAnimator.ofFloat(
                mBottomContainer,
                "translationY",
                0f,
                bottomHeight.toFloat()
            )
        )
        animatorSet.addListener(
            HideTopAndBottomListener(
                this,
                this
            )
        )
        return animatorSet
    }

    /**
     * Returns null when the top bar is already up and the bottom bar is not. Otherwise it builds
     * up to two parts: the top slides in from -50 dp if it is not visible, and the bottom slides
     * out if it is visible. Cases: top hidden and bottom visible play both; both hidden play only
     * the top; both visible play only the bottom.
     */
    private fun showTopAnimation(offset: Int): AnimatorSet? {
            if (mTopContainer.visibility == View.VISIBLE && mBottomContainer.visibility != View.VISIBLE) {
                AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝")
                return null
            }
        val animatorSet = AnimatorSet()
        val showTopAnimator: ObjectAnimator? = if (mTopContainer.visibility != View.VISIBLE) {
            ObjectAnimator.ofFloat(
                mTopContainer,
                "translationY",
                -offset.toFloat(),
                0f
            )
        } else null
        val hidBottomAnimator: ObjectAnimator? = if (mBottomContainer.visibility == View.VISIBLE) {
            mBottomContainer.measure(0, 0)
            val bottomHeight = mBottomContainer.measuredHeight
            ObjectAnimator.ofFloat(
                mBottomContainer,
                "translationY",
                0f,
                bottomHeight.toFloat()
            )
        } else null

        if (showTopAnimator != null && hidBottomAnimator != null) {
            animatorSet.playTogether(
                showTopAnimator,
                hidBottomAnimator
            )
        } else if (showTopAnimator != null) {
            AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝bottom")
            animatorSet.play(
                showTopAnimator
            )
        } else {
            if (hidBottomAnimator == null) return null
            AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝top")
            animatorSet.play(
                hidBottomAnimator
            )
        }
        animatorSet.addListener(
            ShowTopListener(
                this,
                this
            )
        )
        return animatorSet
    }

    /**
     * Returns null when both bars are already visible. If only the top is up, the bottom alone
     * slides from its measured height to 0; otherwise both slide in together, the top from -50 dp.
     */
    private fun showTopAndBottomAnimation(offset: Int): AnimatorSet? {
            if (mTopContainer.visibility == View.VISIBLE && mBottomContainer.visibility == View.VISIBLE) {
                AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝")
                return null
            }
        mBottomContainer.measure(0, 0)
        val bottomHeight = mBottomContainer.measuredHeight
        val animatorSet = AnimatorSet()
        if (mTopContainer.visibility == View.VISIBLE) {
            AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝top")
            animatorSet.play(
                ObjectAnimator.ofFloat(
                    mBottomContainer,
                    "translationY",
                    bottomHeight.toFloat(),
                    0f
                )
            )

        } else {
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                    mTopContainer,
                    "translationY",
                    -offset.toFloat(),
                    0f
                ),
                ObjectAnimator.ofFloat(
                    mBottomContainer,
                    "translationY",
                    bottomHeight.toFloat(),
                    0f
                )
            )
        }
        animatorSet.addListener(
            ShowTopAndBottomListener(
                this,
                this
            )
        )
        return animatorSet
    }

    /**
     * A pending touchReplay uses up this call: the flag is cleared and isShowHint is set, so no
     * hint appears for that start. Otherwise hints are built at most once per start (guarded by
     * isShowHint) and shown in the activity's lifecycleScope, so the context must be a
     * LifecycleOwner.
     */
    private fun showHint() {
        if (!touchReplay) {
                if (!isShowHint) {
                    isShowHint = true
                    val str = mutableListOf<SpannableStringBuilder>()
                    // A url starting with "file" gives the cached-video line. Only a non-cached
                    // url can get the mobile-data line, and that needs both no Wi-Fi and the Wi-Fi
                    // reminder switched off.
                    if (mOriginUrl.startsWith("file")) {
                        str.add(SpanUtils().append("正在播放缓存视频").create())
                    } else if (!CommonUtil.isWifiConnected(context) && !VideoTransferHelper.getInstance().wifiRemindOnOff) {
                        str.add(SpanUtils().append("正在使用流量播放").create())
                    }
                    // showSeekPopTime is the start seek in milliseconds, formatted as minutes and
                    // seconds by TimeUtils; a value of zero leaves this line out.
                    if (showSeekPopTime > 0) {
                        str.add(
                            SpanUtils().append("已继续上次观看").append(TimeUtils.millis2String(showSeekPopTime, "mm:ss"))
                                .setForegroundColor(mContext.resources.getColor(R.color.style_color)).create()
                        )
                    }
                    if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        str.add(SpanUtils().append("当前处于静音模式").create())
                    }
                    // Nothing is launched when no line applies. The loop checks every 6 s: if
                    // startAfterPrepared has reset isShowHint in the meantime, the same lines are
                    // shown again and the wait repeats. Otherwise the loop ends, and the list is
                    // cleared and hidden.
                    if (str.isNotEmpty()) {
                        AppLogUtils.log("hintAdapter", "setProgressAndTime hintAdapter : ${hintAdapter}")
                        hintjob = (context as LifecycleOwner).lifecycleScope.launch {
                            hintAdapter.clear()
                            hintAdapter.list.addAll(str)
                            hintAdapter.notifyDataSetChanged()
                            recyclerview_video_start.visibility = View.VISIBLE
                            while (isActive) {
                                delay(6000)
                                if (!isShowHint) {
                                    isShowHint = true
                                    hintAdapter.clear()
                                    hintAdapter.list.addAll(str)
                                    hintAdapter.notifyDataSetChanged()
                                    continue
                                }
                                break
                            }
                            hintAdapter.clear()
                            recyclerview_video_start?.visibility = View.GONE
                        }
                    }
                }

        } else {
            touchReplay = false
            isShowHint = true
        }
    }

    /**
     * 视频显示类型
     */
    private var showType: Int = 0

    /**
     * Download area; initPlayerViews lets one click per second through and runs onClickVideoBack
     * on it.
     */
    var cl_down: ConstraintLayout? = null

    /**
     * Screen-cast icon; onClick routes it to screenMap.
     */
    var iv_for_screen: ImageView? = null

    var iv_screenshot: ImageView? = null

    /**
     * Window-play icon. Its image follows playInWindow, and init's listener shows the float-window
     * hint before asking the host to open the window.
     */
    var iv_window: ImageView? = null

    var iv_more: ImageView? = null

    var iv_share: ImageView? = null

    /**
     * Background-play setting read from EXTRA_BOOLEAN_PLAYBACK in the first two constructors.
     * changePlayBack keeps it equal to playBack, and getPlayBack returns it.
     */
    var playToBack = false

    /*是否已经播放过返回*/
    var playBack = false

    /**
     * Whether playback continues in a floating window. initPlayerViews loads it from
     * EXTRA_BOOLEAN_PLAYINWINDOW, and the two-argument setPlayInFloatView stores it. When it is
     * true and the app is in the background at start, startAfterPrepared asks the host to play in
     * the window.
     */
    var playInWindow = false

    /**
     * While true, onVideoPause(seek) and onVideoResume(seek) do not call the Exo2 manager and
     * startPlayLogic does not start, so the pause ad stays over a still picture.
     * startAfterPrepared clears it, as do the ad's click and close handlers; force2Stop sets it.
     */
    var isStopForce2ShowAd: Boolean = false

    var back: ImageView? = null

    /**
     * Second interaction option. showHudongDialog hides it when the bean has no option2, and
     * showHudongDanmuTag hides it when the bean does not have exactly two messages.
     */
    var c_hudong_second: androidx.constraintlayout.widget.ConstraintLayout? = null

    /**
     * Receives rl_like_flutter_content so the host can fill it; setReInitYJSLFlutterView sets it.
     * Because it is lateinit, it must be set before cloneParams or a showHudongDialog with a type
     * other than 1 reads it; otherwise they throw UninitializedPropertyAccessException.
     */
    lateinit var mYJSLFlutterContentListener: (FrameLayout) -> Unit

    /**
     * On complete, the temporary definition manager is released and dropped; the !! requires
     * mTmpManager to still be set when this runs.
     */
    private val gsyMediaPlayerListener: GSYMediaPlayerListener = object : GSYMediaPlayerListener {
        override fun info(what: Int, extra: Int) {

        }

        override fun videoSizeChanged() {
        }

        override fun complete() {
            mTmpManager!!.releaseMediaPlayer()
            mTmpManager = null
        }
    }

    /**
     * 快速从传入的M3U8地址中获取可供清晰度切换的视频集合
     */
    private fun quickGetVideos() {
        // Fills videoUrlInfos from the response's source urls, then calls the setSourceData hook.
        // A null response or null url list goes straight to the hook.
        videoAdRespBean?.getSourceUrls()?.let {
            doOnNextVideoUrls(it)
        }
        setSourceData()
    }

    open fun setSourceData() {
    }

    private fun doOnNextVideoUrls(sourceUrls: List<VideoUrlInfoBean>) {
        // Only a non-empty list replaces videoUrlInfos, as a new mutable copy; an empty list shows
        // a toast and keeps the old list.
        if (sourceUrls != null && sourceUrls.isNotEmpty()) {
            videoUrlInfos = sourceUrls.toMutableList()
        } else {
            ToastUtils.showShort("视频无可用清晰度")
        }
    }

    /**
     * Besides the shared setting reads, this constructor stores showType and passes it to
     * GSYVideoType.setShowType. That is a class-level call, so it affects every player, not just
     * this one.
     */
    constructor(context: Context?, showType: Int = GSYVideoType.SCREEN_MATCH_FULL) : super(
        context,
        null as AttributeSet?
    ) {
        setShowTopContainer(false)
        danmuOpen = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU", false)
        sourceType = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        playToBack = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYBACK", false)
        this.showType = showType
        GSYVideoType.setShowType(showType)
    }

    /**
     * Inflation constructor. It reads the same three settings as the constructor above, but leaves
     * showType at 0 and does not touch the global show type.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setShowTopContainer(false)
        danmuOpen = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU", false)
        sourceType = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        playToBack = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYBACK", false)
    }

    /**
     * 设置弹幕开关
     */
    fun changeDanmuSwitch() {
        // Turning danmu off also clears danmuHudongShow and hides the view; turning it on goes
        // through opemDanmu, which sets both flags and stores true.
        if (danmuOpen) {
            //关闭弹幕了
            danmuOpen = false
            danmuHudongShow = false

            danmu_view?.hide()
            SPUtils.getInstance().put(PlayerConfigs.EXTRA_BOOLEAN_DANMU, false)

        } else {
            opemDanmu()
        }
    }

    fun changePlayBack(): Boolean {
        // Toggles from playBack, which is loaded in init. The new value is stored in playBack and
        // playToBack and persisted under the same key.
        val toBack = !playBack
        playBack = toBack
        playToBack = toBack
        SPUtils.getInstance().put(
            "EXTRA_BOOLEAN_PLAYBACK", toBack
        )
        return toBack
    }

    /**
     * Toggles against playInWindow. When it is off, the host is asked to open the window. When it
     * is already on, the one-argument setPlayInFloatView(false) runs, which moves playback into a
     * new DuiaFloatVideoPlayer.
     */
    fun changePlayInWindow() {
        val inWindow = !playInWindow
        if (inWindow) {
            playerOperation?.requestOpenPlayInWindow()
        } else {
            setPlayInFloatView(inWindow)
        }
    }

    /**
     * Only shows a toast: 1 picks one message and any other value the other. Nothing is stored
     * here.
     */
    fun changePlayWay(playWay: Int) {
        if (1 == playWay) {
            ToastUtils.showShort("当前播放方式为播完暂停")
        } else {
            ToastUtils.showShort("当前播放方式为连续播放")
        }
    }

    /**
     * 改变播放类型,显示模式
     *
     * 音频，关闭进度条，分享，设置
     * 视频，需要显示
     */
    fun changeShowType(showType: Int) {
        // startAfterPrepared calls this for every start, and so do the show-type choices. In
        // fullscreen, type 1 shows the title but hides the definition label; any other type brings
        // back the bottom bar, title and label. Inline, the title, label and practice icon are
        // hidden and, unless playing in a window, the host is told whether type 1 is active. Every
        // path ends in hideAllWidget.
        this.showType = showType
        if (mIfCurrentIsFullscreen) {
            iv_practice?.gone()
            if (showType == 1) {//切换到音频模式
                tv_title?.visibleOrGone(mIfCurrentIsFullscreen)
                tv_source?.visibleOrGone(false)
            }else{
                mBottomContainer.visible()

                tv_title?.visibleOrGone(mIfCurrentIsFullscreen)
                tv_source?.visibleOrGone(mIfCurrentIsFullscreen)
                iv_practice?.gone()
            }
        } else {//全屏退出来，关闭音频播放
            tv_title?.gone()
            tv_source?.gone()
            iv_practice?.gone()

            if(!playInWindow){//不是后台播放（开高清视频带进入，回半屏按钮隐藏）
                videoAllCallBack?.backFromWindowFull(this)//半屏不显示返回选项

                playerOperation.let {
                    it?.hideUIOrAudioMode(showType == 1)
                }
            }
        }
        hideAllWidget()
    }

    fun changeDownLock() {
        // Same rule as in initPlayerViews and onPlayerChange: visible only while
        // VideoConfig.hasLock is true.
        iv_down_lock?.visibility = if (VideoConfig.hasLock) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /*清晰度*/
    fun changeSourceType(sourceType: Int) {
        // Choosing the definition already selected does nothing, not even a toast.
        if (this.sourceType == sourceType) return
        // playingSourceType keeps the definition that was playing before the first switch, and a
        // pending switch does not overwrite it. Example: playing 3, choose 2 (3 is stored), then
        // choose 1 before that switch ends; the stored fallback stays 3.
        if (mTmpManager == null) playingSourceType = this.sourceType
        this.sourceType = sourceType
        // If no entry has the new definition, sourceType still changes, but nothing is prepared,
        // stored or shown in a toast.
        val videoUrlInfo = videoUrlInfos?.firstOrNull {
            it.videoDefinition == sourceType
        }
        videoUrlInfo?.let { bean ->
            cancelProgressTimer()
            mTitle?.let {
                mTitleTextView?.text = it
            }
            tv_source?.text = bean.videoDefinitionName
            SPUtils.getInstance().put("EXTRA_INT_SOURCE", sourceType)
            // The new definition is prepared on a separate temporary manager with the current
            // headers, looping, speed and cache settings. The live player keeps playing until that
            // manager reports back through DuiaMediaPlayerListener, which hands playback over.
            mTmpManager?.releaseMediaPlayer()
            // Any switch still pending is released first, so at most one temporary manager exists;
            // the new one reports to tmpManagerListener.
            mTmpManager = GSYVideoManager.tmpInstance(tmpManagerListener)
            mTmpManager?.initContext(context?.applicationContext)
            //数据填充
            mTmpManager?.apply {
                // Options are built for the chosen definition. The new url is prepared with this
                // player's headers, looping, speed and cache settings, so only the url differs
                // from the playing stream.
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
            // The toast uses the entry's own name and falls back by code, with one default label
            // each for 1, 2, 3 and any other value.
            ToastUtils.showShort("当前清晰度为${when(sourceType){
                1->bean.videoDefinitionName?:"标清"
                2->bean.videoDefinitionName?:"高清"
                3->bean.videoDefinitionName?:"超清"

                else->bean.videoDefinitionName?:"原画"
            }}")
        }
    }

    /**
     * Same effect as setPlayOperation, but it accepts null, which turns every forwarded action
     * into a no-op.
     */
    fun setPlayerOperationCallback(playerOperation: IVideoInterface?) {
        this.playerOperation = playerOperation
    }

    /**
     * Start gate: startCheckPass must pass first. If a pause ad exists and VideoAdRecordUtil
     * reports it is due, isStopForce2ShowAd is set and the player pauses instead of starting; the
     * second check then skips super.startPlayLogic.
     */
    override fun startPlayLogic() {
        if (!startCheckPass()) return
        if (!isStopForce2ShowAd) {
            ll_pause_ad_container?.visibleOrGone(false)
            videoAdRespBean?.pauseAd?.let {
                isStopForce2ShowAd = VideoAdRecordUtil.getStatePauseAd()
                if (isStopForce2ShowAd) {
                    onVideoPause()
                }
            }
        }
        if (!isStopForce2ShowAd) {
            super.startPlayLogic()
            // Each successful start applies the current danmu switch state.
            setDanmuSwitch(danmuOpen)
            // Right after the start call, the control-hide timer is cancelled and the loading bar
            // is made invisible.
            dismissControlViewTimer()
            setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        }
    }

    /**
     * Returns true only for a logged-in user whose url is neither blank nor "lock". Not logged in
     * leads to the unlogin state and returns at once. A blank url shows the no-net state and
     * "lock" shows the lock state. Both of those then keep the top bar with only the back button
     * and hide the action icons and lock button. Example: mUrl "lock" returns false with the Lock
     * state shown.
     */
    private fun startCheckPass(): Boolean {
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

    /**
     * JvmName is needed because the property videoAdRespBean already has a JVM setter with this
     * signature. This version also refreshes videoUrlInfos through quickGetVideos.
     */
    @JvmName("setVideoAdRespBeanAndUrls")
    fun setVideoAdRespBean(bean: VideoAdRespBean?) {
        videoAdRespBean = bean
        quickGetVideos()
    }

    /**
     * Order of choice: a local-file sourceUrl is returned as it is; otherwise the url of the entry
     * that matches sourceType; otherwise the response's first source url; otherwise null. Example:
     * sourceType 4 with entries only for 1 and 2 falls back to the first source url.
     */
    fun optimalVideoUrl(): String? {
        if (VideoUrlUtil.isLocalFile(videoAdRespBean?.sourceUrl ?: "")) {
            return videoAdRespBean?.sourceUrl
        }
        return videoUrlInfos?.firstOrNull {
            it.videoDefinition == sourceType
        }?.optimalVideoUrl ?: videoAdRespBean?.getSourceUrls()
            ?.firstOrNull()?.optimalVideoUrl
    }

    override fun cancelDismissControlViewTimer() {
        super.cancelDismissControlViewTimer()

    }

    /**
     * JvmName avoids a clash with the getter of the property playBack. This method returns
     * playToBack, so getPlayBack() and playBack give different values whenever the two fields
     * differ.
     */
    @JvmName("getPlayToBackSetting")
    fun getPlayBack() = playToBack

    /**
     * A double tap pauses playback here.
     */
    @SuppressLint("SetTextI18n")
    override fun touchDoubleUp(e: MotionEvent?) {
        pause()
    }

    override fun showShadow(): Boolean {
        return false
    }

    /**
     * Moves to the idle look: the loading bar and speed text end up hidden, the bottom bar is
     * hidden and the start icon updated. With the thumbnail layout visible, the thumbnail and
     * start button show and the bars stay hidden. Otherwise the bars animate away and the
     * full-button row under cl_full_btn shows, while download, more and share are hidden.
     */
    override fun changeUiToNormal() {
        stopSpeedStateTimerTask()
        setViewShowState(mLoadingProgressBar, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mBottomContainer, GONE)
        setViewShowState(mLoadingProgressBar, GONE)
        setViewShowState(mSpeedTextView, View.GONE)
        updateStartImage()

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

    /**
     * Closes any mark pop first, then returns unless the state view is in Default; a missing state
     * view also returns, because null differs from Default. Otherwise the bars animate away, the
     * full-button row, hint window and lock button are hidden, and the bubble-ad margin is
     * recomputed.
     */
    override fun hideAllWidget() {
        findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()
        if (player_state_view?.getState() != PlayerStateView.PlayerState.Default) {
            return
        }
        showHideControllerBar(false, false)
        ll_full_btn?.visibility = GONE
        windowManager.disHintWindow()
        setViewShowState(findViewById<ImageView>(R.id.lock_screen), GONE)
        resetBottomAdConstraint()
    }

    /**
     * Runs the base dialog, then lets the host show its own.
     */
    override fun showWifiDialog() {
        super.showWifiDialog()
        showMineWifiDialog()
    }

    private fun showMineWifiDialog() {
        playerOperation?.showWifiDialog()
    }

    override fun getLayoutId(): Int {
        return R.layout.duia_video_layout_controller_2
    }

    fun setAutoQuitFullScreen(autoQuitFullScreen: Boolean) {
        mAutoQuitFullScreen = autoQuitFullScreen
    }

    /**
     * super.init runs first, then initPlayerViews finds this layout's views and builds the pop
     * manager and hint list. The lookups that follow repeat some of them with other ids (tv_title
     * under tv_gsy_name, iv_more under iv_gsy_more, ll_full_btn under cl_full_btn), and those
     * later references are the ones kept.
     */
    override fun init(context: Context) {
        super.init(context)
        initPlayerViews(context)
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
        // The download permission is stored in the shared VideoConfig, which the lock icon,
        // changeDownLock and fullMenuDownloadClick read.
        VideoConfig.hasLock = VideoAuth.hasDownloadAuth(true)

        //开启第二代
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // Both factory calls change process-wide state, so every player created after this uses
        // Exo2PlayerManager and this cache manager. The pause, resume and speed code in this class
        // casts the manager to Exo2PlayerManager and depends on that.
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

        // A fast second click is dropped. The hint is shown when KEY_INT_FLOAT_WINDOW_HINT is
        // unset or true. The first callback stores the Boolean the window passes back under that
        // key, the second reports guide completion to the host, and the trailing one asks the host
        // to open the window.
        iv_window?.clickNoMultiple {
            if (ClickUtils.isFastDoubleClick()) return@clickNoMultiple
            var show = false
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
        // iv_for_screen (cast) keeps the onClick that initPlayerViews set: screenMap(); the other
        // version's rotate listener here replaced it, so the cast window could not open.
        mLockScreen.clickNoMultiple {
            lockChange()
        }
        // Unlocks the screen from the state view's lock button and refreshes the touch state
        // through lockTouchLogic.
        player_state_view?.getLockButton()?.clickNoMultiple {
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
        // In fullscreen, back first leaves fullscreen and then tells the host; inline, back goes
        // only to the host.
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
        // Playback pauses before the capture. The first callback opens the share-photo window
        // unless it follows a fast double click. The second saves the picture to the gallery
        // folder and, on success, shows a small pop anchored on iv_screenshot; clicking that pop
        // replaces it with the share-photo window.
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
    override fun resetPauseImageRatioWhenFull() {
        // Sets the pause picture's scale for the show type: full screen and 16:9 use center
        // inside, 4:3 fit center, 2:3 stretch to fill; other types use the base rule.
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
        // Returns mOriginUrl, which resolveChangeUrl updates after a definition switch.
        return mOriginUrl
    }

    /**
     * 弹幕互动
     */
    fun showHudongDialog(bean: VideoHudongBean?) {
        // Posted so it runs on the UI thread. A bean of type 1 fills the question layout from the
        // JSON in content; any other type, including a null bean, opens the
        // rl_like_flutter_content panel. A panel that is already up is set GONE and then VISIBLE
        // again.
        post {
            if (bean?.type == 1) {
                if (danmuHudongShow) {
                    setViewShowState(findViewById(R.id.layout_player_hudong), GONE)
                }
                danmuHudongShow = true
                setViewShowState(findViewById(R.id.layout_player_hudong), VISIBLE)
                // The content is parsed once for each key. option1 is cast to String, so it must
                // be present; when option2 is missing, only the first option shows, without its A
                // label.
                val question = DanmuUtil.getJson2Map(bean?.content)?.get("question")
                val option1 = DanmuUtil.getJson2Map(bean?.content)?.get("option1")
                val option2 = DanmuUtil.getJson2Map(bean?.content)?.get("option2")
                findViewById<TextView>(R.id.tv_hudong_title)?.text = question.toString()
                c_hudong_second?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_hudong_firstT).visibility = View.VISIBLE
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
                // Margins by orientation: portrait uses 10 dp left and 45 dp bottom, landscape 45
                // dp left and 100 dp bottom.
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
                // The host fills the panel through the listener; the bottom margin is 24 dp in
                // portrait and 100 dp in landscape.
                mYJSLFlutterContentListener?.invoke(findViewById(R.id.rl_like_flutter_content))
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

    /**
     * super resumes first. Then, if VideoAdRecordUtil reports a pause ad is due and the response
     * has one, isStopForce2ShowAd is set and the ad shown, which stops the Exo2 manager from
     * resuming below. Clicking the ad clears the flag, calls closePauseAdOnce and jumps to the ad;
     * the close icon clears the flag and calls closePauseAdOnce.
     */
    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)
        if (VideoAdRecordUtil.getStatePauseAd()) {
            videoAdRespBean?.pauseAd?.let {
                isStopForce2ShowAd = true
                ll_pause_ad_container?.visibleOrGone(isStopForce2ShowAd)
                // The ad views are looked up once and kept in the fields below.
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
        // The Exo2 manager is told to resume only when no pause ad is holding playback.
        if (!isStopForce2ShowAd) {
            (GSYVideoManager.instance() as Exo2PlayerManager).resume()
        }
    }

    /**
     * Stores the speed for the base class and applies it to the Exo2 manager directly.
     */
    override fun changeSpeed(mTmpPlaySpeed: Float) {
        mSpeedPlaying = mTmpPlaySpeed
        (GSYVideoManager.instance() as Exo2PlayerManager).setSpeed(mTmpPlaySpeed, true)
    }

    /**
     * Setting it stores the value, applies it to the Exo2 manager and refreshes the speed text;
     * switchSpeed uses it. playerSpeed is not changed, so startAfterPrepared applies playerSpeed
     * again on the next start.
     */
    var duiaVideoSpeed: Float = 1f

        set(value) {
            field = value
            mSpeedPlaying = value
            (GSYVideoManager.instance() as Exo2PlayerManager).setSpeed(mSpeedPlaying, true)
            uiRenewSpeedText()
        }

    /**
     * Mirror of onVideoResume(seek): after super, a due pause ad sets isStopForce2ShowAd and is
     * shown with the same click and close handlers, and the Exo2 manager pauses only when that
     * flag is false.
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

    /**
     * Pause-ad views, found lazily by onVideoPause(seek) and onVideoResume(seek) the first time an
     * ad shows.
     */
    private var player_pause_ad: ImageView? = null

    private var player_pause_close: ImageView? = null

    private var tv_pause_ad_title: TextView? = null

    /**
     * 显示速度选择框
     */
    private fun showSpeedWindow() {
        windowManager.showSpeedWindow()
    }

    /**
     * Besides the base behaviour, tells the host whether the pause state is shown.
     */
    override fun setShowPause(show: Boolean) {
        super.setShowPause(show)
        playerOperation?.onVideoSateChanged(show)
    }

    /**
     * Maps the speed radio ids to 0.75, 1, 1.25, 1.5 and 2; other ids change nothing.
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

    /**
     * Maps the definition radio ids to codes 1 to 4, for example rb_source_720 to 3; other ids
     * return. changeSourceType ignores a code equal to the current one.
     */
    private fun switchSource(checkedId: Int) {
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
     * Shows the unlogin state with only the top bar and back button, and stops the control-hide
     * timer so the state stays on screen.
     */
    fun setStateUnLogin() {
        mLoadingProgressBar.visibleOrInvisible(false)
        player_state_view?.changeState(PlayerStateView.PlayerState.UnLogin)

        cancelDismissControlViewTimer()

        showHideControllerBar(true, false)
        setViewShowState(back, View.VISIBLE)
    }

    /**
     * Passing true does nothing. Otherwise playInWindow is cleared, a playing video is paused, and
     * a new DuiaFloatVideoPlayer receives the response, definition and current position. This
     * player takes TAG_FLAG_FLOAT as its tag, and the float player keeps the old tag as text. The
     * float player gets the same speed, the float service is started, and the float player is
     * registered as the window player with a header flag in the shared manager.
     */
    fun setPlayInFloatView(full: Boolean = false) {
        if (full) return
        playInWindow = false
        if(isInPlayingState)
        onVideoPause()
        val floatPlayer = DuiaFloatVideoPlayer(context)
        floatPlayer.setSourceBeans(videoAdRespBean, sourceType, currentPositionWhenPlaying)
        applyWithFloatPlayer(floatPlayer)
        val floatTag = tag
        tag = GSYVideoGlobalManager.TAG_FLAG_FLOAT
        floatPlayer.floatViewTag = floatTag.toString()
        floatPlayer.playInWindow = true
        floatPlayer.setSpeed(duiaVideoSpeed)
        GSYVideoWindowManager.getAppContext().action {
            it.startService(Intent(it, FloatService::class.java))
        }
        GSYVideoWindowManager.instance().currentWindowPlayer = floatPlayer
        GSYVideoManager.instance().mapHeadData[Constants.EXTRA_INT_FLOAT_WINDOW] = true.toString()
    }

    /**
     * 将当前播放在主屏幕的途中同步至小窗幕
     */
    fun applyWithFloatPlayer(floatPlayer: DuiaFloatVideoPlayer) {
        // The float player gives up its audio focus at once. Its rotation is set in a post, from
        // the current video size and only while playing: wider than tall gives 0, otherwise 90.
        // Example: 1920x1080 gives 0, 720x1280 gives 90.
        floatPlayer.mAudioManager.abandonAudioFocus(floatPlayer.onAudioFocusChangeListener)

        post {
            //拿到当前播放器的状态
            val mVideoSize = GSYVideoManager.instance().videoSize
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

    init {
        d { "TAGTAG DuiaVideoPlayer 播放器 test 显示" }
        // after the property initialisers, which run after init(context)
        wirePopListeners()
        // These reads run before any secondary constructor body. The first two constructors read
        // danmuOpen and sourceType again, while playBack is read from storage only here.
        danmuOpen = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU", false)
        sourceType = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        playBack = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYBACK", false)
    }

    /**
     * Maps the display-mode ids to GSYVideoType values; an unknown id falls back to
     * SCREEN_MATCH_FULL.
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

    /**
     * Whether this is the last lesson; the next-lesson actions then show a toast instead of asking
     * the host for the next one.
     */
    var isLastLeture: Boolean = false

    //练习显示
    private var ivpracticeVisiable = true

    /**
     * Main subtitle switch; determineSrtSubtitleShow does nothing while it is false.
     */
    var subtitle = true

    /**
     * Enter-fullscreen icon; changeUiToPlayingShow shows it only inline.
     */
    var iv_fullscreen: ImageView? = null

    fun changeState(state: PlayerStateView.PlayerState) {
        player_state_view?.changeState(state)
    }

    fun changeSubTitle(): Boolean {
        // The toggle is driven by subtitle, not srtSubtitleShow. setSubtitleShow then writes the
        // new value into subtitle, so the return value is the new state. Example: subtitle true
        // gives srtSubtitleShow false, hides the subtitle, stores false and returns false.
        srtSubtitleShow = if (subtitle) {
            ToastUtils.showShort("已关闭字幕")
            false
        } else {
            ToastUtils.showShort("已开启字幕")
            true
        }
        setSubtitleShow(srtSubtitleShow)
        SPUtils.getInstance().put("EXTRA_BOOLEAN_SUBTITLE", srtSubtitleShow)
        return subtitle
    }

    override fun changeUiToClear() {
        // When hideMarkPop returns true, closing that pop is all the tap does.
        if (findViewById<VideoSeekBar>(R.id.progress).hideMarkPop())
            return
        AppLogUtils.log("tag_ui_show", "changeUiToClear")
        showHideControllerBar(false, false)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(ll_full_btn, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        resetBottomAdConstraint()
    }

    /**
     * Hides the bars and lock button, updates the start icon, clears mIsTouchWiget and
     * mIsTouchWigetFull, and closes any mark pop.
     */
    override fun changeUiToCompleteClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToCompleteClear")
        showHideControllerBar(false, false)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        updateStartImage()
        mIsTouchWigetFull = false
        mIsTouchWiget = false
        setViewShowState(ll_full_btn, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()

    }

    /**
     * At completion, subtitles and interaction panels are hidden and the pause picture released.
     * The state view switches to the next-lesson screen for the current mode, with the practice
     * and last-lesson flags. Inline, a last lesson also shows a toast. One second later, in the
     * activity's lifecycleScope, both bars animate in.
     */
    override fun changeUiToCompleteShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToCompleteShow")
        hideSrtSubtitle() //完成时关闭字幕
        hideHudong()
        hideYJSL()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        updateStartImage()
        recyclePauseImageRatio()
        mIsTouchWigetFull = false
        mIsTouchWiget = false
        setViewShowState(mLockScreen, View.GONE)
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(ll_full_btn, View.GONE)
            player_state_view?.changeState(
                PlayerStateView.PlayerState.PortraitNext,
                ivpracticeVisiable,
                isLastLeture
            )
        } else {
            setViewShowState(ll_full_btn, View.VISIBLE)
            player_state_view?.changeState(
                PlayerStateView.PlayerState.LandNext, ivpracticeVisiable,
                isLastLeture
            )
        }
        iv_screenshot?.visibility = View.GONE
        if (isLastLeture && !isIfCurrentIsFullscreen) {
            ToastUtils.showShort("已是最后一节")
        }
        (context as LifecycleOwner).lifecycleScope.launch {
            delay(1000)
            showHideControllerBar(true, true)
        }
    }

    /**
     * The hint job is cancelled and joined inside a coroutine because cancelAndJoin suspends, and
     * the adapter is cleared after the job stops. The state view shows no-net and only the back
     * button stays. A running bar animation is cancelled, and one second later the top bar alone
     * animates in.
     */
    override fun changeUiToError() {
        AppLogUtils.log("tag_ui_show", "changeUiToError")
        (context as LifecycleOwner).lifecycleScope.launch {
            hintjob?.let {
                it.cancelAndJoin()
                hintAdapter.cleanAll()
            }
        }
        cancelDismissControlViewTimer()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        updateStartImage()
        recyclePauseImageRatio()
        mIsTouchWigetFull = false
        mIsTouchWiget = false
        mLoadingProgressBar.visibleOrInvisible(false)
        player_state_view?.changeState(PlayerStateView.PlayerState.NoNet)
        setViewShowState(back, View.VISIBLE)
        setViewShowState(iv_more, View.GONE)
        setViewShowState(tv_title, View.GONE)
        setViewShowState(iv_share, View.GONE)
        setViewShowState(iv_window, View.GONE)
        setViewShowState(iv_for_screen, View.GONE)
        setViewShowState(cl_down, View.GONE)
        setViewShowState(ll_full_btn, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomContainer, View.GONE)

        if (animatorSet != null) {
            if (animatorSet!!.isRunning) {
                animatorSet?.cancel()
            }
        }

        (context as LifecycleOwner).lifecycleScope.launch {
            delay(1000)
            showHideControllerBar(true, false)
        }

        findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()
    }

    override fun changeUiToPauseClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPauseClear")
        changeUiToClear()
        updatePauseCover()
    }

    override fun changeUiToPauseShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPauseShow")
        // The hide timer is cancelled so the pause controls stay up. A usable pause bitmap is
        // shown over the video, scaled for fullscreen when needed. The host hears of the pause and
        // the danmaku pauses. Unless the screen is locked, the full-button row follows the screen
        // mode and both bars animate in.
        cancelDismissControlViewTimer()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)
        updateStartImage()
        updatePauseCover()
        if (mFullPauseBitmap != null && !mFullPauseBitmap!!.isRecycled) {
            if (isIfCurrentIsFullscreen) {
                resetPauseImageRatioWhenFull()
            }
            player_pause_image?.visibleOrGone(true)
            player_pause_image?.setImageBitmap(mFullPauseBitmap)
        }
        mIsTouchWigetFull = true
        mIsTouchWiget = true
        playerOperation?.pauseTrigger()
        resetBottomAdConstraint()
        if (danmu_view != null) {
            danmu_view?.pause()
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                }

            }

            Log.e("ly", "mDanmuControl?.pause.........2222............")
        }

        if (mLockCurScreen) return
        if (ll_full_btn != null) {
            ll_full_btn!!.visibility = if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE
        }

        showHideControllerBar(true, true)
    }

    override fun changeUiToPlayingBufferingClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingBufferingClear")
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        updateStartImage()
    }

    override fun changeUiToPlayingBufferingShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingBufferingShow")
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
    }

    public override fun changeUiToPlayingClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingClear")
        changeUiToClear()
    }

    /**
     * Playing display: the hide timer starts, the pause picture is released and the state view
     * returns to Default. Icons are set for the screen mode: share and title only in fullscreen,
     * the window and fullscreen icons only inline. The pause ad is hidden and hints are shown. The
     * danmaku resumes only when it is visible and paused. A locked screen returns before the
     * full-button row and bars are shown.
     */
    override fun changeUiToPlayingShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingShow")
        startDismissControlViewTimer()
        recyclePauseImageRatio()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        updateStartImage()
        mIsTouchWigetFull = true
        mIsTouchWiget = true
        player_state_view?.changeState(PlayerStateView.PlayerState.Default)
        iv_fullscreen?.visibility = if (isIfCurrentIsFullscreen) View.GONE else View.VISIBLE
        iv_screenshot?.visibility = View.VISIBLE
        back?.visibility = View.VISIBLE
        iv_more?.visibility = View.VISIBLE
        iv_share?.visibility = if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE
        iv_window?.visibility = if (isIfCurrentIsFullscreen) View.GONE else View.VISIBLE
        iv_for_screen?.visibility = View.VISIBLE
        cl_down?.visibility = View.VISIBLE
        tv_title?.visibility = if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE
        resetBottomAdConstraint()
        hidePauseAd()
        showHint()
        playerOperation?.resumeTrigger()

        if (danmu_view?.visibility == View.VISIBLE && danmu_view?.isPaused == true) {
            danmu_view?.resume()
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                }

            }
            Log.e("ly", "mDanmuControl?.resume..........000...........")
        }

        if (mLockCurScreen) return
        if (ll_full_btn != null) {
            ll_full_btn!!.visibility = if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE
        }
        showHideControllerBar(true, true)
    }

    override fun changeUiToPrepareingClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPrepareingClear")
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
    }

    /**
     * Subtitles are hidden while a new video is preparing.
     */
    override fun changeUiToPreparingShow() {
        hideSrtSubtitle()//切视频时关闭字幕
        AppLogUtils.log("tag_ui_show", "changeUiToPreparingShow")
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        mIsTouchWigetFull = false
        mIsTouchWiget = false

    }

    /*出现暂停广告弹窗
    * 三种情况：1、播放器暂停
    *          2、点击叉叉 回到普通小屏
    *          3、点击大屏模式
    * */
    var isShowOuterPopPause = false

    /**
     * Guide overlay shown on the first fullscreen entry; tapping it runs firstGuide.
     */
    var layout_player_guide: ConstraintLayout? = null

    /**
     * Picture used around window changes; its aspect ratio follows the screen mode in the same way
     * as player_pause_image.
     */
    var player_window_change_image: TryOnDrawImageView? = null

    var layout_bottom: ConstraintLayout? = null

    /**
     * Play, pause or replay button. Its icon follows mCurrentState and the screen mode, and
     * onClick sends it to playerOrPauseOrReplay.
     */
    var iv_playeror: ImageView? = null

    /**
     * Practice icon; shown only in fullscreen while ivpracticeVisiable is true.
     */
    var iv_practice: ImageView? = null

    /**
     * Next-lesson icon; landSenDanmuLogic shows it only when the host reports a next lesson.
     */
    var iv_next: ImageView? = null

    /**
     * Shows the current SRT line; hideSrtSubtitle hides it.
     */
    var mSubtitleView: SubtitleView? = null

    /**
     * Tip shown during a long press, while the speed is raised to 1.5.
     */
    var tv_long_click_speed_tip: TextView? = null

    var tv_dir: TextView? = null

    /**
     * Set once setStateAndUi has shown the mobile-data dialog. cloneParams copies it and
     * startAfterPrepared does not reset it, so the dialog appears at most once for this player and
     * its clones.
     */
    private var hasShowWifiDialog: Boolean = false

    var btn_sendDanmu_l: Button? = null

    //current
    var current: TextView? = null

    // 弹幕互动
    var iv_hudong_close: ImageView? = null

    /**
     * First interaction option; tapping it sends its text as an answer.
     */
    var c_hudong_first: androidx.constraintlayout.widget.ConstraintLayout? = null

    /**
     * 最末端是否显示过结束广告
     */
    private var showEndAdTime = 0

    /**
     * 设置播放器速度
     */
    private var playerSpeed = 1.0f

    /**
     * While true, onVideoResume() returns without resuming; force2Stop sets it and
     * startAfterPrepared clears it.
     */
    var isStopForce: Boolean = false

    var mListener: PlayerButtonListener? = null

    var disanimator: ObjectAnimator? = null

    /**
     * Sends danmu text to the host: onClick passes (text, 0, 0) for typed text and (option text,
     * 2, interaction id) for an answer. Because it is lateinit, it must be set before those clicks
     * or before cloneParams runs.
     */
    lateinit var mDanmuSendLandListener : Function3<String,Int,Int,Unit>

    /**
     * Declares only the download callback that setPlayerButtonListener stores.
     */
    interface PlayerButtonListener {
        fun onDownLoadClick()

    }

    /**
     * 字幕实体类。*/
    var mSubtitleLineInfos: MutableList<SubtitleLineInfo> = ArrayList()

    //SRT字幕解析器
    var mSubtitleReader : SubtitleReader? = null

    /**
     * Hides the bubble ad and the pause ad together.
     */
    fun clearView() {
        hideAdWhenTime60()
        hidePauseAd()
    }

    /**
     * Marks pMarks as cleared and empties the seek bar's marks.
     */
    fun clearVideoMarks() {

        pMarks = true to emptyList()

        findViewById<VideoSeekBar>(R.id.progress).run {
            setVideoMarks(emptyList())
        }
    }

    fun clickEndAd(videoAdBean: VideoAdBean) {
        playerOperation?.adJump(videoAdBean)
    }

    public override fun clickStartIcon() {
        super.clickStartIcon()
    }

    fun connectTeacher() {
        playerOperation?.connectTeacher()
    }

    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        // Both casts require the two players to be DuiaVideoPlayer; these fields are set on the
        // target before super.cloneParams runs.
        val sf = from as DuiaVideoPlayer
        val st = to as DuiaVideoPlayer
        st.isShowDragProgressTextOnSeekBar = sf.isShowDragProgressTextOnSeekBar
        st.videoUrlInfos = sf.videoUrlInfos
        st.playerOperation = sf.playerOperation
        st.ivpracticeVisiable = sf.ivpracticeVisiable
        st.showBubbleAdTime = sf.showBubbleAdTime
        st.showEndAdTime = sf.showEndAdTime
        st.showSeekPopTime = sf.showSeekPopTime
        st.isShowHint = sf.isShowHint
        st.videoAdRespBean = sf.videoAdRespBean
        st.bubbleAdBean = sf.bubbleAdBean

        st.playBack = sf.playBack
        st.subtitle = sf.subtitle

        st.showType = sf.showType
        st.sourceType = sf.sourceType
        st.playerSpeed = sf.playerSpeed
        st.isStopForce = sf.isStopForce
        st.isStopForce2ShowAd = sf.isStopForce2ShowAd
        st.mCurrentPosition = sf.mCurrentPosition
        st.isLastLeture = sf.isLastLeture
        st.hasShowWifiDialog = sf.hasShowWifiDialog
        st.isShowOuterPopPause = sf.isShowOuterPopPause
        st.danmuOpen = sf.danmuOpen
        st.danmuSwitchOpen = sf.danmuSwitchOpen
        st.showSendView = sf.showSendView
        // The danmaku view, url list, subtitle reader and lines, and first-frame bitmap are
        // assigned by reference, so both players share the same objects.
        st.danmu_view = sf.danmu_view
        st.danmuHudongShow = sf.danmuHudongShow
        st.danmuHudong_YJSLShow = sf.danmuHudong_YJSLShow
        st.videoHudongBean = sf.videoHudongBean
        st.mDanmuControl = sf.mDanmuControl
        // The two ad flags come from the current visibility of the source containers, and both
        // containers must exist because of the !!.
        st.isBubbleAdShow = sf.bottom_ad_container!!.visibility == VISIBLE
        st.isPauseAdShow = sf.ll_pause_ad_container!!.visibility == VISIBLE
        st.mDanmuSendLandListener = sf.mDanmuSendLandListener
        st.mYJSLFlutterContentListener = sf.mYJSLFlutterContentListener
        st.pMarks = sf.pMarks
        st.showFeedBackToastTime = sf.showFeedBackToastTime
        st.playInWindow = sf.playInWindow
        st.srtSubtitleShow = sf.srtSubtitleShow
        st.mSubtitleReader = sf.mSubtitleReader
        st.mSubtitleLineInfos = sf.mSubtitleLineInfos
        st.mFirstFrameBitmap = sf.mFirstFrameBitmap

        super.cloneParams(from, to)
    }

    fun destroy() {
        danmu_view?.release()
        danmu_view = null
    }

    fun determineSrtSubtitleShow(currentTime: Long) {
        // Nothing happens without a reader, without lines, or with the subtitle switch off.
        if (mSubtitleReader == null || mSubtitleLineInfos.size == 0) {
            return
        }
        if (!subtitle) return

        try {
            // The reader's play offset shifts the lookup. pos is an index into mSubtitleLineInfos,
            // and -1 means no line covers this time, which hides the view. The drawing is posted
            // to the main looper, and any exception from the lookup is swallowed.
            val pos = SubtitleUtil.getLineNumber(mSubtitleLineInfos, currentTime,
                    mSubtitleReader!!.getPlayOffset())

            if (pos == -1) {
                hideSrtSubtitle()
                return
            }
            srtSubtitleShow = true
            Handler(Looper.getMainLooper()).post { showSrtSubtitleLine(this, pos) }
        } catch (_: Exception) {
        }

    }

    fun disOuterPopResume() {
        // Clears the outer-pop flag so showPauseAd may run again, then resumes through
        // onVideoResume(), which isStopForce can block.
        isShowOuterPopPause = false
        onVideoResume()
    }

    fun feedBackWindow() {
        if (isIfCurrentIsFullscreen()) {
            // leave fullscreen first, then open the feedback once the rotation has settled
            fullScreen()
            postDelayed({ feedBackAfterFullscreenExit(this) }, 1000)
        } else {
            playerOperation?.showFeedBack()
        }

        // On either path, the feedback time is reset five seconds after the call.
        postDelayed({ feedBackWindowDelayed(this) }, 5000)
    }

    fun firstGuide() {
        // Storing false stops startWindowFullscreen from showing the guide again.
        // startWindowFullscreen also posts this method right after making the guide visible, so
        // the flag is stored on the first fullscreen entry.
        SPUtils.getInstance().put("dui_video_first_in", false)
        setViewShowState(layout_player_guide, GONE)
    }

    fun force2Stop(stop: Boolean) {
        // Sets both stop flags at once: isStopForce blocks onVideoResume(), and isStopForce2ShowAd
        // blocks the manager calls and startPlayLogic.
        isStopForce2ShowAd = stop
        isStopForce = stop
    }

    fun full2Download() {
        playerOperation?.showFullScreenDownload()
    }

    /**
     * With download permission, fullscreen first leaves fullscreen and one second later asks the
     * host for the unlock pop, while inline asks at once. Without permission, the host shows the
     * fullscreen download view.
     */
    fun fullMenuDownloadClick() {
        if (VideoConfig.hasLock) {
            if (isIfCurrentIsFullscreen()) {
                fullScreen()
                postDelayed({ fullMenuDownloadAfterFullscreenExit(this) }, 1000)
            } else {
                playerOperation?.unLockVideo2POP()
            }
        } else full2Download()
    }

    fun fullScreen() {
        // OrientationUtils is created on first use for the activity found from the context, then
        // handles the request.
        if (mOrientationUtils == null)
            mOrientationUtils = OrientationUtils(CommonUtil.scanForActivity(context), this)
        mOrientationUtils.resolveByClick()
    }

    override fun getBrightnessLayoutId(): Int {
        return R.layout.layout_duia_player_brightness
    }

    override fun getBrightnessTextId() = R.id.brightness_progressbar

    override fun getProgressDialogLayoutId(): Int {
        return R.layout.duia_video_progress_dialog
    }

    fun getPlayOperation(): IVideoInterface? = playerOperation

    /**
     * Looked up on every access, not cached.
     */
    val containaer_player1: ConstraintLayout

        get() = findViewById(R.id.constraint_player1)

    /**
     * Throws when the send-box view was not found.
     */
    val containerDanmusend_l: ConstraintLayout

    get() = container_danmu_send_l!!

    fun getEt_danmu_input_l(): EditText {
        return et_danmu_input_l!!
    }

    // reads the whole stream into a byte array
    @Throws(IOException::class)
    fun getData(`is`: InputStream): ByteArray? {
        // Reads chunks of up to 5000 bytes until read returns -1. The stream stays open; closing
        // it is up to the caller.
        val bs = ByteArray(5000)
        val byteArrayOutputStream = ByteArrayOutputStream()
        var len: Int
        while (`is`.read(bs).also { len = it } != -1) {
            byteArrayOutputStream.write(bs, 0, len)
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Seek-bar progress, truncated to Int.
     */
    val progressPosition: Int

        get() = findViewById<VideoSeekBar>(R.id.progress).progress.toInt()

    /**
     * Speed label; outside code can set it only through setTv_speed.
     */
    var tv_speed: TextView? = null

        private set

    fun getrl_like_flutter_content(): FrameLayout {
        return findViewById(R.id.rl_like_flutter_content)
    }

    override fun getVolumeLayoutId(): Int {
        return R.layout.layout_duia_player_volume
    }

    /**
     * Turns danmu off and stores that, without changing the switch icon.
     */
    fun hideDanmu() {
        danmuOpen = false
        danmuHudongShow = false
        danmu_view?.hide()
        SPUtils.getInstance().put("EXTRA_BOOLEAN_DANMU", false)
    }

    fun hidePauseAd() {
        if (ll_pause_ad_container != null) {
            ll_pause_ad_container!!.visibleOrGone(false)
        }
    }

    fun hideYJSL() {
        // Posted to the main looper so callers on other threads can use it; the panel view is
        // looked up each time.
        Handler(Looper.getMainLooper()).post {
            getrl_like_flutter_content().visibility = GONE
        }
    }

    fun hideHudong() {
        // The flag is checked before posting and cleared inside the post, together with hiding
        // both option views.
        if (danmuHudongShow) {
            Handler(Looper.getMainLooper()).post {
                danmuHudongShow = false
                c_hudong_first?.visibility = GONE
                c_hudong_second?.visibility = GONE
            }
        }
    }

    fun hideSrtSubtitle() {
        // Posted to the main looper, like the other hide helpers.
        Handler(Looper.getMainLooper()).post {
            mSubtitleView?.visibility = GONE
        }
    }

    fun hideFloatWindow() {

    }

    private fun initPlayerViews(context: Context?) {
        // This read defaults to true, while the init block and the constructors default to false.
        danmuOpen = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU", true)
        // The pop manager is created before anything else here that may open a window.
        windowManager = PopWindowManager(this)

        layout_bottom_motion = findViewById(R.id.layout_bottomMotion)
        layout_bottom_motion?.setTransition(R.id.transition_default)
        player_state_view = findViewById(R.id.player_state_view)
        tv_loading_net_speed = findViewById(R.id.tv_loading_net_speed)
        player_pause_image = findViewById(R.id.player_pause_image)
        player_window_change_image =
            findViewById(R.id.player_window_change_image)
        rv_hint = findViewById(R.id.rv_hint)
        iv_more = findViewById(R.id.iv_more)
        iv_share = findViewById(R.id.iv_share)
        iv_window = findViewById(R.id.iv_window)
        cl_down = findViewById(R.id.cl_down)
        iv_down_lock = findViewById(R.id.iv_down_lock)
        tv_long_click_speed_tip =
            findViewById(R.id.tv_long_click_speed_tip)
        iv_for_screen = findViewById(R.id.iv_for_screen)
        back = findViewById(R.id.back)
        iv_playeror = findViewById(R.id.iv_playeror)
        iv_fullscreen = findViewById(R.id.iv_fullscreen)
        layout_player_guide =
            findViewById(R.id.layout_player_guide)
        tv_source = findViewById(R.id.tv_source)
        tv_speed = findViewById(R.id.tv_speed)
        tv_dir = findViewById(R.id.tv_dir)
        iv_practice = findViewById(R.id.iv_practice)
        iv_screenshot = findViewById(R.id.iv_screenshot)
        iv_next = findViewById(R.id.iv_next)
        layout_bottom =
            findViewById(R.id.layout_bottom)
        ll_pause_ad_container =
            findViewById(R.id.ll_pause_ad_container)
        bottom_ad_container =
            findViewById(R.id.bottom_ad_container)
        current = findViewById(R.id.current)
        ll_full_btn = findViewById(R.id.ll_full_btn)
        tv_title = findViewById(R.id.tv_title)
        container_danmu_send_l =
            findViewById(R.id.container_danmu_send_l)
        et_danmu_input_l =
            findViewById(R.id.et_danmu_input_l)
        tv_sendDanmu_l = findViewById(R.id.tv_sendDanmu_l)
        c_hudong_first = findViewById(R.id.c_hudong_first)
        c_hudong_second = findViewById(R.id.c_hudong_second)
        iv_hudong_close = findViewById(R.id.iv_hudong_close)
        btn_sendDanmu_l = findViewById(R.id.btn_sendDanmu_l)
        mSubtitleView = findViewById(R.id.player_subtitle)


        // Every listed view is forced with !!, so each id must exist in the inflated layout or
        // init throws; all of their clicks are handled in onClick below.
        setOnClick(
            arrayOf(
                iv_more!!,
                iv_share!!,
                iv_window!!,
                iv_for_screen!!,
                back!!,
                iv_playeror!!,
                iv_fullscreen!!,
                layout_player_guide!!,
                tv_source!!,
                tv_speed!!,
                tv_dir!!,
                iv_practice!!,
                iv_screenshot!!,
                iv_next!!,
                btn_sendDanmu_l!!,
                findViewById<ImageView>(R.id.iv_danmu_openclose_l)!!,
                c_hudong_first!!,
                c_hudong_second!!,
                iv_hudong_close!!
            )
        )
        // The lock icon follows VideoConfig.hasLock, as elsewhere.
        iv_down_lock?.visibility =
            if (VideoConfig.hasLock) VISIBLE else GONE
        // Only the first click on the download area in each second gets through, and it runs
        // onClickVideoBack, whose default does nothing.
        ViewClicks.clicks(cl_down!!).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            onClickVideoBack.invoke()
        }
        // The state-view buttons (unlock, retry, next, login, practice) come back through this
        // delegate.
        player_state_view?.setDelegate(IPlayerStateViewDelegate())
        // A logged-out user sees the unlogin state from the start, with only the top bar and back
        // button.
        if (!UserSession.isLogin()) {
            mLoadingProgressBar.visibleOrInvisible(false)
            player_state_view?.changeState(PlayerStateView.PlayerState.UnLogin)
            cancelDismissControlViewTimer()
            showHideControllerBar(true, false)
            setViewShowState(back, VISIBLE)
        }

        rv_hint?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                stackFromEnd = true
            }
        }
        rv_hint?.apply {
            //设置适配器
            hintAdapter = HintAdapter(mContext)
            adapter = hintAdapter
        }
        rv_hint?.itemAnimator = SlideInLeftAnimator()
        // The net-speed loop runs in the activity's lifecycleScope, so the context must be a
        // LifecycleOwner; the detach and attach handlers stop and restart it.
        netSpeedJob = (context as LifecycleOwner).lifecycleScope.launch {

            setNetSpeed()

        }
        et_danmu_input_l?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send button is pressed and clickable only while the field holds text; a null
                // CharSequence would throw at the !!.
                btn_sendDanmu_l?.isPressed = s?.length!! > 0
                btn_sendDanmu_l?.isClickable = s?.length!! > 0

            }

            override fun afterTextChanged(s: Editable?) {


            }
        })

        // Sends are throttled to one per 500 ms. A prepared danmaku view gets the trimmed text as
        // a new item. In either case the keyboard closes, the box hides, the download area returns
        // and the field is emptied.
        ViewClicks.clicks(tv_sendDanmu_l!!).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            if (danmu_view!!.isPrepared) {
                val danmaku =
                    Factory.getDanmakuParseImpl().createDanmaku(true, et_danmu_input_l!!.text.toString().trim { it <= ' ' })
                danmu_view!!.addDanmaku(danmaku)
                duiaToast("发送成功")
            } else {
                duiaToast("暂不可发送")
            }
            KeyboardUtils.hideSoftInput(et_danmu_input_l!!)
            container_danmu_send_l!!.visibility = GONE
            cl_down!!.visibility = VISIBLE
            et_danmu_input_l!!.setText("")
        }
        // The window icon starts from the stored window-play setting.
        playInWindow = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYINWINDOW", false)
        if (iv_window == null ) return
        val resId = if (playInWindow) R.drawable.player_in_window_on_icon else R.drawable.player_in_window_off_icon
        iv_window!!.setImageResource(resId)

    }

    /**
     * True on the player shown by startWindowFullscreen; resolveNormalVideoShow sets it back to
     * false.
     */
    var isLandPlayer = false

    //设置弹出事件
    private lateinit var popClickListener: View.OnClickListener

    /**
     * These two constructors run only the property initializers and the shared init block, so
     * playToBack starts as false.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag) {}

    constructor(context: Context) : super(context) {}

    override fun initCover() {
        // A high-quality cover from the texture view becomes mFullPauseBitmap, which the pause
        // display shows.
        if (mTextureView!=null) {
            //高质量
            mFullPauseBitmap = mTextureView.initCoverHigh()
        }
    }

    //设置默认字幕
    fun initSrtSubtitle(srtUrl:String) {
        // SrtSubtitleLoadTask, given this player, loads the SRT file from the url.
        SrtSubtitleLoadTask(srtUrl,this).execute("")
    }

    /**
     * Turns danmu on, sets the question-panel flag, shows the view and stores true.
     */
    fun opemDanmu() {
        danmuOpen = true
        danmuHudongShow = true
        danmu_view?.show()
        SPUtils.getInstance().put("EXTRA_BOOLEAN_DANMU", true) }

    fun practice() {
        // Practice opens only with a network; otherwise a toast appears.
        if (NetworkUtils.isNetworkAvailable()){
            playerOperation?.practiceTrigger()
        }else{
            ToastUtils.showShort("网络异常,请检查您的网络!")
        }
    }

    fun recyclePre() {
        recyclePauseImageRatio()
    }

    /**
     * Stores showSendView. In portrait, the label and the danmu switch icon are hidden even when
     * open. Example: open in landscape shows the label, open in portrait hides both, closed hides
     * the label only.
     */
    fun resetSwitchState(open: Boolean) {
        showSendView = open
        if (showSendView) {
            tv_sendDanmu_l?.visibility = View.VISIBLE
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                tv_sendDanmu_l?.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_danmu_openclose_l).visibility = View.GONE
            }
        } else {
            tv_sendDanmu_l?.visibility = View.GONE
        }
    }

    //更多点击事件
    fun moreClick() {
        // Needs a host callback. Fullscreen opens the full menu with the stored play way (default
        // 1), show type, background-play, subtitle and definition state. Inline opens the short
        // menu, whose clicks go to onPopMenuClick.
        if (null != playerOperation) {
            if (isIfCurrentIsFullscreen) {
                val playWay= SPUtils.getInstance().getInt("EXTRA_INT_PLAYWAY",1)
                windowManager.run {
                    showFullMenuWindow1(videoUrlInfos!!,playWay,showType,playBack,
                            subtitle,sourceType,checkChangeListener)
                }
            } else {
                //非全屏时弹出菜单
                windowManager.showNotFullMenuWindow(popClickListener)
            }
        }
    }

    fun shareClick() {
        // Each share target in the window forwards its title, content, image and link to the host
        // method of the same name; afterwards the host is asked to show sharing.
        windowManager.shareClick(object : ShareInterface {
            override fun clickWechat(title: String, content: String, imagePath: String, targetUrl: String) {
                playerOperation?.clickWechat(title, content, imagePath, targetUrl)
            }

            override fun clickWechatMoment(title: String, content: String, imagePath: String, targetUrl: String) {
                playerOperation?.clickWechatMoment(title, content, imagePath, targetUrl)
            }

            override fun clickQQ(title: String, content: String, imagePath: String, targetUrl: String) {
                playerOperation?.clickQQ(title, content, imagePath, targetUrl)
            }

            override fun clickQZone(title: String, content: String, imagePath: String, targetUrl: String) {
                playerOperation?.clickQZone(title, content, imagePath, targetUrl)
            }
        })
        playerOperation?.showShare()
    }

    //找到当前清晰度对应的地址后弹出窗口
    fun screenMap(){
        // Nothing opens when no entry has the current definition, and videoPlay must be set on
        // that entry. Fullscreen uses the horizontal variant and returns before the inline call.
        videoUrlInfos?.firstOrNull { it.videoDefinition == sourceType }?.let { bean ->
            if (isIfCurrentIsFullscreen){
                windowManager.showNotFullScreenHorWindow(getAppContext(), bean.videoUrl, tv_title?.text.toString(), 0, bean.videoPlay!!)
                return
            }
            windowManager.showNotFullScreenWindow(getAppContext(), bean.videoUrl, tv_title?.text.toString(), 0, bean.videoPlay!!)
        }
    }

    fun isLock(): Boolean {
        return mLockCurScreen
    }

    /**
     * Returns false when there is no state view.
     */
    fun isUnLock(): Boolean {
        return player_state_view?.isUnLock()?:false
    }

    /**
     * Normal UI plus the default state view, then the first-run check.
     */
    fun changeUiToNormal1() {
        this.changeUiToNormal()
        player_state_view?.changeState(PlayerStateView.PlayerState.Default)
        checkIsFirst()
    }

    //检查是否是第一次
    fun checkIsFirst() {
    }

    fun resetDefaultUi() {
        this.changeUiToNormal()
        player_state_view?.changeState(PlayerStateView.PlayerState.Default)//重置了，显示默认态
    }

    fun recycleWindowChangeImageRatio() {
        player_window_change_image?.setImageDrawable(null)
        player_window_change_image?.setImageBitmap(null)
        player_window_change_image?.let { visibleOrGone(it,false) }
    }

    /**
     * Calls the base setStateAndUi directly, so this class's mobile-data dialog check is skipped.
     */
    fun resetStateAndUi(state: Int) {
        super.setStateAndUi(state)
    }

    /**
     * 恢复普通界面后，按来源退出全屏或切换播放器
     */
    fun changePlayer(fromWindow:Boolean) {
        // Both paths first return to the normal UI. From the window, the host is asked to quit
        // fullscreen automatically; otherwise it is asked to switch player.
        changeUiToNormal1()
        if (fromWindow) {
            playerOperation?.changeToQuiteFullAuto()
        }else{
            playerOperation?.playerChangeTrigger()
        }
    }

    /**
     * 重新开始控制层自动隐藏计时
     */
    fun reStartTimeCancelTask() {
        startDismissControlViewTimer()
    }

    fun resetSrtSubtitle(){
        // Drops the reader and the lines, so determineSrtSubtitleShow returns early until new ones
        // are loaded.
        mSubtitleReader = null
        mSubtitleLineInfos?.clear()
        Log.e("wangwu","清理字幕数据")
    }

    override fun onClick(v: View) {
        // Dispatch by view id; ids not handled here go to the base onClick.
        if (v.id == R.id.iv_more) {
            moreClick()
        } else if (v.id == R.id.iv_share) {
            shareClick()
        } else if (v.id == R.id.iv_window) {
            changePlayInWindow()
        } else if (v.id == R.id.iv_play_back) {
            changePlayBack()
        } else if (v.id == R.id.iv_for_screen) {
            screenMap()
        } else if (v.id == R.id.iv_playeror) {
            playerOrPauseOrReplay()
        } else if (v.id == R.id.iv_fullscreen) {
            // The fullscreen icon acts 300 ms later, through changePlayer(true).
            Handler().postDelayed({ changePlayer(true) }, 300)
        } else if (v.id == R.id.layout_player_guide) {
            firstGuide()
        } else if (v.id == R.id.sdv_end_exercise || v.id == R.id.iv_practice) {
            practice()
        } else if (v.id == R.id.iv_screenshot) {
            screenShots()
        } else if (v.id == R.id.back) {
            backClick()
        } else if (v.id == R.id.tv_dir) {
            pubHideAllWidget()
            stopTimeCancelTask()
            playerOperation?.showDir()
        } else if (v.id == R.id.tv_speed) {
            landSpeedClick()
        } else if (v.id == R.id.tv_source) {
            landSourceClick()
        } else if (v.id == R.id.iv_next) {
            player_state_view?.goNext()
        } else if (v.id == R.id.unlogin_button) {
            playerOperation?.toLogin()
        } else if (v.id == R.id.btn_sendDanmu_l) {
            // Empty text only shows a toast. When the state view is not unlocked, the text is
            // discarded and the keyboard closed without sending.
            if (TextUtils.isEmpty(et_danmu_input_l?.text.toString())) {
                ToastHelper.showToast("发送内容为空哦")
                return
            }
            if (!isUnLock()) {
                et_danmu_input_l?.setText(null)
                DKeyGlobalLayoutListener.closeSoftKeyBoard(btn_sendDanmu_l!!)
                return
            }
            // Type 0 marks typed text. If the send box is up while the state is 5, playback
            // resumes, the box closes and the danmaku resumes.
            mDanmuSendLandListener.invoke(et_danmu_input_l?.text.toString(),0,0)
            et_danmu_input_l?.setText(null)
            DKeyGlobalLayoutListener.closeSoftKeyBoard(btn_sendDanmu_l!!)

            if (container_danmu_send_l != null &&
                    container_danmu_send_l?.visibility == View.VISIBLE &&
                    currentState == 5
            ) {
                Log.e("ww", "横屏了，键盘隐藏  我要播放..........000...........")
                onVideoResume()
                container_danmu_send_l?.visibility = View.GONE
                et_danmu_input_l?.clearFocus()
                danmu_view?.resume()
            }
            Handler().postDelayed({
            }, 500)

        } else if (v.id == R.id.iv_danmu_openclose_l) {
            changeDanmuSwitch()
        } else if (v.id == R.id.c_hudong_first){
            //第一个互动
            danmuHudongShow = false
            // Answering hides the panel, sends the option text as type 2 with the interaction id,
            // and sets hudongAlready so showHudongDanmuTag ignores this bean afterwards.
            setViewShowState(findViewById(R.id.layout_player_hudong), View.GONE)
            videoHudongBean?.id?.toInt()?.apply {
                mDanmuSendLandListener?.invoke(findViewById<TextView>(R.id.tv_hudong_firstC)?.text.toString(),2,this)
            }
            videoHudongBean?.hudongAlready = true
        }else if (v.id == R.id.c_hudong_second){
            //第二个互动
            danmuHudongShow = false
            setViewShowState(findViewById(R.id.layout_player_hudong), View.GONE)
            videoHudongBean?.id?.toInt()?.apply {
                mDanmuSendLandListener?.invoke(findViewById<TextView>(R.id.tv_hudong_secondC)?.text.toString(),2,this)
            }
            videoHudongBean?.hudongAlready = true

        }else if (v.id == R.id.iv_hudong_close){
            //关闭互动
            danmuHudongShow = false
            setViewShowState(findViewById(R.id.layout_player_hudong), View.GONE)

        }else {
            super.onClick(v)
        }
    }

    override fun onGankAudio() {
        super.onGankAudio()
        Debuger.printfLog(DuiaVideoPlayer::class.java.canonicalName + "获得声音焦点信息")
    }

    override fun onLossAudio() {
        super.onLossAudio()
        Debuger.printfLog(DuiaVideoPlayer::class.java.canonicalName + "失去声音焦点信息")
    }

    //这个方法控制了控制层 的控件显示和隐藏
    fun pubHideAllWidget() {
        hideAllWidget()
    }

    fun onBack2ShowLock() {
        setViewShowState(findViewById<ImageView>(R.id.lock_screen), View.VISIBLE)
    }

    /**
     * 播放完成状态时重播，否则按开始按钮处理
     */
    fun playerOrPauseOrReplay() {
        // In state 6 the state view is reset and the host replays; every other state goes through
        // clickStartIcon.
        if (mCurrentState == 6) {
            player_state_view?.pre2Other()
            playerOperation?.rePlay()
        } else {
            clickStartIcon()
        }

    }

    fun changeTextRatio(rateOpened: Boolean) {
    }

    /**
     * At completion, the hide timer stops, ads are cleared, pop windows are hidden and the host is
     * told.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        stopTimeCancelTask()
        clearView()
        windowManager.hideAllPop()
        playerOperation?.enddingTrigger()
    }

    override fun onMarkShow(isShow: Boolean) {
        // While a mark detail shows, startDismissControlViewTimer does nothing and the bubble ad
        // moves up; when the detail closes, the timer starts again.
        this.isMarkDetailShow = isShow
        if (isShow) {
            moveUpBubbleAdIfExist()
            cancelDismissControlViewTimer()
        } else {
            startDismissControlViewTimer()
        }
    }

    fun moveUpBubbleAdIfExist() {
        if (bottom_ad_container !=null && bottom_ad_container?.visibility==View.VISIBLE) {
            //移开小气泡
            val translationY = bottom_ad_container?.translationY
            // Moves the bubble up by 140 px only from its resting position, so repeated calls do
            // not add up.
            if (translationY == 0f) {
                ObjectAnimator.ofFloat(bottom_ad_container, "translationY", 0f, -140f).start()
            }
        }
    }

    
    override fun onVideoResume() {
        // isStopForce stops the base resume from running.
        if (isStopForce) {
            return
        }
        super.onVideoResume()
    }

    

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the net-speed loop only when the previous job is missing or finished.
        if (netSpeedJob?.isActive != true) {
            netSpeedJob = (context as LifecycleOwner).lifecycleScope.launch { setNetSpeed() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The network subscription lives only as long as the view is attached; it is disposed on
        // detach. The net speed refresh stops with it and starts again on attach.
        mDisposable?.dispose()
        netSpeedJob?.cancel()
    }

    override fun onPrepared() {
        // Marks are computed once the video is prepared and its length is known.
        super.onPrepared()
        calVideoMarks()
    }

    /**
     * 横屏弹幕，切到主线程后添加到弹幕视图
     */
    fun openOrResumeDriverDanmu(danmuControl: DanmuControl?,
                                inputStr: String, time: Int?, type: Int?, userId: Int?) {
        // Posted to the main looper; items are added only while danmu is on. Type 2 gives a blue
        // right-to-left scrolling item, and every other type a white one.
        Handler(Looper.getMainLooper()).post {
            if (danmuOpen) {
                Log.e("ww", "发射enenenn鞠躬弹幕>>>>>>>>>>>11")
                //按类型添加
                danmu_view?.apply {
                    if (type == 0) {
                        addDanma(BaseDanmaku.TYPE_SCROLL_RL, Color.WHITE, "$inputStr")
                    } else if (type == 2){
                        addDanma(BaseDanmaku.TYPE_SCROLL_RL, Color.BLUE, "$inputStr")
                    }else {
                        addDanma(BaseDanmaku.TYPE_SCROLL_RL, Color.WHITE, "$inputStr")
                    }
                }
            }else{
                Log.e("ww", "发射enenenn鞠躬弹幕>>>>>>>>>>>2222")

            }

        }
    }

    //互动弹幕标签显示
    fun showHudongDanmuTag(videoHudongBean: VideoHudongBean) {
        if (player_state_view?.playerState!=PlayerStateView.PlayerState.Playing ) {
        }
        if (danmuHudongShow)
        {
        }
        // A bean that has already been answered is ignored.
        if (videoHudongBean.hudongAlready) {
            return
        }
        this.videoHudongBean = videoHudongBean
        // Exactly two messages show both options; any other count shows only the first, so the
        // list must hold at least one message.
        if (videoHudongBean.interactionMessageList?.size == 2) {
            visibleOrGone(c_hudong_first!!,true)
            visibleOrGone(c_hudong_second!!,true)
            findViewById<TextView>(R.id.tv_hudong_firstC).text = videoHudongBean.interactionMessageList!![0].message
            findViewById<TextView>(R.id.tv_hudong_secondC).text = videoHudongBean.interactionMessageList!![1].message
        }else{
            visibleOrGone(c_hudong_first!!,true)
            visibleOrGone(c_hudong_second!!,false)
            findViewById<TextView>(R.id.tv_hudong_firstC).text = videoHudongBean.interactionMessageList!![0].message
        }
        // The panel is shown and the custom controls disabled. Five seconds later the hide timer
        // restarts and the panel is hidden, while danmuHudongShow stays true.
        danmuHudongShow = true
        setViewShowState(findViewById(R.id.layout_player_hudong), VISIBLE)
        // Custom controls are disabled while the interaction tag is up: the state view and bottom
        // bar are hidden (the delayed timer restart no longer re-enables them).
        enableCustomController(false)
        Handler().postDelayed({
            startDismissControlViewTimer()
            setViewShowState(findViewById(R.id.layout_player_hudong), GONE)
        }, 5000)
    }

    //隐藏互动按钮
    fun hideHudongDanmuTag(){
        // Clears the flag and hides the panel.
        danmuHudongShow = false
        setViewShowState(findViewById(R.id.layout_player_hudong), View.GONE)
    }

    /**
     * The auto-hide timer leaves the controls as they are (re-enabling the custom controls here
     * would show the bottom bar, so a tap on the picture would find it shown and hide both bars); it
     * is not started while a mark's detail shows.
     */
    override fun startDismissControlViewTimer() {
        // 精准定位详情显示时不开启control消失计时任务
        if (isMarkDetailShow) { return}
        super.startDismissControlViewTimer()
    }

    private fun enable(all: Boolean) {
        // Inside GONE.apply, this is the Int GONE, so VISIBLE == this is false and
        // mBottomContainer is hidden whatever the argument is. Each return inside the lambda
        // leaves enable itself.
        GONE.apply {

            if (mLockCurScreen) return
            visibleOrGone(mBottomContainer,VISIBLE == this)
            // Unless the custom type contains ALL under DEFAULT_FLAG, only the controls are kept
            // and each removal flag then hides its own view; with ALL, onlyVisibleControl runs and
            // nothing else happens.
            if (!this@DuiaVideoPlayer.customVideoType.containsType(CustomVideoType.DEFAULT_FLAG, CustomVideoType.ALL))
                onlyControl()
            else
            {
                onlyVisibleControl()
                return
            }

            if (this@DuiaVideoPlayer.customVideoType.containsType(
                            CustomVideoType.REMOVE_FLAG, CustomVideoType.START_BUTTON_REMOVE)
            ) {
                visibleOrGone(mStartButton,false)
            }
            if (this@DuiaVideoPlayer.customVideoType.containsType(
                            CustomVideoType.REMOVE_FLAG, CustomVideoType.FULLSCREEEN_BUTTON_REMOVE)
            ) {
                visibleOrGone(findViewById(R.id.fullscreen),false)
                visibleOrGone(mFullscreenButton,false)
            }

            if (this@DuiaVideoPlayer.customVideoType.containsType(
                            CustomVideoType.REMOVE_FLAG, CustomVideoType.PROGRESS_REMOVE)
            ) {
                visibleOrGone(mBottomProgressBar,false)
            }
            if (this@DuiaVideoPlayer.customVideoType.containsType(
                            CustomVideoType.REMOVE_FLAG, CustomVideoType.CURRENT_TIME_REMOVE)
            ) {
                visibleOrGone(mCurrentTimeTextView,false)
                visibleOrGone(mTotalTimeTextView,false)
            }
        }
    }

    //是否启用全部自定义操作/前提自身未锁
    private fun enableCustomController(b: Boolean) {
        // Does nothing while the screen is locked or when there is no state view. The state view
        // shows only when enabling and when EXTRA_INT_VIDEO_MOBILE_INFO is not stored as 1.
        if (mLockCurScreen) {
            return
        }
        if (player_state_view ==null) {
            return
        }
        val canShow = b && 1!=SPUtils.getInstance().getInt(PlayerConfigs.EXTRA_INT_VIDEO_MOBILE_INFO, 0)
        visibleOrGone(player_state_view!!,canShow)
        enable(b)
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    var mDanmuSendNotLandListener: ((String,Int) -> Unit)? = null

    /**
     *切换到横屏的时候
     */
    override fun landSenDanmuLogic() {
        //横屏

        visibleOrGone(findViewById(R.id.tv_dir),true)
        // On entering landscape, the directory button shows, the next button follows the host's
        // answer (false when there is no host), the speed window opens through landSpeedClick, and
        // the danmu switch appears only when isShowFirstBubble is set.
        visibleOrGone(findViewById(R.id.iv_next),playerOperation?.getIfHasNext()?:false)

        landSpeedClick()

        //横屏加上弹幕开关
        if (isShowFirstBubble) {
            setViewShowState(findViewById(R.id.iv_danmu_openclose_l), View.VISIBLE)
        }
    }

    override fun portraitSendDanmuLogc() {
    }

    /**
     *创建网络状态接受者
     */
    private fun createNetStatuReciever() {
        //设置接受网络改变的 状态
        //动态添加网络监听
        mDisposable = RxBus2.getDefault().toFlowable(VideoNetChangeBean::class.java).subscribe { bean ->
            if (bean.netWorkType == -1) {
                // A type of -1 is dropped before anything is reported; 0, 1 and 2 go to the host's
                // noNet, normalNet(true) and normalNet(false).
                return@subscribe
            }
            //这个是不管啥事  都要告诉的
            when (bean.netWorkType) {
                0 -> //没网
                    playerOperation?.noNet()
                1 -> //省流量
                    playerOperation?.normalNet(true)
                2 -> //正常模式
                    playerOperation?.normalNet(false)
            }
            // After the host callbacks, notifyNetWorkCallback freezes the state view.
            notifyNetWorkCallback(bean.netWorkType)
            val hasPlayingInApp = PlayerRecordHelper.checkBackGroundIfExistVideoPlaying(SPUtils.getInstance())
            if (hasPlayingInApp) {
                return@subscribe
            }
            playerOperation?.let {
                if (bean.netWorkType!=0 &&player_state_view?.playerState==PlayerStateView.PlayerState.Freeze||player_state_view?.playerState==PlayerStateView.PlayerState.ChangeSobile) {
                    //有网络状态，冻结不处理
                    return@subscribe
                }
            }
        }
    }

    /**
     * 网络state等状态回调。
     */
    fun notifyNetWorkCallback(netWorkType: Int) {
        // With a host set, every type freezes a Default or Playing state view, and type 0 also
        // calls the host's noNet.
        playerOperation?.let {
            if (netWorkType == 0) {
                freezeState()
                playerOperation?.noNet()
            } else {
                freezeState()
            }
        }
    }

    fun vpn() {
        playerOperation?.vpn()
    }

    fun changeStateAndReload(){
        // Only freezes the state view; no reload happens here.
        freezeState()
    }

    fun reViewAndPlay() {
    }

    /**
     *弹幕发送布局
     */
    fun resetSwitchViewState(open:Boolean){
        // Like resetSwitchState, but for the danmu switch icon too: open shows the icon and label
        // in landscape, portrait hides both even when open, and closed hides both.
        danmuSwitchOpen = open
        if (open){
            findViewById<ImageView>(R.id.iv_danmu_openclose_l).visibility = VISIBLE
            tv_sendDanmu_l?.visibility= VISIBLE
            Log.e("ly","\u3002\u3002\u3002\u3002\u30020000000iv_danmu_openclose_l \u663e\u793a")
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                findViewById<ImageView>(R.id.iv_danmu_openclose_l).visibility = GONE
                tv_sendDanmu_l?.visibility= GONE
            }

        }else{
            findViewById<ImageView>(R.id.iv_danmu_openclose_l).visibility = GONE
            tv_sendDanmu_l?.visibility= GONE
            Log.e("ly",".\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u30021111111iv_danmu_openclose_l \u9690\u85cf")
        }
    }

    fun setDanmuSwitch(isOpen:Boolean){
        // danmuOpen is always stored, but the views change only when the switch row is on. With
        // the send view on, open shows the open icon, label and danmaku, and closed shows the
        // close icon and hides the other two. Without it, only the danmaku and icon change, and
        // the label stays hidden.
        danmuOpen = isOpen
        if (!danmuSwitchOpen){
            return
        }
        if (showSendView){
            if (isOpen){
                findViewById<ImageView>(R.id.iv_danmu_openclose_l).setImageResource(R.drawable.icon_danmu_white_open)
                tv_sendDanmu_l?.visibility= VISIBLE
                setViewShowState(danmu_view, VISIBLE)
            }else{
                findViewById<ImageView>(R.id.iv_danmu_openclose_l).setImageResource(R.drawable.icon_danmu_close_l)
                tv_sendDanmu_l?.visibility= GONE
                setViewShowState(danmu_view, GONE)
            }
        }else{
            if (isOpen){
                setViewShowState(danmu_view, VISIBLE)
                findViewById<ImageView>(R.id.iv_danmu_openclose_l).setImageResource(R.drawable.icon_danmu_white_open)
            }else{
                setViewShowState(danmu_view, GONE)
                findViewById<ImageView>(R.id.iv_danmu_openclose_l).setImageResource(R.drawable.icon_danmu_close_l)
            }
            tv_sendDanmu_l?.visibility= GONE
        }
    }

    fun setDDanmuView(dv: DuiaDanmakuView?){
        danmu_view = dv
    }

    fun setDanmuSendLandListener(danmuSendLandListener: (String, Int, Int) -> Unit){
        mDanmuSendLandListener = danmuSendLandListener
    }

    fun resetWindowChangeImageRatioWhenFull(){
        // showType 4 clears the ratio so the picture sizes freely. Any other type uses "w,16:9",
        // which makes ConstraintLayout compute the width from the height.
        val orientation =  if (showType==4) ""else   "w,16:9"
        player_window_change_image?.let { tryOnDrawImageView ->
            tryOnDrawImageView.layoutParams= (tryOnDrawImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio =orientation
            }

        }
    }

    override fun resolveNormalVideoShow(oldF: View, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer) {
        // gsyVideoPlayer is the fullscreen instance being left. Its pause picture, pop windows,
        // mark pop and hide timer are cleared before super, and its state is then applied to this
        // inline player.
        val duiaVideoPlayer = gsyVideoPlayer as DuiaVideoPlayer
        duiaVideoPlayer.player_pause_image?.setImageDrawable(null)
        duiaVideoPlayer.player_pause_image?.setImageBitmap(null)
        duiaVideoPlayer.windowManager.hideAllPop()
        duiaVideoPlayer.findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()
        duiaVideoPlayer.cancelDismissControlViewTimer()
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        isLandPlayer = false
        //如果是横全屏导航底部 不管什么情况（包括暂停 缓存 端等 只要滚动了 就显示当前导航）先切换状态 再设置
        val playerState = duiaVideoPlayer.player_state_view?.getState()
        // The landscape next-lesson state becomes the portrait one; other states carry over
        // unchanged.
        val state = if(playerState==PlayerStateView.PlayerState.LandNext)PlayerStateView.PlayerState.PortraitNext else   playerState
        // No-net and lock keep only the back button; other states restore the inline top bar with
        // download, window and back.
        if (state == PlayerStateView.PlayerState.NoNet || state == PlayerStateView.PlayerState.Lock) {
            setViewShowState(back, View.VISIBLE)
            setViewShowState(mLockScreen, GONE)
            setViewShowState(tv_title,GONE)
            setViewShowState(ll_full_btn, GONE)
            setViewShowState(layout_player_guide, GONE)
            setViewShowState(iv_more, GONE)
            setViewShowState(iv_share,GONE)
            setViewShowState(iv_window,GONE)
            setViewShowState(iv_for_screen,GONE)
            setViewShowState(cl_down,GONE)
            setViewShowState(mBottomContainer, GONE)
        } else {
            setViewShowState(mLockScreen, GONE)
            setViewShowState(tv_title, GONE)
            setViewShowState(cl_down, View.VISIBLE)
            setViewShowState(iv_share,View.GONE)
            setViewShowState(iv_window,View.VISIBLE)
            setViewShowState(ll_full_btn, GONE)
            setViewShowState(back, VISIBLE)
            setViewShowState(layout_player_guide, GONE)
        }

        //iv_window状态
        if (playInWindow){
            // The window icon follows playInWindow.
            iv_window?.setImageResource(R.drawable.player_in_window_on_icon)
        }else{
            iv_window?.setImageResource(R.drawable.player_in_window_off_icon)
        }

        // The play button's icon comes from mCurrentState: 2 and 5 each get their own portrait
        // icon, and 6 gets the refresh icon and also hides subtitles. Other states keep the
        // current icon.
        when (mCurrentState) {
            2 -> {
                iv_playeror?.setImageResource(R.drawable.player_icon_pause_portrait)
            }
            5 -> {
                iv_playeror?.setImageResource(R.drawable.player_icon_play_portrait)
            }
            6 -> {
                iv_playeror?.setImageResource(R.drawable.player_icon_play_refresh_portrait)
                hideSrtSubtitle()
            }
        }
        if (state != null) {
            player_state_view?.changeState(state, ivpracticeVisiable, isLastLeture)
        }
        // The inline pictures use "h,16:9", which makes ConstraintLayout compute the height from
        // the width.
        player_pause_image?.let {
            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio ="h,16:9"
            }
        }
        player_window_change_image?.let {
            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio ="h,16:9"
            }
        }
        //竖屏
        findViewById<ConstraintLayout>(R.id.layout_top).apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.width=ConstraintLayout.LayoutParams.MATCH_PARENT
                // The top bar is 50 dp; the margins below are in dp too.
                it.height=SizeUtils.dp2px(50f)
                layoutParams=it
            }
        }
        // Inline margins: back 10 dp, more 10 dp, share, window and cast 16 dp, long-press tip 12
        // dp from the top, download 12 dp. startWindowFullscreen sets the fullscreen values.
        mBackButton.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginStart(SizeUtils.dp2px(10f))
                layoutParams=it
            }
        }
        iv_more?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(SizeUtils.dp2px(10f))
                layoutParams=it
            }
        }
        iv_share?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(SizeUtils.dp2px(16f))
                layoutParams=it
            }
        }
        iv_window?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(SizeUtils.dp2px(16f))
                layoutParams=it
            }
        }
        iv_for_screen?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(SizeUtils.dp2px(16f))
                layoutParams=it
            }
        }
        tv_long_click_speed_tip?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin=SizeUtils.dp2px(12f)
                layoutParams=it
            }
        }
        cl_down?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(SizeUtils.dp2px(12f))
                layoutParams=it
            }
        }

        // Runs last, so the ads, danmaku, subtitles and hints are rebuilt on this player after its
        // layout is restored.
        onPlayerChange(this,false)
    }

    fun resumePause(){
        // Clears mPauseBeforePrepared, which onAudioFocusChange checks before resuming on focus
        // gain.
        mPauseBeforePrepared = false
    }

    companion object {

        private const val TAG = "DuiaVideoPlayer"

    }

    @JvmName("setDuiaVideoSpeedWithToast")
    fun setDuiaVideoSpeed(speed: Float) {
        // The same speed returns without a toast. JvmName is needed because the duiaVideoSpeed
        // property already has a JVM setter with this signature. The speed is stored in
        // playerSpeed, so the next start applies it again; the toast calls 1 normal speed and
        // shows any other value as a multiplier, for example 1.5.
        if (getSpeed() == speed) return
        playerSpeed = speed
        setSpeed(playerSpeed, true)
        ToastUtils.showShort("当前倍数为${if (speed == 1f) "正常倍数" else "${speed}倍"}")
    }

    fun setThumbUrl(thumbUrl: String?) {
        player_state_view?.setThumbUrl(thumbUrl)
    }

    fun setPracticeStatusVisiableOrGone(ivpracticeVisiable: Boolean) {
        this.ivpracticeVisiable = ivpracticeVisiable
    }

    @JvmName("setPlayToBackWithToast")
    fun setPlayToBack(setPlayBack: Boolean) {
        // Only playBack changes here, not playToBack or the stored setting, and the host is told
        // the new state. JvmName avoids a clash with the setter of the property playToBack.
        playBack = setPlayBack

        if (playBack) {
            ToastUtils.showShort("开启后台播放")
        } else {
            ToastUtils.showShort("关闭后台播放")
        }
        if (null != playerOperation) {
            playerOperation!!.playBackGround(playBack)
        }
    }

    /**
     * Same as setPlayerOperationCallback, but takes a non-null callback.
     */
    fun setPlayOperation(playerOperation: IVideoInterface) {
        this.playerOperation = playerOperation
    }

    /**
     * 正常的字幕播放器的显示逻辑，开关控制
     */
    fun setSubtitleShow(showSubtitle: Boolean) {
        // With subtitles on, the line for the current position is looked up; with them off, the
        // view is hidden.
        this.subtitle = showSubtitle
        Log.e("luyang", "showSubtitle:" + showSubtitle)
        if (this.subtitle) {
            determineSrtSubtitleShow(mCurrentPosition)
        } else {
            hideSrtSubtitle()
        }
    }

    //点击自定义view事件监听
    fun setOnClick(views: Array<View>) {
        // Every view reports its clicks to this player's onClick.
        for (view in views) {
            view.setOnClickListener(this)
        }

    }

    override fun setProgressAndTime(
        progress: Float,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        // After the base update, progress drives the bubble and end ads. Bubble ads are checked
        // only while showBubbleAdTime is 0. Type 1 matches when the whole second equals its
        // parameter, and 0 turns it off. Type 2 matches when the whole second equals that fraction
        // of the length in whole seconds. Every ad is checked, and the last match wins.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        AppLogUtils.log(TAG, "progress : $progress,secProgress : $secProgress, currentTime : $currentTime , totalTime : $totalTime , forceChange : $forceChange , showFeedBackToastTime : $showFeedBackToastTime")

        var bubbleAdPosition = -1
        val bubbleAdBeans = videoAdRespBean?.bubbleAds
        if (showBubbleAdTime == 0 && bubbleAdBeans != null) {
            bubbleAdBeans.forEachIndexed { index, bubbleAd ->
                when (bubbleAd.bubbleType) {
                    1 -> {
                        val times = bubbleAd.bubbleParam.toInt()
                        if (times != 0 && currentTime / 1000 == times){
                            bubbleAdPosition = index
                        }
                    }
                    2 -> {
                        val percent = bubbleAd.bubbleParam
                        // Example for type 2: totalTime 600500 ms gives 600 s, and a parameter of
                        // 0.5 gives a target of 300, so any currentTime from 300000 to 300999 ms
                        // matches.
                        val percentSecond = (totalTime /1000 * percent).toInt()
                        if(currentTime / 1000 == percentSecond){
                            AppLogUtils.log(TAG, "percentSecond : $percentSecond , bubbleAdPosition : $index")
                            bubbleAdPosition = index
                        }
                    }
                }
            }
        }

        //气泡广告逻辑
        if (mCurrentState == CURRENT_STATE_PLAYING && -1 != bubbleAdPosition && showBubbleAdTime == 0) {
            // Shown only while playing. showBubbleAdTime takes the second the ad appeared, which
            // blocks other bubble ads, and is reset to 0 five seconds later.
            showBubbleAdTime = currentTime / 1000
            val videoAd = videoAdRespBean!!.bubbleAds!![bubbleAdPosition]
            showBubbleAd(videoAd)
            postDelayed({
                showBubbleAdTime = 0
            },5000)
        }

        //显示结束广告
        if (showEndAdTime == 0 && mTopContainer.visibility == View.GONE && mBottomContainer.visibility == View.GONE) {
            // The end ad needs both bars hidden and showEndAdTime at 0. It fires when the length
            // in whole seconds minus the position in whole seconds is exactly 10. Example: 600500
            // ms total and 590200 ms position give 600 - 590 = 10. showEndAdTime is set before the
            // pop check, so if another pop is showing, the end ad is skipped for this start.
            if (currentTime > 0 && (totalTime/1000 - currentTime/1000 == 10)) {
                showEndAdTime = currentTime
                AppLogUtils.log("tag_pop_show", "isShowingAnyPop : ${windowManager.isShowingAnyPop()}")
                if(!windowManager.isShowingAnyPop()) {
                    videoAdRespBean?.endAds?.let { data ->
                        val endAd = data.sortedWith(compareBy<VideoAdBean> { it.id })
                        // Ads are sorted by id, each is reported to the host, and then all are
                        // shown in the fullscreen or inline end-ad window.
                        endAd.forEach {
                            playerOperation?.hasShowVideoAd(it.id)
                        }
                        if (isIfCurrentIsFullscreen) {
                            windowManager.showFullEndAdWindow(endAd)
                        } else {
                            windowManager.showEndAdWindow(endAd)
                        }
                    }
                }
            }
        }
    }

    //开始播放时，移动网络下提醒一次
    public override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // The mobile-data dialog needs all of these: playing state, the Wi-Fi reminder on, no
        // earlier dialog on this player, a non-empty url, a mobile network and isShowNetConfirm().
        if (state == CURRENT_STATE_PLAYING && VideoTransferHelper.getInstance().getWifiRemindOnOff() && !hasShowWifiDialog) {
            if (!mOriginUrl.isNullOrEmpty() && WifiUtils.isMobileNetwork() && isShowNetConfirm()) {
                hasShowWifiDialog = true
                showMineWifiDialog()
            }
        }
    }

    fun setPlayInFloatView(setPlayInWindow: Boolean,isToast:Boolean) {
        // Sets and stores the window-play setting and updates the icon; the toast is optional.
        this.playInWindow = setPlayInWindow
        if(setPlayInWindow){
            iv_window?.setImageResource(R.drawable.player_in_window_on_icon)
            if(isToast)  ToastUtils.showShort("已开启后台视频播放")
        }else{
            iv_window?.setImageResource(R.drawable.player_in_window_off_icon)
            if(isToast) ToastUtils.showShort("已关闭后台视频播放")
        }
        SPUtils.getInstance().put("EXTRA_BOOLEAN_PLAYINWINDOW", playInWindow)
    }

    fun setTv_speed(tv_speed: TextView?) {
        this.tv_speed = tv_speed
    }

    fun setOrientationUtils(orientationUtils: OrientationUtils?) {
        mOrientationUtils = orientationUtils
    }

    fun setPlayerButtonListener(listener: PlayerButtonListener){
        mListener = listener
    }

    fun setReInitYJSLFlutterView(yjslFlutterContentListener: ((FrameLayout) -> Unit)){
        mYJSLFlutterContentListener = yjslFlutterContentListener
    }

    /*切换为adapter中对应的选中的 视频类型*/
    override fun setUp(
        url: String?,
        cacheWithPlay: Boolean,
        cachePath: File?,
        mapHeadData: MutableMap<String, String>?,
        title: String?
    ): Boolean {
        // Before the base setUp: the title is set, the previous hint job is cancelled and the
        // adapter cleared in a coroutine, the definition label is refreshed, and for a non-null
        // url resetUI clears the old screen.
        tv_title?.text = title
        /*首先取消上一次的工作*/
        (context as LifecycleOwner).lifecycleScope.launch {
            hintjob?.let {
                it.cancelAndJoin()
                hintAdapter.cleanAll()
            }
        }
        videoUrlInfos?.firstOrNull { it.videoDefinition == sourceType }?.let {
            tv_source?.text = it.videoDefinitionName
        }

        if (url!=null) resetUI()

        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title)
    }

    fun setVideoMarks(marks: List<VideoSeekBar.VideoMark>) {
        // pMarks is stored so onPlayerChange can pass the marks on. calVideoMarks runs now only if
        // the length is known; otherwise onPrepared runs it.
        pMarks = false to marks
        findViewById<VideoSeekBar>(R.id.progress).run {
            setVideoMarks(marks)
        }

        if(duration > 0)  {
            calVideoMarks()
        }
    }

    fun share(type:Int,picPath:String?){
        playerOperation?.shareTrigger(type, tv_title?.text.toString(), picPath)
    }

    override fun showBrightnessDialog(percent: Float) {
        // The controls are hidden whenever a brightness, progress or volume dialog appears.
        super.showBrightnessDialog(percent)
        hideAllWidget()
    }

    override fun showProgressDialog(
        deltaX: Float, seekTime: String?,
        seekTimePosition: Int, totalTime: String?, totalTimeDuration: Int
    ) {
        hideAllWidget()
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration)
    }

    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        hideAllWidget()
        super.showVolumeDialog(deltaY, volumePercent)
    }

    override fun startAfterPrepared() {

        // Per-start state is reset first: ad timings, stop flags, the outer-pop flag and the hint
        // flag, and showSeekPopTime takes seekOnStart.
        showBubbleAdTime = 0
        showEndAdTime = 0
        showSeekPopTime = seekOnStart
        isStopForce = false
        isStopForce2ShowAd = false
        isShowOuterPopPause = false
        isShowHint = false

        // playerSpeed, the display mode and the first-frame grab are applied for the new start;
        // the practice icon shows only in fullscreen with ivpracticeVisiable true.
        setSpeed(playerSpeed, true)
        changeShowType(showType)
        setFirstFrame(mUrl)

        iv_practice?.visibleOrGone((mIfCurrentIsFullscreen&&ivpracticeVisiable))
        super.startAfterPrepared()
        
        // If the app is in the background when playback is ready, window play asks the host to
        // play in the window; otherwise, without background play, the player pauses.
        if (!AppUtils.isAppForeground()) {
            if (playInWindow) {
                playerOperation?.let {
                    it.playInWindow()
                }
            } else if (!playBack) {
                onVideoPause()
            }
        }
    }

    /**
     * 精准定位
     */
    private var isCanPlayMarkDetail = true

    /**
     * dialog按钮是否可以点击
     */
    override fun isCanPlayMarkDetail(): Boolean {
        return isCanPlayMarkDetail
    }

    fun setPlayerSpeed(it: Float) {
        // Only stores the speed; it takes effect at the next startAfterPrepared.
        playerSpeed = it
    }

    /**
     * 精准定位视频回放隐藏精准定位蒙层，尝试显示暂停广告
     */
    fun onhideMarkDetailView() {
        // Closes the mark detail and the controls; if the state is 5, it pauses again to refresh
        // the pause display and tries the pause ad.
        isShowMarkDetail(false)
        hideAllWidget()

        if(mCurrentState == 5){
            onVideoPause()
            showPauseAd()
        }
    }

    override fun onVideoPause(){
        super.onVideoPause()
        // The extra work runs only when the base pause ends in state 5: the start button and
        // controls are hidden, lastState is stored in the shared manager, the pause UI shows, the
        // progress timer stops and queued texture messages are cleared.
        if (mCurrentState == 5){//防止切换时，停止时不执行onVideoPause
            showStartButton(false)
            hideAllWidget()
            GSYVideoManager.instance().lastState = mCurrentState
            changeUiToPauseShow()
            cancelProgressTimer()
            mTextureView?.let {
                clearMainThreadMessage(it)
            }
        }
    }

    override fun onSurfaceDisconnected(surface: Surface) {
        // The surface is destroyed and mSaveChanged is set; the base method is not called.
        mSurface?.destroy()
        mSaveChanged = true
    }

    fun startDuiaPrepare(){
        // Prepares only after the same login and url checks that startPlayLogic uses.
        if(startCheckPass()){
            startPrepare()
        }
    }

    fun showBubbleAd(videoAdBean: VideoAdBean) {
        // Returns while an ad is already visible, or when the ad has no image url or title.
        // Otherwise the ad is reported to the host, stored in bubbleAdBean and placed. Margins:
        // bar visible in fullscreen gives 140 dp with a mark detail or 85 dp without, bar visible
        // inline 50 dp, bar hidden 20 dp.
        if(bottom_ad_container?.visibility == View.VISIBLE)return
        if(TextUtils.isEmpty(videoAdBean.imgUrl)||TextUtils.isEmpty(videoAdBean.title ))return
        playerOperation?.hasShowVideoAd(videoAdBean.id)
        bubbleAdBean = videoAdBean
        /*默认的距离应该是显示精准定位时候的距离*/
        val bottom = if (mBottomContainer.isVisible) {
            if (isIfCurrentIsFullscreen) {
                if (isMarkDetailShow) {
                    140f
                } else {
                    85f
                }
            }else{
                50f
            }
        } else 20f
        bottom_ad_container?.visibleOrGone(true)
        bottom_ad_container?.apply {
            val layoutParams: ConstraintLayout.LayoutParams =
                bottom_ad_container!!.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = SizeUtils.dp2px(bottom)
            bottom_ad_container!!.layoutParams = layoutParams

        }
        // Image, title, close and click handlers are bound on every call. The container then
        // slides in from 300 dp to the left, ending 120 px right of its place in fullscreen and at
        // 0 inline.
        bottom_ad_container?.findViewById<SimpleDraweeView>(
            R.id.bottom_ad_iv
        )?.apply {
            setImageURI(UrlManager.toPicUrl(videoAdBean.imgUrl!!))
        }
        bottom_ad_container?.findViewById<TextView>(
            R.id.bottom_ad_content
        )?.apply {
            text = videoAdBean.title
        }
        bottom_ad_container?.findViewById<ImageView>(
            R.id.bottom_ad_close
        )?.setOnClickListener {
            // Closing only hides the container; isBubbleAdShow and showBubbleAdTime stay as they
            // are.
            bottom_ad_container?.visibleOrGone(false)
        }
        // adAction 0 makes the ad unclickable. Otherwise the click needs a host, the app in the
        // foreground and UserTrainInfoUtils.getXiaoNengState() true; then the host is called with
        // the classroom type id and the ad's url and title, and a toast follows.
        bottom_ad_container?.setOnClickListener {
            if (videoAdBean.adAction == 0) {
                return@setOnClickListener
            }
            if (playerOperation == null) return@setOnClickListener
            if (!AppUtils.isAppForeground()) return@setOnClickListener
            if (!UserTrainInfoUtils.getXiaoNengState()) return@setOnClickListener

            playerOperation?.iCallCustom(
                B02ZBSubmitACacheBean().apply {
                    sourceSystemTypeId = UserTrainInfoUtils.getInstance().classroomTypeId.toString()
                    consultationContent = videoAdBean.adUrl ?: ""
                    consultationTitle = videoAdBean.adTitle ?: ""
                }
            )
            Toasty.normal(context, "连接客服成功，请稍候相信").show()
        }

        /*根据videoAd参数配置 显示广告*/
        ObjectAnimator.ofFloat(
            bottom_ad_container,
            "translationX",
            -ConvertUtils.dp2px(300f).toFloat(),
            if (isIfCurrentIsFullscreen) 120f else 0f
        ).start()

    }

    /*放弃音频焦点并隐藏控件*/
    fun showFloatWindow() {
        // Gives up audio focus and hides the controls.
        mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
        hideAllWidget()
    }

    /**
     * 广播接收者
     */
    inner class ByeByeReceiver : BroadcastReceiver() {
        /**
         * On this broadcast, the pop manager is torn down and audio focus is given up.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            windowManager?.onDestroy()
            mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
        }
    }

    protected fun isShouldInterpTime(seekTime: String?, seekTimePosition: Int): Int {
        // The loop takes the first entry of pMarksMap whose key lies between the current second
        // (seekTimePosition / 1000) and the target second, in either direction; the result comes
        // from that mark's end, and 0 means no mark was crossed. Example: dragging from 100 s to
        // 130 s crosses a mark keyed 120 going forward.
        val expectedTimePosition = (seekTime?.timeMillis?: 0 + seekTimePosition) / 1000
        val seekTimePositionS = seekTimePosition / 1000
        var preMark: VideoSeekBar.VideoMark? = null
        for (mark in pMarksMap) {
            if (
                (expectedTimePosition >= mark.key && seekTimePositionS < mark.key) ||//快进
                (expectedTimePosition <= mark.key && seekTimePositionS > mark.key)//快退
            ) {
                preMark = mark.value
                break
            }
        }
        return preMark?.end?.timeMillis?: 0 * 1000
    }

    /**
     * 取消进度条拖动和启动进度条
     */
    override fun touchSurfaceUp() {
        // In fullscreen, a drag that crosses a mark does not seek the usual way; cancelDragSeek
        // stops the base touchSurfaceUp from applying it. When the mark end is within 2000 ms of
        // the drag position, the player restarts and the double-tap handling runs; otherwise
        // mBetweenTime takes the mark end before the restart.
        var cancelDragSeek = false
        if (mIfCurrentIsFullscreen) {
                val newPosition = isShouldInterpTime(
                    mSeekTime,

                    mSeekTimePosition
                )
                if (newPosition > 0) {
                    cancelDragSeek = true
                    if (newPosition - mSeekTimePosition <= 2000) {//移动范围过小一跳弹窗
                        clickStartIcon()
                        startPlayLogic()
                        touchDoubleUp()
                    } else {//其实走不进来 目前ui显示的范围。。
                        mBetweenTime = newPosition
                        clickStartIcon()
                        startPlayLogic()
                    }
                }
        }
        if (!cancelDragSeek)
            super.touchSurfaceUp()
    }

    fun showOuterPopPause() {
        // Sets the outer-pop flag, which stops showPauseAd from showing, and pauses.
        isShowOuterPopPause = true
        onVideoPause()
    }

    private val RECEIVER_BYEBYE = "RECEIVER_BYEBYE"

    /**
     * 视频暂停时，判断弹窗
     */
    fun showPauseAd() {

        // Checks run in this order: the container must not already be visible, isStopForce2ShowAd
        // must be set, and then state 5 with VideoAdRecordUtil wanting the ad, no pop window
        // showing and no outer pop. The ad also needs an image url.
        AppLogUtils.log("DuiaVideoPlayer", "showPauseAd() , currentState : $mCurrentState")
        if(ll_pause_ad_container?.visibility  == View.VISIBLE)return
        if(!isStopForce2ShowAd)return
        if(mCurrentState == 5 && VideoAdRecordUtil.isNeedWatchPauseAd()&&!windowManager.isShowingAnyPop&&!isShowOuterPopPause){
            //判断是否有广告可显示
            videoAdRespBean?.pauseAd?.apply {
                if(imgUrl ==null)return

                playerOperation?.hasShowVideoAd(id)

                ll_pause_ad_container?.visibleOrGone(true)
                // adAction 0 ignores clicks. clickActionType 1 asks the host to jump (the host
                // must be set, because of the !!), and showClient 0 then hides the ad.
                ll_pause_ad_container?.setOnClickListener {
                    if(adAction == 0)return@setOnClickListener
                    if(clickActionType == 1){
                        playerOperation!!.vIdeoAdJump(adAction.toInt(),jumpId)
                        if(showClient==0) ll_pause_ad_container?.visibleOrGone(false)
                    }
                }
                ll_pause_ad_container?.findViewById<SimpleDraweeView>(
                        R.id.sdv_ad_img
                )?.apply {
                    setImageURI(UrlManager.toPicUrl(imgUrl))
                }
                ll_pause_ad_container?.findViewById<ImageView>(
                        R.id.sdv_close
                )?.setOnClickListener {
                    ll_pause_ad_container?.visibleOrGone(false)
                }
            }
        }

    }

    /**
     * In state 5, each tap also toggles the pause ad, on top of the base toggle.
     */
    override fun onClickUiToggle() {
        super.onClickUiToggle()
        if(mCurrentState == 5){
            if(ll_pause_ad_container?.visibility ==View.VISIBLE){
                ll_pause_ad_container?.gone()
            }else{
                ll_pause_ad_container?.visible()
            }
        }
    }

    /*失焦时，强制变为音频播放*/
    override fun onAudioFocusChange(focusChange: Int) {
        // Only focus gain and loss are handled, and only while mReleaseWhenLossAudio is false;
        // other changes are ignored. On gain, a paused player with mPauseBeforePrepared set
        // resumes and the flag is cleared, and a playing player whose mIsPlay is false gives focus
        // back. On loss, the player switches to audio mode and then releases the media player.
        // Exceptions are printed and swallowed.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> if (!mReleaseWhenLossAudio) {
                try {
                    if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE && mPauseBeforePrepared) {
                        onVideoResume()
                        mPauseBeforePrepared = false
                    }
                    if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        if (!mIsPlay) {
                            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            AudioManager.AUDIOFOCUS_LOSS -> if (!mReleaseWhenLossAudio) {
                try {
                    mReleaseWhenLossAudio = false
                        enterAudioMode()
                    releaseMediaPlayer()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
            }
        }
    }

    /*切换为缩放屏幕，此时通知界面不显示bar隐藏后退按钮*/
    override fun onSurfaceDestroyed(surface: Surface?) {
        // Unless playing in a window, the callback is told about leaving the window fullscreen
        // before the base destroy runs.
        if(!playInWindow){
            videoAllCallBack?.backFromWindowFull(this)//半屏不显示返回选项
        }
        super.onSurfaceDestroyed(surface)
    }

    /**
     * 切换/放大/启动全屏播放器
     */
    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // The inline player's pause picture, pop windows and hide timer are cleared before super
        // builds the fullscreen player, which must be a DuiaVideoPlayer for the cast below.
        player_pause_image?.setImageDrawable(null)
        player_pause_image?.setImageBitmap(null)
        windowManager.hideAllPop()
        cancelDismissControlViewTimer()
        val start = super.startWindowFullscreen(context, actionBar, statusBar)
        val player = start as DuiaVideoPlayer

        // The portrait next-lesson state becomes the landscape one; other states carry over.
        var innerState = player_state_view?.getState()
        if (innerState == PlayerState.PortraitNext) {
            innerState = PlayerState.LandNext
        }
        player.isLandPlayer = true
        // No-net and lock keep only the back button and title. Other states show the full
        // fullscreen top bar, with the lock button hidden in the completion state.
        if (innerState == PlayerState.NoNet || innerState == PlayerState.Lock) {
            player.setViewShowState(player.back, View.VISIBLE)
            player.setViewShowState(player.tv_title, View.VISIBLE)
            player.setViewShowState(player.mLockScreen, View.GONE)
            //全屏播放时----不显示回看/直播按钮
            player.setViewShowState(player.ll_full_btn, View.GONE)
            //全屏播放时----不显示下载，更多，分享按钮
            player.setViewShowState(player.layout_player_guide, View.GONE)
            player.setViewShowState(player.iv_more, View.GONE)
            player.setViewShowState(player.iv_share, View.GONE)
            player.setViewShowState(player.iv_window, View.GONE)
            player.setViewShowState(player.iv_for_screen, View.GONE)
            player.setViewShowState(player.cl_down, View.GONE)
            player.setViewShowState(player.mBottomContainer, View.GONE)
        } else {
            var show = View.VISIBLE
            if (player.mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                show = View.GONE
            }
            player.setViewShowState(player.mLockScreen, show)
            player.setViewShowState(player.iv_more, View.VISIBLE)
            player.setViewShowState(player.iv_window, View.GONE)
            player.setViewShowState(player.iv_share, View.VISIBLE)
            player.setViewShowState(player.iv_for_screen, View.VISIBLE)
            player.setViewShowState(player.tv_title, View.VISIBLE)
            player.setViewShowState(player.cl_down, View.VISIBLE)
            player.setViewShowState(player.ll_full_btn, View.VISIBLE)
            player.setViewShowState(player.back, View.VISIBLE)
        }


        if (innerState != null) {
            player.player_state_view?.changeState(innerState, player.ivpracticeVisiable, player.isLastLeture)
        }

        // 当前线路
        val currentSource: VideoUrlInfoBean? = player.videoUrlInfos?.firstOrNull { videoUrlInfoBean ->
            videoUrlInfoBean.videoDefinition == player.sourceType
        }

        // The definition label takes the name of the entry that matches the new player's
        // sourceType.
        currentSource?.let {
            player.tv_source?.text = it.videoDefinitionName
        }


        // The play button uses the landscape icons; the completion state also hides subtitles.
        when (player.mCurrentState) {
            CURRENT_STATE_PLAYING -> {
                player.iv_playeror?.setImageResource(R.drawable.player_icon_pause_land)
            }
            CURRENT_STATE_PAUSE -> {
                player.iv_playeror?.setImageResource(R.drawable.player_icon_play_land)
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                player.iv_playeror?.setImageResource(R.drawable.player_icon_play_refresh_land)
                player.hideSrtSubtitle()
            }
            else -> {
            }
        }

        // showType 4 clears the ratio; otherwise "w,16:9", the same rule as in
        // resetWindowChangeImageRatioWhenFull.
        val ratio = if (player.showType == 4) {
            ""
        } else {
            "w,16:9"
        }

        player.player_pause_image?.run {
            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = ratio
            }.let {
                this.layoutParams = it
            }
        }

        player.player_window_change_image?.run {
            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = ratio
            }.let {
                this.layoutParams = it
            }
        }


        // Fullscreen sizes: a 100 dp top bar, back 35 dp from the start, more 40 dp and share,
        // download, window and cast 32 dp from the end, and the long-press tip 56 dp from the top.
        player.findViewById<ConstraintLayout>(R.id.layout_top).apply {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = SizeUtils.dp2px(100f)
            }
        }

        player.mBackButton.layoutParams = (player.mBackButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = SizeUtils.dp2px(35f)
        }

        player.iv_more?.run {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = SizeUtils.dp2px(40f)
            }
        }

        player.iv_share?.run {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = SizeUtils.dp2px(32f)
            }
        }

        player.cl_down?.run {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = SizeUtils.dp2px(32f)
            }
        }

        player.iv_window?.run {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = SizeUtils.dp2px(32f)
            }
        }

        player.iv_for_screen?.run {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = SizeUtils.dp2px(32f)
            }
        }

        //长按加速 顶部间距调整
        player.tv_long_click_speed_tip?.run {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topMargin = SizeUtils.dp2px(56f)
            }
        }

        // The guide shows while dui_video_first_in is unset or true.
        val firstStart = SPUtils.getInstance().getBoolean("dui_video_first_in", true)
        if (firstStart) {
            player.setViewShowState(player.layout_player_guide, View.VISIBLE)
            // 5 秒后隐藏引导层
            player.postDelayed({ player.setViewShowState(player.layout_player_guide, View.GONE) }, 5000)
        }

        player.iv_practice?.visibleOrGone(player.ivpracticeVisiable)

        // onPlayerChange rebuilds the pops, hints, ads, danmaku and subtitles on the fullscreen
        // player. The guide call is posted after it, and firstGuide stores false and hides the
        // guide.
        onPlayerChange(player, true)
        // The guide is posted so it runs after the fullscreen player is attached and laid out.
        player.post { player.firstGuide() }
        // Returns the base result, which is the same object as player.
        return start
    }

    fun stopTimeCancelTask() {
        // Stops the control-hide timer, for example while the directory is open.
        cancelDismissControlViewTimer()
    }

    /** The controls hide again on their timer (after a window over the player closed). */
    fun restartTimerTask() {
        startDismissControlViewTimer()
    }


    private var touchLongPress: Boolean = false

    /**
     * Speed in effect when the long press began, saved by touchLongPress.
     */
    private var tempSpeed: Float = 0f

    /**
     * A long press saves the current speed, hides the controls, and plays at 1.5 with the tip
     * shown.
     */
    override fun touchLongPress(e: MotionEvent?) {
        super.touchLongPress(e)
        touchLongPress = true
        tempSpeed = getSpeed()
        hideAllWidget()
        setSpeed(1.5f, true)
        tv_long_click_speed_tip?.visibleOrGone(true)
    }

    override fun updateStartImage() {
        super.updateStartImage()
        // The pause state shows the play icon, the completion state the refresh icon and every
        // other state the pause icon, each in its landscape or portrait form.
        when (mCurrentState) {
            CURRENT_STATE_PAUSE -> {
                iv_playeror?.setImageResource(
                    if (isIfCurrentIsFullscreen) {
                        R.drawable.player_icon_play_land
                    } else {
                        R.drawable.player_icon_play_portrait
                    }
                )

            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                iv_playeror?.setImageResource(
                    if (isIfCurrentIsFullscreen) {
                        R.drawable.player_icon_play_refresh_land
                    } else {
                        R.drawable.player_icon_play_refresh_portrait
                    }
                )
            }
            else -> {
                iv_playeror?.setImageResource(
                    if (isIfCurrentIsFullscreen) {
                        R.drawable.player_icon_pause_land
                    } else {
                        R.drawable.player_icon_pause_portrait
                    }
                )
            }
        }
    }

    inner class IPlayerStateViewDelegate : PlayerStateView.IPlayerStateViewDelegate {
        /**
         * Each state-view action is forwarded to the host; next checks isLastLeture first.
         */
        override fun unLock() {
            playerOperation?.unLockVideo2WX()
        }

        override fun goRetry() {
            playerOperation?.retry()
        }

        override fun goNext() {
          if (isLastLeture) {
                ToastUtils.showShort("已是最后一节")
            } else {
                playerOperation?.nextPlay()
            }

        }

        override fun goLogin() {
            playerOperation?.toLogin()
        }

        override fun goPractice() {
            practice()
        }
    }

    /** The floating window may show its first bubble (the danmaku switch) in landscape. */
    var isShowFirstBubble: Boolean = false

    /** What the host does on the player's back area. */
    var onClickVideoBack: () -> Unit = {}

    private fun d(message: () -> String) {
        AppLogUtils.log(TAG, message())
    }

    private fun duiaToast(message: String) {
        ToastUtils.showShort(message)
    }

    /** Hides the bubble ad (its time is over, or it was clicked or closed). */
    private fun hideAdWhenTime60() {
        isBubbleAdShow = false
        bottom_ad_container?.visibleOrGone(false)
    }

    /**
     * Holds the state view while the network changes: a playing (or default) player is frozen,
     * so the net callbacks do not take it over.
     */
    private fun freezeState() {
        val state = player_state_view?.getState()
        // Only Default and Playing are frozen; lock, no-net, unlogin and the other states stay as
        // they are.
        if (state == PlayerState.Default || state == PlayerState.Playing) {
            player_state_view?.changeState(PlayerState.Freeze)
        }
    }

    private fun showSrtSubtitleLine(player: DuiaVideoPlayer, pos: Int) {
        // An index past the end does nothing, because resetSrtSubtitle can clear the list between
        // the post and this call.
        val line = player.mSubtitleLineInfos.getOrNull(pos) ?: return
        player.mSubtitleView?.apply {
            visibility = VISIBLE
            text = line.subtitleText
        }
    }

    private fun feedBackAfterFullscreenExit(player: DuiaVideoPlayer) {
        player.playerOperation?.showFeedBack()
    }

    /**
     * Runs five seconds after feedBackWindow.
     */
    private fun feedBackWindowDelayed(player: DuiaVideoPlayer) {
        player.showFeedBackToastTime = 0
    }

    private fun fullMenuDownloadAfterFullscreenExit(player: DuiaVideoPlayer) {
        player.playerOperation?.unLockVideo2POP()
    }

    /** The choices of the pop windows come back here: the menu items, and speed, definition, frame. */
    private fun wirePopListeners() {
        popClickListener = View.OnClickListener { onPopMenuClick(this, it) }
        // Speed ids go to switchSpeed, definition ids to switchSource, and display ids through
        // switchShowType to changeShowType; other ids do nothing.
        checkChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_speed_075, R.id.rb_speed_1, R.id.rb_speed_125, R.id.rb_speed_15, R.id.rb_speed_20 ->
                    switchSpeed(checkedId)
                R.id.rb_source_270, R.id.rb_source_480, R.id.rb_source_720, R.id.rb_source_1080 ->
                    switchSource(checkedId)
                R.id.iv_for_show_full, R.id.iv_for_show_normal, R.id.iv_for_show_4_3, R.id.iv_for_show_16_9,
                R.id.iv_for_show_2_v_3 -> changeShowType(switchShowType(checkedId))
            }
        }
    }
}
