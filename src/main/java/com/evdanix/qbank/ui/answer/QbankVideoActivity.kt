/*
 * Plays one video: the video id from the intent goes to a view model, and the list of entries it
 * publishes sets the player source, with a local file path from the intent used when no remote URL
 * comes back. The activity is also the player behind the media controller, forwarding each control
 * call to the video view, and the prepared listener that attaches and shows that controller.
 * Playback starts from a click handler that checks the network, plays at once on Wi-Fi and
 * otherwise asks for confirmation in a dialog. An orientation listener switches between portrait
 * and landscape, and each configuration change resizes the player container. While the activity is
 * resumed, a one-second timer counts ticks, and on pause the count is posted as a sticky event.
 */
package com.evdanix.qbank.ui.answer

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.QbankVideoTimerEvent
import com.evdanix.qbank.bean.answer.VideoEntity
import com.evdanix.qbank.ui.answer.viewmodel.QbankVideoViewModel
import com.evdanix.qbank.view.ProgressSelfDialog
import com.evdanix.qbank.view.videoview.QbankMediaController
import com.evdanix.qbank.view.videoview.QbankVideoView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class QbankVideoActivity : QbankBaseActivity(), MediaPlayer.OnPreparedListener, QbankMediaController.MediaPlayerControl {
    /**
     * The control methods below forward to nativeVideoView and return 0 or false, or do nothing,
     * once onDestroy has set it to null; buffer progress is always reported as 0.
     */
    override fun getBufferPercentage(): Int = 0


    override fun seekTo(pos: Int) {
        nativeVideoView?.seekTo(pos)
    }

    override fun canSeekForward(): Boolean = nativeVideoView?.canSeekForward() ?: false


    override fun canSeekBackward(): Boolean= nativeVideoView?.canSeekBackward() ?: false


    override fun getDuration(): Int  = nativeVideoView?.duration ?: 0


    /**
     * Pauses only when the view reports it is playing, so a repeated call is a no-op.
     */
    override fun pause() {
        Log.e("QbankVideoActivity","pause")
        if (nativeVideoView?.isPlaying == true) {
            nativeVideoView?.pause()
        }
    }

    override fun getCurrentPosition(): Int = nativeVideoView?.currentPosition?:0

    override fun isPlaying(): Boolean = nativeVideoView?.isPlaying() ?: false

    /**
     * Without a view this shows a toast and stops; otherwise it hides the progress dialog and
     * start overlay and shows the back button again, which the start click had hidden.
     */
    override fun start() {
        Log.e("QbankVideoActivity","start")
        if (nativeVideoView == null) {
            showToast("播放失败，请重试一次")
            return
        }
        dismissProgressDialog()
        recodefinidh_starplay.visibility = View.GONE
        nativeVideoView?.start()
        img_recoderfinishBack.visibility = View.VISIBLE
    }

    override fun canPause(): Boolean = nativeVideoView?.canPause() ?: false

    private fun startOrientationListener() {
        mOrientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                try {
                    // With auto-rotate off (setting 0) the orientation is left alone; if the
                    // setting is missing, the trace is printed and the sensor angle is still used.
                    val gravity = Settings.System.getInt(baseContext.contentResolver, Settings.System.ACCELEROMETER_ROTATION)
                    if (gravity == 0) {
                        return
                    }
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                }

                // Angles 0–60, 300–359 and 150–210 request portrait, so upside-down also counts as
                // portrait; 61–149 and 211–299 request landscape. For example 30 or 180 gives
                // portrait and 90 gives landscape; -1, reported when the device lies flat, matches
                // neither branch and changes nothing.
                if (orientation >= 0 && orientation <= 60 || orientation >= 300 || orientation >= 150 && orientation <= 210) {
                    Log.e("qbankVideoPlay","por")
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else if (orientation > 60 && orientation < 150 || orientation > 210 && orientation < 300) {
                    Log.e("qbankVideoPlay","lan")
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
        }
        // Enabled straight after creation; onDestroy disables it through
        // cancleOrientationListener.
        mOrientationListener!!.enable()
    }


    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Resets the controller's shared static play state at the start of every session.
        QbankMediaController.playState = 0
        videoId = intent.getStringExtra("videoId")

        val extraLocalPath = intent.getStringExtra("localPath")
        // A missing or empty extra becomes "", so the lateinit field is always set before the
        // observer checks isNotEmpty.
        localPath = if (extraLocalPath.isNullOrEmpty()) "" else extraLocalPath
        paperMode = intent.getIntExtra("QBANK_PAPER_MODE", 0)
        paperState = intent.getIntExtra("QBANK_PAPER_STATE", 0)
    }

    override fun initAfterView() {
        // Integer division truncates before multiplying: a width of 1080 gives 1080/16 = 67, then
        // 67*9 = 603 rather than 607.5.
        val mScreenHeight = ScreenUtils.getScreenWidth() / 16 * 9
        val rlParmas = RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), mScreenHeight)
        rlParmas.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        fl_videoView_parent.layoutParams = rlParmas
        // Requires a videoId extra; the result arrives later through the videoUrl observer.
        mVideoViewModel.getVideoUrl(videoId!!)
    }

    override fun getLayoutId(): Int = R.layout.nqbank_activity_playvideo


    override fun initListener() {
        //开启横竖屏监听
        startOrientationListener()

        img_recoderfinishBack.setOnClickListener(onClickListener)
        recodefinidh_starplay.setOnClickListener(onClickListener)
        text_cancelplay1?.setOnClickListener(onClickListener)
        text_againplay4gPlay?.setOnClickListener(onClickListener)
    }

    override fun initView(view: View?) {
        img_recoderfinishBack = findViewById(R.id.img_recoderfinishBack)
        nativeVideoView = findViewById<View>(R.id.videoView_finish) as QbankVideoView
        fl_videoView_parent = findViewById(R.id.fl_videoView_parent)
        recodefinidh_starplay = findViewById(R.id.recodefinidh_starplay)
        nativeVideoView?.setOnPreparedListener(this)
        controller = QbankMediaController(this)
        nativeVideoView?.setOnCompletionListener {
            controller?.onPlayComplete()
        }
        progressSelfDialog = ProgressSelfDialog(this, R.layout.nqbank_dialog_notwifiplay)
        // The dialog's two buttons are found in its content view and get the shared click listener
        // in initListener.
        text_againplay4gPlay = progressSelfDialog?.contentView?.findViewById<View>(R.id.text_againplay4g) as TextView
        text_cancelplay1 = progressSelfDialog?.contentView?.findViewById<View>(R.id.text_cancelplay1) as TextView
    }


    /**
     * Attaches the controller to this activity and anchors it to the player container each time a
     * source is prepared.
     */
    override fun onPrepared( mp: MediaPlayer?) {
        Log.e("QbankVideoActivity","onPrepared")
        controller?.setMediaPlayer(this)
        controller?.setAnchorView(findViewById<View>(R.id.fl_videoView_parent) as ViewGroup)
        controller?.show()
        //点击开始播放
        if (isClickStart) {
            isClickStart = false
            if (nativeVideoView?.isPlaying == false) {
                controller?.doPauseResume()
                controller?.show(Int.MAX_VALUE)
            }
        }
    }

    /**
     * One listener serves all four buttons, branching on the view id.
     */
    var onClickListener = View.OnClickListener { v ->
        if (v.id == R.id.text_cancelplay1) {
            progressSelfDialog?.dismiss()
        }
        if (v.id == R.id.img_recoderfinishBack) {
            nativeVideoView?.pause()
            controller?.hide()
            finish()
        }
        if (v.id == R.id.recodefinidh_starplay) {
            // Order matters: offline shows a toast, Wi-Fi plays directly, and any other connection
            // opens the confirmation dialog.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.qbank_no_network))
                return@OnClickListener
            }
            if (NetworkUtils.isWifiConnected()){
                if (pathUrl.isNotBlank()) {
                    Log.e("QbankVideoActivity","recodefinidh_starplay")
                    img_recoderfinishBack.visibility = View.GONE
                    showProgressDialog()
                    // Marks the request so onPrepared can retry the toggle if preparation had not
                    // finished.
                    isClickStart = true
                    controller?.doPauseResume()
                    controller?.show(Int.MAX_VALUE)
                    recodefinidh_starplay.setVisibility(View.GONE)
                } else {
                    showToast("播放出错了")
                }

            }else{
                progressSelfDialog?.show()
            }

        }
        // Confirming in the dialog plays over the non-Wi-Fi connection with the same steps as the
        // Wi-Fi path, but without the progress dialog or the isClickStart retry.
        if (v.id == R.id.text_againplay4g) {
            progressSelfDialog?.dismiss()
            if (pathUrl.isNotBlank()) {
                img_recoderfinishBack.visibility = View.GONE
                controller?.doPauseResume()
                controller?.show(Int.MAX_VALUE)
                recodefinidh_starplay.visibility = View.GONE
            } else {
                showToast("播放出错了")
            }
        }
    }

    /**
     * True between a start click and the next onPrepared call.
     */
    private var isClickStart = false
    private var controller: QbankMediaController? = null

    private var progressSelfDialog: ProgressSelfDialog? = null
    private var text_againplay4gPlay:TextView? = null
    private var text_cancelplay1:TextView? = null
    private var mOrientationListener: OrientationEventListener? = null
    private var videoId: String? = null

    private lateinit var localPath: String

    private var nativeVideoView: QbankVideoView? = null
    lateinit var fl_videoView_parent: RelativeLayout
    lateinit var img_recoderfinishBack: RelativeLayout
    lateinit var recodefinidh_starplay: ImageView
    private lateinit var mVideoViewModel: QbankVideoViewModel
    var paperMode: Int = 0
    var paperState: Int = 0

    /**
     * Blank until the observer fills it; it then holds either the remote URL or the local file
     * path, and the click handler plays only when it is not blank.
     */
    var pathUrl:String = ""
    var videoUrl= Observer<List<VideoEntity>> {
            if (it != null){
                if (it.size>1){
                    Collections.sort(it, Comparator { o1, o2 ->
                        if(o1.quality<o2.quality) 0
                        else if(o1.quality==o2.quality) 0
                        else 0
                    })
                    // With more than one entry, the URL at index 0 is used.
                    pathUrl = it[0].playurl
                    Log.e("videoUrl","pathUrl:"+pathUrl)
                }else{
                    // An empty list leaves pathUrl blank, so the local file can be used instead.
                    pathUrl = if (it.isEmpty()) "" else it[0].playurl
                }
                if (pathUrl.isNotBlank()){
                    nativeVideoView?.setVideoURI(Uri.parse(pathUrl ))
                }else{
                    // pathUrl takes the local path here, while the player source is set only when
                    // that file exists with a nonzero length.
                    if (localPath.isNotEmpty()) {
                        pathUrl = localPath
                        val f = File(pathUrl)
                        if (f.exists() && f.length() > 0) {
                            nativeVideoView?.setVideoURI(Uri.fromFile(f))
                        }
                    }

                }

            }

    }

    override fun initViewModel(): QbankBaseViewModel? {
        // Observing with the activity as lifecycle owner means the list is delivered only while
        // the activity is at least started.
        mVideoViewModel= ViewModelProviders.of(this).get(QbankVideoViewModel::class.java)
        mVideoViewModel.videoLiveData.observe(this,videoUrl)
        return mVideoViewModel
    }


    /**
     * Full-screen toggling does nothing; the layout follows rotation instead.
     */
    override fun toggleFullScreen() {
        return
    }

    fun isFullScreen(): Boolean {
        return false
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait uses the same 16:9 box as initAfterView.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val mScreenHeight = ScreenUtils.getScreenWidth() / 16 * 9
            val rlParmas = RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), mScreenHeight)
            rlParmas.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            fl_videoView_parent.layoutParams = rlParmas
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val width = ScreenUtils.getScreenWidth()
            val height = ScreenUtils.getScreenHeight()
            val ff =width *1.0/height
            val lp = fl_videoView_parent.layoutParams
            // Wider screens than 16:9 are pillarboxed: 2340x1080 gives a ratio of 2.17, so the
            // width becomes 16*1080/9 = 1920. A 1600x1200 screen (1.33) keeps the full 1600 width
            // at height 1200.
            lp.width =if(ff >1.7777777777777777) ((16*height)/9) else width
            lp.height = height
            fl_videoView_parent.layoutParams = lp

        }
    }

    /**
     * The listener is disabled and the player released; nulling the view makes the control methods
     * return their defaults afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancleOrientationListener()
        nativeVideoView?.release()
        nativeVideoView = null
    }

    private fun cancleOrientationListener() {
        if (mOrientationListener != null) {
            mOrientationListener?.disable()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing goes through the controller so its play or pause state matches the view.
        if (nativeVideoView?.isPlaying == true) {
            controller?.doPauseResume()
            controller?.show(Int.MAX_VALUE)
        }
        if (disposable != null) {
            disposable!!.dispose()
        }
        // currentMillers is never reset, so the posted value is the total tick count across every
        // resumed period.
        EventBus.getDefault().postSticky(QbankVideoTimerEvent(currentMillers))
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a fresh interval; its first tick comes at delay 0, so every resume
        // adds one at once.
        timerCount()
    }

    var disposable: Disposable? = null

    /**
     * Incremented once per timer tick, i.e. about once a second while resumed.
     */
    var currentMillers = 0
    fun timerCount() {
        Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so onPause can dispose this subscription.
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    currentMillers++
                }

                override fun onError(e: Throwable) {
                    TODO("not implemented")
                }

                override fun onComplete() {

                }
            })

    }
}
