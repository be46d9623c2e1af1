package com.evdanix.duiavideomiddle.player

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.c0_2
import com.blankj.utilcode.util.v_2
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.VideoHudongBean
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.danmu.DKeyGlobalLayoutListener
import com.evdanix.duiavideomiddle.danmu.DanmuControl
import com.evdanix.duiavideomiddle.danmu.DuiaDanmakuView
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.PopWindowManager
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.modulevideo.utils.Debuger
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.NetworkUtils
import com.zlm.subtitlelibrary.SubtitleReader
import com.zlm.subtitlelibrary.entity.SubtitleLineInfo
import io.reactivex.disposables.Disposable
import master.flame.danmaku.danmaku.model.BaseDanmaku

class DuiaVideoPlayer : StandardGSYVideoPlayer {

    //正在显示互动
    private var danmuHudongShow = false
    //是否开启弹幕开关
    private var danmuOpen = true
    //弹幕视图
    private var danmu_view: DuiaDanmakuView? = null
    private var layout_player_guide: ConstraintLayout? = null
    private var iv_share: ImageView? = null
    private var iv_more: ImageView? = null
    private var iv_window: ImageView? = null
    private var iv_playeror: ImageView? = null
    private var iv_fullscreen: ImageView? = null
    private var iv_screenshot: ImageView? = null
    private var iv_for_screen: ImageView? = null
    private var iv_practice: ImageView? = null
    private var tv_dir: TextView? = null
    private var iv_next: ImageView? = null
    private var player_state_view: PlayerStateView? = null
    private var player_pause_image: TryOnDrawImageView? = null
    private var player_window_change_image: TryOnDrawImageView? = null
    private var back: ImageView? = null
    private var tv_source: TextView? = null
    private var tv_speed: TextView? = null
    private var btn_sendDanmu_l: Button? = null
    private var tv_sendDanmu_l: TextView? = null
    private var et_danmu_input_l: AppCompatEditText? = null
    private var bottom_ad_container : ConstraintLayout? = null
    private var mDisposable : Disposable? = null
    private var showSendView = false //是否显示弹幕
    private var iv_hudong_close : ImageView? = null
    private var c_hudong_first : ConstraintLayout? = null
    private var c_hudong_second : ConstraintLayout? = null
    //横屏弹幕输入区域
    private var container_danmu_send_l : ConstraintLayout? = null
    /**
     * 播放器操作回调
     */
    private var playerOperation: IVideoInterface? = null
    /**
     * 视频显示类型
     */
    private var showType: Int = 0
    /**
     * 视频源列表
     */
    var videoUrlInfos: MutableList<VideoUrlInfoBean>? = null
    //是否支持倍数播放
    private var playBack = false
    //字幕
    private var subtitle = true
    // 视频源类型
    private var sourceType = 3
    var isLandPlayer = false
        private set
    var isLastLeture = false
    lateinit var windowManager: PopWindowManager
    var isShowOuterPopPause = false
    private var videoHudongBean : VideoHudongBean? = null
    //SRT字幕解析器
    var mSubtitleReader : SubtitleReader? = null

    //窗口播放切换
    fun changePlayInWindow() {
        playerOperation?.changeNotFullAuto()
    }


    var isStopForce: Boolean = false
        private set
    var isStopForce2ShowAd: Boolean = false
        private set

    //设置弹出事件
    private lateinit var popClickListener: View.OnClickListener

