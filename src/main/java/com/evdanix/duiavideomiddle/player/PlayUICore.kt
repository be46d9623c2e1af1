package com.evdanix.duiavideomiddle.player

import com.evdanix.modulevideo.utils.GSYVideoType

/**
 * Global settings of the player library, applied once per process.
 */
object PlayUICore {
    private var inited = false

    @JvmStatic
    fun initGSY() {
        if (inited) return
        inited = true
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
    }
}
