package com.evdanix.duiba.base_core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Root layout that tells when the soft keyboard opens (with its height) or closes, from the part
 * of the window left visible on each layout pass.
 */
class SoftKeyboardListennerRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {

    interface OnKeyBoardSwitchListener {
        fun onShow(keyboardHeight: Int)
        fun onHide()
    }

    private var listener: OnKeyBoardSwitchListener? = null
    private var shown = false

    fun setOnKeyBoardSwitchListener(listener: OnKeyBoardSwitchListener?) {
        this.listener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val frame = Rect()
        getWindowVisibleDisplayFrame(frame)
        val screenHeight = rootView.height
        val keyboardHeight = screenHeight - frame.bottom
        val show = keyboardHeight > screenHeight / 4
        if (show != shown) {
            shown = show
            if (show) listener?.onShow(keyboardHeight) else listener?.onHide()
        }
    }
}
