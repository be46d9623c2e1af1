package com.evdanix.duiavideomiddle.player

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.PlayerStateView.PlayerState
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer

/**
 *  desc   : 播放器
 */

class DuiaVideoPlayer : StandardGSYVideoPlayer {

    //练习
    private var iv_practice: ImageView? = null
    private var iv_more: ImageView? = null
    private var layout_player_guide: ConstraintLayout? = null
    private var iv_playeror: ImageView? = null
    private var player_state_view: PlayerStateView? = null

    private var iv_for_screen: ImageView? = null
    private var player_pause_image: TryOnDrawImageView? = null
    private var player_window_change_image: TryOnDrawImageView? = null

    private var back: ImageView? = null

    private var iv_share: ImageView? = null
    //窗口放大缩小按钮
    private var iv_window: ImageView? = null
    private var cl_down: ConstraintLayout? = null
    private var ll_full_btn: ConstraintLayout? = null
    //视频标题
    private var tv_title: TextView? = null
    //视频源
    private var tv_source: TextView? = null
    private var showType: Int = 0

    private var sourceType = 3

    //所有义务回调接口
    private var playerOperation: IVideoInterface? = null

    //清晰度列表
    private var videoUrlInfos: List<VideoUrlInfoBean>? = null

    //是否为全屏播放器
    private var isLandPlayer: Boolean = false

    //最后一节课的标记
    private var isLastLeture = false
    //练习显示
    private var ivpracticeVisiable = true

    /**
     * 切换/放大/启动全屏播放器
     */
    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // Clears the paused-frame image before the switch so a stale screenshot is not left
        // behind.
        player_pause_image?.setImageDrawable(null)
        player_pause_image?.setImageBitmap(null)
        windowManager.hideAllPop()
        cancelDismissControlViewTimer()
        // The parent creates a separate full-screen player; every later step configures that
        // instance through player, not this one.
        val start = super.startWindowFullscreen(context, actionBar, statusBar)
        // The cast holds only because the parent builds the full-screen player from this class;
        // any other type throws here.
        val player = start as DuiaVideoPlayer

        // The state is read from this player's view and mapped to its landscape form, so
        // PortraitNext shows as LandNext on the full-screen player.
        var innerState = player_state_view?.getState()
        if (innerState == PlayerState.PortraitNext) {
            innerState = PlayerState.LandNext
        }
        player.isLandPlayer = true
        // In the no-network and locked states only back and title stay visible; lock, download,
        // more, share and the bottom bar are hidden.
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
            // After playback completes the lock button is hidden, since there is nothing left to
            // lock.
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


        // A null state leaves the full-screen state view as it was created.
        if (innerState != null) {
            player.player_state_view?.changeState(innerState, player.ivpracticeVisiable, player.isLastLeture)
        }

        // 当前线路
        val currentSource: VideoUrlInfoBean? = player.videoUrlInfos?.firstOrNull { videoUrlInfoBean ->
            videoUrlInfoBean.videoDefinition == player.sourceType
        }

        currentSource?.let {
            player.tv_source?.text = it.videoDefinitionName
        }


        when (player.mCurrentState) {
            CURRENT_STATE_PLAYING -> {
                player.iv_playeror?.setImageResource(R.drawable.player_icon_pause_land)
            }
            CURRENT_STATE_PAUSE -> {
                player.iv_playeror?.setImageResource(R.drawable.player_icon_play_land)
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                player.iv_playeror?.setImageResource(R.drawable.player_icon_play_refresh_land)
                // Subtitles are hidden once playback has completed.
                player.hideSrtSubtitle()
            }
            else -> {
            }
        }

        // showType 4 clears the ratio so the images follow their constraints; every other value
        // locks them to 16:9 sized from width.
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


        // Top bar is widened to full width and 100dp tall for landscape; the margins below shift
        // its buttons inward.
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

        // The guide shows while this flag reads true, defaulting to true when unset; nothing here
        // writes it, so it shows on every switch until it is set elsewhere.
        val firstStart = SPUtils.getInstance().getBoolean("dui_video_first_in", true)
        if (firstStart) {
            player.setViewShowState(player.layout_player_guide, View.VISIBLE)
            // 5 秒后隐藏引导层
            player.postDelayed({ player.setViewShowState(player.layout_player_guide, View.GONE) }, 5000)
        }

        player.iv_practice?.visibleOrGone(player.ivpracticeVisiable)

        // Runs after all views are configured, so the listener sees the finished full-screen
        // player.
        onPlayerChange(player, true)
        return start
    }

    fun stopTimeCancelTask() {
        cancelDismissControlViewTimer()
    }

    /**
     * The frame is captured asynchronously; the bitmap is set on the pause image when the callback
     * runs.
     */
    fun takeScreenShots() {
        val player = this
        taskShotPic { bitmap ->
            player.player_pause_image?.setImageBitmap(bitmap)
        }
    }


    private var touchLongPress: Boolean = false
    private var tv_long_click_speed_tip: TextView? = null
    private var tempSpeed: Float = 0f

    /**
     * Long press plays at 1.5x and saves the prior speed so release can restore it.
     */
    override fun touchLongPress(e: MotionEvent?) {
        super.touchLongPress(e)
        touchLongPress = true
        tempSpeed = getSpeed()
        hideAllWidget()
        setSpeed(1.5f, true)
        tv_long_click_speed_tip?.visibleOrGone(true)
    }

    /**
     * Speed is restored only if a long press started, so ordinary taps do not reset a speed the
     * user chose.
     */
    override fun touchSurfaceUp() {
        super.touchSurfaceUp()
        if (touchLongPress) {
            touchLongPress = false
            setSpeed(tempSpeed, true)
            tv_long_click_speed_tip?.visibleOrGone(false)
        }
    }

    /**
     * Picks the landscape or portrait icon set by whether this player is full screen; every state
     * other than pause and complete shows the pause icon.
     */
    override fun updateStartImage() {
        super.updateStartImage()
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


    /**
     * Forwards state view actions to playerOperation; when it is null every action but practice
     * and the last-lesson toast does nothing.
     */
    inner class IPlayerStateViewDelegate : PlayerStateView.IPlayerStateViewDelegate {
        override fun unLock() {
            playerOperation?.unLockVideo2WX()
        }

        override fun goRetry() {
            playerOperation?.retry()
        }

        override fun goNext() {
          // On the last lesson a toast is shown instead of asking for the next video.
          if (isLastLeture()) {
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

    interface PlayerButtonListener {
        fun onDownLoadClick()
    }
}
