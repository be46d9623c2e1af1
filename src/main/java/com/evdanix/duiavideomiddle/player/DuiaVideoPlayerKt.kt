@file:JvmName("DuiaVideoPlayerKt")

package com.evdanix.duiavideomiddle.player

/**
 * Tag strings shared by the player code.
 */
const val TAG_UI_SHOW = "tag_ui_show"
const val TAG_POP_SHOW = "tag_pop_show"
const val TAG_CONTROLLER_SHOW = "tag_controller_show"

/**
 * The milliseconds of a player time text ("mm:ss" or "hh:mm:ss"); 0 when it is not one.
 */
val String.timeMillis: Int
    get() {
        val parts = trim().split(":")
        var seconds = 0
        for (p in parts) {
            seconds = seconds * 60 + (p.trim().toIntOrNull() ?: return 0)
        }
        return seconds * 1000
    }
