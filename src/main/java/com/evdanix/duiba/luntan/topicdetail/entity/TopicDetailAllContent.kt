/*
 * All-string view of a topic's detail. Every field defaults to an empty string, except
 * activityStatus at -1 and replyStatus at the not-banned code.
 */
package com.evdanix.duiba.luntan.topicdetail.entity

class TopicDetailAllContent {
    var topicCreator:String = ""
    var isJoin:String = ""
    var upNum:String = "" //点赞数
    var isPraise:String = "" //是否点赞
    var isCollect:String = "" //是否收藏
    var title:String = "" //帖标题
    var replyNum:String = "" //回复数
    var activityStatus = -1 // 帖状态
    var viewNum:String = "" //浏览数
    /**
     * Replies count as allowed until this is set otherwise.
     */
    var replyStatus:String = REPLY_STATE_NOT_BAN
    var topicContent:String = "" //帖子详情


    /**
     * activityStatus is left out of this text.
     */
    override fun toString(): String {
        return "TopicDetailAllContent(topicCreator='$topicCreator', isJoin='$isJoin', upNum='$upNum', isPraise='$isPraise', isCollect='$isCollect', title='$title', replyNum='$replyNum', viewNum='$viewNum', replyStatus='$replyStatus', topicContent='$topicContent')"
    }

    companion object {
        const val REPLY_STATE_NOT_BAN = "1"
    }
}
