/*
 * Drag handle that turns vertical finger movement into a proposed bottom-edge position within its
 * parent and passes it to a listener, without moving itself.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils

class MoveImageView : ImageView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, height: Int) : super(context) {
        parentHeight = height
    }

    var parentHeight = -1
    var heightListener: ((Int) -> Unit)? = null
    /**
     * Set only on ACTION_DOWN, so each move is measured from the first touch point in the handle's
     * own coordinates; for example bottom 500, lastY 10 and y 40 propose 530.
     */
    var lastY = -1
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val y: Int? = event?.y?.toInt()
        val type = event?.action
        when (type) {
            MotionEvent.ACTION_MOVE -> {
                val i = y!! - lastY
                // The new bottom edge is accepted only strictly inside the band above SizeUtils.dp2px(50f)
                // and below parentHeight minus SizeUtils.dp2px(130f). Moves outside that band are dropped
                // rather than clamped.
                if (bottom + i < parentHeight - SizeUtils.dp2px(130f) && bottom + i > SizeUtils.dp2px(50f))
                    heightListener?.invoke(bottom + i)
            }
            MotionEvent.ACTION_DOWN -> {
                lastY = y!!
            }
        }
        // Consuming every event, including DOWN, is what makes the later MOVE events arrive here.
        return true
    }

    fun setHeightChangeListener(lis: (Int) -> Unit) {
        heightListener = lis
    }

}
