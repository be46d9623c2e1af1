/*
 * Keeps one app-wide live-class player and its floating window in a singleton. init() inflates the
 * window layout and builds the DWLivePlayer, a TextureView for video and a DocView for slides;
 * showFloat() then puts one of those views in the window and adds it to the screen. Player,
 * surface and DocView events are forwarded to livingPlayerMergeImpl, which callers set.
 * startPlay() hands the DocView and player to DWLive and starts it, while playerEnd() shows the
 * end banner and starts a close countdown that playerStart() or onPrepared cancels. release()
 * tears down the player, surfaces, DocView, DWLive and statistics, so init() must run again before
 * reuse.
 */
package duia.living.sdk.core.floatwindow.living

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLivePlayer
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.player.DWBasePlayer
import com.bokecc.sdk.mobile.live.player.PlayerEvent
import com.bokecc.sdk.mobile.live.widget.DocView
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2

import duia.living.sdk.R
import duia.living.sdk.core.base.DActivity
import duia.living.sdk.core.dialog.LivingFinishCloseDialog
import duia.living.sdk.core.floatwindow.FloatView
import duia.living.sdk.core.floatwindow.impl.LivingPlayerMergeImplImpl
import duia.living.sdk.core.floatwindow.media.MediaSession
import duia.living.sdk.core.guide.util.ScreenUtils
import duia.living.sdk.core.utils.ForegroundCallbacks
import duia.living.sdk.core.utils.tongji.UmengTJHelper
import duia.living.sdk.living.play.playerkit.IDuiaLivingKit
import duia.living.sdk.living.play.presenter.LivingTongjiPresenter
import duia.living.sdk.living.play.view.LivingActivity

import appinfo.AppInfo2

import java.text.NumberFormat

/**
 * The object holds views and an Activity in static fields, and release() clears them so they can
 * be collected.
 */
@SuppressLint("StaticFieldLeak")
object LivingCCKitControl{

    private var livingTongjiPresenter: LivingTongjiPresenter? = null
    var player: DWLivePlayer? = null
    /**
     * Set by callers; showClosDailog casts it to DActivity, and release() clears it.
     */
    var livingActivity: Activity? = null
    var mCloseTimer: CountDownTimer? = null
    var videoHeight = 0
    var videoWidth = 0
    var ccLivePlayerView: TextureView? = null
    var ccLiveDocView: DocView? = null
    private var parentCl: ConstraintLayout? = null
    /**
     * isOpenFloat and isShow are both set in showFloat() and both cleared in removeFloat(); the
     * close timer reads isShow to choose how to shut down.
     */
    var isOpenFloat = false
    var isShow = false
    var view: View? = null
    var floatView: FloatView? = null
    var floatWindowEnd: AppCompatTextView? = null
    var livingPlayerMergeImpl: LivingPlayerMergeImplImpl? = null
    /**
     * Set when the user taps the window to return to LivingActivity; release() resets it.
     */
    var fromFloatJump = false
    /**
     * Updated in showFloat() from the kind of view placed in the window.
     */
    var currentPlayerType = PlayType.DOC


    enum class PlayType{
        //文档
        DOC,
        //视频
        VIDEO
    }

