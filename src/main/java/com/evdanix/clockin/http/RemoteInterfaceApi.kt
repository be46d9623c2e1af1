/*
 * Declares the Retrofit endpoints for clock-in and gift features. Every method is a POST that
 * returns an RxJava2 Observable of the Gson-parsed body. That body is wrapped in BaseModle, or in
 * BaseModleNoinfo for the two convert calls. Relative paths resolve against the base URL of the
 * Retrofit that created the proxy, so the same interface backs both ClockHttpServer instances.
 */
package com.evdanix.clockin.http

import com.evdanix.clockin.entity.AcquiredAward
import com.evdanix.clockin.entity.BaseAward
import com.evdanix.clockin.entity.ClockDialogInfo
import com.evdanix.clockin.entity.ClockInLog
import com.evdanix.clockin.entity.ClockShare
import com.evdanix.clockin.entity.ClockTimestamp
import com.evdanix.clockin.entity.ConvertedAward
import com.evdanix.clockin.entity.TargetAward
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RemoteInterfaceApi {
    /**
     * 获取时间
     */
    @POST("common/getTimestamp")
    fun getTimestamp(
    ): Observable<BaseModle<ClockTimestamp>>

    /**
     * 获取打卡说明
     */
    @FormUrlEncoded
    @POST("learn-app/gift/rules")
    fun getClockDescription(
            @Field("skuId") skuId: Int
    ): Observable<BaseModle<String>>

    /**
     * 获取打卡规则
     */
    @FormUrlEncoded
    @POST("learn-app/gift/rules")
    fun getClockRule(
            @Field("skuId") skuId: Int
    ): Observable<BaseModle<String>>

    /**
     * 获取数据
     *
     * @param skuId
     */
    @FormUrlEncoded
    @POST("learn-app/gift/list")
    fun getTargetAwardList(
            @Field("skuId") skuId: Int,
            @Field("userId") userId: Int
    ): Observable<BaseModle<List<TargetAward>>>

    /**
     * 获取已领取的礼物
     *
     * @param skuId
     */
    @FormUrlEncoded
    @POST("learn-app/gift/award")
    fun getAcquiredAwards(
            @Field("skuId") skuId: Int,
            @Field("userId") userId: Long
    ): Observable<BaseModle<List<AcquiredAward>>>

    /**
     * userId is sent as a Long here, as in getAcquiredAwards and both convert calls.
     * getTargetAwardList, clockSign, getClockInLog and getClockDialogInfo send it as an Int.
     */
    @FormUrlEncoded
    @POST("learn-app/gift/converted")
    fun getConverted(
            @Field("userId") userId: Long,
            @Field("giftId") giftId: Long
    ): Observable<BaseModle<ConvertedAward>>

    /**
     * 打卡
     */
    @FormUrlEncoded
    @POST("learn-app/punch-card/save")
    fun clockSign(
            @Field("skuId") skuId: Int,
            @Field("userId") userId: Int
    ): Observable<BaseModle<BaseAward>>

    /**
     * 获取最近打卡天数
     *
     * @param skuId
     */
    @FormUrlEncoded
    @POST("learn-app/punch-card/log")
    fun getClockInLog(
            @Field("skuId") skuId: Int,
            @Field("userId") userId: Int,
            @Field("month") month: String
    ): Observable<BaseModle<ClockInLog>>

    /**
     * 领取实物奖品
     */
    @FormUrlEncoded
    @POST("learn-app/gift/convert")
    fun convertGoods(
            @Field("skuId") skuId: Int,
            @Field("userId") userId: Long,
            @Field("giftId") giftId: Long,
            @Field("username") username: String,
            @Field("mobile") mobile: String,
            @Field("province") province: String,
            @Field("city") city: String,
            @Field("area") area: String,
            @Field("address") address: String
    ): Observable<BaseModleNoinfo>

    /**
     * 领取课程优惠码
     */
    @FormUrlEncoded
    @POST("learn-app/gift/convert")
    fun convertCourse(
            @Field("skuId") skuId: Int,
            @Field("userId") userId: Long,
            @Field("giftId") giftId: Long,
            @Field("mobile") mobile: String,
            @Field("qq") qq: String
    ): Observable<BaseModleNoinfo>

    /**
     * 获取打卡分享语句
     *
     * @param type
     * @param skuId
     */
    @FormUrlEncoded
    @POST("sentence-config/by-type")
    fun getClockShareInfo(
            @Field("type") type: Int,
            @Field("skuId") skuId: Int
    ): Observable<BaseModle<ClockShare>>

    /**
     * 打卡弹窗
     *
     * @param skuId
     */
    @FormUrlEncoded
    @POST("learn-app/punch-card/pop")
    fun getClockDialogInfo(
            @Field("skuId") skuId: Int,
            @Field("userId") userId: Int,
            @Field("last") last: Int,
            @Field("backGift") backGift: Int
    ): Observable<BaseModle<ClockDialogInfo>>
}
