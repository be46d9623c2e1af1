package com.android.duia.flash.model

/**
 * One commodity of a flash-sale round, as the goods card shows it.
 */
data class FlashGoodsBean(
    var commodityId: Int = 0,
    var name: String = "",
    var coverUrl: String = "",
    var costPrice: Double = 0.0, //秒杀价
    var originalPrice: Double = 0.0, //原价
    var sellOutStatus: Int = 0 //1: 已售罄
)
