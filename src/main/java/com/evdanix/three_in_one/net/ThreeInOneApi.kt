package com.evdanix.three_in_one.net

import com.evdanix.three_in_one.model.PublicClassBean
import com.evdanix.three_in_one.model.ThreeInOneDYScreenPushBean
import com.evdanix.three_in_one.model.ThreeInOneTopicBean
import com.evdanix.tool_core.net.BaseModel
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The classroom server's and the forum server's endpoints of the home screen's three-in-one card.
 */
interface ThreeInOneApi {

    /** 公开课当日课程列表 */
    @FormUrlEncoded
    @POST("live/findToday")
    fun getTodayPublicClass(
        @Field("skuId") skuId: Int,
        @Field("appType") appType: Int,
        @Field("userId") userId: Int
    ): Observable<BaseModel<List<PublicClassBean>>>

    /** 右上卡片：SKU 当前的话题、讨论或问答 */
    @GET("three/topic")
    fun getThreeTopic(@Query("skuId") skuId: Long): Observable<BaseModel<ThreeInOneTopicBean>>

    /** 置顶弹框推送 */
    @GET("three/screenPush")
    fun getDYScreenPush(@Query("skuId") skuId: Long): Observable<BaseModel<ThreeInOneDYScreenPushBean>>
}
