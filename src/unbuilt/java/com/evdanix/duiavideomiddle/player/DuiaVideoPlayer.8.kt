package com.evdanix.duiavideomiddle.player

import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.x_2
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.danmu.DuiaDanmakuView
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.PopWindowManager
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.video.base.GSYVideoPlayer
import com.evdanix.modulevideo.view.VideoSeekBar

class DuiaVideoPlayer : StandardGSYVideoPlayer {

    private var player_pause_image: TryOnDrawImageView? = null
    private var player_window_change_image: TryOnDrawImageView? = null

    private var iv_window: ImageView? = null
    private var iv_more: ImageView? = null
    private var iv_for_screen: ImageView? = null
    private var iv_share: ImageView? = null
    var back: ImageView? = null
    private var iv_playeror: ImageView? = null
    private var tv_long_click_speed_tip: TextView? = null
    var current: TextView? = null
    private var tv_title: TextView? = null
    var cl_down: ConstraintLayout? = null
    private var ll_full_btn: ConstraintLayout? = null
    private var layout_player_guide: ConstraintLayout? = null
    private var player_state_view: PlayerStateView? = null
    var bottom_ad_container: ConstraintLayout? = null
    var danmu_view: DuiaDanmakuView? = null
    var tv_sendDanmu_l: TextView? = null
    var btn_sendDanmu_l: Button? = null
    var container_danmu_send_l: androidx.constraintlayout.widget.ConstraintLayout? = null
    var danmuHudongShow: Boolean = false
    var danmuHudong_YJSLShow: Boolean = false
    var c_hudong_first: androidx.constraintlayout.widget.ConstraintLayout? = null
    var c_hudong_second: androidx.constraintlayout.widget.ConstraintLayout? = null
    //弹幕是否开启
    var danmuOpen: Boolean = true
    //弹幕开关是否显示
    var danmuSwitchOpen: Boolean = false
    //弹幕开关跟随弹幕 全屏 全屏的发送弹幕框
    var showSendView: Boolean = false



    private var isLastLeture: Boolean = false


    //标记 当前屏幕状态 是底下竖屏带导航栏的还是横屏
    private var isLandPlayer = false


    private var sourceType: Int = 3

    lateinit var windowManager: PopWindowManager


    var disanimator:ObjectAnimator?=null

