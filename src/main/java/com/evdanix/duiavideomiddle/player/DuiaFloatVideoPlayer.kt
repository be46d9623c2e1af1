/*
 * A video player view for a floating window. It inflates its own compact layout, adds throttled
 * click streams for play/pause, closing, 15-second seek steps and returning to the app, and shows
 * a first-frame image until playback begins. setSourceBeans picks a url and a start position and
 * calls setUp, which starts a background frame grab before handing the url to the base player.
 * startPrepare then makes this view the shared manager's listener and begins preparing. The UI
 * state hooks hide the frame image while playing or paused and show it again on completion, and an
 * error opens the app's play screen with playScreenExtras.
 */
package com.evdanix.duiavideomiddle.player

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ColorUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.utils.floatUtil.FloatWindowUtil
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.modulevideo.video.base.GSYBaseVideoPlayer
import com.evdanix.tool_core.utils.AppLogUtils
import com.evdanix.tool_core.helper.AppContextHelper

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import wseemann.media.FFmpegMediaMetadataRetriever

import com.jakewharton.rxbinding2.view.RxView
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.modulevideo.GSYVideoGlobalManager

/**
 * @description: 支持悬浮窗播放视频的播放器
 */
class DuiaFloatVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Overlay above the video surface before playback and after completion; setFirstFrame fills
     * it.
     */
    lateinit var iv_first_frame: ImageView

    /**
     * When this is set before setUp, it is shown directly and no frame is decoded from the url.
     */
    var mFirstFrameBitmap: Bitmap? = null

    /**
     * Holds the pending first-frame decode, so a new setUp or detaching from the window can cancel
     * it before it writes into iv_first_frame.
     */
    private var mDisposable: Disposable? = null

    lateinit var float_player_container: ConstraintLayout

    lateinit var btn_back_time: ImageView
    lateinit var btn_forward_time: ImageView
    lateinit var btn_play_or_pause: ImageView
    lateinit var btn_close_window: FrameLayout
    lateinit var btn_go_back_app: FrameLayout

    /**
     * Lets the owner react when the user closes the window; it is called before
     * FloatWindowUtil.dismiss().
     */
    interface OuterPlayerControlDelegate {
        fun closeWindow()
    }

    private var mOuterPlayerControlDelegate: OuterPlayerControlDelegate? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops a decode that is still running from posting a bitmap to a view that
        // has left the window.
        mDisposable?.dispose()
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_duia_float_player
    }

    override fun init(context: Context) {
        // activityContext is preferred when it is available, and the passed context is the
        // fallback.
        mContext = activityContext?:context
        initInflate(context)
        // The audio manager comes from the application context and is stored in the base class
        // field that startPrepare uses to request focus.
        val mAudioManager = mContext.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.mAudioManager = mAudioManager
        // These lookups point the base player's own container fields at views of the float layout,
        // so the base UI logic drives this layout.
        float_player_container = findViewById(R.id.float_player_container)
        mTextureViewContainer = findViewById(R.id.surface_container)
        mTextureViewContainer.setOnTouchListener(this)
        iv_first_frame = findViewById(R.id.iv_first_frame)
        mTopContainer = findViewById(R.id.layout_top)
        mBottomContainer = findViewById(R.id.layout_bottom)
        mLoadingProgressBar = findViewById(R.id.loading)

        btn_go_back_app = findViewById(R.id.btn_go_back_app)
        btn_close_window = findViewById(R.id.btn_close_window)
        btn_play_or_pause = findViewById(R.id.btn_play_or_pause)
        btn_forward_time = findViewById(R.id.btn_forward_time)
        btn_back_time = findViewById(R.id.btn_back_time)

        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap
        // does not toggle twice.
        RxView.clicks(btn_play_or_pause).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            clickStartIcon()
        }

        RxView.clicks(btn_close_window).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // The delegate is told first, and then the window itself is removed.
            mOuterPlayerControlDelegate?.closeWindow()
            FloatWindowUtil.dismiss()
        }

        RxView.clicks(btn_forward_time).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Seeking happens only while playing or paused; in any other state the click is
            // ignored. Example: at 50,000 ms of a 60,000 ms video, the target of 65,000 is clamped
            // to 60,000.
            var fastTime = 0L
            val startButtonState = listOf<Int>(CURRENT_STATE_PLAYING, CURRENT_STATE_PAUSE)
            if (startButtonState.contains(mCurrentState)) {
                fastTime = GSYVideoManager.instance().currentPosition + 15 * 1000
                if (fastTime > GSYVideoManager.instance().duration) {
                    fastTime = GSYVideoManager.instance().duration
                }
                GSYVideoManager.instance().seekTo(fastTime)
            }
        }

        RxView.clicks(btn_back_time).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {

            var requestTime = 0L
            val startButtonState = listOf<Int>(CURRENT_STATE_PLAYING, CURRENT_STATE_PAUSE)
            if (startButtonState.contains(mCurrentState)) {
                // Example: at 9,000 ms the target is -6,000, which is clamped to 0.
                requestTime = GSYVideoManager.instance().currentPosition - 15 * 1000
                if (requestTime < 0) {
                    requestTime = 0
                }
                GSYVideoManager.instance().seekTo(requestTime)
            }
        }

        RxView.clicks(btn_go_back_app).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe{
            // Builds an implicit VIEW intent whose uri uses the package name as its scheme with
            // play_video as host. It carries playScreenExtras so the play screen can restore its
            // lesson, and it needs FLAG_ACTIVITY_NEW_TASK because it is started from the
            // application context.
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(AppContextHelper.getContext().packageName + "://play_video"))
            playScreenExtras?.let { intent.putExtras(it) }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // resolveActivity returns null when no activity handles the uri, and then nothing is
            // started rather than startActivity throwing ActivityNotFoundException.
            val componentName = intent.resolveActivity(AppContextHelper.getContext().packageManager)
            if (componentName != null) {
                AppContextHelper.getContext().startActivity(intent)
            }
        }
    }

    fun setOuterPlayerControlDelegate(outerPlayerControlDelegate: OuterPlayerControlDelegate) {
        this.mOuterPlayerControlDelegate = outerPlayerControlDelegate
    }

    override fun initCover() {
        if (mTextureView != null) {
            // Stores what the texture view's initCoverHigh returns as the full pause bitmap; this
            // is skipped while no texture view exists.
            mFullPauseBitmap = mTextureView.initCoverHigh()
        }
    }

    override fun updateStartImage() {
        AppLogUtils.log("DuiaFloatVideoPlayer", "updateStartImage : mCurrentState : $mCurrentState")
        // The play icon shows only in the pause and auto-complete states; every other state,
        // including normal and error, shows the pause icon.
        if (mCurrentState != CURRENT_STATE_PAUSE && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            btn_play_or_pause.setImageResource(R.drawable.player_icon_window_pause)
        } else {
            btn_play_or_pause.setImageResource(R.drawable.player_icon_window_play)
        }
    }

    override fun addTextureView() {
        super.addTextureView()
    }

    override fun setUp(url: String, cacheWithPlay: Boolean, cachePath: File?, mapHeadData: MutableMap<String, String>?, title: String?): Boolean {
        // The frame grab starts before the base setUp, so the overlay image loads while the player
        // is being set up.
        setFirstFrame(url)
        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title)
    }

    override fun startPrepare() {
        AppLogUtils.log("DuiaFloatVideoPlayer", "startPrepare")
        // Calling onCompletion on the listener the shared manager currently holds ends whichever
        // player owned it before this view becomes the listener.
        if (gsyVideoManager.listener() != null) {
            gsyVideoManager.listener().onCompletion()
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this)
        }
        gsyVideoManager.setListener(this)
        gsyVideoManager.playTag = mPlayTag
        gsyVideoManager.playPosition = mPlayPosition
        // Transient audio focus on the music stream is requested before preparing.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        // Resets the saved buffering state before a new prepare.
        mBackUpPlayingBufferState = -1
        // A null header map is replaced with an empty HashMap, so prepare always receives a map.
        gsyVideoManager.prepare(mUrl, mMapHeadData ?: HashMap(), mLooping, mSpeed, mCache, mCachePath, mOverrideExtension)
        setStateAndUi(CURRENT_STATE_PREPAREING)
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
    }

    override fun onCompletion() {
        super.onCompletion()
    }

    override fun onVideoPause() {
        super.onVideoPause()
        AppLogUtils.log("DuiaFloatVideoPlayer", "onVideoPause")
    }

    override fun onVideoResume() {
        super.onVideoResume()
        AppLogUtils.log("DuiaFloatVideoPlayer", "onVideoResume")
    }

    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        AppLogUtils.log("DuiaFloatVideoPlayer", "cloneParams")
        super.cloneParams(from, to)
    }

    override fun changeUiToPlayingShow() {
        AppLogUtils.log("DuiaFloatVideoPlayer", "changeUiToPlayingShow")
        super.changeUiToPlayingShow()
        // Restarts the timer that hides the controls again after they are shown.
        startDismissControlViewTimer()
        // Hiding the frame overlay reveals the video surface once playback is under way.
        visibleOrGone(iv_first_frame, false)
    }

    override fun changeUiToPauseShow() {
        AppLogUtils.log("DuiaFloatVideoPlayer", "changeUiToPauseShow")
        super.changeUiToPauseShow()
        startDismissControlViewTimer()
        visibleOrGone(iv_first_frame, false)
    }

    override fun changeUiToCompleteShow() {
        AppLogUtils.log("DuiaFloatVideoPlayer", "changeUiToCompleteShow")
        super.changeUiToCompleteShow()
        // At completion the first-frame image is shown again, over a black container background.
        visibleOrGone(iv_first_frame, true)
        float_player_container.setBackgroundColor(ColorUtils.getColor(R.color.video_player_black))
    }

    override fun changeUiToClear() {
        AppLogUtils.log("DuiaFloatVideoPlayer", "changeUiToClear")
        super.changeUiToClear()
    }

    override fun changeUiToNormal() {
        AppLogUtils.log("DuiaFloatVideoPlayer", "changeUiToNormal")
        super.changeUiToNormal()
        visibleOrGone(iv_first_frame, false)
    }

    override fun changeUiToError() {
        AppLogUtils.log("DuiaFloatVideoPlayer", "changeUiToError")
        // After an error, the window hands over to the app's play screen using the same intent as
        // the back-to-app button.
        super.changeUiToError()
        // 出错时回到应用的播放页
        val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(AppContextHelper.getContext().packageName + "://play_video"))
        playScreenExtras?.let { intent.putExtras(it) }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val componentName = intent.resolveActivity(AppContextHelper.getContext().packageManager)
        if (componentName != null) {
            AppContextHelper.getContext().startActivity(intent)
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
    }

    override fun onClickUiToggle() {
        // Taps toggle the controls only while playing or paused. A visible bottom bar means the
        // controls are shown, so they are cleared and the method returns without restarting the
        // timer; other states do nothing.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer == null) {
                return
            }
            if (mBottomContainer?.visibility == View.VISIBLE) { // 当前UI是显示状态
                changeUiToPlayingClear()
                return
            } else {
                changeUiToPlayingShow()
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer == null) {
                return
            }
            if (mBottomContainer?.visibility == View.VISIBLE) { // 当前UI是显示状态
                changeUiToPauseClear()
                return
            } else {
                changeUiToPauseShow()
            }
        } else {
            return
        }
        // This is reached only after the controls were shown, so the hide timer starts for them.
        startDismissControlViewTimer()
    }

    override fun startProgressTimer() {
        super.startProgressTimer()
    }

    private fun setFirstFrame(url: String) {
        if (mFirstFrameBitmap != null) {
            iv_first_frame.setImageBitmap(mFirstFrameBitmap)
            AppLogUtils.log("DuiaFloatVideoPlayer", "setFirstFrame has mFirstFrameBitmap")
        } else {
            AppLogUtils.log("DuiaFloatVideoPlayer", "setFirstFrame load mFirstFrameBitmap")
            // Any earlier decode is cancelled, so a late result for an older url cannot replace
            // the new one.
            mDisposable?.dispose()
            // The retriever runs on the io scheduler and asks for the frame at 1,000,000
            // microseconds, one second into the video.
            mDisposable = Flowable.just(url).observeOn(Schedulers.io()).map {
                val retriever = FFmpegMediaMetadataRetriever()
                try {
                    retriever.setDataSource(url)
                    return@map retriever.getFrameAtTime(1 * 1000000L, 3)
                } catch (e: Exception) {
                    // A null result ends the stream in the error handler below, since RxJava 2
                    // does not allow null values, so the image keeps its previous content.
                    return@map null
                } finally {
                    // The retriever is released on every path, whether decoding succeeded or
                    // failed.
                    retriever.release()
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // Applied on the main thread because it touches a view.
                        iv_first_frame.setImageBitmap(it)
                    }, {
                AppLogUtils.log("DuiaFloatVideoPlayer", it.message.toString())
            })
        }
    }

    /** The tag of the player view this window took over (given back when the window closes). */
    var floatViewTag: String = GSYVideoGlobalManager.TAG_FLAG_FLOAT

    /** Plays in the floating window (over other apps). */
    var playInWindow = false

    /** The window's rotation: 0 for landscape video, 90 for portrait. */
    var rotate = 0

    /** What the play screen that opened the window needs to take its lesson back (back-to-app). */
    var playScreenExtras: Bundle? = null

    /**
     * The lesson to play in the window: the url of the definition the main player plays (the
     * downloaded file when there is one), from the position it had reached.
     */
    fun setSourceBeans(bean: VideoAdRespBean?, sourceType: Int, position: Int) {
        val localUrl = bean?.sourceUrl
        // A non-empty sourceUrl that VideoUrlUtil reports as a local file wins. Otherwise the
        // source entry whose videoDefinition equals sourceType is used, falling back to the first
        // entry; for example, with definitions [1, 2] and sourceType 3, the optimalVideoUrl of the
        // entry with definition 1 is chosen.
        val url = if (!localUrl.isNullOrEmpty() && VideoUrlUtil.isLocalFile(localUrl)) localUrl
        else bean?.getSourceUrls()?.let { list ->
            (list.firstOrNull { it.videoDefinition == sourceType } ?: list.firstOrNull())?.optimalVideoUrl
        }
        // A null bean, an empty list or an empty url leaves the player untouched.
        if (url.isNullOrEmpty()) return
        // The seek position is set before setUp, so playback starts from where the main player had
        // reached.
        setSeekOnStart(position.toLong())
        // Plays without caching, with no cache path or headers and an empty title.
        setUp(url, false, null, null, "")
    }
}
