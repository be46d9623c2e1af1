package com.evdanix.duiavideomiddle.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.adapter.HintAdapter
import com.evdanix.duiavideomiddle.adapter.SlideInLeftAnimator
import com.evdanix.duiavideomiddle.bean.VideoHudongBean
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.danmu.DuiaDanmakuView
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.ext.visibleOrInvisible
import com.evdanix.duiavideomiddle.hepler.VideoConfig
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.PopWindowManager
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.duiavideomiddle.view.UnTouchRecyclerView
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.view.VideoSeekBar
import com.zlm.subtitlelibrary.widget.SubtitleView
import session.UserSession
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import viewevents.ViewClicks

class DuiaVideoPlayer : StandardGSYVideoPlayer {
    private var rv_hint: UnTouchRecyclerView? = null
    private var tv_long_click_speed_tip: TextView? = null
    private var iv_for_screen: ImageView? = null
    private var back: ImageView? = null
    private var iv_playeror: ImageView? = null
    private var iv_fullscreen: ImageView? = null
    private var layout_player_guide: ConstraintLayout? = null
    private var tv_source: TextView? = null
    var tv_speed: TextView? = null
        private set
    private var tv_dir: TextView? = null
    private var iv_practice: ImageView? = null
    private var iv_screenshot: ImageView? = null
    private var iv_next: ImageView? = null
    private var layout_bottom: ConstraintLayout? = null
    private var ll_pause_ad_container: ConstraintLayout? = null
    private var current: TextView? = null
    private var ll_full_btn: ConstraintLayout? = null
    var tv_title: TextView? = null
        private set
    private var danmu_view: DuiaDanmakuView? = null
    private var c_hudong_first: ConstraintLayout? = null
    private var c_hudong_second: ConstraintLayout? = null
    private var iv_hudong_close: ImageView? = null
    private var btn_sendDanmu_l: Button? = null
    private var container_danmu_send_l: ConstraintLayout? = null
    private var et_danmu_input_l: AppCompatEditText? = null
    private var tv_sendDanmu_l: TextView? = null
    private var danmuHudongShow = false
    private var danmuOpen = true
    /**
     * 添加显示广告的布局,用于适配
     */
    /**
     * 添加广告的布局
     */
    private var bottom_ad_container: ConstraintLayout? = null
    private var mSubtitleView: SubtitleView? = null

    lateinit var windowManager: PopWindowManager

    private var playInWindow = false

    /**
     * 播放view
     */
    private var player_pause_image: TryOnDrawImageView? = null
    private var player_window_change_image: TryOnDrawImageView? = null
    private var iv_share: ImageView? = null
    private var iv_window: ImageView? = null
    private var iv_down_lock: ImageView? = null
    private var iv_more: ImageView? = null
    private var cl_down: ConstraintLayout? = null
    private var layout_bottom_motion: MotionLayout? = null
    private var player_state_view: PlayerStateView? = null
    private var tv_loading_net_speed: TextView? = null
    private lateinit var hintAdapter: HintAdapter

    var videoUrlInfos: List<VideoUrlInfoBean>? = null
        private set

    fun getrl_like_flutter_content(): FrameLayout {
        return findViewById(R.id.rl_like_flutter_content)
    }

    override fun getVolumeLayoutId(): Int {
        return R.layout.layout_duia_player_volume
    }

    override fun hideAllWidget() {
        findViewById<VideoSeekBar>(R.id.progress).hideMarkPop()
        // Anything but the Default state (for example UnLogin) keeps the controller bar,
        // full-screen buttons and lock icon on screen; only the seek bar's mark pop is dismissed.
        if (player_state_view?.state != PlayerStateView.PlayerState.Default) {
            return
        }
        showHideControllerBar(false, false)
        ll_full_btn?.visibility = GONE
        windowManager.disHintWindow()
        setViewShowState(findViewById<ImageView>(R.id.lock_screen), GONE)
        resetBottomAdConstraint()
    }

    var videoHudongBean: VideoHudongBean? = null
        private set

