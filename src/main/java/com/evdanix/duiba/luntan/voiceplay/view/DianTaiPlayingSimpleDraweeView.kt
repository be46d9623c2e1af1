package com.evdanix.duiba.luntan.voiceplay.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 论坛首页的电台播放悬浮窗（正在播放的电台封面）。
 */
class DianTaiPlayingSimpleDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SimpleDraweeView(context, attrs)
