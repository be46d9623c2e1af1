package com.evdanix.qbank.view.videoview

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The video of a question's video analysis: the platform VideoView, which the screen releases
 * when it closes.
 */
class QbankVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    VideoView(context, attrs, defStyle) {

    fun release() {
        stopPlayback()
    }
}
