package com.evdanix.clockin.module

import com.evdanix.clockin.entity.BaseAward
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2

/**
 * Covers local award bookkeeping and the date of the last clock dialog, alongside the remote
 * sign-in call.
 */
interface IClockDialogFragmentModule {

    /**
     * 获取指定skuId下未弹出提示的奖励列表
     *
     * @param  skuId
     * @return
     */
    fun getNotAlertUserAwards(skuId: Int): List<BaseAward>?

    /**
     * 清除指定skuId下未弹出提示的奖励列表
     *
     * @param  skuId
     */
    fun clearNotAlertUserAwards(skuId: Int)

    /**
     * 保存用户获奖信息
     *
     * @param  award
     * @param  skuId
     */
    fun saveBaseAward(award: BaseAward?, skuId: Int)

    /**
     * 添加用户打卡
     *
     * @param  skuId
     * @param  userId
     * @param  onHttpResponseListenner2
     */
    fun clockSign(skuId: Int, userId: Long, onHttpResponseListenner2: OnHttpResponseListenner2<BaseModle<BaseAward>>)

    /**
     * 保存上次创建打卡弹窗的日期
     *
     * @param  date
     */
    fun saveLastCreateClockDialogDate(date: String)

    /**
     * 获取上次创建打卡弹窗的日期
     *
     * @return
     */
    fun getLastCreateClockDialogDate(): String

}
