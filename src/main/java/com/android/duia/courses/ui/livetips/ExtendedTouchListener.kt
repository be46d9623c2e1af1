/*
 * Turns a press and release on a view into one of four directional callbacks: onTouch stores the
 * down point, then on release compare picks the dominant axis and direction, and onTouch passes
 * the event to the matching abstract method.
 */
package com.android.duia.courses.ui.livetips

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

abstract class ExtendedTouchListener : View.OnTouchListener {

    /**
     * Down point in view-local pixels, truncated to Int; written on ACTION_DOWN and read by
     * compare on ACTION_UP.
     */
    private var preX = 0
    private var preY = 0
    /**
     * Null until the first onTouch fills it from the view's context; compare unwraps it, so
     * compare must only run from onTouch.
     */
    private var touchSlop: Int? = null

    private val MOVE_LEFT = 1011
    private val MOVE_RIGHT = 1012
    private val MOVE_TOP = 1013
    private val MOVE_BOTTOM = 1014

    /**
     * Returns -1 when the dominant axis moved less than the touch slop. A positive offset past 10
     * px maps to MOVE_RIGHT, e.g. x 100 to 160 gives MOVE_RIGHT; an upward swipe (y 200 to 120)
     * gives MOVE_TOP.
     */
    private fun compare(x: Int, y: Int): Int {
        val offsetX = x - preX
        val offsetY = y - preY
        // Equal offsets fall to the vertical branch, e.g. a move of (30, 30) is judged as up or
        // down.
        if (Math.abs(offsetX) > Math.abs(offsetY)) {
            if (Math.abs(offsetX) < touchSlop!!)
                return -1
            return if (offsetX > 10)
                MOVE_RIGHT
            else
                MOVE_LEFT
        } else {
            if (Math.abs(offsetY) < touchSlop!!)
                return -1
            return if (offsetY > 10)
                MOVE_BOTTOM
            else
                MOVE_TOP
        }
    }

    abstract fun onLeftTouch(event: MotionEvent?)
    abstract fun onRightTouch(event: MotionEvent?)
    abstract fun onTopTouch(event: MotionEvent?)
    abstract fun onBottomTouch(event: MotionEvent?)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (touchSlop == null) {
            touchSlop = ViewConfiguration.get(v.context).scaledTouchSlop
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                preX = event.x.toInt()
                preY = event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                val move = compare(event.x.toInt(), event.y.toInt())
                // A swipe returns true and consumes the release; a release inside the slop returns
                // false, so the view can still handle it, for example as a click.
                if (move == MOVE_LEFT) onLeftTouch(event)
                else if (move == MOVE_RIGHT) onRightTouch(event)
                else if (move == MOVE_TOP) onTopTouch(event)
                else if (move == MOVE_BOTTOM) onBottomTouch(event)
                else return false
                return true
            }
        }
        // Down and every other action return false, leaving them to the view's own touch handling.
        return false
    }

}
