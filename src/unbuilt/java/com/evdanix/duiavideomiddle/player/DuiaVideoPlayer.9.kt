package com.evdanix.duiavideomiddle.player

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.duiavideomiddle.danmu.DanmuControl
import com.evdanix.duiavideomiddle.ext.visibleOrInvisible
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.duiavideomiddle.view.UnTouchRecyclerView
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.utils.OrientationUtils
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.view.VideoSeekBar
import com.evdanix.tool_core.utils.AppLogUtils
import com.evdanix.tool_core.utils.WifiUtils
import com.evdanix.videotransfer.VideoTransferHelper
import com.zlm.subtitlelibrary.widget.SubtitleView

class DuiaVideoPlayer : StandardGSYVideoPlayer {
    companion object {

        private const val TAG = "DuiaVideoPlayer"

    }

    private var back: ImageView? = null
    private var et_danmu_input_l: AppCompatEditText? = null
    private var isLandPlayer: Boolean = false
    private var isLastLeture: Boolean = false
    private var iv_down_lock: ImageView? = null
    private var iv_for_screen: ImageView? = null
    private var iv_fullscreen: ImageView? = null
    private var iv_hudong_close: ImageView? = null
    private var iv_more: ImageView? = null
    private var iv_next: ImageView? = null
    private var iv_playeror: ImageView? = null
    private var iv_practice: ImageView? = null
    private var iv_screenshot: ImageView? = null
    private var iv_share: ImageView? = null
    private var iv_window: ImageView? = null
    private var layout_bottom: ConstraintLayout? = null
    private var layout_bottom_motion: MotionLayout? = null
    private var layout_player_guide: ConstraintLayout? = null
    private var ll_full_btn: ConstraintLayout? = null
    private var ll_pause_ad_container: ConstraintLayout? = null
    private var mDanmuControl: DanmuControl? = null
    private var mFirstFrameBitmap: Bitmap? = null
    private var mSubtitleView: SubtitleView? = null
    private var mTmpManager: GSYVideoManager? = null
    private var player_pause_image: TryOnDrawImageView? = null
    private var player_state_view: PlayerStateView? = null
    private var player_window_change_image: TryOnDrawImageView? = null
    private var rv_hint: UnTouchRecyclerView? = null
    private var showBubbleAdTime: Int = 0
    private var showEndAdTime: Int = 0
    private var showFeedBackToastTime: Int = 0
    private var tv_dir: TextView? = null
    private var tv_loading_net_speed: TextView? = null
    private var tv_long_click_speed_tip: TextView? = null
    private var tv_sendDanmu_l: TextView? = null
    private var tv_source: TextView? = null
    private var tv_speed: TextView? = null
    private var tv_title: TextView? = null
    private var videoAdRespBean: VideoAdRespBean? = null


    private var mListener: PlayerButtonListener? = null


    /**
     * Both lateinit listeners throw UninitializedPropertyAccessException if they are read before
     * being assigned.
     */
    lateinit var mYJSLFlutterContentListener: (FrameLayout) -> Unit

    lateinit var mDanmuSendLandListener: (String, Int, Int) -> Unit

    fun setDuiaVideoSpeed(speed: Float) {
        // An equal speed returns early, so re-selecting the current speed neither resets it nor
        // shows the toast again. The float check is exact, so 1.0 and 1f match.
        if (getSpeed() == speed) return
        playerSpeed = speed
        setSpeed(playerSpeed, true)
        // 1f is shown as normal speed, and any other value is shown as its float text, so 1.5
        // reads "1.5倍".
        ToastUtils.q("当前倍数为${if (speed == 1f) "正常倍数" else "${speed}倍"}")
    }

    fun setStateUnLogin() {
        // The spinner is made invisible but keeps its layout space, and the dismiss timer is
        // cancelled. Together these keep the unlogged state and the back button on screen instead
        // of letting the controls fade away.
        mLoadingProgressBar.visibleOrInvisible(false)
        player_state_view?.changeState(PlayerStateView.PlayerState.UnLogin)

        cancelDismissControlViewTimer()

        showHideControllerBar(true, false)
        setViewShowState(back, View.VISIBLE)
    }

    fun setLastLeture(isLastLeture: Boolean) {
        this.isLastLeture = isLastLeture
    }

