package com.evdanix.clockin.module

import com.evdanix.clockin.entity.BaseAward
import com.evdanix.clockin.entity.ClockDialogInfo
import com.evdanix.clockin.entity.ClockInLog
import com.evdanix.clockin.entity.TargetAward
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2

/**
 * User ids here are Int, while the award and convert modules use Long, so callers must convert
 * between them.
 */
interface IClockInModel {
    /**
     * 获取打卡描述
     * @param onResponse
     */
    fun getClockDescription(skuId: Int, onResponse: OnHttpResponseListenner2<BaseModle<String>>)

    /**
     * 获取打卡等相关信息
     * @param skuId
     * @param userId
     * @param last  最近几条
     * @param onResponse
     */
    fun getClockDialogInfo(skuId: Int, userId: Int, last: Int, onResponse: OnHttpResponseListenner2<BaseModle<ClockDialogInfo>>)

    /**
     * 获取打卡等相关信息
     * @param skuId
     * @param userId
     * @param last  最近几条
     * @param backGift  补签礼物id
     * @param onResponse
     */
    fun getClockDialogInfo(skuId: Int, userId: Int, last: Int, backGift: Int, onResponse: OnHttpResponseListenner2<BaseModle<ClockDialogInfo>>)

    /**
     * 打卡签到
     * @param skuId
     * @param userId
     * @param onResponse
     */
    fun clockSign(skuId: Int, userId: Int, onResponse: OnHttpResponseListenner2<BaseModle<BaseAward>>)

    /**
     * 获取进度页奖品列表
     *
     * @param  skuId
     * @param  userId
     * @param  onResponse
     */
    fun getTargetAwardList(skuId: Int, userId: Int, onResponse: OnHttpResponseListenner2<BaseModle<List<TargetAward>>>)

    /**
     * 获取本级打卡的记录
     * @param skuId
     * @param userId
     * @param onResponse
     */
    fun getClockInLog(skuId: Int, userId: Int, year: Int, month: Int, onResponse: OnHttpResponseListenner2<BaseModle<ClockInLog>>)

    /**
     * 获取本级打卡的记录
     * @param skuId
     * @param userId
     * @param month(YYYY-MM)
     * @param onResponse
     */
    fun getClockInLog(skuId: Int, userId: Int, month: String, onResponse: OnHttpResponseListenner2<BaseModle<ClockInLog>>)
}
