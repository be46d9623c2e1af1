/*
 * Builds a bottom bar of a pause button, seek bar, time text and full-screen button in code;
 * setAnchorView then lays the whole view over the anchor. show starts a once-a-second progress
 * refresh on a main-thread handler and schedules hide, and hide cancels both. Every player action
 * returns early until setMediaPlayer has run. playState lives in the companion, so one value is
 * shared by all controllers.
 */
package com.evdanix.qbank.view.videoview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.evdanix.qbank.utils.TimeFormatter

/**
 * Play/pause, progress and full-screen controls laid over the video analysis player; it drives
 * the player through MediaPlayerControl and hides itself after a while.
 */
class QbankMediaController(context: Context) : FrameLayout(context) {

    interface MediaPlayerControl {
        fun start()
        fun pause()
        fun getDuration(): Int
        fun getCurrentPosition(): Int
        fun seekTo(pos: Int)
        fun isPlaying(): Boolean
        fun getBufferPercentage(): Int
        fun canPause(): Boolean
        fun canSeekBackward(): Boolean
        fun canSeekForward(): Boolean
        fun toggleFullScreen()
    }

    companion object {
        /** 0 not started, 1 playing, 2 paused, 3 completed. */
        @JvmStatic
        var playState = 0
        private const val DEFAULT_TIMEOUT = 3000
    }

    private var player: MediaPlayerControl? = null
    private var anchor: ViewGroup? = null
    private val handler = Handler(Looper.getMainLooper())
    private val pauseButton = ImageView(context)
    private val fullButton = ImageView(context)
    private val seekBar = SeekBar(context)
    private val timeText = TextView(context)
    private val hideRunnable = Runnable { hide() }
    /**
     * Reposts itself only while visible, so the loop ends once hide sets the view to GONE.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            if (isShowing()) handler.postDelayed(this, 1000)
        }
    }

    init {
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.addView(pauseButton)
        bar.addView(seekBar, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(timeText)
        bar.addView(fullButton)
        addView(bar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        pauseButton.setOnClickListener { doPauseResume(); show() }
        fullButton.setOnClickListener { player?.toggleFullScreen() }
        // A 0..1000 range makes progress a count of thousandths of the duration.
        seekBar.max = 1000
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                val p = player ?: return
                // Only user drags seek. Example: a 120000 ms duration at progress 250 seeks to
                // 30000; the Long product keeps long videos from overflowing Int.
                if (fromUser && p.getDuration() > 0) p.seekTo((p.getDuration().toLong() * progress / 1000).toInt())
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
        // Hidden until show is first called.
        visibility = View.GONE
    }

    fun setMediaPlayer(player: MediaPlayerControl) {
        this.player = player
    }

    fun setAnchorView(view: ViewGroup) {
        (parent as? ViewGroup)?.removeView(this)
        anchor = view
        view.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun isShowing() = visibility == View.VISIBLE

    fun show() = show(DEFAULT_TIMEOUT)

    /** Shows the controls; a timeout of Int.MAX_VALUE keeps them until hide. */
    fun show(timeout: Int) {
        visibility = View.VISIBLE
        pauseButton.isSelected = player?.isPlaying() == true
        // Removing before posting keeps a single progress loop running however often show is
        // called.
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
        handler.removeCallbacks(hideRunnable)
        // Every show restarts the hide countdown, so each tap on the pause button gives another
        // three seconds.
        if (timeout != Int.MAX_VALUE) handler.postDelayed(hideRunnable, timeout.toLong())
    }

    fun hide() {
        visibility = View.GONE
        handler.removeCallbacks(progressRunnable)
        handler.removeCallbacks(hideRunnable)
    }

    fun doPauseResume() {
        val p = player ?: return
        if (p.isPlaying()) {
            p.pause()
            playState = 2
        } else {
            p.start()
            playState = 1
        }
        // Reads isPlaying after the call, so the icon follows the player's real state rather than
        // the intended one.
        pauseButton.isSelected = p.isPlaying()
    }

    fun onPlayComplete() {
        playState = 3
        pauseButton.isSelected = false
        updateProgress()
        // After completion the controls stay visible until hide is called.
        show(Int.MAX_VALUE)
    }

    private fun updateProgress() {
        val p = player ?: return
        val duration = p.getDuration()
        val position = p.getCurrentPosition()
        // A zero duration leaves the bar unchanged instead of dividing by zero. Example: 45000 of
        // 90000 ms gives 500.
        if (duration > 0) seekBar.progress = (position.toLong() * 1000 / duration).toInt()
        // The buffer percentage, 0..100, is scaled by 10 to the bar's 0..1000 range.
        seekBar.secondaryProgress = p.getBufferPercentage() * 10
        timeText.text = TimeFormatter.format(duration.toLong(), position.toLong())
    }
}
