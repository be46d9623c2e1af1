/*
 * Holds one reply to the current user. duiaTopicTime formats replyTime against serverTime through
 * a new TopicPublic, and replyContent gives a preview text for the reply.
 */
package com.evdanix.duiba.luntan.topiclist.entity

import android.text.TextUtils

class TopicGeneralRelyMe {

    var id: Long = 0
    var replyTime: Long = 0
    val duiaTopicTime: String
        get() {
            return TopicPublic().getDuiaTopicTime(serverTime, replyTime)
        }
    var content: String? = null
    /**
     * Defaults to empty, so a reply with no audio gets no voice placeholder.
     */
    var audio: String? = ""
    var topicId: Int = 0
    var source: Int = 0
    var appName: String? = null
    var appType: Int = 0
    var isRead: Int = 0
    var replyUserId: Int = 0
    var groupId: Int = 0
    var cateId: Int = 0
    var replyUser: ReplyUserBean? = null
    var serverTime: Long = 0
    var floor: Int = 0
    var forContent: String? = null
    var imgs: List<*>? = null
    var forImgs: List<*>? = null

    /**
     * Empty content falls back to an image placeholder, then a voice placeholder. Otherwise the
     * getter rewrites the content field itself, e.g. "hi[#a#]" becomes "hilt_a". Later calls find
     * no markers left.
     */
    val replyContent: String?
        get() {
            if (TextUtils.isEmpty(content)) {
                // Elvis binds tighter than the comparison, so null imgs counts as size 0.
                if (imgs?.size ?: 0 > 0) {
                    return "[图片]"
                } else if (!TextUtils.isEmpty(audio)) {
                    return "[语音]"
                }
            } else {
                content = content!!.replace("[#", "lt_")
                content = content!!.replace("#]", "")
            }
            // Returns the content unchanged (null or empty) when it is empty and there are no
            // images or audio.
            return content
        }

    class ReplyUserBean {

        var mobileStatus: Int = 0
        var picUrl: String? = null
        var id: Int = 0
        var username: String? = null
        var mobile: String? = null
        var email: String? = null
        var personBkg: String? = null
        var medal: String? = null
    }
}
