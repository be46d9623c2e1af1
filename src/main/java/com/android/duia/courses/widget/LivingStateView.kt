package com.android.duia.courses.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.duia.courses.R

/**
 * The state of a public class in progress: the living badge, with a red packet when the class
 * hands one out (layout_living_red_packet).
 */
class LivingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val redPacket: ImageView

    /** Whether the red packet shows beside the badge. */
    var showRedPacket: Boolean = false
        set(value) {
            field = value
            redPacket.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_living_red_packet, this, true)
        redPacket = findViewById(R.id.ssx_course_iv_living_red_packet)
        redPacket.visibility = View.GONE
    }
}
