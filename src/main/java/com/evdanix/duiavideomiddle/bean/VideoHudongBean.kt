/*
 * Interaction record for a video section with ids, content, time, type, an already-handled flag
 * and optional message list; toString leaves out the message list.
 */
package com.evdanix.duiavideomiddle.bean

class VideoHudongBean(
    var chapterId: Int? = 0,
    var content: String? = "",
    var courseId: Int? = 0,
    var sectionId: Int? = 0,
    var time: Int? = 0,
    var userId: Int? = 0,
    var type: Int? = 0,
    var id:Int?=0,
    var hudongAlready:Boolean=false,
    var interactionMessageList: List<InteractionMessage>? = null//一键三连等互动的消息
) {
    /**
     * Nested holder for one interaction message string.
     */
    class InteractionMessage(var message: String? = "")

    override fun toString(): String {
        return "VideoHudongBean(chapterId=$chapterId, content=$content, courseId=$courseId, sectionId=$sectionId, time=$time, userId=$userId, type=$type, id=$id, hudongAlready=$hudongAlready)"
    }
}
