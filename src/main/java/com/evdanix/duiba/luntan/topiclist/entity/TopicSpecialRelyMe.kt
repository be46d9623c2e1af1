/*
 * Holds one reply record for a special topic, as returned by getTopicListRplyThisUserSpecial.
 */
package com.evdanix.duiba.luntan.topiclist.entity

class TopicSpecialRelyMe {
    /**
     * id : 12
     * shareTopicId : 44758
     * content : Publish
     * replyTime : 1540468000000
     * floor : 3
     * forContent : dddd
     * imgs : []
     * forImgs : []
     */

    var id: Int = 0
    var shareTopicId: Int = 0
    var content: String? = null
    var replyUser: ReplyUserBean? = null
    /**
     * The value is kept as a String, so callers must parse it.
     */
    var replyTime: String? = null
    var floor: Int = 0
    var forContent: String? = null
    var imgs: MutableList<String>? = null
    var forImgs: MutableList<String>? = null
    /**
     * replyUserId : 123
     */

    var replyUserId: Int = 0

    /**
     * Author details, referenced through replyUser.
     */
    class ReplyUserBean {
        var id: Int = 0
        var username: String? = null
        var picUrl: String? = null
        var medal: String? = null
    }
}
