package com.evdanix.duiavideomiddle.player

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.i_2
import com.blankj.utilcode.util.x_2
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.adapter.HintAdapter
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.duiavideomiddle.bean.VideoHudongBean
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.ext.gone
import com.evdanix.duiavideomiddle.ext.visible
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.net.UrlManager
import com.evdanix.duiavideomiddle.record.VideoAdRecordUtil
import com.evdanix.duiavideomiddle.view.PopWindowManager
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.view.VideoSeekBar
import com.evdanix.tool_core.utils.AppLogUtils
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class DuiaVideoPlayer : StandardGSYVideoPlayer {

    private fun startCheckPass(): Boolean {
        if(VideoPlayManager.mCheckProxy == null) return true
        return VideoPlayManager.mCheckProxy!!.startCheck()
    }


    private var playerOperation: IVideoInterface? = null

    private var tv_title: TextView? = null

    private var tv_source: TextView? = null

    private var bottom_ad_container: ConstraintLayout? = null

    private var ll_pause_ad_container: ConstraintLayout? = null

    var videoHudongBean: VideoHudongBean? = null

    var videoUrlInfos: List<VideoUrlInfoBean>? = null

    /*常駐小窗口ui*/
    lateinit var windowManager: PopWindowManager     //窗口

    lateinit var hintAdapter: HintAdapter

    private var iv_practice: ImageView? = null
    private var ivpracticeVisiable = true//练习按钮是否可见
    private var sourceType = 3

    private var isShowHint = false

    /*桌面小窗口*/
    private var playInWindow = false    //后台播放

    private fun resetUI() {
        hideAllWidget()
    }

    override fun hideAllWidget(){

        tv_source?.gone()
        iv_practice?.gone()
        tv_title?.gone()
    }



    /*根据真实状态，更新ui*/
    private fun setFirstFrame(url: String?) {
        if (url != null) {
            Thread {
                try {
                    var bitmap = ImageUtils.getBitmap(url).toDrawable(context.resources)
                        mThumbImageView.setImageDrawable(bitmap)
                } catch (e: Exception) {
                }
            }.start()
        }
        ll_pause_ad_container?.gone()
        mBottomContainer.visible()
        iv_practice?.visibleOrGone(mIfCurrentIsFullscreen&&ivpracticeVisiable)
        if (mIfCurrentIsFullscreen) {
            tv_title?.visible()
            tv_source?.visible()
        }
    }


    /*是否已经播放过返回*/
    var playBack = false

    /*出现暂停广告弹窗
    * 三种情况：1、播放器暂停
    *          2、点击叉叉 回到普通小屏
    *          3、点击大屏模式
    * */
    var isShowOuterPopPause = false

    /*是否强制切换到了暂停状态显示广告*/
    private var isStopForce2ShowAd = false

    /*强制ui消亡*/
    private var isStopForce = false

    /*切换为adapter中对应的选中的 视频类型*/
    override fun setUp(
        url: String?,
        cacheWithPlay: Boolean,
        cachePath: File?,
        mapHeadData: MutableMap<String, String>?,
        title: String?
    ): Boolean {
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

        // A null url keeps the current widgets, so a re-setUp without a source does not blank the
        // title and source labels.
        if (url!=null) resetUI()

        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title)
    }


    private var pMarks: Pair<Boolean, List<VideoSeekBar.VideoMark>> = false to listOf()
    fun setVideoMarks(marks: List<VideoSeekBar.VideoMark>) {
        pMarks = false to marks

        // Marks need the duration to be placed; with duration 0 they are stored and calculated
        // later.
        if(duration > 0)  {
            calVideoMarks()
        }
    }


    /*当前的显示模式,1-音频，2-视频*/
    private var showType = 0

    private var hintjob : Job? = null

    fun share(type:Int,picPath:String?){
        playerOperation?.shareTrigger(type, tv_title?.text.toString(), picPath)
    }

    fun shareClick() {
        playerOperation?.let {
            if (isIfCurrentIsFullscreen) {
                windowManager.showFullShareWindow()
            } else {
                windowManager.showShareWindow { share(0, null) }
            }
        }
    }


    override fun showBrightnessDialog(percent: Float) {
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

    /**
     * 是否显示过底部广告公告
     */
    private var showBubbleAdTime = 0

    override fun startAfterPrepared() {

        // Per-video flags are cleared before any state changes, so ads, hints and forced-stop
        // handling start fresh for each prepared source.
        showBubbleAdTime = 0
        showEndAdTime = 0
        showSeekPopTime = seekOnStart
        isStopForce = false
        isStopForce2ShowAd = false
        isShowOuterPopPause = false
        isShowHint = false

        // Speed and show type are reapplied here because a newly prepared player starts at default
        // speed and UI.
        setSpeed(playerSpeed, true)
        changeShowType(showType)
        setFirstFrame(mUrl)

        iv_practice?.visibleOrGone((mIfCurrentIsFullscreen&&ivpracticeVisiable))
        super.startAfterPrepared()
        
        // When the check returns false, playback does not keep running in the foreground: it moves
        // to the window player if playInWindow is set, and otherwise pauses unless it is returning
        // to an already played video.
        if (!d_2.g()) {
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

    /**
     * 设置播放器速度
     */
    private var playerSpeed = 1.0f
    fun setPlayerSpeed(it: Float) {
        playerSpeed = it
    }

    override fun startDismissControlViewTimer() {
        // 精准定位详情显示时不开启control消失计时任务
        if (isMarkDetailShow) { return}
        super.startDismissControlViewTimer()
    }

    /**
     * 精准定位视频回放隐藏精准定位蒙层，尝试显示暂停广告
     */
    fun onhideMarkDetailView() {
        isShowMarkDetail(false)
        hideAllWidget()

        if(mCurrentState == 5){
            onVideoPause()
            showPauseAd()
        }
    }

    override fun onVideoPause(){
        // State 5 is the paused state used throughout this class; in any other state the pause UI
        // is not built, so a pause issued during a switch does nothing here.
        if (mCurrentState == 5){//防止切换时，停止时不执行onVideoPause
            showStartButton(false)
            hideAllWidget()
            // The paused state is recorded on the shared manager so a later resume can tell what
            // the player was doing.
            GSYVideoManager.instance().lastState = mCurrentState
            changeUiToPauseShow()
            cancelProgressTimer()
            mTextureView?.let {
                clearMainThreadMessage(it)
            }
        }
    }

    override fun onSurfaceDisconnected(surface: Surface) {
        // The surface is destroyed and flagged as changed so the next attach creates a new one
        // instead of drawing to the lost one.
        mSurface?.destroy()
        mSaveChanged = true
    }

    fun startDuiaPrepare(){
        // With no check proxy set the check passes, so preparing is only blocked when a proxy
        // exists and rejects.
        if(startCheckPass()){
            startPrepare()
        }
    }

    override fun startPlayLogic() {
        if(startCheckPass()){
            super.startPlayLogic()
        }
    }

    fun showBubbleAd(videoAdBean: VideoAdBean) {
        // Only one bubble ad at a time; an ad lacking an image or title is dropped before it is
        // counted as shown.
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
            layoutParams.bottomMargin = x_2.a(bottom)
            bottom_ad_container!!.layoutParams = layoutParams

        }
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
            bottom_ad_container?.visibleOrGone(false)
        }
        bottom_ad_container?.setOnClickListener {
            // adAction 0 means the ad has no click target; clicks are also ignored while the check
            // flag is set or the support state is off.
            if (videoAdBean.adAction == 0) {
                return@setOnClickListener
            }
            if (playerOperation == null) return@setOnClickListener
            if (d_2.g()) return@setOnClickListener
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
            -i_2.c(300f).toFloat(),
            if (isIfCurrentIsFullscreen) 120f else 0f
        ).start()

    }

    /**
     * 最末端是否显示过结束广告
     */
    private var showEndAdTime = 0

    /*放弃音频焦点并隐藏控件*/
    fun showFloatWindow() {
        // Focus is released so the floating window does not keep other audio paused.
        mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
        hideAllWidget()
    }

    /**
     * 广播接收者
     */
    inner class ByeByeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            windowManager?.onDestroy()
            mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
        }
    }

    /*消失自动回归时间轴*/
    private var showSeekPopTime = 0L

    protected fun isShouldInterpTime(seekTime: String?, seekTimePosition: Int): Int {
        // Elvis binds looser than plus, so this reads seekTime?.timeMillis ?: (0 +
        // seekTimePosition); when seekTime has a value the drag offset is not added. The result is
        // in seconds, matching the seconds keys of pMarksMap.
        val expectedTimePosition = (seekTime?.timeMillis?: 0 + seekTimePosition) / 1000
        val seekTimePositionS = seekTimePosition / 1000
        var preMark: VideoSeekBar.VideoMark? = null
        // Only the first mark whose key lies between the current position and the drag target is
        // taken, in either direction; e.g. at 30s dragging to 70s crosses a mark keyed at 60 but
        // stops before one at 90.
        for (mark in pMarksMap) {
            if (
                (expectedTimePosition >= mark.key && seekTimePositionS < mark.key) ||//快进
                (expectedTimePosition <= mark.key && seekTimePositionS > mark.key)//快退
            ) {
                preMark = mark.value
                break
            }
        }
        // Elvis binds looser than times, so this is end?.timeMillis ?: (0 * 1000); with no crossed
        // mark the result is 0, which touchSurfaceUp reads as "no mark to snap to".
        return preMark?.end?.timeMillis?: 0 * 1000
    }


    private var bubbleAdBean: VideoAdBean? = null

    /**
     * 取消进度条拖动和启动进度条
     */
    override fun touchSurfaceUp() {
        var cancelDragSeek = false
        if (mIfCurrentIsFullscreen) {
                val newPosition = isShouldInterpTime(
                    mSeekTime,

                    mSeekTimePosition
                )
                // A positive value means the drag crossed a mark, so the default drag-seek in
                // super.touchSurfaceUp is skipped to avoid seeking twice.
                if (newPosition > 0) {
                    cancelDragSeek = true
                    // A snap target within 2000 ms of the drag position is treated as a tap on the
                    // mark rather than a jump, so the mark popup is shown via touchDoubleUp.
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

    /**
     * 显示课堂对应的弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showHudongDialog(videoHudongBean: VideoHudongBean?) {
        try {
            this.videoHudongBean = videoHudongBean
            // Posted to the main looper because it may be called off the UI thread; the hint is
            // added only when an operation callback exists, and offline state picks which hint
            // view is used.
            Handler(Looper.getMainLooper()).post {
                videoHudongBean?.let { videoHudongBean->
                    playerOperation?.let {
                        isShowHint = true

                        LiveEventBusUtil.post(LiveEventKey.EVENTKEY_EXTERNAL_CALL_ONHUDONGBEAN, bean = videoHudongBean)
                        hintAdapter.addComingSample(
                            this,
                            it.getHintHudongView(!it.isNetConnectedAll())
                        )
                    }
                }

            }
        } catch (e: Exception) {
        }

    }

    fun showOuterPopPause() {
        isShowOuterPopPause = true
        onVideoPause()
    }

    /**
     * 视频快退后，判断可以弹出那些弹窗广告
     */
    var videoAdRespBean: VideoAdRespBean? = null

    private val RECEIVER_BYEBYE = "RECEIVER_BYEBYE"

    /**
     * 视频暂停时，判断弹窗
     */
    fun showPauseAd() {

        AppLogUtils.a("DuiaVideoPlayer", "showPauseAd() , currentState : $mCurrentState")
        // A pause ad already on screen is left as is. Otherwise it needs a forced stop, the paused
        // state, a watch quota, no other popup and no outer pause popup.
        if(ll_pause_ad_container?.visibility  == View.VISIBLE)return
        if(!isStopForce2ShowAd)return
        if(mCurrentState == 5 && VideoAdRecordUtil.isNeedWatchPauseAd()&&!windowManager.isShowingAnyPop&&!isShowOuterPopPause){
            //判断是否有广告可显示
            videoAdRespBean?.pauseAd?.apply {
                // A pause ad with no image is neither shown nor reported as seen.
                if(imgUrl ==null)return

                playerOperation?.hasShowVideoAd(id)

                ll_pause_ad_container?.visibleOrGone(true)
                ll_pause_ad_container?.setOnClickListener {
                    if(adAction == 0)return@setOnClickListener
                    // Only click type 1 jumps; showClient 0 closes the ad after the jump.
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

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        // While paused, a tap on the surface toggles the pause ad along with the controls.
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
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> if (!mReleaseWhenLossAudio) {
                try {
                    // Resumes only if the pause came before prepare finished, and clears that flag
                    // so a later focus gain does not resume again.
                    if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE && mPauseBeforePrepared) {
                        onVideoResume()
                        mPauseBeforePrepared = false
                    }
                    if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        // Playing without a play request means focus came back uninvited; it is
                        // given up again.
                        if (!mIsPlay) {
                            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // On a permanent focus loss the player switches to audio mode and then releases the
            // media player; the order keeps the audio-mode UI from seeing a player that is already
            // released.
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



    /**
     * 改变播放类型,显示模式
     *
     * 音频，关闭进度条，分享，设置
     * 视频，需要显示
     */
    fun changeShowType(showType: Int) {
        this.showType = showType
        if (mIfCurrentIsFullscreen) {
            // The practice button is hidden in both modes; audio mode also hides the source label
            // because there is no definition to choose.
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

            // Leaving fullscreen during window playback keeps the window UI; otherwise the host is
            // told to leave fullscreen and to switch its UI for audio mode (type 1) or video.
            if(!playInWindow){//不是后台播放（开高清视频带进入，回半屏按钮隐藏）
                videoAllCallBack?.backFromWindowFull(this)//半屏不显示返回选项

                playerOperation.let {
                    it?.hideUIOrAudioMode(showType == 1)
                }
            }
        }
        hideAllWidget()
    }


    /*切换为缩放屏幕，此时通知界面不显示bar隐藏后退按钮*/
    override fun onSurfaceDestroyed(surface: Surface?) {
        // While playing in the window the surface loss is part of the move, so the host is not
        // told to leave fullscreen.
        if(!playInWindow){
            videoAllCallBack?.backFromWindowFull(this)//半屏不显示返回选项
        }
        super.onSurfaceDestroyed(surface)
    }
}
