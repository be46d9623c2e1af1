package com.evdanix.modulevideo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatSeekBar
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.utils.CommonUtil

/**
 * The player's progress bar with the lesson's marks (knowledge points): each mark is a dot at its
 * time (seconds) along the bar; touching a dot away from the thumb shows its content (the nearest
 * dot's) in a bubble above it, which stays until another dot is touched, the bar is touched off the
 * dots or the player closes it. A drag seeks, from a dot too.
 */
class VideoSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /** x and width are filled in when the marks are laid out along the bar. */
    class VideoMark(var x: Float, var time: Int, var content: String, var width: Float) {
        /** The mark's time (seconds) as the player's seek text, "mm:ss". */
        val end: String
            get() = String.format("%02d:%02d", time / 60, time % 60)
    }

    private val marks = ArrayList<VideoMark>()
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var markPop: PopupWindow? = null

    fun setVideoMarks(list: List<VideoMark>) {
        marks.clear()
        marks.addAll(list)
        hideMarkPop()
        invalidate()
    }

    fun getVideoMarks(): List<VideoMark> = marks

    /** Hides the bubble of a mark; true if one was shown. */
    fun hideMarkPop(): Boolean {
        val pop = markPop ?: return false
        markPop = null
        val shown = pop.isShowing
        if (shown) pop.dismiss()
        return shown
    }

    private fun layoutMarks() {
        val duration = GSYVideoManager.instance().duration
        val track = width - paddingLeft - paddingRight
        val dot = CommonUtil.dip2px(context, 4f).toFloat()
        for (m in marks) {
            m.width = dot
            m.x = if (duration > 0) paddingLeft + track * (m.time * 1000f / duration).coerceIn(0f, 1f) else -1f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (marks.isEmpty()) return
        layoutMarks()
        val cy = height / 2f
        for (m in marks) if (m.x >= 0) canvas.drawCircle(m.x, cy, m.width / 2, markPaint)
    }

    /** The mark the finger now on the bar came down on: a lift leaves its bubble up and seeks not, a drag seeks. */
    private var downMark: VideoMark? = null
    private var downX = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) downMark = null
        if (event.action == MotionEvent.ACTION_DOWN && marks.isNotEmpty()) {
            layoutMarks()
            val slop = CommonUtil.dip2px(context, 8f)
            val thumbX = paddingLeft + (width - paddingLeft - paddingRight) * progress / max.toFloat()
            val hit = marks.filter { it.x >= 0 && Math.abs(event.x - it.x) <= slop }.minByOrNull { Math.abs(event.x - it.x) }
            // a finger on the thumb drags it, also over a dot
            if (hit != null && Math.abs(event.x - thumbX) > thumbOffset) {
                showMarkPop(hit)
                downMark = hit
                downX = event.x
                return true
            }
        }
        if (downMark != null) {
            if (event.action != MotionEvent.ACTION_MOVE || Math.abs(event.x - downX) <= ViewConfiguration.get(context).scaledTouchSlop) return true
            // the finger drags from the dot: the bar seeks as from a touch there
            downMark = null
            hideMarkPop()
            val down = MotionEvent.obtain(event)
            down.action = MotionEvent.ACTION_DOWN
            down.setLocation(downX, event.y)
            super.onTouchEvent(down)
            down.recycle()
        }
        if (event.action == MotionEvent.ACTION_DOWN) hideMarkPop()
        return super.onTouchEvent(event)
    }

    private fun showMarkPop(mark: VideoMark) {
        hideMarkPop()
        val bubble = BubbleTextView(context).apply {
            text = mark.content
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            val pad = CommonUtil.dip2px(context, 10f)
            setPadding(pad, 0, pad, 0)
        }
        bubble.measure(0, 0)
        bubble.setBubbleX(bubble.measuredWidth / 2f)
        val pop = PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        markPop = pop
        pop.showAsDropDown(this, (mark.x - bubble.measuredWidth / 2f).toInt(), -height - bubble.measuredHeight)
    }
}
