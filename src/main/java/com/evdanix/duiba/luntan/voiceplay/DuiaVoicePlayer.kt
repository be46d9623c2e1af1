/*
 * Plays one remote audio URL at a time through a shared Android MediaPlayer held by a single
 * instance in the companion object. startPlay normalizes the URL, creates the player once audio
 * focus is granted, and loads the source with setMediaPlayData; prepareAsync then leads to
 * onPrepared, which starts playback and resumes from a saved position. A disposable ticker started
 * by UpdateUI feeds the caller's updater on each tick and, on every tenth tick, stores the
 * position in preferences keyed by the source URL. onCompletion replays from the start and reports
 * the lesson to the forum API. stopPlay releases the player, the receiver and audio focus, and
 * resets the state.
 */
package com.evdanix.duiba.luntan.voiceplay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.kt.ext.DelegatesExt
import com.evdanix.duiba.base_core.kt.ext.toLongNoException
import com.evdanix.duiba.base_core.kt.ext.url
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.entity.EventBusDianTaiLessonedSuccess
import com.evdanix.duiba.luntan.voiceplay.entity.MediaplayStateInfo
import com.evdanix.duiba.luntan.voiceplay.entity.NonetCompleteEntity
import com.evdanix.duiba.luntan.voiceplay.view.IvoicePlayView
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.NetworkUtils2
import java.io.IOException

/**
 * Registered as every MediaPlayer listener in initMediaPlay, so one object receives prepare,
 * completion, buffering and error callbacks.
 */
class DuiaVoicePlayer : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {
    /**
     * Normalized URL of the loaded source; null or empty means nothing is loaded, which startPlay
     * treats as a first play.
     */
    var currentUrl : String? = null
    val TAG = "mediaplayer"
    lateinit var mDuiaVoicePlayer: DuiaVoicePlayer
    var voiceplayview: IvoicePlayView? = null

