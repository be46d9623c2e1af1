/*
 * Customizes a GSY-based video player for short videos: it supplies its own layouts and icons,
 * rounds its corners while drawing, and adjusts the top and bottom control bars for each playback
 * state. Each changeUiTo* hook calls the parent first and then sets visibility, so the top bar is
 * visible only in fullscreen. A paused frame held in mFullPauseBitmap is shown in
 * mPlayerPauseImage on pause and cleared through recyclePauseImageRatio on play, completion, error
 * and clear(). Moving into or out of fullscreen clears the pause image and thumb, lets the parent
 * hand playback over, and then resizes the bottom bar and pause image on the player that ends up
 * visible.
 */
package com.evdanix.duiavideomiddle.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer
import com.evdanix.modulevideo.video.base.GSYVideoPlayer
import yi.ViewClicks
import java.io.File
import java.util.concurrent.TimeUnit

class DuiaShortVideoPlayer : StandardGSYVideoPlayer {
    /**
     * Overlay that shows the paused frame; it is assigned in init, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPlayerPauseImage: TryOnDrawImageView

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_duia_short_video_player
    }

    override fun init(context: Context?) {
        super.init(context)
        // states -1, 0 and 7 show the thumb layout
        if (mThumbImageViewLayout != null
            && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)
        ) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
        // Looked up after super.init, which inflates getLayoutId, so the view exists by now.
        mPlayerPauseImage = findViewById(R.id.player_pause_image)

        // throttleFirst passes only the first click in each 500 ms window: taps at 0 ms and 300 ms
        // open fullscreen once, and a tap at 600 ms opens it again.
        ViewClicks.clicks(fullscreenButton)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                startWindowFullscreen(
                    context, true,
                    true
                )
            }
    }

    override fun setUp(
        url: String?,
        cacheWithPlay: Boolean,
        cachePath: File?,
        mapHeadData: Map<String, String>?,
        title: String?
    ): Boolean {
        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title)
    }

    /**
     * Public hook for callers that want the pause frame dropped without changing playback state.
     */
    fun clear() {
        recyclePauseImageRatio()
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
    }

    /**
     * Both casts throw ClassCastException unless both players are DuiaShortVideoPlayer. The
     * drag-text flag and thumb view are copied before the parent copies its own state, so both
     * players refer to the same thumb view.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        from as DuiaShortVideoPlayer
        to as DuiaShortVideoPlayer
        to.apply {
            isShowDragProgressTextOnSeekBar = from.isShowDragProgressTextOnSeekBar
            mThumbImageView = from.mThumbImageView
        }
        super.cloneParams(from, to)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // In the normal (idle) state both control bars stay hidden, unlike the show states below.
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomContainer, View.GONE)
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mTopContainer, if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mBottomContainer, View.VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        // The timer hides the controls after a delay; recyclePauseImageRatio then removes the
        // frozen frame, since live video is drawing again.
        startDismissControlViewTimer()
        setViewShowState(mTopContainer, if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        recyclePauseImageRatio()
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mTopContainer, if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mBottomContainer, View.VISIBLE)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        // Cancelling the timer keeps the controls on screen for as long as playback is paused.
        cancelDismissControlViewTimer()
        setViewShowState(mTopContainer, if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        updatePauseCover()
        // The overlay is shown only when a bitmap is present and not recycled after
        // updatePauseCover; otherwise it keeps its current visibility.
        if (mFullPauseBitmap != null && !mFullPauseBitmap!!.isRecycled) {
            mPlayerPauseImage.visibleOrGone(true)
            mPlayerPauseImage.setImageBitmap(mFullPauseBitmap)
        }
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mTopContainer, if (isIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        // On completion the bottom bar is hidden, but the top bar stays visible in fullscreen.
        setViewShowState(mBottomContainer, View.GONE)
        recyclePauseImageRatio()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
    }

    override fun changeUiToError() {
        super.changeUiToError()
        recyclePauseImageRatio()
    }


    /**
     * 全屏的暂停 图片
     *
     * @param player
     * @param fullShow
     */
    private fun onPlayerChange(player: DuiaShortVideoPlayer, fullShow: Boolean) {
        // state 5 is paused
        if (player.currentState == 5) {
            // Same guard as in changeUiToPauseShow, applied to whichever player instance is passed
            // in, so it also works on the newly created fullscreen player.
            if (player.mFullPauseBitmap != null && !player.mFullPauseBitmap!!.isRecycled) {
                player.mPlayerPauseImage?.visibleOrGone(true)
                player.mPlayerPauseImage?.setImageBitmap(player.mFullPauseBitmap)
            }
        }
    }

    /**
     * 清楚pause时候得bitmap
     */
    private fun recyclePauseImageRatio() {
        // Detaches the image from the view and drops the field's reference, so the next pause has
        // to provide a new bitmap.
        mPlayerPauseImage?.setImageDrawable(null)
        mPlayerPauseImage?.setImageBitmap(null)
        mPlayerPauseImage?.visibleOrGone(false)
        mFullPauseBitmap = null
    }

