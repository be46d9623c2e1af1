package com.evdanix.duiba.base_core.kt.ext

import android.media.MediaPlayer
import java.util.Collections
import java.util.WeakHashMap

// The url each player was last given, kept beside the player (a MediaPlayer can't tell its source).
private val playerUrls: MutableMap<MediaPlayer, String> = Collections.synchronizedMap(WeakHashMap())

/** The url this player plays, as set by its user; "" before one is set. */
var MediaPlayer.url: String
    get() = playerUrls[this] ?: ""
    set(value) {
        playerUrls[this] = value
    }
