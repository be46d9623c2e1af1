package com.evdanix.duiavideomiddle.danmu

import android.content.Context
import android.util.AttributeSet

import master.flame.danmaku.ui.widget.DanmakuView

/**
 * 弹幕View
 */
class DuiaDanmakuView : DanmakuView {
    /**
     * These constructors only forward to DanmakuView so the view can be created from code or
     * inflated from XML.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
