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

class DuiaVideoPlayer(context: Context) : StandardGSYVideoPlayer(context) {

    private var iv_down_lock: ImageView? = null
    private var danmu_view: DuiaDanmakuView? = null
    private var layout_bottom_motion: MotionLayout? = null
    private var rv_hint: UnTouchRecyclerView? = null

    private var tv_sendDanmu_l: TextView? = null
    private var container_danmu_send_l: ConstraintLayout? = null
    private var et_danmu_input_l: AppCompatEditText? = null
    private var tv_source: TextView? = null
    private var ll_full_btn: ConstraintLayout? = null

    private var player_pause_image: TryOnDrawImageView? = null
    private var player_state_view: PlayerStateView? = null
    private var bottom_ad_container: ConstraintLayout? = null
    private var ll_pause_ad_container: ConstraintLayout? = null

    lateinit var windowManager: PopWindowManager
    private lateinit var hintAdapter: HintAdapter

    private var srtSubtitleShow = false

    private var bubbleAdBean: VideoAdBean? = null

    private var isBubbleAdShow = false

    private var isPauseAdShow = false

    private var videoAdRespBean: VideoAdRespBean? = null

    private var videoHudongBean: VideoHudongBean? = null

    private var showSendView = false

    private var danmuSwitchOpen = false
    private var danmuHudongShow = false
    private var danmuHudong_YJSLShow = false

    private var showFeedBackToastTime = 0

    private var mFirstFrameBitmap: Bitmap? = null

    private var playerOperation: IVideoInterface? = null
    private var mDanmuControl: DanmuControl? = null

    private var sourceType: Int = 3
    private var danmuOpen = true
    private var pMarks: Pair<Boolean, List<VideoSeekBar.VideoMark>> = false to listOf()

    private var videoUrlInfos: List<VideoUrlInfoBean>? = null

    private var mTmpManager: GSYVideoManager? = null

    private var mDisposable: Disposable? = null

