/*
 * A FrameLayout that plays one question's explanation audio through the shared AudioPlayerManager
 * singleton, with a play/pause button, a seek bar and elapsed and total time labels. setVoiceData
 * must run before any click or playerStart, because titleEntity is lateinit. playerStart registers
 * progress, loading, completion and error listeners that update the widgets and write progress and
 * total time back into titleEntity, so a rebound view can resume. When mPaperMode is 3 and
 * mPaperState is -1, 0 or 2, the view restricts control: no seeking, no pausing, no replay of
 * fully heard audio, and stored progress never drops.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.utils.AudioPlayerManager
import com.evdanix.qbank.utils.TimeFormatter

class QbankAnswerVoiceView : FrameLayout {
    var mPaperMode: Int = 0
    /**
     * Starts true, so the seek bar ignores touches until the loading listener reports the audio
     * ready and decides the mode.
     */
    var isBanSliding = true
    var mPaperState: Int = 0
    lateinit var titleEntity: TitleEntity

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() {
        // Returning true consumes the touch, so the bar cannot be dragged while sliding is banned.
        seekbar.setOnTouchListener { v, event -> isBanSliding }
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                tv_voice_progress_time.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group41))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                tv_voice_progress_time.setTextColor(context.resources.getColor(R.color.qbank_c_909399))
                // Saves the dragged position before seeking, so later progress callbacks and
                // restarts continue from it; the value is on the 0 to 1000 scale the loading
                // listener sets as max.
                titleEntity.currentProgress = seekBar!!.progress
                AudioPlayerManager.getInstance().seekTo(seekBar.progress)
            }
        })

        rl_play.setOnClickListener {
            // In the restricted mode a click on audio that is already playing is ignored, so it
            // cannot be paused.
            if (mPaperMode == 3) {
                if (mPaperState == -1 || mPaperState == 2 || mPaperState == 0) {
                    if (AudioPlayerManager.getInstance().isPlaying(titleEntity.desAudio)) {
                        return@setOnClickListener
                    }
                }
            }
            if (mPaperMode == 3) {
                if (mPaperState == -1 || mPaperState == 2 || mPaperState == 0) {
                    // A stored progress of 1000 equals the bar's max, meaning the audio was heard
                    // to the end, so the restricted mode refuses to replay it.
                    if (!TextUtils.isEmpty(titleEntity.desAudio) && titleEntity.currentProgress == 1000) {
                        return@setOnClickListener
                    }
                }
            }
            if (AudioPlayerManager.getInstance().isPlaying(titleEntity.desAudio)) {
                AudioPlayerManager.getInstance().pause()
                iv_play.setImageResource(R.drawable.nqbank_yuyin_play_daynighht)
            } else {
                // Starts playback only with a network connection; otherwise it shows the
                // no-network toast.
                if (NetworkUtils.isConnected())
                    playerStart()
                else
                    Toast.makeText(context, R.string.qbank_no_network, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Records at playerStart whether this audio was already playing; if it was not, the loading
     * listener seeks to the saved progress once loading ends.
     */
    private var isPlayer = false

    /**
     * 初始化View
     */
    private fun initView(context: Context) {
        // Attaches the layout to this view, which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.nqbank_answer_voice_layout, this, true)
        rl_play = findViewById(R.id.rl_play)
        iv_loading = findViewById(R.id.iv_loading)
        iv_play = findViewById(R.id.iv_play)
        seekbar = findViewById(R.id.seekbar)
        tv_voice_unstar = findViewById(R.id.tv_voice_unstar)
        tv_voice_progress_time = findViewById(R.id.tv_voice_progress_time)
        tv_voice_total_time = findViewById(R.id.tv_voice_total_time)
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.nqbank_rotate_anim)
        // The linear interpolator keeps the loading spinner turning at a constant speed.
        lin = LinearInterpolator()
        operatingAnim.interpolator = lin
        initListener()
    }

    lateinit var seekbar: SeekBar
    lateinit var tv_voice_total_time: TextView
    lateinit var tv_voice_progress_time: TextView
    lateinit var iv_play: ImageView
    lateinit var iv_loading: ImageView
    lateinit var rl_play: RelativeLayout
    lateinit var tv_voice_unstar: TextView
    lateinit var operatingAnim: Animation
    lateinit var lin: LinearInterpolator


    /**
     * 加载完毕
     */
    fun finshloading() {
        tv_voice_unstar.visibility = View.GONE
        iv_loading.clearAnimation()
        iv_loading.visibility = View.GONE
    }

    /**
     * 加载中
     */
    fun loading() {
        iv_loading.visibility = View.VISIBLE
        iv_loading.startAnimation(operatingAnim)
    }

    /**
     * 若正在播放该音频则暂停
     */
    fun pause(url: String) {
        if (AudioPlayerManager.getInstance().isPlaying(url)) {
            AudioPlayerManager.getInstance().pause()
            iv_play.setImageResource(R.drawable.nqbank_yuyin_play_daynighht)
        }
    }

    /**
     * 加载正在进行时，停止
     */
    fun pauseOnLoading() {
        // Hides the spinner first, then pauses the shared player whatever audio it holds.
        finshloading()
        AudioPlayerManager.getInstance().pause()
        iv_play.setImageResource(R.drawable.nqbank_yuyin_play_daynighht)
    }


    /**
     * 开始播放
     */
    fun playerStart() {

        isPlayer = AudioPlayerManager.getInstance().isPlaying(titleEntity.desAudio)

        AudioPlayerManager.getInstance().play(titleEntity.desAudio, AudioPlayerManager.ProgressListener { progress, currentPosition ->
            if (titleEntity != null && AudioPlayerManager.getInstance().isCurrentAudio(titleEntity.desAudio)) {
                seekbar.setProgress(progress)
                tv_voice_progress_time.setText(TimeFormatter.formatTime(currentPosition.toLong(), false))
                if (mPaperMode == 3) {
                    if (mPaperState == -1 || mPaperState == 2 || mPaperState == 0) {
                        // In the restricted mode a lower progress is shown but not saved, so the
                        // stored value only rises: with 600 stored, a callback of 400 leaves 600.
                        if (progress < titleEntity.currentProgress!!) {
                            return@ProgressListener
                        }
                    }
                }
                titleEntity.currentProgress = progress
            }
        }, AudioPlayerManager.LoadingListener { mediaPlayer, isLoading ->
            if (isLoading!!) {
                loading()
            } else {
                // Puts the bar and currentProgress on a 0 to 1000 scale, matching the 1000 check
                // in the click listener.
                seekbar.max = 1000
                finshloading()
                tv_voice_progress_time.visibility = View.VISIBLE
                tv_voice_total_time.visibility = View.VISIBLE
                if (mPaperMode == 3 && (mPaperState == -1 || mPaperState == 2 || mPaperState == 0)) {
                    isBanSliding = true
                    iv_play.setImageResource(R.drawable.nqbank_yuyun_stop_huise_daynight)
                } else {
                    isBanSliding = false
                    iv_play.setImageResource(R.drawable.nqbank_yuyin_stop_daynighht)
                }
                // Divides the duration by 1000 for display and for totalTime, so a duration of
                // 95000 gives 95.
                tv_voice_total_time.text = TimeFormatter.formatTime(mediaPlayer!!.duration / 1000, false)
                titleEntity.totalTime = mediaPlayer.duration.toInt() / 1000

                // Resumes from the saved progress only on a fresh start, not when the audio was
                // already playing.
                if (!isPlayer) {
                    var currentProgress = titleEntity.currentProgress
                    AudioPlayerManager.getInstance().seekTo(currentProgress)
                }
            }
        }, AudioPlayerManager.CompletionListener {
            finshloading()
            // On completion the restricted mode shows the grey play icon.
            if (mPaperMode == 3 && (mPaperState == -1 || mPaperState == 2 || mPaperState == 0)) {
                iv_play.setImageResource(R.drawable.nqbank_yuyun_play_huise_daynight)
            } else {
                iv_play.setImageResource(R.drawable.nqbank_yuyin_play_daynighht)
            }

        }, AudioPlayerManager.ErrorListener { mp, error, extra ->
            finshloading()
            // Every playback error is reported with the no-network message.
            Toast.makeText(context, R.string.qbank_no_network, Toast.LENGTH_LONG).show()
        })
    }

    /**
     * 设置语音解析的数据
     */
    fun setVoiceData(vo: TitleEntity, paperMode: Int, paperState: Int) {
        // Only stores the data and mode; the widgets change when playback starts.
        titleEntity = vo
        mPaperMode = paperMode
        mPaperState = paperState
    }
}
