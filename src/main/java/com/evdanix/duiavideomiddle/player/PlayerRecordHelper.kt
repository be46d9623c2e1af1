package com.evdanix.duiavideomiddle.player

import com.blankj.utilcode.util.SPUtils

/**
 * Which player plays in the background of the app (the floating window), kept in the player's
 * preferences.
 */
object PlayerRecordHelper {
    const val KEY_BACKGROUND_PLAYING = "KEY_BOOLEAN_BACKGROUND_VIDEO_PLAYING"

    @JvmStatic
    fun checkBackGroundIfExistVideoPlaying(sp: SPUtils): Boolean = sp.getBoolean(KEY_BACKGROUND_PLAYING, false)

    @JvmStatic
    fun recordBackGroundPlaying(playing: Boolean) {
        SPUtils.getInstance().put(KEY_BACKGROUND_PLAYING, playing)
    }
}