    private var checkChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup, id: Int ->
        if (id > -1 && id < radioGroup.childCount) {
            when (val checkedRadioButton = radioGroup.getChildAt(id) as RadioButton) {
                is RadioSubscript -> when {
                    checkedRadioButton.isSrtSubtitle() -> {
                        AppLogUtils.log("DuiaVideoPlayer", "ly checkId!!!!  isSrtSubtitle()")
                    }
                    checkedRadioButton.isSpeed() -> {
                        AppLogUtils.log("DuiaVideoPlayer", "ly checkId!!!!  isSpeed()")
                    }
                    else -> {
                        AppLogUtils.log("DuiaVideoPlayer", "ly checkId!!!!  else")
                    }
                }
                is RadioButton -> when (radioGroup.id) {
                    R.id.radio_checks_speed -> {
                        AppLogUtils.log("DuiaVideoPlayer", "ly checkId!!!!  isSpeed()")
                    }
                }
                else -> {
                    AppLogUtils.log("DuiaVideoPlayer", "ly checkId!!!!  else")
                }
            }
        }
    }


    // Only applied while a pending manager switch exists
    private fun resolveChangeUrl(
        cache: Boolean,
        cachePath: File?,
        videoUrl: String?,
    ) {
        // The url fields change only while mTmpManager is non-null. resolveChangedResult clears
        // mTmpManager before calling this, so from there the call never changes them.
        mTmpManager?.let {
            mCache = cache
            mCachePath = cachePath
            mOriginUrl = videoUrl
            mUrl = videoUrl
        }
    }

    // Picks the url of the saved definition
    private fun resolveChangedResult(
    ) {
        mTmpManager = null
        // The saved definition defaults to 3, the same default as sourceType. When no url info
        // matches it, neither the label nor the url changes.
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

    }


    private fun unlockPlayerToPop(player: DuiaVideoPlayer) {
        player.playerOperation?.let {
            it.unLockVideo2POP()
        }
    }


    private fun landSourceClick() {
        playerOperation?.let {
            windowManager.showFullSourceWindow(
                videoUrlInfos!!,
                sourceType,
                checkChangeListener
            )
        }
    }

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

        // Each player that takes over gets a fresh window manager and hint adapter bound to
        // itself.
        player.windowManager = PopWindowManager(player)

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

        if (player.isBubbleAdShow) {
            player.bubbleAdBean?.let { player.showBubbleAd(it) }
        } else {
            player.setViewShowState(player.bottom_ad_container, GONE)
        }

        if (player.isPauseAdShow) {
            // The pause ad is shown again only if its flag was set and the response carries a
            // pause ad.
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

        // The motion progress is set in a posted block, so it runs after the new player has laid
        // out. Progress 1 is the fullscreen end of the transition and 0 is the inline end.
        player.post { player.layout_bottom_motion?.progress = if (player.isIfCurrentIsFullscreen) 1f else 0f }

        player.container_danmu_send_l?.visibility = View.GONE
        Log.e("ly", "container_danmu_send_l \u9690\u85cf.......000..............")
        player.et_danmu_input_l?.clearFocus()
        player.resetSwitchState(player.showSendView)
        player.resetSwitchViewState(player.danmuSwitchOpen)

        // Move the danmaku view onto this player
        player.apply {
            (danmu_view?.parent as ViewGroup).removeView(player.danmu_view)
            // The danmaku view is detached from whatever parent it has now and added to this
            // player, because a View can have only one parent. The cast fails if the view has no
            // parent, and a null danmu_view fails the same way.
            addView(player.danmu_view)
        }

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
        // This applies the switch state a second time when danmaku sending is off, after the open
        // and close branch above.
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



        if (player.pMarks.second.isNotEmpty()) {
            player.findViewById<VideoSeekBar>(R.id.progress).setVideoMarks(player.pMarks.second)
        }

        if (player.showFeedBackToastTime != 0) {
            // A nonzero feedback toast time is reset to 0 five seconds after the switch.
            player.postDelayed({
                AppLogUtils.log("DuiaVideoPlayer", "2 showFeedBackToastTime = 0")
                player.showFeedBackToastTime = 0
            }, 5000)
        }

        // The lock button follows the global VideoConfig.hasLock flag rather than per-player
        // state.
        player.iv_down_lock?.visibility = if (VideoConfig.hasLock) VISIBLE else GONE

    }

    private fun resumeDriverDanmu(
        player: DuiaVideoPlayer,
        danmuControl: DanmuControl?,
        text: String,
        timePoint: Int?,
        driverStartTime: Int?
    ) {
        player.opemDanmu()
        // The danmaku is opened even when danmuControl is null. In that case the previous control
        // is kept and no text is sent.
        if (danmuControl != null) {
            player.mDanmuControl = danmuControl
            DanmuUtil.danmu(text, danmuControl, timePoint, driverStartTime)
        }
    }


    @SuppressLint("NonConstantResourceId")
    private fun onPopMenuClick(player: DuiaVideoPlayer, view: View) {
        player.run {
            // The non-fullscreen menu is dismissed before the chosen action runs, so the action
            // can open its own window.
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


    private fun screenShots() {
        playerOperation?.checkSavePermissions()

    }

    private fun setFirstFrame(url: String?) {
        AppLogUtils.log("DuiaFloatVideoPlayer", "DuiaVideoPlayer setFirstFrame url : $url")
        url?.run {
            // The subscription is kept in mDisposable; calling this again replaces the stored
            // handle.
            mDisposable = Flowable.just(this)
                .observeOn(Schedulers.io())
                .map { remoteAddr ->
                    val mmr = FFmpegMediaMetadataRetriever()
                    try {
                        mmr.setDataSource(remoteAddr)
                        // The frame is taken at 1,000,000 microseconds, which is one second into
                        // the video. Any failure yields a null bitmap instead of an error.
                        return@map mmr.getFrameAtTime(1000000, 3)
                    } catch (e: Exception) {
                        AppLogUtils.log("DuiaFloatVideoPlayer", "DuiaVideoPlayer setFirstFrame e : ${e.message}")
                        return@map null
                    } finally {
                        // The retriever is released on success and on failure, so native resources
                        // are not held by either path.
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


    private fun resetUI() {
        setViewShowState(mLockScreen, GONE)
        setViewShowState(ll_full_btn, GONE)

        // The controller bar is hidden through playerOperation only in fullscreen.
        if (isIfCurrentIsFullscreen) {
            playerOperation?.showControllerBar(false)

        }

        player_state_view?.run {
            pre2Other()
        }

    }

    // Bottom margin of the visible ad follows the control bar and the screen mode
    private fun resetBottomAdConstraint() {
        // The force unwrap means bottom_ad_container must have been found before this is called. A
        // hidden or gone ad is left untouched.
        if (bottom_ad_container!!.visibility != View.VISIBLE) return

        // Example: with the control bar visible the margin is 85dp in fullscreen and 50dp inline.
        // With the bar hidden it is 20dp.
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

    private fun recyclePauseImageRatio() {
        player_pause_image?.run {
            // The drawable and the bitmap are both cleared before the reference is dropped, so the
            // view no longer draws the paused frame.
            setImageDrawable(null)
            setImageBitmap(null)
            visibleOrGone(this, false)
        }
        mFullPauseBitmap = null
    }
}
