package com.evdanix.duiavideomiddle.player

/** Drops the second of two clicks within half a second. */
object ClickUtils {
    private var lastClick = 0L

    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClick < 500
        lastClick = now
        return fast
    }
}
