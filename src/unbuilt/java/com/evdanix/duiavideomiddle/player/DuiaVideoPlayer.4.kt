package com.evdanix.duiavideomiddle.player

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.adapter.HintAdapter
import com.evdanix.duiavideomiddle.danmu.DuiaDanmakuView
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.ext.visibleOrInvisible
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.view.VideoSeekBar
import com.evdanix.tool_core.utils.AppLogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// This file holds part 5 of 12 of the DuiaVideoPlayer class: the handlers that set the
// player's on-screen controls for each playback state. Members used here but declared in
// other parts:
//   private fun recyclePauseImageRatio()
//   private fun resetBottomAdConstraint()
//   private fun showHideControllerBar(isShowTop: Boolean, isShowBottom: Boolean)
//   private fun showHint()
//   protected fun cancelDismissControlViewTimer()
//   fun hideHudong()
//   fun hidePauseAd()
//   fun hideSrtSubtitle()
//   fun hideYJSL()
//   fun resetPauseImageRatioWhenFull()
//   fun setSubtitleShow(showSubtitle: Boolean)
//   protected fun startDismissControlViewTimer()
//   protected fun updateStartImage()
class DuiaVideoPlayer : StandardGSYVideoPlayer {

    private var isLastLeture: Boolean = false

    private var ivpracticeVisiable: Boolean = true

    private var subtitle: Boolean = true

    private var srtSubtitleShow = false

    private var player_state_view: PlayerStateView? = null

    private var cl_down: ConstraintLayout? = null

    private var ll_full_btn: ConstraintLayout? = null

    private var iv_for_screen: ImageView? = null
    private var iv_share: ImageView? = null
    private var tv_title: TextView? = null
    private var back: ImageView? = null
    private var iv_fullscreen: ImageView? = null
    private var iv_screenshot: ImageView? = null
    private var iv_window: ImageView? = null
    private var iv_more: ImageView? = null

    private var player_pause_image: TryOnDrawImageView? = null

    private var hintjob: Job? = null

    private var danmu_view: DuiaDanmakuView? = null

    private var playerOperation: IVideoInterface? = null

    private var animatorSet: AnimatorSet? = null

    internal lateinit var hintAdapter: HintAdapter


    fun changeState(state: PlayerStateView.PlayerState) {
        player_state_view?.changeState(state)
    }

    fun changeSubTitle(): Boolean {
        // The toggle reads subtitle, not srtSubtitleShow. With subtitle true, it shows "closed",
        // hides and stores false, and returns false.
        srtSubtitleShow = if (subtitle) {
            ToastUtils.showShort("已关闭字幕")
            false
        } else {
            ToastUtils.showShort("已开启字幕")
            true
        }
        setSubtitleShow(srtSubtitleShow)
        // The chosen state is saved under EXTRA_BOOLEAN_SUBTITLE so it outlives this player.
        SPUtils.getInstance().put("EXTRA_BOOLEAN_SUBTITLE", srtSubtitleShow)
        return !subtitle
    }

    override fun changeUiToClear() {
        // When hideMarkPop reports true, this call only closes the mark popup on the progress bar
        // and leaves every control as it is; the clear happens on a later call.
        if (findViewById<VideoSeekBar>(R.id.progress).hideMarkPop())
            return
        AppLogUtils.log("tag_ui_show", "changeUiToClear")
        showHideControllerBar(false, false)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(ll_full_btn, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        resetBottomAdConstraint()
    }


    override fun changeUiToCompleteClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToCompleteClear")
        showHideControllerBar(false, false)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        updateStartImage()
        // Both touch flags go false here, as in complete-show, error, normal and preparing. Paused
        // and playing set them true.
        mIsTouchWigetFull = false
        mIsTouchWiget = false
        setViewShowState(ll_full_btn, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()

    }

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
        // Windowed playback gets the portrait "next" state and no full-screen buttons. Full screen
        // shows ll_full_btn and the landscape "next" state.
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
        // "Last lesson" is announced by toast only in windowed mode.
        if (isLastLeture && !isIfCurrentIsFullscreen) {
            ToastUtils.showShort("已是最后一节")
        }
        (context as LifecycleOwner).lifecycleScope.launch {
            // The bars come back one second after completion. The coroutine runs on the owner's
            // lifecycleScope, so it is cancelled if the owner is destroyed first.
            delay(1000)
            showHideControllerBar(true, true)
        }
    }

