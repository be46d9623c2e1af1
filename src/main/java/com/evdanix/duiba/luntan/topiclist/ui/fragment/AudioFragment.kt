/*
 * Runs a one-button widget that records a voice clip, plays it back and resets it, built as a
 * state machine over recoderState: INITIAL, then RECODING, then READYPLAY, which switches to and
 * from PLAYING, and a reset returns it to INITIAL. Taps on the input image are throttled and
 * dispatched on that state, and every state change is posted on EventBus as a SelectPic with
 * showVerify 6. Recording goes through LuntanRecorder into a timestamped .aac file, capped by a
 * CountDownTimer that feeds the showTimeAlter listener. Playback uses a MediaPlayer prepared
 * asynchronously. The premission flag must be true before a tap can start recording; it is set by
 * a delayed Handler message and by incoming SelectPic events.
 */
package com.evdanix.duiba.luntan.topiclist.ui.fragment

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.evdanix.duiba.base_core.api.fresco.FrescoApi
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.utils.checkRecorderPermissionUndersix
import com.evdanix.duiba.duiabang_core.utils.getAndroidSDKVersion
import com.evdanix.duiba.duiabang_core.utils.isAllow
import com.evdanix.duiba.duiabang_core.utils.showTwoChoseDialog
import com.evdanix.duiba.luntan.Event
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.sendtopic.entity.SelectPic
import com.evdanix.duiba.luntan.topiclist.view.HoloCircularProgressBar
import com.evdanix.duiba.luntan.voiceplay.DuiaVoicePlayer
import com.evdanix.duiba.luntan.voiceplay.VoicePlayInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.mars.xlog.Log

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import utils.FileUtils
import utils.ToastUtils
import g7.LuntanRecorder
import utils.UiHandler
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus

class AudioFragment : BaseFragment() {
    /**
     * Only INITIAL, RECODING, READYPLAY and PLAYING are ever assigned, and each change is followed
     * by notifyState so subscribers receive the new value.
     */
    var recoderState = INITIAL

    companion object {
        val RECODING = 1
        val INITIAL = 2
        val READYPLAY = 3
        val PLAYING = 4
        /**
         * A Handler message code, not a state; it shares the Int space with the states but is only
         * compared against msg.what.
         */
        val CHECK_AUDIO_PERMISSION = 101
    }

    /**
     * Non-null only from playAudio creating a player until releseMedia releases it.
     */
    private var media: MediaPlayer? = null
    /**
     * Holds the last result of checkRecorderPermissionUndersix; while false, an INITIAL tap posts
     * showVerify 7 instead of recording.
     */
    private var premission = false
    private var recoder: LuntanRecorder? = null

    interface showTimeAlter {
        //30秒显示秒数
        fun showTimeAlter(timeShow: String)

        /**
         * Receives the file path and elapsed seconds after a recording stops, or (null, 0) when
         * the recording is reset.
         */
        fun disTimeAlter(path: String?, lenght: Long)
    }