    fun setThumbUrl(thumbUrl: String?) {
        player_state_view?.setThumbUrl(thumbUrl)
    }

    fun setPracticeStatusVisiableOrGone(ivpracticeVisiable: Boolean) {
        this.ivpracticeVisiable = ivpracticeVisiable
    }

    /**
     * playerOperation is told about the change only when it was set beforehand through
     * setPlayOperation. Otherwise only the flag and the toast change.
     */
    fun setPlayToBack(setPlayBack: Boolean) {
        playBack = setPlayBack

        if (playBack) {
            ToastUtils.q("开启后台播放")
        } else {
            ToastUtils.q("关闭后台播放")
        }
        if (null != playerOperation) {
            playerOperation!!.playBackGround(playBack)
        }
    }

    fun setPlayOperation(playerOperation: IVideoInterface) {
        this.playerOperation = playerOperation
    }


    fun setStopForce(isStopForce: Boolean) {
        this.isStopForce = isStopForce
    }

    /**
     * The first element is a flag and the second is the list of seek bar marks. By default the
     * flag is false and the list is empty.
     */
    private var pMarks: Pair<Boolean, List<VideoSeekBar.VideoMark>> = Pair(false, listOf())

    fun setPMarks(pMarks: Pair<Boolean, List<VideoSeekBar.VideoMark>>) {
        this.pMarks = pMarks
    }


    fun setSubtitle(subtitle: Boolean) {
        this.subtitle = subtitle
    }

