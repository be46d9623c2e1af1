package com.evdanix.duiba.luntan.giftgiving.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.luntan.giftgiving.entity.GoodsDetail
import com.evdanix.duiba.luntan.giftgiving.entity.UserIntegral

import io.reactivex.Observable

/**
 * Each call starts the request itself and also returns the Observable; subscribing to the result
 * again issues another request.
 */
interface IGiftGivingModule {

    /**
     * 获得用户积分
     * @param userId
     * @param onHttpResponseListenner
     */
    fun getUserIntegral(userId: Long, onHttpResponseListenner: OnHttpResponseListenner2<UserIntegral>?): Observable<BaseModle<UserIntegral>>

    /**
     * 打赏帖子
     * @param userId
     * @param topicId
     * @param goodsId
     * @param onHttpResponseListenner
     */
    fun rewardsTopic(userId: Long, topicId: Long, goodsId: Long, onHttpResponseListenner: OnHttpResponseListenner2<Int>?): Observable<BaseModle<Int>>

    /**
     * 根据商品类型获得商品列表 打赏和礼物
     * @param userId
     * @param goodsType
     * @param minId
     * @param goodsLenght
     * @param onHttpResponseListenner
     */
    fun getGoodsListWithGoodsType(userId: Long, goodsType: Int, minId: Long, goodsLenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<GoodsDetail>>?): Observable<BaseModle<List<GoodsDetail>>>

}
