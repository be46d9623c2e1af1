/*
 * Extends the library's DanmakuView: the constructors pass straight through, and one helper adds a
 * plain text item timed at the view's current time.
 */
package com.evdanix.duiavideomiddle.danmu

import android.content.Context
import android.util.AttributeSet

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.ui.widget.DanmakuView

/**
 * 弹幕View
 */
class DuiaDanmakuView : DanmakuView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Adds a text item of the type and colour, shown from now. */
    fun addDanma(type: Int, color: Int, text: String) {
        val item = BaseDanmaku(type)
        item.text = text
        item.textColor = color
        item.setTime(currentTime)
        addDanmaku(item)
    }
}
