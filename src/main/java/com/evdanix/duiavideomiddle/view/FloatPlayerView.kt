package com.evdanix.duiavideomiddle.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The float window's content: holds the float player (or its last frame while playback moves back
 * to the page). The window opens 240dp wide (FloatWindowUtil); wider than that it is the big size.
 */
class FloatPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun isBig(): Boolean = width > SMALL_WIDTH_DP * resources.displayMetrics.density

    companion object {
        private const val SMALL_WIDTH_DP = 240
    }
}
