/*
 * Data for the clock-in dialog: the continuous and total counts, the awards list, the next award
 * about to be reached, and a status that callers compare with STATUS_TODAY_ALREADY_CLOCK.
 */
package com.evdanix.clockin.entity

class ClockDialogInfo {
    var continueNum = 0
    var allNum = 0
    var backGift: MutableList<BaseAward> = mutableListOf()
    var gift: BeAboutToStandardsAward? = null //即将达标的奖励
    var status:Int = -1 //当前状态;1:今日已打卡
    var curTime: Long = 0 //当前时间

    class BeAboutToStandardsAward{
        var giftImg:String?=null //图片
        var limitDays:Int = -1
        var giftType:Int = -1 //赠送礼物类型
        var giftName:String? = null //礼物名称
    }
    companion object{
        const val STATUS_TODAY_ALREADY_CLOCK = 1
    }
}
