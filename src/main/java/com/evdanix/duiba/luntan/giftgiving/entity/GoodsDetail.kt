/*
 * Mutable data holder for one reward or gift item from the goods-list response, with zero or null
 * defaults until filled.
 */
package com.evdanix.duiba.luntan.giftgiving.entity

class GoodsDetail {

    var id: Long = 0

    /**
     * 商品图片地址
     */
    var imgUrl: String? = null

    /**
     * 商品价格
     */
    var money: Int = 0
    /**
     * 商品类型
     */
    var type: Int = 0

    /**
     * 商品名称
     */
    var goodsName: String? = null

    /**
     * 是否显示
     */
    var isShow: Int = 0

    /**
     * 是否购买
     */
    var isBuy: Int = 0
}
