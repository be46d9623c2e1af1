/*
 * A Retrofit interface: each method is a form-encoded POST, and each @Field name becomes a form
 * key. Every call returns an RxJava Observable that emits the parsed envelope, and nothing is sent
 * until it is subscribed. Two calls fetch lists of PosterBean, for an ad slot or a page of
 * notices; three send show or click statistics with a signature and get back an untyped payload.
 */
package com.evdanix.posters.net

import com.evdanix.posters.model.BaseModel
import com.evdanix.posters.model.PosterBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The ads server's endpoints: posters of one ad slot and the show/click statistics.
 */
interface PosterApi {

    @FormUrlEncoded
    @POST("adPosition/getPosterByPosition")
    fun getPosterByPosition(
        @Field("appType") appType: Int,
        @Field("displayArea") displayArea: String,
        @Field("position") position: Int,
        @Field("skuId") skuId: Int,
        @Field("platform") platform: Int,
        @Field("userType") userType: Int
    ): Observable<BaseModel<List<PosterBean>>>

    /**
     * Notices are counted by pushMsgId, whereas ad-slot and start-page posters send their poster
     * as id.
     */
    @FormUrlEncoded
    @POST("statistics/pushMsg")
    fun posterNoticeStatistics(
        @Field("appType") appType: Int,
        @Field("channel") channel: String,
        @Field("pushMsgId") pushMsgId: Int,
        @Field("skuId") skuId: Int,
        @Field("type") type: Int,
        @Field("userId") userId: Int,
        @Field("signature") signature: String
    ): Observable<BaseModel<Any>>

    @FormUrlEncoded
    @POST("statistics/adPosition")
    fun posterAdPositionStatistics(
        @Field("appType") appType: Int,
        @Field("channel") channel: String,
        @Field("id") id: Int,
        @Field("skuId") skuId: Int,
        @Field("type") type: Int,
        @Field("userId") userId: Int,
        @Field("signature") signature: String
    ): Observable<BaseModel<Any>>

    /**
     * Unlike posterAdPositionStatistics, skuId comes before id here, so a positional call copied
     * from the ad-slot method would swap the two.
     */
    @FormUrlEncoded
    @POST("statistics/startupPage")
    fun startupPageStatistics(
        @Field("appType") appType: Int,
        @Field("channel") channel: String,
        @Field("skuId") skuId: Int,
        @Field("id") id: Int,
        @Field("type") type: Int,
        @Field("userId") userId: Int,
        @Field("signature") signature: String
    ): Observable<BaseModel<Any>>

    /**
     * One page of the notices (push messages) of the display area for the SKU and user type.
     */
    @FormUrlEncoded
    @POST("pushMsg/getPushMsgList")
    fun getPosterNotice(
        @Field("appType") appType: Int,
        @Field("displayArea") displayArea: String,
        @Field("pageSize") pageSize: Int,
        @Field("skuId") skuId: Int,
        @Field("startPage") startPage: Int,
        @Field("platform") platform: Int,
        @Field("userType") userType: Int
    ): Observable<BaseModel<List<PosterBean>>>
}