    //全屏菜单的选项切换监听
    private lateinit var checkChangeListener: RadioGroup.OnCheckedChangeListener

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag) {}

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun initCover() {
        // The high-quality cover is taken only when a texture view exists; otherwise the old pause
        // bitmap stays.
        if (mTextureView!=null) {
            //高质量
            mFullPauseBitmap = mTextureView.initCoverHigh()
        }
    }

    /**
     * 字幕实体类。*/
    var mSubtitleLineInfos: MutableList<SubtitleLineInfo> = ArrayList()

    //设置默认字幕
    fun initSrtSubtitle(srtUrl:String) {
        // The SRT file is read by a task bound to this player; the empty string argument is just
        // the execute parameter.
        SrtSubtitleTask(srtUrl,this).execute("")
    }

    /**
     * 设置弹幕开关
     */
    fun changeDanmuSwitch() {
        if (danmuOpen) {
            //关闭弹幕了
            danmuOpen = false
            // Closing danmaku also marks the interaction tag as not shown; opening marks it shown.
            danmuHudongShow = false

            danmu_view?.hide()
            // Closing writes the PlayerConfigs key while opening writes the literal
            // "EXTRA_BOOLEAN_DANMU"; they match only if that constant holds the same text.
            v_2.b().p(PlayerConfigs.EXTRA_BOOLEAN_DANMU, false)

        } else {
            opemDanmu()
        }
    }

    fun opemDanmu() {
        danmuOpen = true
        danmuHudongShow = true
        danmu_view?.show()
        v_2.b().p("EXTRA_BOOLEAN_DANMU", true) }

    fun practice() {
        if (NetworkUtils.isNetworkAvailable()){
            playerOperation?.practiceTrigger()
        }else{
            c0_2.q("网络异常,请检查您的网络!")
        }
    }

    fun recyclePre() {
        recyclePauseImageRatio()
    }

    fun resetSwitchState(open: Boolean) {
        showSendView = open
        if (showSendView) {
            tv_sendDanmu_l?.visibility = View.VISIBLE
            // In portrait the send entry and the danmaku switch are hidden even when sending is
            // enabled; the switch is never made visible again here.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                tv_sendDanmu_l?.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_danmu_openclose_l).visibility = View.GONE
            }
        } else {
            tv_sendDanmu_l?.visibility = View.GONE
        }
    }

    fun changePlayBack():Boolean {
        return false
    }

    //更多点击事件
    fun moreClick() {
        if (null != playerOperation) {
            if (isIfCurrentIsFullscreen) {
                // The play-way setting defaults to 1 when nothing is stored; videoUrlInfos must be
                // set before the full-screen menu opens.
                val playWay= v_2.b().e("EXTRA_INT_PLAYWAY",1)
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

    fun firstGuide() {
        playerOperation?.firstGuideTrigger(layout_player_guide!!,R.id.layout_player_guide)
    }



    fun screenMap() {
        playerOperation?.screenMapTrigger()
    }

    fun isLock(): Boolean {
        return mLockCurScreen
    }

    fun isUnLock(): Boolean {
        return player_state_view?.isUnLock()?:false
    }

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



    /**
     * 清除暂停显示的图片并隐藏
     */
    private fun recyclePauseImageRatio() {
        player_pause_image?.setImageDrawable(null)
        player_pause_image?.setImageBitmap(null)
        // Throws when the pause image was never bound, unlike the window-change image below, which
        // is null-checked.
        visibleOrGone(player_pause_image!!,false)
    }

    /**
     * 根据 showType 重设暂停图片的宽高比，showType 为 4 时不限定比例
     */
    fun resetPauseImageRatioWhenFull() {
        var aspectRatio = ""
        // Type 4 clears the ratio so the pause image takes its own size; every other type forces
        // width by 16:9.
        if (showType==4){
            aspectRatio = ""
        }else
            aspectRatio = "w,16:9"
        if (player_pause_image != null) {
            // The cast requires the pause image to sit directly inside a ConstraintLayout.
            var params = player_pause_image?.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = aspectRatio
            player_pause_image?.layoutParams = params
        }
    }

    fun recycleWindowChangeImageRatio() {
        player_window_change_image?.setImageDrawable(null)
        player_window_change_image?.setImageBitmap(null)
        player_window_change_image?.let { visibleOrGone(it,false) }
    }

    fun resetStateAndUi(state: Int) {
        super.setStateAndUi(state)
    }

    public override fun clickStartIcon() {
        playerOperation?.clickStartIconTrigger()
    }

    /**
     * 恢复普通界面后，按来源退出全屏或切换播放器
     */
    fun changePlayer(fromWindow:Boolean) {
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
        mSubtitleReader = null
        mSubtitleLineInfos?.clear()
        Log.e("wangwu","清理字幕数据")
    }



    override fun onClick(v: View) {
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
            // The full-screen button reaches changePlayer(true) only after a 300 ms delay on a
            // Handler created on the calling (UI) thread; changePlayer resets the UI first and
            // then asks the host to leave full screen.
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
            // Empty input only shows a toast and keeps the text; input sent while isUnLock is
            // false is discarded and the keyboard closed without sending.
            if (TextUtils.isEmpty(et_danmu_input_l?.text.toString())) {
                ToastHelper.showToast("发送内容为空哦")
                return
            }
            if (!isUnLock()) {
                et_danmu_input_l?.setText(null)
                DKeyGlobalLayoutListener.closeSoftKeyBoard(btn_sendDanmu_l!!)
                return
            }
            mDanmuSendLandListener.invoke(et_danmu_input_l?.text.toString(),0,0)
            et_danmu_input_l?.setText(null)
            DKeyGlobalLayoutListener.closeSoftKeyBoard(btn_sendDanmu_l!!)

            // In landscape with the send panel open and state 5, sending resumes playback and
            // danmaku and hides the panel.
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
            setViewShowState(findViewById(R.id.layout_player_hudong), View.GONE)
            // The interaction id is sent as the third argument with type 2; without an id nothing
            // is sent, though the tag is still closed and marked answered.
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

    lateinit var mDanmuSendLandListener : Function3<String,Int,Int,Unit>




    override fun onGankAudio() {
        super.onGankAudio()
        Debuger.printfLog(DuiaVideoPlayer::class.java.canonicalName + "获得声音焦点信息")
    }

    override fun onLossAudio() {
        super.onLossAudio()
        Debuger.printfLog(DuiaVideoPlayer::class.java.canonicalName + "失去声音焦点信息")
    }

    private fun landSpeedClick(){
    }

    private fun landSourceClick(){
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
        // State 6 is treated as the completed state here: the state view is moved on and the host
        // replays, while any other state falls through to clickStartIcon, which the host handles
        // in turn.
        if (mCurrentState == 6) {
            player_state_view?.pre2Other()
            playerOperation?.rePlay()
        } else {
            clickStartIcon()
        }

    }

    //个人截图
    private fun screenShots() {
        playerOperation?.takePictureClick()
    }

    fun changeTextRatio(rateOpened: Boolean) {
    }

    //隐藏弹出层
    override fun changeUiToNormal() {
        super.changeUiToNormal()
    }


    /**
     * On completion the control timer stops, the info container and all popups are cleared, and
     * the host is told the video ended.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        stopTimeCancelTask()
        clearView()
        windowManager.hideAllPop()
        playerOperation?.enddingTrigger()
    }

    fun clearView() {
        video_internal_info_container.removeAllViews()
    }

    override fun onMarkShow(isShow: Boolean) {
        // While the mark detail is open the controls are kept on screen; closing it restarts the
        // auto-hide timer.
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
            // The ad bubble is moved up by 140 px only from its resting position, so repeated
            // calls do not stack offsets.
            if (translationY == 0f) {
                ObjectAnimator.ofFloat(bottom_ad_container, "translationY", 0f, -140f).start()
            }
        }
    }



    override fun onVideoPause() {
        super.onVideoPause()
    }
    
    override fun onVideoResume() {
        // A forced stop blocks every resume, including the one after sending a danmaku.
        if (isStopForce) {
            return
        }
        super.onVideoResume()
    }
    

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The network subscription lives only as long as the view is attached; it is disposed on
        // detach.
        mDisposable?.dispose()
    }

    override fun onPrepared() {
        super.onPrepared()
        calVideoMarks()
    }




    /**
     * 横屏弹幕，切到主线程后添加到弹幕视图
     */
    fun openOrResumeDriverDanmu(danmuControl: DanmuControl?,
                                inputStr: String, time: Int?, type: Int?, userId: Int?) {
        // Danmaku may be sent from any thread; adding is posted to the main looper and dropped
        // while danmaku is switched off.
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
        // An interaction the user has already answered is never shown again; both answer branches
        // in onClick set hudongAlready on the stored bean.
        if (videoHudongBean.hudongAlready) {
            return
        }
        this.videoHudongBean = videoHudongBean
        // Exactly two messages show both choices; any other size shows only the first, which needs
        // the list to be non-null with at least one entry, or it throws.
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
        danmuHudongShow = true
        setViewShowState(findViewById(R.id.layout_player_hudong), VISIBLE)
        // Custom controls are disabled while the interaction tag is up, so the state view and
        // bottom bar stay hidden until the delayed timer restart re-enables them.
        enableCustomController(false)
        // The interaction tag hides itself after 5000 ms and restarts the control auto-hide timer;
        // the post is not cancelled, so a tag shown again within 5 s is hidden early by the
        // earlier post.
        Handler().postDelayed({
            startDismissControlViewTimer()
            setViewShowState(findViewById(R.id.layout_player_hudong), GONE)
        }, 5000)
    }

    //隐藏互动按钮
    fun hideHudongDanmuTag(){
        danmuHudongShow = false
        setViewShowState(findViewById(R.id.layout_player_hudong), View.GONE)
    }

    /**
     * Starting the auto-hide timer also re-enables the custom controls, and cancelling it disables
     * them, so the two stay paired.
     */
    override fun startDismissControlViewTimer() {
        enableCustomController(true)
        super.startDismissControlViewTimer()
    }

    override fun cancelDismissControlViewTimer() {
        enableCustomController(false)
        super.cancelDismissControlViewTimer()

    }

    /**
     * The visibility target is fixed to GONE, so the bottom container is always hidden here,
     * whatever all says.
     */
    private fun enable(all: Boolean) {
        GONE.apply {

            if (mLockCurScreen) return
            visibleOrGone(mBottomContainer,VISIBLE == this)
            // Without the default/ALL custom type only onlyControl runs and the remove flags below
            // are applied; with it, onlyVisibleControl runs and the method returns before the
            // remove flags.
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
        // A locked screen keeps its current widget visibility; neither the state view nor the
        // controls are toggled.
        if (mLockCurScreen) {
            return
        }
        if (player_state_view ==null) {
            return
        }
        // The state view is shown only when enabling and the stored mobile-info flag is not 1; the
        // flag defaults to 0, so with nothing stored it is shown.
        val canShow = b && 1!=v_2.b().e(PlayerConfigs.EXTRA_INT_VIDEO_MOBILE_INFO, 0)
        visibleOrGone(player_state_view!!,canShow)
        enable(b)
    }



    /**
     * Swipe seeking, volume and brightness are switched off after the base logic decides which
     * gesture applies.
     */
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
            notifyNetWorkCallback(bean.netWorkType)
            // When another video is already playing in the background of the app, the state checks
            // below are skipped.
            val hasPlayingInApp = PlayerRecordHelper.checkBackGroundIfExistVideoPlaying(v_2.b().a)
            if (hasPlayingInApp) {
                return@subscribe
            }
            playerOperation?.let {
                // Because && binds tighter than ||, the ChangeSobile state returns whatever the
                // network type; Freeze returns only when there is a network.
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
        playerOperation?.let {
            if (netWorkType == 0) {
                freezeState()
                playerOperation?.noNet()
            } else {
                freezeState()
            }
        }
    }


    //锁屏时保持锁按钮可见
    override fun hideAllWidget() {
        // Only the lock button is kept visible while locked; nothing else is hidden here.
        if (isLock()) {
            setViewShowState(findViewById(R.id.lock_screen), VISIBLE)
        }
    }

    fun vpn() {
        playerOperation?.vpn()
    }

    fun changeStateAndReload(){
        freezeState()
    }

    fun reViewAndPlay() {
    }





}
