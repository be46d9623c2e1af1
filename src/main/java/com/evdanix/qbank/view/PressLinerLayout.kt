/*
 * Reports a pressed state to a listener: it turns true only after the finger stays down for the
 * tap timeout, and is cleared when the finger leaves the bounds, lifts or the gesture is
 * cancelled. The delayed CheckForPress runnable is posted on down and removed on each exit path,
 * so a quick tap never reports true.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout

class PressLinerLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var checkForPress: CheckForPress = CheckForPress()

    private var downX: Float = 0.0f

    private var downY: Float = 0.0f


    /**
     * Fetched lazily on the first move and then cached; zero means not yet fetched.
     */
    private var touchSlop: Int = 0
    var pressState = false
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.e("presss_ACTION_DOWN","x==${event.x}  y==${event.y}")
                postDelayed(checkForPress, ViewConfiguration.getTapTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> {
                Log.e("presss_ACTION_MOVE","x==${event.x}  y==${event.y}")
                if (touchSlop == 0) {
                    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                }
                if (!this.pointInView(event.x, event.y, touchSlop.toFloat())) {
                    Log.e("presss_ACTION_MOVE","removeCallbacks")
                    removeCallbacks(this.checkForPress)
                    setPress(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                Log.e("presss_ACTION_UP","removeCallbacks")
                removeCallbacks(this.checkForPress)
                Log.e("presss_ACTION_U","setPress(false)")
                setPress(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.e("presss_ACTION_CANCEL","setPress(false)")
                removeCallbacks(this.checkForPress)
                // Unlike UP, a cancel notifies the listener only if a press was reported.
                if (pressState) {
                    setPress(false)
                }
            }

        }

        // MOVE, UP and CANCEL reach this method only if the superclass consumed DOWN, which for a
        // plain view requires it to be clickable.
        return super.onTouchEvent(event)
    }

    /**
     * Must be set through setPressListener before any touch, since setPress calls it and reading
     * an unset lateinit throws.
     */
    lateinit var onPressListenter: (Boolean) -> Unit
    override fun pointInView(localX: Float, localY: Float, slop: Float): Boolean {
        // Bounds are widened by slop on every side; a 200 px wide view with slop 16 accepts x from
        // -16 up to just below 216.
        return localX >= -slop && localY >= -slop && localX < (((this.right - this.left) + slop)) && localY < (((this.bottom - this.top) + slop))
    }

    inner class CheckForPress : Runnable {
        override fun run() {
            Log.e("presss_ACTION","setPress(true)")
            setPress(true)
        }
    }

    fun setPress(b: Boolean) {
        pressState = b
        onPressListenter(b)
    }

    fun setPressListener(lis: (Boolean) -> Unit) {
        onPressListenter = lis
    }
}
