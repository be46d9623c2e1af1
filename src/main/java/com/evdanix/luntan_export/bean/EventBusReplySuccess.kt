package com.evdanix.luntan_export.bean

/**
 * Description: 评论成功事件
 **/
class EventBusReplySuccess(val topicId:Long){
}
