/*
 * Plain holder for share content: a cover, Chinese and English sentences, an id and mynum.
 */
package com.evdanix.clockin.entity

/**
 * Description : 打卡分享相关
 */
class ClockShare {
    var cover: String? = null
    var zhSentence: String? = null
    var enSentence: String? = null
    var id = 0
    var mynum = 0
}
