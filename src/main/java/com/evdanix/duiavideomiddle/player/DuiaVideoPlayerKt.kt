@file:JvmName("DuiaVideoPlayerKt")

package com.evdanix.duiavideomiddle.player

/**
 * Tag strings shared by the player code.
 */
const val TAG_UI_SHOW = "tag_ui_show"
const val TAG_POP_SHOW = "tag_pop_show"
const val TAG_CONTROLLER_SHOW = "tag_controller_show"
