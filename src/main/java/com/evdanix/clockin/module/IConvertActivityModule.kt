package com.evdanix.clockin.module

import com.evdanix.clockin.entity.ConvertedAward
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2

/**
 * 描述：兑换界面Module
 **/
interface IConvertActivityModule {
    /**
     * 兑换课程
     *
     * @param  skuId
     * @param  userId
     * @param  giftId
     * @param  mobile
     * @param  qq
     * @param  onHttpResponseListenner2
     */
    fun convertCourse(skuId: Int, userId: Long, giftId: Long, mobile: String, qq: String, onHttpResponseListenner2: OnHttpResponseListenner2<BaseModleNoinfo>)

    /**
     * 兑换商品
     *
     * @param  skuId
     * @param  userId
     * @param  giftId
     * @param  username
     * @param  mobile
     * @param  province
     * @param  city
     * @param  area
     * @param  address
     * @param  onHttpResponseListenner2
     */
    fun convertGoods(skuId: Int, userId: Long, giftId: Long, username: String, mobile: String, province: String, city: String, area: String, address: String, onHttpResponseListenner2: OnHttpResponseListenner2<BaseModleNoinfo>)

    /**
     * 获取兑换的班级信息
     *
     * @param  userId
     * @param  giftId
     * @param  onHttpResponseListenner2
     */
    fun getConverted(userId: Long, giftId: Long, onHttpResponseListenner2: OnHttpResponseListenner2<BaseModle<ConvertedAward>>)

}
