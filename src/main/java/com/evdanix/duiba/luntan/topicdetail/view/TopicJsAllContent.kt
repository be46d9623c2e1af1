/*
 * Holds a topic's counters, image lists, title and status flags as nullable strings or string
 * arrays. Every setter is private, so code outside the class can only read these values, and each
 * starts as null. Counts such as upNum are strings and must be parsed before any arithmetic.
 */
package com.evdanix.duiba.luntan.topicdetail.view

class TopicJsAllContent {
    //点赞数
    var upNum: String? = null
        private set
    //浏览量
    var viewNum: String? = null
        private set
    //评论数
    var replyNum: String? = null
        private set
    //转发量
    var shareNum: String? = null
        private set
    //收藏数
    var collectNum: String? = null
        private set
    //图片集合
    var setContentImgs: Array<String>? = null
        private set
    //评论图片
    var setReplyImgs: Array<String>? = null
        private set
    //主题标题
    var title: String? = null
        private set
    //是否点赞
    var isPraise: String? = null
        private set
    //是否举报
    var isInform: String? = null
        private set
    //是否收藏
    var isCollect: String? = null
        private set
    //评论状态
    var replyStatus: String? = null
        private set
}
