package com.evdanix.clockin.module

import com.evdanix.clockin.entity.AcquiredAward
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2

/**
 * 描述：获得和兑换界面相关Module
 **/
interface IAwardModule {
    /**
     * 获取已获得的奖励
     *
     * @param  skuId
     * @param  userId
     * @param  onHttpResponseListenner2
     */
    fun getAcquiredAwards(skuId: Int, userId: Long, onHttpResponseListenner2: OnHttpResponseListenner2<List<AcquiredAward>>)

    /**
     * 获取打卡规则的HTML
     *
     * @param  skuId
     * @param  onHttpResponseListenner2
     */
    fun getClockRule(skuId: Int, onHttpResponseListenner2: OnHttpResponseListenner2<String>)

}