    override fun changeUiToError() {
        AppLogUtils.log("tag_ui_show", "changeUiToError")
        (context as LifecycleOwner).lifecycleScope.launch {
            // cancelAndJoin waits for the hint job to finish before the adapter is emptied, so the
            // job cannot add a hint after cleanAll.
            hintjob?.let {
                it.cancelAndJoin()
                hintAdapter.cleanAll()
            }
        }
        cancelDismissControlViewTimer()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        // The lock icon shows only in full screen when locking is enabled; mLockScreen is set to
        // GONE again further down.
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        updateStartImage()
        recyclePauseImageRatio()
        mIsTouchWigetFull = false
        mIsTouchWiget = false
        // The rest of this method hides every top control except back, plus both containers,
        // leaving the no-network state view in charge.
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

        // The animator set is cancelled only while it runs; a null or finished set is left alone.
        if (animatorSet != null) {
            if (animatorSet!!.isRunning) {
                animatorSet?.cancel()
            }
        }

        (context as LifecycleOwner).lifecycleScope.launch {
            // One second after an error only the top bar returns and the bottom bar stays hidden,
            // so back stays reachable with no progress controls.
            delay(1000)
            showHideControllerBar(true, false)
        }

        findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()
    }

    override fun changeUiToNormal() {
        AppLogUtils.log("tag_ui_show", "changeUiToNormal")
        findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        updateStartImage()
        mIsTouchWigetFull = false
        mIsTouchWiget = false
    }

    override fun changeUiToPauseClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPauseClear")
        // Pause-clear reuses the plain clear layout, then redraws the pause cover over it.
        changeUiToClear()
        updatePauseCover()
    }

    override fun changeUiToPauseShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPauseShow")
        cancelDismissControlViewTimer()
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE)
        updateStartImage()
        updatePauseCover()
        // The frozen frame is shown only when a bitmap exists and is not recycled, since Android
        // cannot draw a recycled bitmap.
        if (mFullPauseBitmap != null && !mFullPauseBitmap!!.isRecycled) {
            // In full screen the pause image ratio is reset before the bitmap is set, so it is
            // laid out for the full-screen size.
            if (isIfCurrentIsFullscreen) {
                resetPauseImageRatioWhenFull()
            }
            player_pause_image?.visibleOrGone(true)
            player_pause_image?.setImageBitmap(mFullPauseBitmap)
        }
        mIsTouchWigetFull = true
        mIsTouchWiget = true
        // The pause is reported to playerOperation before the danmaku view is paused.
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

        // When the screen is locked, the method returns here so the full-screen buttons and bars
        // stay hidden; the steps above still run.
        if (mLockCurScreen) return
        if (ll_full_btn != null) {
            // The full-screen button row shows only in full screen.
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

    override fun changeUiToPlayingClear() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingClear")
        changeUiToClear()
    }

    override fun changeUiToPlayingShow() {
        AppLogUtils.log("tag_ui_show", "changeUiToPlayingShow")
        // The dismiss timer starts here, so the controls shown below hide again on their own while
        // playing.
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
        // The full-screen and window buttons show only in windowed mode. Share and title show only
        // in full screen.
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
        // The pause ad is hidden and hints are shown again on each return to playing.
        showHint()
        playerOperation?.resumeTrigger()

        // Danmaku resumes only if it is visible and was paused, so a hidden danmaku view stays
        // paused.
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

        // When locked, the method returns here as in pause-show, skipping the button row and bars.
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


    override fun changeUiToPreparingShow() {
        // Subtitles are hidden on every switch of video, before loading starts.
        hideSrtSubtitle()//切视频时关闭字幕
        AppLogUtils.log("tag_ui_show", "changeUiToPreparingShow")
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        // Touch flags are false while preparing, as on completion and error.
        mIsTouchWigetFull = false
        mIsTouchWiget = false

    }

}
