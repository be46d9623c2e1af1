package com.evdanix.duiavideomiddle.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import callback.ImageLoader
import callback.LoginUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.cling.ClingManager

/**
 * Tag keys used to tell the DLNA volume and progress apart.
 */
const val TAG_DLNA_VOLUME = "tag_dlna_volume"

const val TAG_DLNA_PROGRESS = "tag_dlna_progress"

/**
 * The cast control screen: opened from the player's cast window once a renderer is chosen, it
 * sends the lesson (the uri and title ClingManager keeps) to the renderer, starts it at the
 * "progress" extra (seconds) and offers play, pause and stop; stopping or leaving ends the cast.
 */
class DlnaControlActivity : AppCompatActivity() {

    private lateinit var tvState: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dlna_control)
        tvState = findViewById(R.id.tv_dlna_state)
        findViewById<TextView>(R.id.tv_dlna_title).text = ClingManager.getInstance().title
        findViewById<TextView>(R.id.tv_dlna_device).text =
            ClingManager.getInstance().selectedDevice?.details?.friendlyName ?: ""
        val progress = intent.getIntExtra("progress", 0)
        ClingManager.getInstance().setMediaUri(object : ImageLoader {
            override fun success(response: LoginUtils<*>?) {
                ClingManager.getInstance().seek(progress * 1000L, report(TAG_DLNA_PROGRESS))
                ClingManager.getInstance().play(report("play"))
            }

            override fun failure(response: LoginUtils<*>?) {
                show(response)
            }
        })
        findViewById<View>(R.id.iv_dlna_play).setOnClickListener {
            ClingManager.getInstance().play(report("play"))
        }
        findViewById<View>(R.id.iv_dlna_pause).setOnClickListener {
            ClingManager.getInstance().pause(report("pause"))
        }
        findViewById<View>(R.id.tv_dlna_exit).setOnClickListener {
            ClingManager.getInstance().stopPlayback(report("stop"))
            finish()
        }
    }

    private fun report(tag: String) = object : ImageLoader {
        override fun success(response: LoginUtils<*>?) {
            Log.i("DlnaControlActivity", "$tag ok")
        }

        override fun failure(response: LoginUtils<*>?) {
            show(response)
        }
    }

    private fun show(response: LoginUtils<*>?) {
        runOnUiThread { tvState.text = response?.response?.toString() ?: "" }
    }
}
