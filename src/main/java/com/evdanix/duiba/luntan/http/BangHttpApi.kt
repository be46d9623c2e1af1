/*
 * Declares Retrofit endpoints for the forum module. Each one is sent as a form-encoded POST and
 * returns an RxJava Observable of a BaseModle wrapper. Default arguments read the current SKU id
 * and group id whenever a Kotlin caller omits them, so those values reflect state at call time.
 */
package com.evdanix.duiba.luntan.http

import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.duiabang_core.bean.HottestAdvertiseInfo
import com.evdanix.duiba.duiabang_core.bean.TextbookAreaInfo
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import sku.SkuHelper2
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The advert and textbook calls take their fields explicitly, except platform, which defaults to
 * 1. getLunTanAdv sends its bazuId argument under the skuId field. The textbook path starts with a
 * slash, so Retrofit resolves it from the host root rather than beneath the base URL's path.
 */
interface BangHttpApi {
    /**
     * The group id comes from the helper and is converted with toInt() before it is sent.
     */
    @POST("topic/push")
    @FormUrlEncoded
    fun getTip(
        @Field("skuId") skuId: Int = SkuHelper.SKU_ID_CURRENT,
        @Field("groupId") groupId: Int = SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt()
    ): Observable<BaseModle<TopicGeneral>>

    /**
     * Posts only the group id, and the response data is parsed as a String.
     */
    @POST("topic/pushClickRecord")
    @FormUrlEncoded
    fun ClickAdd(@Field("groupId") groupId: Int = SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt()): Observable<BaseModle<String>>

    /**
     * 获取广告数据
     */
    @POST("appBanner/getAppBanner")
    @FormUrlEncoded
    fun getLunTanAdv(
        @Field("skuId") bazuId: Long,
        @Field("appType") appType: Int,
        @Field("position") position: Int,
        @Field("platform") platform: Int = 1
    ): Observable<BaseModle<HottestAdvertiseInfo>>

    /**
     * 获取中心各项数据
     */
    @POST("/api/individualStudy/initBookOrPrefectureData")
    @FormUrlEncoded
    fun getTextBookArea(
        @Field("userId") userId: Long,
        @Field("skuId") skuId: Int,
        @Field("appType") appType: Int,
        @Field("commodityId") commodityId: String
    ): Observable<BaseModle<TextbookAreaInfo>>

}
