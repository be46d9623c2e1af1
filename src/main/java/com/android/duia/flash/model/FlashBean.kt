/*
 * Holds one flash-sale round and its goods. Every field has a default of zero or an empty list, so
 * an empty instance can be created.
 */
package com.android.duia.flash.model

data class FlashBean(
    var orderNum: Int = 0,//限时特卖商品的期数
    var flashId: Int = 0, //限时特卖的id
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var systemDate: Long = 0L,
    var bookShopFlashs: ArrayList<FlashGoodsBean> = arrayListOf()
)