    override fun getBrightnessLayoutId(): Int {
        return R.layout.layout_duia_player_brightness
    }

    override fun getVolumeLayoutId(): Int {
        return R.layout.layout_duia_player_volume
    }

    override fun getProgressDialogLayoutId(): Int {
        return R.layout.duia_video_progress_dialog
    }

    override fun getBrightnessTextId(): Int {
        return R.id.brightness_progressbar
    }

    /**
     * widget 显示
     * 滑动屏幕声音、进度、亮度弹窗
     */
    override fun showProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Int,
        totalTime: String?,
        totalTimeDuration: Int
    ) {
        // Clearing the controls first keeps the gesture dialog from being drawn on top of them;
        // the volume and brightness dialogs below do the same.
        hideAllWidget()
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration)
    }

    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        hideAllWidget()
        super.showVolumeDialog(deltaY, volumePercent)
    }

    override fun showBrightnessDialog(percent: Float) {
        hideAllWidget()
        super.showBrightnessDialog(percent)
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.player_icon_fullscreen
    }

    /**
     * Both methods return the same drawable, so the button icon is the same in both modes.
     */
    override fun getShrinkImageRes(): Int {
        return R.drawable.player_icon_fullscreen
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A new path is built on each draw from the measured size, so the rounded clip follows any
        // resize.
        val path = Path()
        val w = measuredWidth
        val h = measuredHeight
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // For example, at density 3 this gives an 8 dp corner radius of 24 px on both axes.
        val rx = SizeUtils.dp2px(8f).toFloat()
        val ry = SizeUtils.dp2px(8f).toFloat()
        path.addRoundRect(rect, rx, ry, Path.Direction.CW)
        // API 28 and later take the single-argument clipPath; earlier versions pass INTERSECT
        // explicitly. Both narrow the clip to the rounded rectangle before the children are drawn.
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.clipPath(path)
        } else {
            canvas.clipPath(path, Region.Op.INTERSECT)
        }
        super.dispatchDraw(canvas)
    }

    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        // gsyVideoPlayer is the fullscreen instance being torn down; its pause image and thumb are
        // cleared before the parent moves playback back to this player.
        val currentPlayer = gsyVideoPlayer as DuiaShortVideoPlayer
        currentPlayer.mPlayerPauseImage?.setImageDrawable(null)
        currentPlayer.mPlayerPauseImage?.setImageBitmap(null)
        currentPlayer.clearThumbImageView()
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        mBottomContainer.run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Restores the 40 dp bottom bar used outside fullscreen; the fullscreen path sets
                // it to 100 dp.
                height = SizeUtils.dp2px(40f).toInt()
                setLayoutParams(this)
            }
        }
        val constraintLayout = mPlayerPauseImage as? View

        constraintLayout?.run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.apply {
                // "h,16:9" makes ConstraintLayout derive the height from the width: a width of
                // 1080 px gives a height of 607 px.
                dimensionRatio = "h,16:9"
                setLayoutParams(this)
            }
        }
        // Reattaches the shared thumb view that was detached before the switch.
        setThumbImageView(mThumbImageView)
        setViewShowState(mFullscreenButton, View.VISIBLE)
        // Shows the paused frame again if this player returns to the normal view while paused.
        onPlayerChange(this, false)
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // Clears this small player's overlay and thumb before the parent builds the fullscreen
        // copy, so the same bitmap and thumb are not shown in two places.
        mPlayerPauseImage?.setImageDrawable(null)
        mPlayerPauseImage?.setImageBitmap(null)
        clearThumbImageView()
        // Inside run, this and every field refer to the new fullscreen player, not to the caller.
        return (super.startWindowFullscreen(context, actionBar, statusBar) as DuiaShortVideoPlayer).run {
            mBottomContainer.run {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = SizeUtils.dp2px(100f).toInt()
                    setLayoutParams(this)
                }
            }

            val constraintLayout = mPlayerPauseImage as? View
            constraintLayout?.run {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.apply {
                    // "w,16:9" derives the width from the height: a height of 1080 px gives a
                    // width of 1920 px.
                    dimensionRatio = "w,16:9"
                    setLayoutParams(this)
                }
            }
            setThumbImageView(mThumbImageView)
            // The button is hidden in fullscreen and shown again by resolveNormalVideoShow.
            setViewShowState(mFullscreenButton, View.GONE)
            onPlayerChange(this, true)
            this
        }
    }

    override fun updateStartImage() {
        (mStartButton as ImageView).apply {
            // state 2 is playing
            if (mCurrentState != 2) {
                // Every state other than 2, including paused, error and complete, shows the start
                // icon.
                setImageResource(R.drawable.short_video_btn_start)
            } else {
                setImageResource(R.drawable.short_video_btn_pause)
            }
        }
    }
}
