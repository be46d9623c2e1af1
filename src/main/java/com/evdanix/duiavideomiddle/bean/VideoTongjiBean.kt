/*
 * Holds a mutable float timeProgress and timeCount, both required at construction, and toString
 * prints the two together.
 */
package com.evdanix.duiavideomiddle.bean

class VideoTongjiBean(
    var timeProgress: Float,
    var timeCount: Float,
) {
    override fun toString(): String {
        return "VideoTongjiBean(timeProgress=$timeProgress,timeCount=$timeCount)"
    }
}