    /*失去焦点时暂停 */
    var afChangeListener: AudioManager.OnAudioFocusChangeListener = object : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    pause()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    pause()
                }
                // Regaining focus does nothing, so playback paused by a focus loss stays paused
                // until play is called again.
                AudioManager.AUDIOFOCUS_GAIN -> {
                }
            }
        }
    }

    /**
     * Requests permanent focus on the music stream; if it is refused, initMediaPlay creates no
     * player and later calls that check for null do nothing.
     */
    private fun requestFocus(): Boolean {
        // Request audio focus for playback
        val result = mAm.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN)
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Null until initMediaPlay gets focus and again after stopPlay.
     */
    var mediaplayer : MediaPlayer? = null

    /**
     * Progress callback kept across calls; the Boolean is false on ticker updates and true only
     * when onCompletion reports the end.
     */
    var mupdater : ((p : MediaPlayer, pause : Boolean)->Unit)? = null
    /**
     * Tick counter that drives the periodic position save; only onCompletion sets it back to zero.
     */
    var updateCounts : Int = 0
    val intervalMillisecong : Long = 1000

    /**
     * Handle of the running ticker; each start, pause, stop and completion disposes it so that
     * only one ticker runs at a time.
     */
    var timedispose : Disposable? = null
    /**
     * Replaces any running ticker with a new one that fires every intervalMillisecong (1000) via
     * interval.
     */
    fun UpdateUI(update :(p: MediaPlayer, isCompletion : Boolean)->Unit ){
        timedispose?.dispose()
        timedispose =   interval(intervalMillisecong){
            updateCounts ++
            if(updateCounts% 10 == 0){
                // Runs on ticks 10, 20, 30 and so on; the key is the prefix plus the player's url,
                // so each source keeps its own resume position.
                var currentposition by DelegatesExt.preference(ApplicationHelper.mAppContext,SHARE_KEY_BASEMEDIAPLAYPOSITION + mediaplayer!!.url ,SHARE_KEY_DEFAULT_BASEMEDIAPLAYPOSITION)//保存当前播放位置
                currentposition = mediaplayer!!.currentPosition
            }
            update(mediaplayer!!,false)
        }
    }
    /**
     * Player creation, the start-audio broadcast and the noisy-audio receiver registration all
     * happen only when focus is granted.
     */
    fun initMediaPlay(){
        if(requestFocus()){
            var broadCastHelper = LunTanBroadCastHelper()
            broadCastHelper.sendBradStartPlayAudio(ApplicationHelper.mAppContext)
            mediaplayer = MediaPlayer().also { it.setAudioStreamType(AudioManager.STREAM_MUSIC) }
            mediaplayer?.setOnBufferingUpdateListener(this)
            mediaplayer?.setOnPreparedListener (this)
            mediaplayer?.setOnCompletionListener ( this)
            mediaplayer?.setOnErrorListener (this)
            mediaplayer?.setOnBufferingUpdateListener (this)
            receiver = HeadsetDetectReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            // Registered on the application context; stopPlay unregisters it and clears the field.
            ApplicationHelper.mAppContext.registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * 缓冲更新
     */
    override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, p1: Int) {
        // p1 is the buffered percentage of the stream; it is only logged.
        Log.e("DuiaVoicePlayer","onBufferingUpdate p1 = ${p1}")
    }

    /**
     * 播放完成
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        Log.e("DuiaVoicePlayer","onCompletion")
        // Without a network connection the event is posted and the method returns, so the player
        // is not restarted and the ticker is left running.
        if (!NetworkUtils2.isConnected(ApplicationHelper.mAppContext)) {
            EventBus.getDefault().post(NonetCompleteEntity("nonet"))
            return
        }
        updateCounts = 0
        if(mupdater != null){
            // Tells the updater that playback reached the end before the restart below.
            mupdater!!.invoke(mediaPlayer!!,true)
        }
        if(timedispose != null && !timedispose!!.isDisposed)
            timedispose!!.dispose()
        // Seeks to zero and starts again, so a finished track loops.
        mediaPlayer?.seekTo(0)
        mediaPlayer?.start()

        // Reports the playing id to the server after each completed play.
        ForumHttpServer.forumHttpApi.startLessonDianTai(Voiceplayconst.PLAYING_ID.toLongNoException()).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe( object : ApiObserver<BaseModle<Int>>() {
            override fun onSuccess(baseModule: BaseModle<Int>) {
                // Elvis binds looser than plus, so a null resInfo gives S_LAST_DIAN_TAI_LESSON_NUM
                // + 2, for example 5 becomes 7.
                EventBus.getDefault().post(EventBusDianTaiLessonedSuccess(baseModule.resInfo ?: TopicDetailActivity.S_LAST_DIAN_TAI_LESSON_NUM+ 2, Voiceplayconst.PLAYING_ID.toLongNoException()))
            }
            override fun onFailure(baseModule: BaseModle<Int>?, e: Throwable) {
            }
            override fun onComplete() {
            }
            override fun onSubscribe(d: Disposable) {
            }
        })
        // Restarts the ticker that was disposed above.
        if(mupdater != null){
            UpdateUI(mupdater!!)
        }

    }

    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e("DuiaVoicePlayer","onError p1 = ${what}" + " , p2=" + extra)
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        Log.e("DuiaVoicePlayer","onPrepared")
        // Playback starts first and a saved position is applied afterwards by seeking.
        mediaPlayer?.start()
        // The url was set in setMediaPlayData before prepareAsync, so this reads the same key that
        // UpdateUI and startPlay write.
        var currentpositionnow by DelegatesExt.preference(ApplicationHelper.mAppContext,SHARE_KEY_BASEMEDIAPLAYPOSITION + mediaPlayer?.url ,SHARE_KEY_DEFAULT_BASEMEDIAPLAYPOSITION)//获取上次的播放位置
        if(currentpositionnow  > 0){
            Log.e("mediaplay"," $currentpositionnow")
            mediaPlayer?.seekTo(currentpositionnow )
        }else{
            // A saved position of zero is taken as a fresh start, and the lesson is reported to
            // the server.
            ForumHttpServer.forumHttpApi.startLessonDianTai(Voiceplayconst.PLAYING_ID.toLongNoException()).subscribeOn(
                    Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe( object : ApiObserver<BaseModle<Int>>() {
                override fun onSuccess(baseModule: BaseModle<Int>) {
                    EventBus.getDefault().post(EventBusDianTaiLessonedSuccess(baseModule.resInfo ?: TopicDetailActivity.S_LAST_DIAN_TAI_LESSON_NUM+ 2, Voiceplayconst.PLAYING_ID.toLongNoException()))
                }
                override fun onFailure(baseModule: BaseModle<Int>?, e: Throwable) {
                }
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
            })

        }
        if(mupdater != null){
            UpdateUI(mupdater!!)
        }
        EventBus.getDefault().post(VoicePlayBengin())
    }
    /**
     * Stopping the ticker first keeps it from pushing updates while paused; the player is paused
     * only if it is playing.
     */
    fun pause(){
        if(timedispose != null && !timedispose!!.isDisposed ) {
            timedispose!!.dispose()
        }
        if(mediaplayer != null && mediaplayer!!.isPlaying)  mediaplayer!!.pause()
        EventBus.getDefault().post(VoicePlayInfo())
    }

    /**
     * Does nothing when no player exists.
     */
    fun seekto(position : Int){
        mediaplayer?.seekTo(position)
    }

    /**
     * Resumes the loaded source; without a player it only sends the broadcast and the start event.
     */
    fun play(updater :((p: MediaPlayer, isCompletion : Boolean)->Unit)? = null) {
        var broadCastHelper = LunTanBroadCastHelper()
        broadCastHelper.sendBradStartPlayAudio(ApplicationHelper.mAppContext)
        EventBus.getDefault().post(MediaplayStateInfo("start"))
        if (mediaplayer != null) {
            if(!mediaplayer!!.isPlaying){
                mediaplayer!!.start()
            }
            // A null argument keeps the previously stored updater.
            if(updater != null) {
                mupdater = updater
            }

            if(mupdater != null){
                UpdateUI(mupdater!!)
            }
        }
    }

     /**
      * Reloads the player with currentUrl; prepareAsync returns at once and the start happens
      * later in onPrepared.
      */
     fun setMediaPlayData(){
        try {
            when {
                mediaplayer != null -> {
                    mediaplayer!!.reset()
                    mediaplayer!!.setDataSource(currentUrl)
                    // Stores the source URL on the player through the url extension, for use in
                    // the position preference keys.
                    mediaplayer!!.url = currentUrl!!
                    mediaplayer!!.prepareAsync()
                }
                else -> {
                }
            }
        } catch (e: IllegalArgumentException) {
            Log.e("mediaplay", "IllegalArgumentException ${e.message}")
            // Any load failure tears everything down through stopPlay, which also clears
            // currentUrl.
            stopPlay()
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            Log.e("mediaplay", "IllegalStateException ${e.message}")
            stopPlay()
            e.printStackTrace()
        } catch (e: IOException) {
            Log.e("mediaplay", "IOException ${e.message}")
            stopPlay()
            e.printStackTrace()
        }
    }

    /**
     * Decides between first load, switching source and resuming the same source by comparing the
     * normalized URL with currentUrl.
     */
    fun startPlay(urlcurrent: String? = null, updater : ((p: MediaPlayer, isCompletion : Boolean)->Unit)? = null) {
        EventBus.getDefault().post(MediaplayStateInfo("start"))
        if (urlcurrent != null && urlcurrent.isNotEmpty()) {
            // Comparisons below use this normalized form, so two spellings that normalize the same
            // count as one source.
            val checkedUrl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(urlcurrent)
            when {
                // First load returns early; playback then starts from onPrepared, not from play.
                currentUrl == null || currentUrl!!.isEmpty() -> {//当前url为空
                    currentUrl = checkedUrl
                    initMediaPlay()
                    setMediaPlayData()
                    updater?.let {
                        mupdater = it
                    }
                    return
                }
                currentUrl != checkedUrl -> {
                    // If an earlier initMediaPlay was refused focus, the player is created here
                    // instead of saving a position.
                    if (mediaplayer == null) {
                        initMediaPlay()
                    } else {
                        // Stores the outgoing source's position under its own key before the
                        // source is replaced.
                        var currentposition by DelegatesExt.preference(ApplicationHelper.mAppContext,SHARE_KEY_BASEMEDIAPLAYPOSITION + mediaplayer!!.url ,SHARE_KEY_DEFAULT_BASEMEDIAPLAYPOSITION)//保存上一个url的播放位置
                        currentposition = mediaplayer!!.currentPosition
                    }
                    currentUrl = checkedUrl
                    setMediaPlayData()
                    updater?.let {
                        mupdater = it
                    }
                    return
                }
                else -> {//当前url已经设置
                    // The source is already loaded, so control falls through to play to resume it.
                    updater?.let {
                        mupdater = it
                    }
                }
            }
        }else{
            // With no URL the ticker is stopped here, and play restarts it if an updater is
            // stored.
            updater?.let {
                mupdater = it
            }
            if(timedispose != null && !timedispose!!.isDisposed)
                timedispose!!.dispose()
        }
        // Called without an argument, so it uses the stored mupdater.
        play()


    }

    /**
     * Set by initMediaPlay and nulled by stopPlay, so the check in stopPlay unregisters it only
     * once.
     */
    private var receiver: BroadcastReceiver? = null
    /*释放焦点*/
    fun stopPlay(){
        // Disposes the ticker before nulling the player, because a tick uses mediaplayer!!.
        if(timedispose != null && !timedispose!!.isDisposed)
            timedispose!!.dispose()

        if(mediaplayer != null){
            mediaplayer!!.stop()
            mediaplayer!!.release()
        }
        mediaplayer = null
        receiver?.run { ApplicationHelper.mAppContext.unregisterReceiver(receiver) }
        EventBus.getDefault().post(MediaplayStateInfo("stop"))
        // Focus is given up even when no player was created.
        mAm.abandonAudioFocus(afChangeListener)
        mupdater = null
        // Clearing the URL makes the next startPlay take the first-load path.
        currentUrl = null
        receiver =  null
    }

    /**
     * Holds the shared instance together with the preference key pieces and the AudioManager.
     */
    companion object {
        /**
         * Prefix of the per-URL position keys; it can be changed only inside the class.
         */
        var SHARE_KEY_BASEMEDIAPLAYPOSITION = "voiceplay"
            private set
        val SHARE_KEY_DEFAULT_BASEMEDIAPLAYPOSITION = 0
        /**
         * Fetched from the application context when the companion is first used, so
         * ApplicationHelper.mAppContext must already be set.
         */
        var mAm: AudioManager = ApplicationHelper.mAppContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        /**
         * Always returns the same instance created below.
         */
        val instance: DuiaVoicePlayer
            get() {
                return mduiavoicePlayer
            }
        val mduiavoicePlayer  = DuiaVoicePlayer()
    }
}
