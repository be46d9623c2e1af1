package com.evdanix.duiavideomiddle.hepler

import com.evdanix.modulevideo.model.VideoOptionModel

/**
 * Global state of the video module shared by the players, the lists and VideoHelper.
 */
object VideoConfig {
    /** Lessons are locked (download and play need the lesson's right); kept by VideoAuth */
    var hasLock: Boolean = false
        set(value) {
            field = value
            com.evdanix.duiavideomiddle.player.VideoAuth.saveLock(value)
        }
}

/** ijk kernel categories */
private const val OPT_CATEGORY_FORMAT = 1
private const val OPT_CATEGORY_PLAYER = 4

/**
 * Kernel options for a source of the given definition: accurate seek and reconnects for all;
 * frames may be dropped for the higher definitions (3 and up) when decoding falls behind.
 */
fun buildVideoOption(sourceType: Int): List<VideoOptionModel> {
    val list = ArrayList<VideoOptionModel>()
    list.add(VideoOptionModel(OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1))
    list.add(VideoOptionModel(OPT_CATEGORY_FORMAT, "reconnect", 1))
    list.add(VideoOptionModel(OPT_CATEGORY_FORMAT, "dns_cache_clear", 1))
    list.add(VideoOptionModel(OPT_CATEGORY_PLAYER, "framedrop", if (sourceType >= 3) 1 else 0))
    return list
}
