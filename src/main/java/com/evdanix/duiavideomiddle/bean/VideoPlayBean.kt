/*
 * Holds a mutable, nullable chapter id and lecture id that both default to 0, and prints them
 * through toString.
 */
package com.evdanix.duiavideomiddle.bean

class VideoPlayBean(
    var chapterId: Long? = 0,
    var lectureId: Long? = 0,
) {
    override fun toString(): String {
        return "VideoPlayBean(chapterId=$chapterId,lectureId=$lectureId)"
    }
}
