package com.android.duia.courses.net

import com.android.duia.courses.model.BaseModel
import com.android.duia.courses.model.GoodsBean
import com.android.duia.courses.model.GoodsDetail
import com.android.duia.courses.model.PayResultBean
import com.android.duia.courses.model.PublicClassBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The classroom server's endpoints the Courses tab calls (public classes, goods of the special
 * and system courses, direct sign-up).
 */
interface CoursesApi {

    /** 公开课当日课程列表 */
    @FormUrlEncoded
    @POST("live/findToday")
    fun getTodayPublicClass(
        @Field("skuId") skuId: Int,
        @Field("appType") appType: Int,
        @Field("userId") userId: Int
    ): Observable<BaseModel<ArrayList<PublicClassBean>>>

    /** 公开课近期课程列表 */
    @FormUrlEncoded
    @POST("live/findRecent")
    fun getMainPagePublicClassRecent(
        @Field("skuId") skuId: Int,
        @Field("days") days: Int,
        @Field("userId") userId: Int
    ): Observable<BaseModel<ArrayList<PublicClassBean>>>

    /** 预约公开课，返回预约人数 */
    @FormUrlEncoded
    @POST("live/getSubscribeNum")
    fun getSubscribeNum(
        @Field("liveCourseId") liveCourseId: Long,
        @Field("type") type: Int,
        @Field("userId") userId: Int
    ): Observable<BaseModel<Int>>

    /** 根据专区获取相应商品列表 */
    @FormUrlEncoded
    @POST("commodity/commodityListByCourseType")
    fun getGoodsListByType(
        @Field("skuId") skuId: Int,
        @Field("courseType") courseType: Int
    ): Observable<BaseModel<ArrayList<GoodsBean>>>

    /** 商品详情 */
    @FormUrlEncoded
    @POST("commodity/commodityDetail")
    fun commodityDetail(@Field("id") id: Int): Observable<BaseModel<GoodsDetail?>>

    /** 直接下单（免费课报名） */
    @FormUrlEncoded
    @POST("order/payDirectly")
    fun payDirectly(
        @Field("payType") payType: Int,
        @Field("userId") userId: String,
        @Field("comId") comId: Int,
        @Field("couponId") couponId: String,
        @Field("addressId") addressId: Int,
        @Field("mobile") mobile: String?,
        @Field("userName") userName: String?,
        @Field("province") province: String?,
        @Field("city") city: String?,
        @Field("area") area: String?,
        @Field("address") address: String?,
        @Field("receiver") receiver: String?,
        @Field("remark") remark: String?,
        @Field("integral") integral: Int,
        @Field("promotionId") promotionId: Int,
        @Field("appType") appType: Int,
        @Field("channel") channel: String?,
        @Field("platform") platform: Int
    ): Observable<BaseModel<PayResultBean>>

    /** 订单开班 */
    @FormUrlEncoded
    @POST("order/payClasses")
    fun payClasses(
        @Field("userId") userId: String,
        @Field("payNum") payNum: String?
    ): Observable<BaseModel<Any>>

    /** 用户上传直播记录 */
    @FormUrlEncoded
    @POST("area/setLiveRecord")
    fun setLiveRecord(
        @Field("userId") userId: Int,
        @Field("skuId") skuId: Int,
        @Field("courseId") courseId: Int
    ): Observable<BaseModel<Any>>
}