    var mshowTimeAlter: showTimeAlter? = null
    /**
     * Maximum recording length in seconds; it is multiplied by 1000 for both the timer and the
     * ring, so 120 gives 120000 ms.
     */
    private var auodioDurationControl: Long = 120
    /**
     * Elapsed seconds of the current recording, written on each timer tick; playAudio reuses it as
     * the length of the playback ring.
     */
    private var auodioDuration: Long = 0
    /**
     * Ticks whose remaining seconds are at or below this value push a countdown string to the
     * listener.
     */
    private var auodioDurationAlert: Long = 30
    /**
     * Built from the current millis, so each recording goes to a new file, for example
     * <dir>123456.aac.
     */
    private var auodioPath: String? = null
    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_audio
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        // Runs on the main thread at priority 100 and acts only on CLOSE_AUDIO while the player is
        // actually playing, so a recording in progress is left untouched.
        if (event.eventType == Event.CLOSE_AUDIO) {
            if (this.media?.isPlaying != true) return
            Log.d("AudioFragment", "onEvent media!!.stop currentThreadName = " + Thread.currentThread().name)
            releseMedia()
            playingStop()
        }
    }

    override fun handleView() {
        // Resets the widget to idle before business() wires up the clicks.
        init()
        val liner = LinearInterpolator()

    }

    fun hideShade() {
        EventBus.getDefault().post(Event(1))
    }

    /**
     * Returns the UI to idle: it broadcasts INITIAL, shows the microphone image and hint, and
     * hides the restart row, ring, dot and background. It is called at setup, from the reset
     * dialog and when the recorder fails to start.
     */
    fun init() {
        recoderState = INITIAL
        notifyState()
        FrescoApi.setImageURI(requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_inputimg), FrescoApi.getUriByRes(R.drawable.lt_senftopic_audio))
        val txt: TextView = requireView().findViewById(R.id.lt_sendtopic_audio_text)
        txt.text = getCurrentContext()?.resources?.getText(R.string.lt_topic_send_audiotext)
        val rest: LinearLayout = requireView().findViewById(R.id.linear_audio_restart)
        rest.visibility = View.GONE
        val ringbar: HoloCircularProgressBar = requireView().findViewById(R.id.lt_sendtopic_audio_loading)
        ringbar.visibility = View.GONE
        requireView().findViewById<View>(R.id.lt_sendtopic_audio_loading_dian).visibility = View.GONE
        requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_bj).visibility = View.GONE
    }

    fun notifyState() {
        // Posts a new SelectPic with an empty list. This fragment's own receiveEvent ignores
        // showVerify 6, because it only handles 9 and 5.
        val pic = SelectPic(ArrayList())
        pic.showVerify = 6
        pic.recodeState = recoderState
        EventBus.getDefault().post(pic)
    }

    override fun business() {
        // On API levels below 23, or once RECORD_AUDIO is granted, the permission probe runs 500
        // ms later through mHandler; otherwise premission waits for a SelectPic event.
        if (getAndroidSDKVersion() < 23 || isAllow(mContext, str)) {
            mHandler.sendDelayed(CHECK_AUDIO_PERMISSION, 500)
        }
        val cau: Observable<Any> = RxView.clicks(requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_inputimg))
        // throttleFirst drops taps within 1000 ms of the last accepted one, so a quick double tap
        // cannot start and immediately stop a recording.
        cau.throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(object : Observer<Any> {
            override fun onSubscribe(disposable: Disposable) {}

            override fun onNext(o: Any) {
                Log.e("AudioFragment", "click lt_sendtopic_audio_inputimg")
                // Any DuiaVoicePlayer playback is paused and an empty VoicePlayInfo is posted
                // before this widget acts, so two sources do not play at once.
                DuiaVoicePlayer.instance.mediaplayer?.apply {
                    this.pause()
                    EventBus.getDefault().post(VoicePlayInfo())
                }
                val event: Event
                // INITIAL starts recording, RECODING stops it, READYPLAY plays and PLAYING stops
                // playback. Only the first three reach the final post; PLAYING and unknown states
                // return early.
                when (recoderState) {
                    INITIAL -> {
                        // Without permission the tap only posts showVerify 7 and leaves the state
                        // at INITIAL.
                        if (!premission) {
                            val pic = SelectPic(ArrayList())
                            pic.showVerify = 7
                            EventBus.getDefault().post(pic)
                            return
                        }
                        auodioPath = FileUtils.getDir(getCurrentContext(), "sendicAudio") + System.currentTimeMillis() + ".aac"
                        recoder = LuntanRecorder(auodioPath, getCurrentContext())
                        Log.e("AudioFragment", "click lt_sendtopic_audio_inputimg new LuntanRecorder() currentThreadName = " + Thread.currentThread().name)
                        // State and UI switch to recording before the recorder starts; if the
                        // start fails, recodingTimer calls init, which puts back INITIAL.
                        recoderState = RECODING
                        notifyState()
                        requireView().findViewById<View>(R.id.lt_sendtopic_audio_loading_dian).visibility = View.VISIBLE
                        requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_bj).visibility = View.GONE
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).visibility = View.VISIBLE
                        FrescoApi.setImageURI(requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_inputimg), FrescoApi.getUriByRes(R.drawable.lt_audio_stop))
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).setCountdownTime(auodioDurationControl * 1000)
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).startCountdown({}, 0)
                        // A false result means the recorder threw on start, so neither the shade
                        // nor Event(3) is posted.
                        if (!recodingTimer()) return
                        showShade()
                        event = Event(3)
                    }
                    RECODING -> {
                        Log.e("AudioFragment", "click lt_sendtopic_audio_inputimg stopRecoding currentThreadName = " + Thread.currentThread().name)
                        stopRecoding()
                        hideShade()
                        event = Event(4)
                    }
                    READYPLAY -> {
                        playAudio()
                        hideShade()
                        event = Event(3)
                    }
                    PLAYING -> {
                        releseMedia()
                        Log.d("AudioFragment", "recoderState == PLAYING media!!.stop currentThreadName = " + Thread.currentThread().name)
                        playingStop()
                        return
                    }
                    else -> return
                }
                EventBus.getDefault().post(event)
            }

            override fun onError(e: Throwable) {
                Log.e("AudioFragment", android.util.Log.getStackTraceString(e))
            }

            override fun onComplete() {}
        })
        // The restart row asks for confirmation first; only the confirm lambda performs the reset.
        RxView.clicks(requireView().findViewById<LinearLayout>(R.id.linear_audio_restart)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(o: Any) {
                        showTwoChoseDialog(mContext,
                                getString(R.string.lt_topic_send_cancel),
                                getString(R.string.lt_topic_send_audioreset_yes),
                                getString(R.string.lt_topic_send_audioreset),
                                false,
                                {
                                    Log.d("AudioFragment", "释放MediaPlayer，重置录音")
                                    when (recoderState) {
                                        PLAYING -> {
                                        }
                                    }
                                    // Reset order: release the player, restore the idle UI, cancel
                                    // and clear the recording timer, zero the duration, stop the
                                    // ring, tell the listener (null, 0), then post Event(4).
                                    releseMedia()
                                    Log.d("AudioFragment", "showTwoChoseDialog media!!.stop currentThreadName = " + Thread.currentThread().name)
                                    init()
                                    // Clearing the timer stops a pending onFinish from calling
                                    // stopRecoding after the reset.
                                    if (mRecodeIngTimerCountDownTimer != null) {
                                        Log.d("AudioFragment", "mRecodeIngTimerCountDownTimer CountDownTimer cancel . currentThreadName = " + Thread.currentThread().name)
                                        mRecodeIngTimerCountDownTimer!!.cancel()
                                        mRecodeIngTimerCountDownTimer = null
                                    }
                                    auodioDuration = 0
                                    requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).cancelCountdown()
                                    mshowTimeAlter?.disTimeAlter(null, 0)
                                    EventBus.getDefault().post(Event(4))
                                }
                        ) {
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    override fun click(view: View) {}
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Stops the player, stops the recorder if a recording is in progress, and cancels the ring and
     * timer before the view goes away. Their callbacks use requireView, which throws once the view
     * is destroyed.
     */
    override fun onDestroyView() {
        releseMedia()
        if (recoderState == RECODING) {
            recoder?.stop()
            recoder = null
        }
        if (requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading) != null) {
            requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).cancelCountdown()
        }
        mRecodeIngTimerCountDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * At most one timer is kept; recodingTimer cancels any previous one before creating a new one,
     * and stopRecoding clears it.
     */
    var mRecodeIngTimerCountDownTimer: CountDownTimer? = null

    fun showShade() {
        EventBus.getDefault().post(Event(2))
    }

    /**
     * Starts the recorder and then the limit timer. It returns false, after restoring the idle UI
     * and showing a toast, when start throws IllegalStateException.
     */
    fun recodingTimer(): Boolean {
        // The start broadcast goes out before the start attempt, so it is sent even when the
        // recorder then fails.
        LunTanBroadCastHelper().sendBradStartRecordAudio(mContext)
        try {
            recoder?.start()
        } catch (e: IllegalStateException) {
            // 录音无法开始（麦克风被占用、没有权限）：回到初始状态并提示，不把空文件当作录音
            recoder = null
            requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).cancelCountdown()
            init()
            ToastUtils.showToast(context, R.string.lt_recoder_quanxian)
            return false
        }
        requireView().findViewById<TextView>(R.id.lt_sendtopic_audio_text).text = getCurrentContext()?.resources?.getText(R.string.lt_topic_send_audioing)
        if (mRecodeIngTimerCountDownTimer != null) {
            mRecodeIngTimerCountDownTimer!!.cancel()
        }
        // Counts auodioDurationControl seconds in one-second ticks, which is 120000 ms with the
        // default.
        mRecodeIngTimerCountDownTimer = object : CountDownTimer(auodioDurationControl * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("AudioFragment", "recodingTimer CountDownTimer onTick millisUntilFinished = $millisUntilFinished")
                // Integer division truncates, so at 89500 ms left the elapsed time is 120 - 89 =
                // 31; remaining 89 is above 30, so no alert. At 29500 ms left, elapsed is 91,
                // remaining is 29, and "29" is shown.
                auodioDuration = auodioDurationControl - millisUntilFinished / 1000
                if (auodioDurationControl - auodioDuration <= auodioDurationAlert) {
                    mshowTimeAlter?.showTimeAlter((auodioDurationControl - auodioDuration).toString())
                }
            }

            // Reaching the limit ends the recording exactly like a manual stop.
            override fun onFinish() {
                Log.d("AudioFragment", "recodingTimer CountDownTimer onTick onFinish")
                stopRecoding()
                hideShade()
            }
        }.start()
        return true
    }

    fun setListener(mmshowTimeAlter: showTimeAlter) {
        mshowTimeAlter = mmshowTimeAlter
    }

    /**
     * Cancels the timer first so its onFinish cannot enter again. It then stops the recorder,
     * moves to READYPLAY, shows the play UI and hands the path and last ticked duration to the
     * listener, so any fraction of a second is dropped.
     */
    fun stopRecoding() {
        if (mRecodeIngTimerCountDownTimer != null) {
            Log.d("AudioFragment", "stopRecoding CountDownTimer cancel . currentThreadName = " + Thread.currentThread().name)
            mRecodeIngTimerCountDownTimer!!.cancel()
            mRecodeIngTimerCountDownTimer = null
        }
        recoder?.stop()
        Log.e("AudioFragment", "recoder?.stop() currentThreadName = " + Thread.currentThread().name)
        recoderState = READYPLAY
        notifyState()
        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).cancelCountdown()
        FrescoApi.setImageURI(requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_inputimg), FrescoApi.getUriByRes(R.drawable.lt_audio_play))
        requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_bj).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.linear_audio_restart).visibility = View.VISIBLE
        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).visibility = View.GONE
        requireView().findViewById<View>(R.id.lt_sendtopic_audio_loading_dian).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.lt_sendtopic_audio_text).text = getCurrentContext()?.resources?.getText(R.string.lt_topic_send_audioplay)
        mshowTimeAlter?.disTimeAlter(auodioPath, auodioDuration)
    }

    /**
     * Acts only in READYPLAY with a recorded path. The UI and state switch to PLAYING only in
     * onPrepared, so a tap during preparation still sees READYPLAY and starts a new player,
     * releasing the one being prepared.
     */
    private fun playAudio() {
        if (auodioPath == null) return
        if (recoderState == READYPLAY) {
            releseMedia()
            media = MediaPlayer()
            Log.e("AudioFragment", "click lt_sendtopic_audio_inputimg new MediaPlayer() currentThreadName = " + Thread.currentThread().name)
            media?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            val realFile = File(auodioPath)
            try {
                media?.setDataSource(realFile.absolutePath)
                media?.prepareAsync()
                LunTanBroadCastHelper().sendBradStartPlayAudio(mContext)
                media?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                    override fun onPrepared(mp: MediaPlayer) {
                        mp.start()
                        requireView().findViewById<TextView>(R.id.lt_sendtopic_audio_text).text = getCurrentContext()?.resources?.getText(R.string.lt_topic_send_audiostop)
                        FrescoApi.setImageURI(requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_inputimg), FrescoApi.getUriByRes(R.drawable.lt_audio_stop))
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.lt_sendtopic_audio_loading_dian).visibility = View.VISIBLE
                        // The ring lasts the recorded seconds, for example 31 gives 31000 ms.
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).setCountdownTime(auodioDuration * 1000)
                        requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_bj).visibility = View.GONE
                        FrescoApi.setImageURI(requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_inputimg), FrescoApi.getUriByRes(R.drawable.lt_audio_stop))
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).startCountdown({}, mContext.resources.getColor(R.color.bang_sendtopicaudio))
                        recoderState = PLAYING
                        notifyState()
                    }
                })
                // On natural end the player is released and the widget returns to READYPLAY, ready
                // to play again.
                media?.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                    Log.e("AudioFragment", "setOnCompletionListener")
                    releseMedia()
                    playingStop()
                })
                // Resets and releases the failed player and returns to READYPLAY; returning false
                // reports the error as not handled.
                media?.setOnErrorListener { p0, p1, p2 ->
                    Log.e("AudioFragment", "onError p1 = " + p1 + " , p2=" + p2)
                    p0?.reset()
                    releseMedia()
                    playingStop()
                    false
                }
            } catch (e: IllegalArgumentException) {
                Log.e("AudioFragment", android.util.Log.getStackTraceString(e))
                e.printStackTrace()
            } catch (e: SecurityException) {
                Log.e("AudioFragment", android.util.Log.getStackTraceString(e))
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                Log.e("AudioFragment", android.util.Log.getStackTraceString(e))
                e.printStackTrace()
            } catch (e: IOException) {
                Log.e("AudioFragment", android.util.Log.getStackTraceString(e))
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared end of playback, used by the stop tap, completion, error, CLOSE_AUDIO and backFinish:
     * it restores the play icon, background and restart row, cancels any timer and the ring, and
     * posts Event(4).
     */
    fun playingStop() {
        recoderState = READYPLAY
        notifyState()
        FrescoApi.setImageURI(requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_inputimg), FrescoApi.getUriByRes(R.drawable.lt_audio_play))
        requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_bj).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.linear_audio_restart).visibility = View.VISIBLE
        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).visibility = View.GONE
        requireView().findViewById<View>(R.id.lt_sendtopic_audio_loading_dian).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.lt_sendtopic_audio_text).text = getCurrentContext()?.resources?.getText(R.string.lt_topic_send_audioplay)
        mRecodeIngTimerCountDownTimer?.cancel()
        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).cancelCountdown()
        EventBus.getDefault().post(Event(4))
    }

    /**
     * Permission list passed to isAllow in business and receiveEvent.
     */
    private val str = arrayOf("android.permission.RECORD_AUDIO")

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun receiveEvent(eventBean: SelectPic) {
        // showVerify 9 re-checks permission: on API 23 and above without a grant it only shows a
        // toast. Otherwise it probes again and, in INITIAL with permission, runs the same start
        // sequence as the INITIAL tap; without permission it shows a message.
        if (eventBean.showVerify == 9) {
            if (getAndroidSDKVersion() >= 23 && !isAllow(mContext, str)) {
                ToastUtils.showToast(context, R.string.lt_recoder_quanxian)
            } else {
                premission = checkRecorderPermissionUndersix()
                if (recoderState == INITIAL) {
                    if (premission) {
                        auodioPath = FileUtils.getDir(getCurrentContext(), "sendicAudio") + System.currentTimeMillis() + ".aac"
                        recoder = LuntanRecorder(auodioPath, getCurrentContext())
                        recoderState = RECODING
                        notifyState()
                        requireView().findViewById<View>(R.id.lt_sendtopic_audio_loading_dian).visibility = View.VISIBLE
                        requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_bj).visibility = View.GONE
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).visibility = View.VISIBLE
                        FrescoApi.setImageURI(requireView().findViewById<SimpleDraweeView>(R.id.lt_sendtopic_audio_inputimg), FrescoApi.getUriByRes(R.drawable.lt_audio_stop))
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).setCountdownTime(auodioDurationControl * 1000)
                        requireView().findViewById<HoloCircularProgressBar>(R.id.lt_sendtopic_audio_loading).startCountdown({}, 0)
                        if (!recodingTimer()) return
                        showShade()
                        EventBus.getDefault().post(Event(3))
                    } else {
                        ToastUtils.showMessage(activity,
                                "获取录音权限失败，您将无法录音，快去设置->权限管理去打开吧，并且重启APP")
                    }
                }
            }
        } else if (eventBean.showVerify == 5) {
            if (getAndroidSDKVersion() < 23 || isAllow(mContext, str)) {
                premission = checkRecorderPermissionUndersix()
            }
        }
    }

    /**
     * Handles only the delayed CHECK_AUDIO_PERMISSION probe scheduled in business.
     */
    private val mHandler = UiHandler(Handler.Callback { msg ->
        if (msg.what == CHECK_AUDIO_PERMISSION) {
            premission = checkRecorderPermissionUndersix()
        }
        false
    })

    /**
     * Stops only a player that is playing, then releases it and clears the field, so a second call
     * does nothing.
     */
    fun releseMedia() {
        if (media != null) {
            if (media!!.isPlaying) {
                media!!.stop()
            }
            media!!.release()
            media = null
        }
    }

    /**
     * Ends whatever is active: a recording is stopped and kept as READYPLAY, and playback is
     * stopped. INITIAL and READYPLAY are left unchanged.
     */
    fun backFinish() {
        if (recoderState == RECODING) {
            stopRecoding()
        } else if (recoderState == PLAYING) {
            Log.d("AudioFragment", "backFinish media!!.stop currentThreadName = " + Thread.currentThread().name)
            releseMedia()
            playingStop()
        }
    }
}
