/*
 * Holds one prize the user has won, for a list adapter with several item types. The item type is 2
 * when curTime has reached expireTime, and otherwise 1.
 */
package com.evdanix.clockin.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description : 已经获取到的奖品
 */

class AcquiredAward :MultiItemEntity{

    companion object{
        const val USE_STATE_ALREADY_USE = 1

        const val GIFT_TYPE_COUPIN_BOOK = 0
        const val GIFT_TYPE_COUPIN = 1
        const val GIFT_TYPE_COURSE = 2
        const val GIFT_TYPE_GOODS = 3
        const val GIFT_TYPE_VIP = 4
    }

    var giftId: Long = -1//业务id
    var giftImg: String? = null//图片
    var giftName: String? = null//名称
    var giftDesc: String? = null //描述
    var giftType: Int  = -1//类型
    var status : Int  = -1
    var couponCode: String? = null
    /**
     * curTime is initialised before expireTime, so by default curTime <= expireTime; when both
     * read the same millisecond the item counts as expired.
     */
    var curTime: Long = System.currentTimeMillis()
    var expireTime: Long = System.currentTimeMillis()
    var createTime: Long = System.currentTimeMillis()
    var addr:String?=null
    var qq:String?=null
    var mobile:String?=null

    // 当前时间大于等于过期时间时为已过期类型
    override fun getItemType(): Int {
        // Example: curTime 1000 and expireTime 1000 give 2; curTime 999 gives 1.
        return if (curTime>=expireTime){
            2
        }else{
            1
        }
    }

}