    /**
     * 正常的字幕播放器的显示逻辑，开关控制
     */
    fun setSubtitleShow(showSubtitle: Boolean) {
        // Turning subtitles on re-checks the current position right away, so the matching line
        // appears without waiting for the next progress tick.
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
        // Each view sends its clicks to this player's own onClick, so views added here must be
        // handled there.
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
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        AppLogUtils.log(TAG, "progress : $progress,secProgress : $secProgress, currentTime : $currentTime , totalTime : $totalTime , forceChange : $forceChange , showFeedBackToastTime : $showFeedBackToastTime")

        var bubbleAdPosition = -1
        val bubbleAdBeans = videoAdRespBean?.bubbleAds
        // The scan runs only while no bubble ad is showing. showBubbleAdTime is set when an ad
        // shows and reset to 0 five seconds later, so the same matching second cannot fire again
        // within that window.
        if (showBubbleAdTime == 0 && bubbleAdBeans != null) {
            // Every matching entry overwrites the index, so when several ads match the same second
            // the last one in the list wins.
            bubbleAdBeans.forEachIndexed { index, bubbleAd ->
                when (bubbleAd.bubbleType) {
                    1 -> {
                        val times = bubbleAd.bubbleParam.toInt()
                        if (times != 0 && currentTime / 1000 == times){
                            // Type 1 treats bubbleParam as a whole second mark: with bubbleParam
                            // 30 the ad matches while currentTime is 30000 to 30999 ms. A value of
                            // 0 is skipped, so no bubble ad can be tied to the very start.
                            bubbleAdPosition = index
                        }
                    }
                    2 -> {
                        val percent = bubbleAd.bubbleParam
                        // Type 2 treats bubbleParam as a fraction of the length. totalTime is cut
                        // to whole seconds before the multiply, so totalTime 125400 with 0.5 gives
                        // 125 * 0.5 = 62.5, truncated to second 62.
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
            showBubbleAdTime = currentTime / 1000
            // Both lists were non-null when bubbleAdPosition was set above, and no step between
            // changes them, so the double-bang here rests on that earlier check.
            val videoAd = videoAdRespBean!!.bubbleAds!![bubbleAdPosition]
            showBubbleAd(videoAd)
            // The reset is posted on this view's handler. If the view is detached before it runs,
            // showBubbleAdTime can stay non-zero and block later bubble ads.
            postDelayed({
                showBubbleAdTime = 0
            },5000)
        }

        //显示结束广告
        if (showEndAdTime == 0 && mTopContainer.visibility == View.GONE && mBottomContainer.visibility == View.GONE) {
            // This fires when exactly 10 whole seconds remain: totalTime 600000 matches
            // currentTime 590000 to 590999 ms. A seek that jumps over that second skips the end
            // ad.
            if (currentTime > 0 && (totalTime/1000 - currentTime/1000 == 10)) {
                // showEndAdTime is never reset to 0 anywhere in this class, so the end ad can fire
                // at most once per instance. It is also set when another pop window blocks the ad,
                // and that chance is then spent.
                showEndAdTime = currentTime
                AppLogUtils.log("tag_pop_show", "isShowingAnyPop : ${getWindowManager().isShowingAnyPop()}")
                if(!getWindowManager().isShowingAnyPop()) {
                    videoAdRespBean?.endAds?.let { data ->
                        val endAd = data.sortedWith(compareBy<VideoAdBean> { it.id })
                        endAd.forEach {
                            playerOperation?.hasShowVideoAd(it.id)
                        }
                        // The fullscreen state picks which window layout shows the same sorted
                        // list.
                        if (isIfCurrentIsFullscreen) {
                            getWindowManager().showFullEndAdWindow(endAd)
                        } else {
                            getWindowManager().showEndAdWindow(endAd)
                        }
                    }
                }
            }
        }
    }

    //开始播放时，移动网络下提醒一次
    public override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // The mobile-network prompt is checked on every move into playing, but hasShowWifiDialog
        // limits it to once per player instance. It also needs the global remind switch on and a
        // non-empty URL.
        if (state == CURRENT_STATE_PLAYING && VideoTransferHelper.getInstance().getWifiRemindOnOff() && !hasShowWifiDialog) {
            if (!mOriginUrl.isNullOrEmpty() && WifiUtils.isMobileNetwork() && isShowNetConfirm()) {
                hasShowWifiDialog = true
                showMineWifiDialog()
            }
        }
    }

    fun setStopForce2ShowAd(isStopForce2ShowAd: Boolean) {
        this.isStopForce2ShowAd = isStopForce2ShowAd
    }

    fun setShowOuterPopPause(isShowOuterPopPause: Boolean){
        this.isShowOuterPopPause = isShowOuterPopPause
    }

    private var playerOperation: IVideoInterface? = null
    private var playInWindow: Boolean = false

    /**
     * The choice is stored under EXTRA_BOOLEAN_PLAYINWINDOW, so it outlasts this instance.
     * setPlayInWindow sets the same field without saving it or changing the icon.
     */
    fun setPlayInFloatView(setPlayInWindow: Boolean,isToast:Boolean) {
        this.playInWindow = setPlayInWindow
        if(setPlayInWindow){
            iv_window?.setImageResource(R.drawable.player_in_window_on_icon)
            if(isToast)  ToastUtils.q("已开启后台视频播放")
        }else{
            iv_window?.setImageResource(R.drawable.player_in_window_off_icon)
            if(isToast) ToastUtils.q("已关闭后台视频播放")
        }
        SPUtils.getInstance().put("EXTRA_BOOLEAN_PLAYINWINDOW", playInWindow)
    }

    fun setPlayInWindow(playInWindow: Boolean) {
        this.playInWindow = playInWindow
    }

    private var playerSpeed: Float = 1f
    private var subtitle: Boolean = true
    private var playBack: Boolean = false
    private var hasShowWifiDialog: Boolean = false
    private var srtSubtitleShow: Boolean = false

    private var isStopForce: Boolean = false
    private var isStopForce2ShowAd: Boolean = false
    private var showSendView: Boolean = false
    private var sourceType: Int = 3
    private var ivpracticeVisiable: Boolean = true
    private var isShowOuterPopPause: Boolean = false

    interface PlayerButtonListener {
        fun onDownLoadClick()

    }


    fun setPlayer_state_view(player_state_view: PlayerStateView?) {
        this.player_state_view = player_state_view
    }

    fun setPlayer_pause_image(player_pause_image: TryOnDrawImageView?) {
        this.player_pause_image = player_pause_image
    }

    fun setPlayer_window_change_image(player_window_change_image: TryOnDrawImageView?) {
        this.player_window_change_image = player_window_change_image
    }

    fun setRv_hint(rv_hint: UnTouchRecyclerView?) {
        this.rv_hint = rv_hint
    }

    fun setEt_danmu_input_l(et_danmu_input_l: AppCompatEditText?) {
        this.et_danmu_input_l = et_danmu_input_l
    }

    fun setTv_source(tv_source: TextView?) {
        this.tv_source = tv_source
    }


    fun setIv_practice(iv_practice: ImageView?) {
        this.iv_practice = iv_practice
    }

    fun setIv_playeror(iv_playeror: ImageView?) {
        this.iv_playeror = iv_playeror
    }

    fun setIv_share(iv_share: ImageView?) {
        this.iv_share = iv_share
    }

    fun setIv_window(iv_window: ImageView?) {
        this.iv_window = iv_window
    }

    fun setIv_for_screen(iv_for_screen: ImageView?) {
        this.iv_for_screen = iv_for_screen
    }

    fun setIv_down_lock(iv_down_lock: ImageView?) {
        this.iv_down_lock = iv_down_lock
    }

    fun setIv_screenshot(iv_screenshot: ImageView?) {
        this.iv_screenshot = iv_screenshot
    }

    fun setIv_hudong_close(iv_hudong_close: ImageView?) {
        this.iv_hudong_close = iv_hudong_close
    }

    fun setIv_next(iv_next: ImageView?) {
        this.iv_next = iv_next
    }

    fun setTv_dir(tv_dir: TextView?) {
        this.tv_dir = tv_dir
    }

    fun setIv_more(iv_more: ImageView?) {
        this.iv_more = iv_more
    }

    fun setTv_speed(tv_speed: TextView?) {
        this.tv_speed = tv_speed
    }

    fun setTv_long_click_speed_tip(tv_long_click_speed_tip: TextView?) {
        this.tv_long_click_speed_tip = tv_long_click_speed_tip
    }

    fun setIv_fullscreen(iv_fullscreen: ImageView?) {
        this.iv_fullscreen = iv_fullscreen
    }

    fun setTv_title(tv_title: TextView?) {
        this.tv_title = tv_title
    }

    fun setLl_full_btn(ll_full_btn: ConstraintLayout?) {
        this.ll_full_btn = ll_full_btn
    }

    fun setLl_pause_ad_container(ll_pause_ad_container: ConstraintLayout?) {
        this.ll_pause_ad_container = ll_pause_ad_container
    }

    fun setLayout_bottom(layout_bottom: ConstraintLayout?) {
        this.layout_bottom = layout_bottom
    }

    fun setLayout_bottom_motion(layout_bottom_motion: MotionLayout?) {
        this.layout_bottom_motion = layout_bottom_motion
    }

    fun setMListener(mListener: PlayerButtonListener?) {
        this.mListener = mListener
    }

    fun setLayout_player_guide(layout_player_guide: ConstraintLayout?) {
        this.layout_player_guide = layout_player_guide
    }

    fun setTv_loading_net_speed(tv_loading_net_speed: TextView?) {
        this.tv_loading_net_speed = tv_loading_net_speed
    }

    fun setTv_sendDanmu_l(tv_sendDanmu_l: TextView?) {
        this.tv_sendDanmu_l = tv_sendDanmu_l
    }

    fun setMDanmuControl(mDanmuControl: DanmuControl?) {
        this.mDanmuControl = mDanmuControl
    }

    fun setMFirstFrameBitmap(mFirstFrameBitmap: Bitmap?) {
        this.mFirstFrameBitmap = mFirstFrameBitmap
    }

    fun setMSubtitleView(mSubtitleView: SubtitleView?) {
        this.mSubtitleView = mSubtitleView
    }

    fun setMTmpManager(mTmpManager: GSYVideoManager?) {
        this.mTmpManager = mTmpManager
    }

    fun setLandPlayer(isLandPlayer: Boolean) {
        this.isLandPlayer = isLandPlayer
    }

    fun setOrientationUtils(orientationUtils: OrientationUtils?) {
        mOrientationUtils = orientationUtils
    }

    fun setPlayBack(playBack: Boolean) {
        this.playBack = playBack
    }

    fun setShowSendView(showSendView: Boolean) {
        this.showSendView = showSendView
    }

    fun setSourceType(sourceType: Int) {
        this.sourceType = sourceType
    }

    fun setSrtSubtitleShow(srtSubtitleShow: Boolean) {
        this.srtSubtitleShow = srtSubtitleShow
    }

    fun setPlayerButtonListener(listener: PlayerButtonListener){
        mListener = listener
    }
    fun setReInitYJSLFlutterView(yjslFlutterContentListener: ((FrameLayout) -> Unit)){
        mYJSLFlutterContentListener = yjslFlutterContentListener
    }
}