    var checkChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, _ -> }


    /**
     *弹幕发送布局
     */
    fun resetSwitchViewState(open:Boolean){
        danmuSwitchOpen = open
        if (open){
            findViewById<ImageView>(R.id.iv_danmu_openclose_l).visibility = VISIBLE
            tv_sendDanmu_l?.visibility= VISIBLE
            Log.e("ly","\u3002\u3002\u3002\u3002\u30020000000iv_danmu_openclose_l \u663e\u793a")
            // Even when the switch is enabled, the switch icon and send box stay hidden in
            // portrait; they only show in landscape.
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
        danmuOpen = isOpen
        // The open flag is stored before this check, so a later call after the switch is shown
        // still sees the latest value.
        if (!danmuSwitchOpen){
            return
        }
        // With the send view enabled, the send box follows the danmu on/off state; without it, the
        // send box is always hidden.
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

    private var showType: Int = 0

    fun resetWindowChangeImageRatioWhenFull(){
        // showType 4 clears the ratio so the image fills its constraints in full screen; every
        // other type keeps a 16:9 ratio.
        val orientation =  if (showType==4) ""else   "w,16:9"
        player_window_change_image?.let { tryOnDrawImageView ->
            tryOnDrawImageView.layoutParams= (tryOnDrawImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio =orientation
            }

        }
    }

    override fun resolveNormalVideoShow(oldF: View, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer) {
        // This cast throws if the fullscreen player handed back is not a DuiaVideoPlayer, so the
        // full-screen instance must be created from this same class.
        val duiaVideoPlayer = gsyVideoPlayer as DuiaVideoPlayer
        duiaVideoPlayer.player_pause_image?.setImageDrawable(null)
        duiaVideoPlayer.player_pause_image?.setImageBitmap(null)
        // Popups, the seek bar mark popup and the control-hide timer belong to the full-screen
        // instance and are cleared before the superclass moves back to the normal view, so none of
        // them outlive the switch.
        duiaVideoPlayer.windowManager.hideAllPop()
        duiaVideoPlayer.findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()
        duiaVideoPlayer.cancelDismissControlViewTimer()
        // The portrait flag is only reset after the superclass has finished restoring the normal
        // view.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        isLandPlayer = false
        //如果是横全屏导航底部 不管什么情况（包括暂停 缓存 端等 只要滚动了 就显示当前导航）先切换状态 再设置
        val playerState = duiaVideoPlayer.player_state_view?.state
        // A horizontal-screen "next" state has no meaning once the player returns to the portrait
        // layout, so LandNext is mapped to PortraitNext before it is applied; every other state,
        // including null, passes through unchanged.
        val state = if(playerState==PlayerStateView.PlayerState.LandNext)PlayerStateView.PlayerState.PortraitNext else   playerState
        // NoNet and Lock keep only the back button visible and hide the whole control bar; any
        // other state restores the portrait controls with the window button shown and share
        // hidden.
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
            iv_window?.setImageResource(R.drawable.player_in_window_on_icon)
        }else{
            iv_window?.setImageResource(R.drawable.player_in_window_off_icon)
        }

        // Only states 2, 5 and 6 change the play button icon; any other state keeps the icon it
        // already had.
        when (mCurrentState) {
            2 -> {
                iv_playeror?.setImageResource(R.drawable.player_icon_pause_portrait)
            }
            5 -> {
                iv_playeror?.setImageResource(R.drawable.player_icon_play_portrait)
            }
            6 -> {
                iv_playeror?.setImageResource(R.drawable.player_icon_play_refresh_portrait)
                // State 6 also hides the subtitle line, alongside the refresh icon.
                hideSrtSubtitle()
            }
        }
        // A null state from the state view is skipped rather than forwarded to changeState.
        if (state != null) {
            player_state_view?.changeState(state, ivpracticeVisiable, isLastLeture)
        }
        // Portrait mode fixes both cover images to a 16:9 ratio sized from their width.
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
                // The top bar is 50 in the unit x_2.a converts from; the margins below use the
                // same conversion.
                it.height=x_2.a(50f)
                layoutParams=it
            }
        }
        mBackButton.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginStart(x_2.a(10f))
                layoutParams=it
            }
        }
        iv_more?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(x_2.a(10f))
                layoutParams=it
            }
        }
        iv_share?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(x_2.a(16f))
                layoutParams=it
            }
        }
        iv_window?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(x_2.a(16f))
                layoutParams=it
            }
        }
        iv_for_screen?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(x_2.a(16f))
                layoutParams=it
            }
        }
        tv_long_click_speed_tip?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin=x_2.a(12f)
                layoutParams=it
            }
        }
        cl_down?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.setMarginEnd(x_2.a(12f))
                layoutParams=it
            }
        }

        // Listeners are told last, with false, once every portrait view and margin has been set.
        onPlayerChange(this,false)
    }
    fun resumePause(){
        // Clearing this flag lets playback continue instead of staying paused once preparation
        // completes.
        mPauseBeforePrepared = false
    }

    //找到当前清晰度对应的地址后弹出窗口
    fun screenMap(){
        // Only the first URL whose definition matches sourceType is used; if there is no match or
        // videoUrlInfos is null, nothing is shown.
        videoUrlInfos?.firstOrNull { it.videoDefinition == sourceType }?.let { bean ->
            if (isIfCurrentIsFullscreen){
                // videoPlay is asserted non-null here and throws if the matching bean lacks it.
                windowManager.showNotFullScreenHorWindow(getAppContext(), bean.videoUrl, tv_title?.text.toString(), 0, bean.videoPlay!!)
                return
            }
            windowManager.showNotFullScreenWindow(getAppContext(), bean.videoUrl, tv_title?.text.toString(), 0, bean.videoPlay!!)
        }
    }
    private var ivpracticeVisiable: Boolean = true

    private var videoUrlInfos: List<VideoUrlInfoBean>? = null


    private var playInWindow: Boolean = false

}
