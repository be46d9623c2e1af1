package com.evdanix.duiavideomiddle.player

import android.graphics.Color
import master.flame.danmaku.danmaku.model.BaseDanmaku

/** Builds the danmaku items the player sends itself. */
object Factory {
    private val parseImpl = DanmakuParseImpl()

    @JvmStatic
    fun getDanmakuParseImpl(): DanmakuParseImpl = parseImpl

    class DanmakuParseImpl {
        /** A scrolling item with the text; the user's own items get a border. */
        fun createDanmaku(isMine: Boolean, text: String): BaseDanmaku {
            val item = BaseDanmaku(BaseDanmaku.TYPE_SCROLL_RL)
            item.text = text
            item.textColor = Color.WHITE
            item.textShadowColor = Color.BLACK
            item.borderColor = if (isMine) Color.WHITE else Color.TRANSPARENT
            return item
        }
    }
}
