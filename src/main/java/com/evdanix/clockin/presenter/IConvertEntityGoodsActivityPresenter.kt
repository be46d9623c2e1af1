/*
 * Presenter contract for loading and saving the consignee address used to redeem physical gifts.
 */
package com.evdanix.clockin.presenter

interface IConvertEntityGoodsActivityPresenter {
    fun loadConsigneeInfo(giftId: Long)

    fun saveConsigneeInfo(giftId: Long, username: String, mobile: String, province: String, city: String, area: String, address: String)
}
