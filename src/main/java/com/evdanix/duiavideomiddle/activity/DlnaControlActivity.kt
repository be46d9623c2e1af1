package com.evdanix.duiavideomiddle.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.base.viewModel.DlnaControlViewModel
import com.evdanix.duiavideomiddle.cling.ClingManager

/**
 * Tag keys used to tell the DLNA volume and progress apart.
 */
const val TAG_DLNA_VOLUME = "tag_dlna_volume"

const val TAG_DLNA_PROGRESS = "tag_dlna_progress"

/**
 * The cast control screen: opened from the player's cast window once a renderer is chosen, it
 * sends the lesson (the uri and title ClingManager keeps) to the renderer through its
 * DlnaControlViewModel, starts it at the "progress" extra (seconds) and offers play, pause and
 * stop; stopping or leaving ends the cast.
 */
class DlnaControlActivity : AppCompatActivity() {

    private lateinit var tvState: TextView
    private lateinit var viewModel: DlnaControlViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dlna_control)
        viewModel = ViewModelProvider(this).get(DlnaControlViewModel::class.java)
        tvState = findViewById(R.id.tv_dlna_state)
        findViewById<TextView>(R.id.tv_dlna_title).text = ClingManager.getInstance().title
        findViewById<TextView>(R.id.tv_dlna_device).text =
            ClingManager.getInstance().selectedDevice?.details?.friendlyName ?: ""
        val progress = intent.getIntExtra("progress", 0)
        // the renderer took the lesson: it starts where the phone left off
        viewModel.videoInfo.observe(this) { ok ->
            if (ok) {
                viewModel.seekProgress(progress)
                viewModel.play()
            } else {
                tvState.setText(R.string.video_cast_failed)
            }
        }
        viewModel.playResponse.observe(this) { ok -> report("play", ok) }
        viewModel.pauseResponse.observe(this) { ok -> report("pause", ok) }
        viewModel.playNew()
        findViewById<View>(R.id.iv_dlna_play).setOnClickListener { viewModel.play() }
        findViewById<View>(R.id.iv_dlna_pause).setOnClickListener { viewModel.pause() }
        findViewById<View>(R.id.tv_dlna_exit).setOnClickListener {
            viewModel.stop()
            finish()
        }
    }

    private fun report(tag: String, ok: Boolean) {
        Log.i("DlnaControlActivity", "$tag $ok")
        if (!ok) tvState.setText(R.string.video_cast_failed)
    }
}
