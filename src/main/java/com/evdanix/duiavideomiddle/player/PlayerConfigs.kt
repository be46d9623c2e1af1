package com.evdanix.duiavideomiddle.player

/** Preference keys of the player (SPUtils). */
object PlayerConfigs {
    const val EXTRA_BOOLEAN_DANMU = "EXTRA_BOOLEAN_DANMU"
    /** 1: the "playing on mobile data" hint was turned off */
    const val EXTRA_INT_VIDEO_MOBILE_INFO = "EXTRA_INT_VIDEO_MOBILE_INFO"
}