    fun hideDanmu() {
        danmuOpen = false
        danmuHudongShow = false
        danmu_view?.hide()
        // Saves the closed state under the same key init reads, so danmaku stays off in the next
        // player too.
        SPUtils.getInstance().put("EXTRA_BOOLEAN_DANMU", false)
    }

    fun hidePauseAd() {
        if (ll_pause_ad_container != null) {
            ll_pause_ad_container!!.visibleOrGone(false)
        }
    }


    fun hideYJSL() {
        // Posted to the main looper so callers on any thread can hide the view safely.
        Handler(Looper.getMainLooper()).post {
            getrl_like_flutter_content().visibility = GONE
        }
    }


    fun hideHudong() {
        // The flag is checked right away but cleared only inside the posted block, so a second
        // call before that block runs posts another, harmless, hide.
        if (danmuHudongShow) {
            Handler(Looper.getMainLooper()).post {
                danmuHudongShow = false
                c_hudong_first?.visibility = GONE
                c_hudong_second?.visibility = GONE
            }
        }
    }

    fun hideSrtSubtitle() {
        Handler(Looper.getMainLooper()).post {
            mSubtitleView?.visibility = GONE
        }
    }

    fun hideFloatWindow() {

    }


    override fun init(context: Context?) {
        super.init(context)
        // Danmaku defaults to on when the preference was never written; hideDanmu writes false
        // under the same key so the choice carries over to later players.
        danmuOpen = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_DANMU", true)
        // The window manager is assigned before anything else uses it; hideAllWidget calls
        // windowManager directly and would fail on an uninitialised lateinit.
        setWindowManager(PopWindowManager(this))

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


        // Every view listed here is force-unwrapped, so the inflated layout must contain all of
        // these ids or init throws a NullPointerException.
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
        iv_down_lock?.visibility =
            if (VideoConfig.hasLock) VISIBLE else GONE
        // throttleFirst drops further taps within 1000 ms of the first, so a double tap on the
        // back area fires onClickVideoBack only once.
        ViewClicks.clicks(cl_down!!).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            onClickVideoBack.invoke()
        }
        player_state_view?.setDelegate(IPlayerStateViewDelegate())
        // A logged-out user gets the UnLogin state view, and the dismiss timer is cancelled so the
        // controller bar and back button stay visible instead of auto-hiding.
        if (!UserSession.isLogin()) {
            mLoadingProgressBar.visibleOrInvisible(false)
            player_state_view?.changeState(PlayerStateView.PlayerState.UnLogin)
            cancelDismissControlViewTimer()
            showHideControllerBar(true, false)
            setViewShowState(back, VISIBLE)
        }

        rv_hint?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                // stackFromEnd keeps the newest hints at the bottom of the list, next to the
                // controls.
                stackFromEnd = true
            }
        }
        rv_hint?.apply {
            //设置适配器
            hintAdapter = HintAdapter(mContext)
            adapter = hintAdapter
        }
        rv_hint?.itemAnimator = SlideInLeftAnimator()
        (context as LifecycleOwner).lifecycleScope.launch {

            setNetSpeed()

        }
        et_danmu_input_l?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send button only looks pressed and only accepts clicks while the input holds
                // at least one character; clearing the text disables it again.
                btn_sendDanmu_l?.isPressed = s?.length!! > 0
                btn_sendDanmu_l?.isClickable = s?.length!! > 0

            }

            override fun afterTextChanged(s: Editable?) {


            }
        })

        // Sends are limited to one per 500 ms. If the danmaku view is not prepared, nothing is
        // added and a failure toast shows, but the keyboard, input panel and text are still reset
        // below.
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
            // Clearing the input runs onTextChanged with length 0, which disables the send button
            // for the next use.
            et_danmu_input_l!!.setText("")
        }
        // With no saved value, play-in-window starts off and the off icon is shown.
        playInWindow = SPUtils.getInstance().getBoolean("EXTRA_BOOLEAN_PLAYINWINDOW", false)
        // Returning early here skips only the icon update; every other step of init has already
        // run.
        if (iv_window == null ) return
        val resId = if (playInWindow) R.drawable.player_in_window_on_icon else R.drawable.player_in_window_off_icon
        iv_window!!.setImageResource(resId)

    }
}
