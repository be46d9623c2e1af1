package com.evdanix.duiba.luntan.topicdetail.entity

/**
 * creator, isCollect, isPraise and replyStatus come from TopicDetailObject; ids and counts are 0
 * until set.
 */
class TopicGeneralDetail : TopicDetailObject(){
    var acceptReplyId:Long = 0 //已采纳的回复id
    var appName:String? = null //来源app名称
    var appType:Int = 0  //来源APP
    var cateId:Long = 0
    var cateName:String? = null
    var collectNum:Int = 0  //收藏数
    var content:String? = null
    var groupId:Long = 0 //组id  圈子Id
    var hightLight:Int = 0 //是否加粗显示
    var id:Long = 0
    var isInform:Int = 0 //已举报标识
    var replyNum:Int = 0  //回复人数，数量
    var shareType:Int = 0
    var title:String? = null
    var top:Int = 0 //是否置顶
    var type:Int = 0 //帖子类型
    var upNum:Int = 0 //点赞数
    var viewNum:Int = 0 //浏览 数

}