    /**
     * Forwards each surface callback of ccLivePlayerView to livingPlayerMergeImpl, and does
     * nothing while that is null.
     */
    private var surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture, i: Int,
            i1: Int
        ) {
            livingPlayerMergeImpl?.onSurfaceTextureAvailable(surface, i, i1)
        }

        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture, i: Int,
            i1: Int
        ) {
            livingPlayerMergeImpl?.onSurfaceTextureSizeChanged(surface, i, i1)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            livingPlayerMergeImpl?.onSurfaceTextureDestroyed(surface)
            // Returning false tells the TextureView not to release the SurfaceTexture itself, so
            // it stays valid until released elsewhere, such as mSurfaceTexture in release().
            return false
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            livingPlayerMergeImpl?.onSurfaceTextureUpdated(surface)
        }
    }

    var surface: Surface? = null
    var mSurfaceTexture: SurfaceTexture? = null

    /**
     * Attached to the player in init(). Size and state changes go through ViewClickHelper.post
     * before reaching livingPlayerMergeImpl, while errors and buffer speed are forwarded directly.
     */
    private val event: PlayerEvent = object : PlayerEvent() {
        override fun onVideoSizeChanged(width: Int, height: Int) {
            ViewClickHelper.post(1) {
                // The stored size sets the float window's aspect ratio in initFloatView.
                videoWidth = width
                videoHeight = height
                livingPlayerMergeImpl?.onVideoSizeChanged(width, height)
            }
        }

        override fun onError(i: Int, dwLiveException: DWLiveException) {
            livingPlayerMergeImpl?.onError(i, dwLiveException)
        }

        override fun onPlayStateChange(state: DWBasePlayer.State) {
            ViewClickHelper.post(1) { livingPlayerMergeImpl?.onPlayStateChange(state) }
        }

        override fun onBufferSpeed(f: Float) {
            livingPlayerMergeImpl?.onBufferSpeed(f)
        }

        override fun onPrepared() {
            // Binds the current video surface once the player is ready, if one exists.
            if (surface != null) {
                player?.setSurface(surface)
            }
            livingPlayerMergeImpl?.onPrepared()
            // A prepared stream means playback resumed, so any pending auto-close countdown is
            // cancelled.
            stopTimer()
        }
    }
    /**
     * Sets the document background to white or black for the two handled codes, then forwards
     * every code, handled or not, to livingPlayerMergeImpl.
     */
    private val onDocViewListener = DocView.DocViewEventListener { i ->
        when (i) {
            8 -> {
                DWLive.getInstance().changeDocBackgroundColor("#FFFFFF")
            }
            7 -> {
                DWLive.getInstance().changeDocBackgroundColor("#000000")
            }
        }
        livingPlayerMergeImpl?.docLoadCompleteFailedWithIndex(i);
    }

    /**
     * Sizes the window at half the screen width. For video with a known size, the height follows
     * the video ratio. For example, 1280x720 gives 720*100/1280 = 56, which becomes "0.56", so a
     * 540 px wide window is 302 px tall; video taller than wide keeps ratio 1. With no size, or
     * for the DocView, the height is width/16*10 in integer math, so 540 gives 33*10 = 330.
     */
    private fun initFloatView(type: View) {
        if (floatView != null) {
            // Any previous window is torn down first, so only one FloatView exists at a time.
            removeFloat()
        }
        if (type is TextureView) {
            if (videoHeight > 0 && videoWidth > 0) {
                var screen = 1F
                if (videoHeight < videoWidth) {
                    val numberFormat = NumberFormat.getInstance()
                    numberFormat.maximumFractionDigits = 0
                    screen =
                            "0.${numberFormat.format((videoHeight * 100 / videoWidth).toLong())}".toFloat()
                }
                val width = ScreenUtils.getScreenWidth(AppContextHelper.context()) / 2
                val height = (width * screen).toInt()
                view?.layoutParams = ViewGroup.LayoutParams(width, height)
            } else {
                val width = ScreenUtils.getScreenWidth(AppContextHelper.context()) / 2
                val height = width / 16 * 10
                view?.layoutParams = ViewGroup.LayoutParams(width, height)
            }
        } else {
            val width = ScreenUtils.getScreenWidth(AppContextHelper.context()) / 2
            view?.layoutParams = ViewGroup.LayoutParams(width, width / 16 * 10)
        }
        parentCl?.addView(type)
        // The FloatView wraps the inflated layout, and its start position comes from the screen
        // size, the view's current size and the status bar height.
        floatView = FloatView(view!!, CommonUtils2.screenWidth() - view?.width!! / 2,
                CommonUtils2.screenHeight() - view?.height!! / 2 - ScreenUtils.getStatusBarHeight(
                        AppContextHelper.context()))
        setOnClick(object : FloatView.IFloatViewClick {
            // Tapping the window closes it and reopens LivingActivity. NEW_TASK is needed because
            // the start comes from the application context, not from an Activity.
            override fun onFloatViewClick() {
                //关闭floatWindow
                removeFloat()
                //从悬浮窗跳转
                fromFloatJump = true
                AppContextHelper.context().startActivity(Intent(AppContextHelper.context(),
                        LivingActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        })
    }

    private fun showClosDailog(impl: IDuiaLivingKit.FinishImpl?) {
        livingActivity?.let { thisAct->
            if (thisAct.isDestroyed) return
            val fragment = LivingFinishCloseDialog.getInstance()
            fragment.setContent("确认离开") {
                        // Confirming runs the caller's finish action; with a null impl, confirming
                        // triggers nothing here.
                        impl?.finishAction()
                    }.show((thisAct as DActivity).supportFragmentManager, "")
        }
    }

    private fun setOnClick(click: FloatView.IFloatViewClick) {
        floatView?.setFloatViewClickListener(click)

    }


    /**
     * @description 这个只是生成悬浮窗的布局页面，没有添加播放页面等
     */
    fun init(){
        // Inflated with no parent; initFloatView sets its layout params before it is wrapped in a
        // FloatView.
        view = LayoutInflater.from(AppContextHelper.context()).inflate(R.layout.lv_layout_float_window_n, null)
        view?.findViewById<AppCompatImageView>(R.id.float_windows_close)?.setOnClickListener {
            // The close button releases the player and DWLive before removing the window, so
            // playback stops instead of going on out of sight.
            release()
            removeFloat()
        }
        floatWindowEnd = view?.findViewById(R.id.float_windows_end)
        parentCl = view?.findViewById(R.id.float_windows_parent_cl)
        //播放器
        player = DWLivePlayer(AppContextHelper.context())
        player?.setPlayerEventListener(event)
        //视频
        ccLivePlayerView = TextureView(AppContextHelper.context())
        ccLivePlayerView?.surfaceTextureListener = surfaceTextureListener

        // ppt
        ccLiveDocView = DocView(AppContextHelper.context()).apply {
            setScrollable(false)
            setDocViewListener(onDocViewListener)
        }

        DWLive.getInstance().changeDocBackgroundColor("#FFFFFF")

        ForegroundCallbacks.init(AppContextHelper.context())
        ForegroundCallbacks.get().addListener(object : ForegroundCallbacks.Listener {
            override fun onBecameForeground() {}
            override fun onBecameBackground() {}
        })
    }

    /**
     * @description 加入的是ccLivePlayerView或者ccLiveDocView
     */
    fun showFloat(view: View) {
        // Requires init() to have run first, since initFloatView dereferences view with !!.
        initFloatView(view)
        // Statistics are reported only for build types that are neither empty nor debug.
        if (AppInfo2.buildType() != "" && AppInfo2.buildType() != "debug") {
            UmengTJHelper.tjShowFloatWindow()
        }
        if (view is DocView) {
            currentPlayerType=PlayType.DOC
        }else if (view is TextureView){
            currentPlayerType=PlayType.VIDEO
        }
        isOpenFloat = true
        isShow = true
        floatView?.addToWindow()
        // Audio focus is held while the window shows and is given back in removeFloat().
        MediaSession.requestAudioFocus()
        Log.e("RecordCCKitControl", "(showFloat:${Thread.currentThread().stackTrace[2].lineNumber}) 获取焦点")
    }

    fun removeFloat(){
        isOpenFloat = false
        isShow = false
        // Detaches the player or doc view from the container so it can be added again on the next
        // showFloat().
        parentCl?.removeAllViews()
        floatView?.removeAllViews()
        floatView?.removeFromWindow()
        MediaSession.abandonAudioFocus()
    }

    fun onLoginSuccess(dwLiveListener: LivingPlayOnline){
        // Posts to the main looper so startPlay runs on the UI thread, whatever thread calls this.
        val handler = Handler(Looper.getMainLooper())
        handler.post(Runnable {
            startPlay(dwLiveListener)
        })
    }

    /**
     * @description 播放玩错误
     */
    fun playerEnd(impl: IDuiaLivingKit.FinishImpl?) {
        floatWindowEnd?.visibility = android.view.View.VISIBLE
        startCloseTimer(impl)
    }

    fun playerStart() {
        floatWindowEnd?.visibility = View.GONE
        stopTimer()
    }


    /**
     * 开始直播
     *
     * @param dwLiveListener
     */
    fun startPlay(dwLiveListener: LivingPlayOnline) {
        // Hides the end banner and cancels any close countdown before starting.
        playerStart()
        // DWLive draws into ccLiveDocView and plays through player, so init() must have created
        // both, and release() nulls them again.
        DWLive.getInstance().setDWLivePlayParams(dwLiveListener, AppContextHelper.context(), ccLiveDocView, player)
        DWLive.getInstance().start()
    }


    fun finishLivingActivity() {
        removeFloat()
        // The Activity is captured before release() clears livingActivity; without this there
        // would be nothing left to finish.
        val activity = livingActivity
        release()
        activity?.finish()
    }


    fun release() {
        // Statistics stop first, then the surface, the player (pause, stop, reset, release), the
        // SurfaceTexture, the DocView and DWLive, and finally any close timer.
        cancelStatistics()
        fromFloatJump = false
        livingActivity = null
        surface?.release()
        player?.let { dwPlayer ->
            dwPlayer.pause()
            dwPlayer.stop()
            dwPlayer.reset()
            dwPlayer.release()
        }
        player = null
        mSurfaceTexture?.release()
        mSurfaceTexture = null
        ccLivePlayerView = null
        ccLiveDocView?.let { docView ->
            docView.clearDrawInfo()
            docView.setDocViewListener(null)
            docView.release()
        }
        ccLiveDocView = null
        DWLive.getInstance()?.let { dwLive ->
            dwLive.disConnectSpeak()
            dwLive.stop()
            dwLive.onDestroy()
        }
        stopTimer()

    }

    fun startCloseTimer(impl: IDuiaLivingKit.FinishImpl?) {
        stopTimer()
        // Fires ten minutes (600000 ms) after the stream ends; the ticks every 5 s do nothing, and
        // onFinish closes the live class.
        mCloseTimer = object : CountDownTimer(600000, 5000) {
            override fun onTick(millisUntilFinished: Long) {



            }
            override fun onFinish() {
                // With the window showing, everything is torn down and the Activity finished;
                // otherwise only the player is released and the user is asked to confirm leaving.
                if (isShow) {
                    finishLivingActivity()
                }else{
                    ViewClickHelper.post(1){
                        player?.let { dwPlayer ->
                            dwPlayer.pause()
                            dwPlayer.stop()
                            dwPlayer.reset()
                            dwPlayer.release()
                        }
                        player = null
                        showClosDailog(impl)
                    }
                }
            }
        }
        mCloseTimer?.start()
    }

    fun stopTimer() {
        // Does nothing when no timer is running, so callers invoke it freely before starting or
        // after finishing.
        mCloseTimer?.cancel()
        mCloseTimer = null
    }

    fun startStatistics() {
        // Created lazily, so repeated calls reuse one presenter until cancelStatistics().
        if (livingTongjiPresenter == null) livingTongjiPresenter = LivingTongjiPresenter()
        livingTongjiPresenter?.apply {
            seeLivingTimer()
            commingLivingRequestVideo()
        }
    }

    fun cancelStatistics() {
        livingTongjiPresenter?.apply {
            dofinishRequestViedo()
            onDestroy()
        }
        // Dropped so that the next startStatistics() builds a fresh presenter.
        livingTongjiPresenter = null
    }
}
