/*
 * Special topic detail. To the shared flags it adds counts, a cover and file link, a list of group
 * ids, and an activityStatus that stays -1 until set.
 */
package com.evdanix.duiba.luntan.topicdetail.entity

class TopicSpecialDetail:TopicDetailObject (){
    var actNum:Int = 0
    var collectNum:Int = 0 //收藏数
    var content:String? = null
    var coverUrl:String? = null
    var fileSize:Int = 0
    var fileUrl:String? = null
    var groupIds:List<Long>? = null
    var id:Long = 0
    var isJoin:Int = 0 //是否参与
    var replyNum:Int = 0  //回复人数，数量
    var title:String? = null
    var type:Int = 0 //帖子类型
    var upNum:Int = 0
    var viewNum:Int = 0
    var activityStatus = -1 // 帖状态


}
