/*
 * Event carrying a new-message count, copied into two properties.
 */
package com.evdanix.luntan_export.bean

/**
 * Description: 客服有新消息事件
 **/
class CustomerServiceNewMessageEvent(newMessageNum: Int, sku: Int) {
    var NEW_NESSAGE_COUNT = newMessageNum
    val mNewMessageCount = newMessageNum
}
