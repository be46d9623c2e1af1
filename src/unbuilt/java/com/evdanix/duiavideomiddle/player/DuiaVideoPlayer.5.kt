package com.evdanix.duiavideomiddle.player

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.duiavideomiddle.bean.VideoHudongBean
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.danmu.DanmuControl
import com.evdanix.duiavideomiddle.danmu.DuiaDanmakuView
import com.evdanix.duiavideomiddle.hepler.VideoConfig
import com.evdanix.duiavideomiddle.view.PlayerStateView
import com.evdanix.duiavideomiddle.view.TryOnDrawImageView
import com.evdanix.duiavideomiddle.view.UnTouchRecyclerView
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.utils.CommonUtil
import com.evdanix.modulevideo.utils.OrientationUtils
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer
import com.evdanix.modulevideo.view.VideoSeekBar
import com.zlm.subtitlelibrary.SubtitleReader
import com.zlm.subtitlelibrary.entity.SubtitleLineInfo
import com.zlm.subtitlelibrary.util.SubtitleUtil
import com.zlm.subtitlelibrary.widget.SubtitleView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class DuiaVideoPlayer(context: Context, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs) {
    var mTmpManager: GSYVideoManager? = null
    var mFirstFrameBitmap: Bitmap? = null
    var playBack: Boolean = false
    var isShowOuterPopPause: Boolean = false

    var layout_player_guide: ConstraintLayout? = null
    var tv_source: TextView? = null
    var back: ImageView? = null
    var iv_window: ImageView? = null
    var player_window_change_image: TryOnDrawImageView? = null
    var layout_bottom: ConstraintLayout? = null
    var ll_full_btn: ConstraintLayout? = null
    var iv_fullscreen: ImageView? = null
    var iv_playeror: ImageView? = null
    var iv_practice: ImageView? = null
    var iv_down_lock: ImageView? = null
    var cl_down: ConstraintLayout? = null
    var iv_next: ImageView? = null
    var danmu_view: DuiaDanmakuView? = null
    var layout_bottom_motion: MotionLayout? = null
    var bottom_ad_container: ConstraintLayout? = null
    var ll_pause_ad_container: ConstraintLayout? = null

    var player_pause_image: TryOnDrawImageView? = null

    var player_state_view: PlayerStateView? = null
    var mSubtitleView: SubtitleView? = null
    var tv_loading_net_speed: TextView? = null
    var tv_long_click_speed_tip: TextView? = null
    private var ivpracticeVisiable: Boolean = true

    var iv_screenshot: ImageView? = null
    var iv_share: ImageView? = null
    var iv_more: ImageView? = null
    var iv_for_screen: ImageView? = null

    // hint
    var isShowHint = false
    var tv_dir: TextView? = null
    var rv_hint: UnTouchRecyclerView? = null
    lateinit var checkChangeListener: RadioGroup.OnCheckedChangeListener

    // sendDanmu_l
    var container_danmu_send_l: ConstraintLayout? = null
    private var hasShowWifiDialog: Boolean = false
    var et_danmu_input_l: AppCompatEditText? = null
    var tv_sendDanmu_l: TextView? = null
    var btn_sendDanmu_l: Button? = null

    //current
    var current: TextView? = null

    private var videoAdRespBean: VideoAdRespBean? = null

    //气泡广告
    private var bubbleAdBean: VideoAdBean? = null

    // 弹幕互动
    var iv_hudong_close: ImageView? = null
    var c_hudong_first: ConstraintLayout? = null
    var c_hudong_second: ConstraintLayout? = null

    private var showType: Int = 0

    //气泡广告显示的时长
    private var showBubbleAdTime: Int = 0

    //结束广告显示的时长
    private var showEndAdTime: Int = 0

    private var showSeekPopTime: Long = 0

    private var videoUrlInfos: List<VideoUrlInfoBean>? = null

    private var playerOperation: IVideoInterface? = null

    var sourceType = 3

    private var playerSpeed = 1f

    var subtitle = true

    var isStopForce: Boolean = false
    var isStopForce2ShowAd: Boolean = false
    var isLastLeture: Boolean = false
    private var isBubbleAdShow: Boolean = false
    private var isPauseAdShow: Boolean = false
    var danmuHudongShow = false
    var mListener: PlayerButtonListener? = null
    var danmuOpen = true
    var danmuSwitchOpen = false
    var showSendView = false
    var danmuHudong_YJSLShow = false
    var disanimator: ObjectAnimator? = null
    var mDanmuControl: DanmuControl? = null
    var videoHudongBean: VideoHudongBean? = null
    lateinit var mDanmuSendLandListener: (String, Int, Int) -> Unit
    lateinit var mYJSLFlutterContentListener: (FrameLayout?) -> Unit
    var pMarks: Pair<Boolean, List<VideoSeekBar.VideoMark>> = false to emptyList()

    private var showFeedBackToastTime = 0

    interface PlayerButtonListener {
        fun onDownLoadClick()
    }

    var playInWindow = false

    var srtSubtitleShow = false
    lateinit var mSubtitleLineInfos: MutableList<SubtitleLineInfo>
    var mSubtitleReader: SubtitleReader? = null

    fun clearView() {
        // Hides both the timed ad and the pause ad.
        hideAdWhenTime60()
        hidePauseAd()
    }

    fun clearVideoMarks() {

        // The flag true with an empty list marks that the marks were cleared deliberately, as
        // opposed to the initial false to empty state.
        pMarks = true to emptyList()

        // The seek bar is cleared too, so the stored marks and the drawn marks stay in step.
        findViewById<VideoSeekBar>(R.id.progress).run {
            setVideoMarks(emptyList())
        }
    }

    fun clickEndAd(videoAdBean: VideoAdBean) {
        playerOperation?.adJump(videoAdBean)
    }

    /**
     * Overridden only to widen the base method's visibility to public.
     */
    public override fun clickStartIcon() {
        super.clickStartIcon()
    }

    fun connectTeacher() {
        playerOperation?.connectTeacher()
    }

    /**
     * Copies this player's state onto the player instance that takes over when switching to or
     * from fullscreen, so ads, danmu, subtitles and marks carry across. Calls super last so the
     * base fields are copied after the subclass fields.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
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
        st.danmu_view = sf.danmu_view
        st.danmuHudongShow = sf.danmuHudongShow
        st.danmuHudong_YJSLShow = sf.danmuHudong_YJSLShow
        st.videoHudongBean = sf.videoHudongBean
        st.mDanmuControl = sf.mDanmuControl
        // Ad visibility is taken from the live containers rather than the stored flags. Both
        // containers must already be inflated, or the !! throws.
        st.isBubbleAdShow = sf.bottom_ad_container!!.visibility == VISIBLE
        st.isPauseAdShow = sf.ll_pause_ad_container!!.visibility == VISIBLE
        // These lateinit listeners, and mSubtitleLineInfos below, throw if they were never
        // assigned on the source player.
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
        // After this the danmu view is null, so later danmu_view?. calls do nothing.
        danmu_view?.release()
        danmu_view = null
    }

    fun determineSrtSubtitleShow(currentTime: Long) {
        // Checking mSubtitleReader first short-circuits before the lateinit list is read. An empty
        // line list means there is nothing to show.
        if (mSubtitleReader == null || mSubtitleLineInfos.size == 0) {
            return
        }
        if (!subtitle) return

        try {
            // The reader's play offset shifts the lookup. For example, line times are matched
            // against currentTime adjusted by that offset.
            val pos = SubtitleUtil.getLineNumber(mSubtitleLineInfos, currentTime,
                    mSubtitleReader!!.getPlayOffset())

            // A position of -1 means no subtitle line covers this time, so any line still on
            // screen is hidden.
            if (pos == -1) {
                hideSrtSubtitle()
                return
            }
            srtSubtitleShow = true
            // The view update is posted to the main looper, so this method may be called from a
            // non-UI thread.
            Handler(Looper.getMainLooper()).post { showSrtSubtitleLine(this, pos) }
        } catch (_: Exception) {
        }

    }

    fun disOuterPopResume() {
        // The flag is cleared before resuming.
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

        // This runs on both branches, 5 s after the request, independent of the 1 s
        // fullscreen-exit delay.
        postDelayed({ feedBackWindowDelayed(this) }, 5000)
    }

    fun firstGuide() {
        // Stores false under this key before hiding the guide layout.
        SPUtils.getInstance().put("dui_video_first_in", false)
        setViewShowState(layout_player_guide, GONE)
    }

    fun force2Stop(stop: Boolean) {
        // Both stop flags are always set together, to the same value.
        isStopForce2ShowAd = stop
        isStopForce = stop
    }

    fun full2Download() {
        playerOperation?.showFullScreenDownload()
    }

    fun fullMenuDownloadClick() {
        if (VideoConfig.hasLock) {
            if (isIfCurrentIsFullscreen()) {
                fullScreen()
                // When locked, fullscreen is left first, and the follow-up runs 1 s later after
                // the rotation settles. Outside fullscreen it goes straight to the unlock popup.
                postDelayed({ fullMenuDownloadAfterFullscreenExit(this) }, 1000)
            } else {
                playerOperation?.unLockVideo2POP()
            }
        } else full2Download()
    }

    fun fullScreen() {
        // OrientationUtils is created lazily on first use, bound to the hosting activity found
        // from this view's context.
        if (mOrientationUtils == null)
            mOrientationUtils = OrientationUtils(CommonUtil.scanForActivity(context), this)
        mOrientationUtils.resolveByClick()
    }

    override fun getBrightnessLayoutId(): Int {
        return R.layout.layout_duia_player_brightness
    }

    override fun getBrightnessTextId() = R.id.brightness_progressbar

    override fun getLayoutId(): Int {
        return R.layout.layout_duia_player1
    }

    override fun getProgressDialogLayoutId(): Int {
        return R.layout.duia_video_progress_dialog
    }

    fun getPlayOperation(): IVideoInterface? = playerOperation

    val containaer_player1: ConstraintLayout
        get() = findViewById(R.id.constraint_player1)

    val containerDanmusend_l: ConstraintLayout
    get() = container_danmu_send_l!!

    fun getEt_danmu_input_l(): EditText {
        return et_danmu_input_l!!
    }

    // reads the whole stream into a byte array
    @Throws(IOException::class)
    fun getData(`is`: InputStream): ByteArray? {
        // Reads in 5000-byte chunks until read returns -1. An empty stream yields an empty array,
        // never null. The stream is not closed here.
        val bs = ByteArray(5000)
        val byteArrayOutputStream = ByteArrayOutputStream()
        var len: Int
        while (`is`.read(bs).also { len = it } != -1) {
            byteArrayOutputStream.write(bs, 0, len)
        }
        return byteArrayOutputStream.toByteArray()
    }

    val progressPosition: Int
        get() = findViewById<VideoSeekBar>(R.id.progress).progress.toInt()
}
