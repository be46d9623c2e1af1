/*
 * Every field is non-null and has no default, so each must be supplied.
 */
package com.android.duia.flash.model

data class CommodityBuyRecordBean(
    var username: String,
    var buyTime: Long,
    var picUrl: String, //头像
    var comId: Long,
    var type: String,  //商品类型
    var commodityTitle: String
)
