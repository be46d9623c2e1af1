/*
 * Declares the Retrofit endpoints shared by both clients; apiService and aiApiService each build
 * an implementation from this one interface, so every method can be called through either. Most
 * calls are form posts whose fields become URL-encoded pairs. Several GETs bypass the base URL
 * with a full @Url that defaults to a path under UrlManager.videoAdUrl, and getEveryDay posts a
 * JSON body built by the caller. Responses come back as RxJava2 Observables wrapping BaseModle,
 * BaseAdModle or AiBaseModel envelopes, converted by Gson, and nothing is sent until an Observable
 * is subscribed.
 */
package com.evdanix.duiavideomiddle.net

import com.evdanix.duiavideomiddle.base.viewModel.AiBaseModel
import com.evdanix.duiavideomiddle.base.viewModel.BaseModle
import com.evdanix.duiavideomiddle.bean.BaseAdModle
import com.evdanix.duiavideomiddle.bean.EveryDay
import com.evdanix.duiavideomiddle.bean.NormalShareInfo
import com.evdanix.duiavideomiddle.bean.UploadBean
import com.evdanix.duiavideomiddle.bean.Video
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.duiavideomiddle.bean.VideoDanmuBean
import com.evdanix.duiavideomiddle.bean.VideoHudongBean
import com.evdanix.duiavideomiddle.bean.VideoNavigationSrtBean
import com.evdanix.videodown.VideoUrlBean
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.videotransfer.entity.DuiaSmallVideoBean
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    /**
     * 获取课时信息
     */
    @FormUrlEncoded
    @POST("video/getCourseLectures")
    fun getVideoCourseLectures(@Field("courseId") courseId: Int): Observable<BaseModle<Video>>


    /**
     * 获取上传记录
     */
    @FormUrlEncoded
    @POST("video/downloadTakingHistory")
    fun downloadTakingHistory(
        @Field("userId") userId: Int
        , @Field("synchronousTime") synchronousTime: Long
        , @Field("appType") appType: Int
    ): Observable<BaseModle<List<UploadBean>>>?

    /**
     * 上传记录
     */
    @FormUrlEncoded
    @POST("video/uploadVideoHistory")
    fun uploadVideoHistory(
        @Field("userId") userId: Int
        //json字符串
        , @Field("userTakings") userTakings: String?
        , @Field("channel") channel: String?
        //这个步骤1：代码上传 2：上传成功
        , @Field("step") step: Int
        //app的版本
        , @Field("appVersion") appVersion: String?
        , @Field("platform") platform: Int
    ): Observable<BaseModle<Any>>?

    /**
     * 获取课时信息
     */
    @FormUrlEncoded
    @POST("video/getCourseLectures")
    fun getCourseLectures(
        @Field("courseId") courseId: Int
    ): Observable<BaseModle<Video>>?

    /**
     * 分享得vip
     *
     * @param appType     appType
     * @param shareTypeId shareTypeId
     */
    @FormUrlEncoded
    @POST("appShare/findCommonShareList")
    fun getNormalShareInfo(
        @Field("appType") appType: Int,
        @Field("shareTypeId") shareTypeId: Int
    ): Observable<BaseModle<NormalShareInfo>>


    /**
     * 获取疵点
     *
     * @param sectionId sectionId
     */
    @FormUrlEncoded
    @Headers("Domain-Name:videoAd")
    @POST("app/barrage/getBarrageData")
    fun appGetBarrageData(
        @Field("sectionId") sectionId: Int,
        @Field("time") time: Int,
        @Field("timeInterval") timeInterval: Int
    ): Observable<BaseAdModle<List<VideoDanmuBean>>>

    /**
     * 保存疵点
     *
     * @param content   content
     * @param sectionId sectionId
     * @param time      time
     * @param type      type
     * @param userId    userId
     * @return List<VideoDanmuBean>
     */
    @FormUrlEncoded
    @Headers("Domain-Name:videoAd")
    @POST("app/barrage/saveBarrageData")
    fun saveBarrageData(
        @Field("content") content: String,
        @Field("phoneNumber") phoneNumber: String,
        @Field("sectionId") sectionId: Int,
        @Field("time") time: Int,
        @Field("type") type: Int,
        @Field("userId") userId: Int,
        @Field("userNickname") userNickname: String,
        @Field("interactionId") interactionId: Int?
    ): Observable<BaseAdModle<List<VideoDanmuBean>>>

    /**
     * 获取互动
     *
     * @param sectionId sectionId
     * @param userId    userId
     * @return
     */
    @FormUrlEncoded
    @Headers("Domain-Name:videoAd")
    @POST("app/barrage/getBarrageConfig")
    fun appGetHudongData(
        @Field("sectionId") sectionId: Int,
        @Field("userId") userId: Int
    ): Observable<BaseAdModle<List<VideoHudongBean>>>

    /**
     * 视频播放record
     *
     * @param courseId  int
     * @param lectureId int
     * @param videoLine int
     * @param videoType int
     * @return VideoUrlInfoBean
     */
    @FormUrlEncoded
    @POST("/video/getVideoUrl")
    fun getVideoUrl(
        @Field("courseId") courseId: Int,
        @Field("lectureId") lectureId: Int,
        @Field("videoLine") videoLine: Int = 1,
        @Field("videoType") videoType: Int = 1
    ): Observable<BaseModle<List<VideoUrlInfoBean>>>

    /**
     * 下载视频地址获取
     *
     * @param courseId  courseId
     * @param lectureId lectureId
     * @param videoLine videoLine
     * @param videoType videoType
     * @return VideoUrlBean
     */
    @FormUrlEncoded
    @POST("video/getVideoUrl")
    fun getVideoDownUrl(
        @Field("courseId") courseId: Int,
        @Field("lectureId") lectureId: Long,
        @Field("videoLine") videoLine: Int,
        @Field("videoType") videoType: Int,
        @Field("videofrom") videofrom: Int
    ): Observable<BaseModle<List<VideoUrlBean>>>

    /**
     * 扭转视频链接
     *
     * @param videoLine videoLine
     * @param videoType videoType
     * @param videoId   videoId
     * @return List<DuiaSmallVideoBean>
     */
    @FormUrlEncoded
    @POST("smaliVideo/getVideIdUrl")
    fun getVideoIdUrl(
        @Field("videoLine") videoLine: Int,
        @Field("videoType") videoType: Int,
        @Field("videoId") videoId: String?
    ): Observable<BaseModle<List<DuiaSmallVideoBean>>>?

    /**
     * 广告接口
     * @param sectionId Int
     * @param appType Int
     * @param sku Int
     * @return Observable<BaseAdModle<VideoAdRespBean>>
     */
    @GET
    @Headers("Domain-Name:videoAd")
    fun getVideoAd(
        @Url url: String = UrlManager.videoAdUrl + "/video/ad/findAd",
        @Query("sectionId") sectionId: Int,
        @Query("appType") appType: Int,
        @Query("sku") sku: Int
    ): Observable<BaseAdModle<VideoAdRespBean?>>

    /**
     * 更新广告点击数据
     * @param advertId Int
     * @param source Int
     * @param type Int
     * @return Observable<BaseAdModle<VideoAdRespBean>>
     */
    @GET
    @Headers("Domain-Name:videoAd")
    fun updateVideoAdData(
        @Url url: String = UrlManager.videoAdUrl + "/video/ad/updateData",
        @Query("advertId") advertId: Int,
        @Query("source") source: Int,
        @Query("type") type: Int
    ): Observable<BaseAdModle<VideoAdRespBean?>>

    /**
     * 每日视频统计,请求体为json
     * @return Observable<AiBaseModel<EveryDay>>
     */
    @Headers("Domain-Name:Ai", "Content-Type: application/json", "Accept: application/json")
    @POST("/rule/api/report/summaryvideo/everyDay")
    fun getEveryDay(
        @Body requestBody: RequestBody
    ): Observable<AiBaseModel<EveryDay?>>

    /**
     * 获取脑图数据
     * @param sectionId Int
     * @return Observable<BaseAdModle<VideoNavigationSrtBean>>
     */
    @GET
    @Headers("Domain-Name:videoAd")
    fun getNavigationSrt(
        @Url url: String = UrlManager.videoAdUrl + "/video/getNavigationSrt",
        @Query("sectionId") sectionId: Int
    ): Observable<BaseAdModle<VideoNavigationSrtBean?>>

    /**
     *appType 设备类型必传
     * @param appType int
     * @param skuId int
     * @param courseId int
     * @param userId int
     * @param classify int
     * @param type int
     * @param content
     */
    @FormUrlEncoded
    @POST("video/collectFeedBack")
    fun collectFeedBack(
        @Field("appType") appType: Int,
        @Field("skuId") skuId: Int,
        @Field("courseId") courseId: Int,
        @Field("userId") userId: Int,
        @Field("classify") classify: Int,
        @Field("type") type: Int,
        @Field("content") content: String?,
        @Field("platform") platform: Int,
        @Field("version") version: String?,
        @Field("modelNo") modelNo: String?,
        @Field("system") system: String?,
        @Field("mobile") mobile: String?
    ): Observable<BaseModle<String?>>

    @Streaming
    @GET
    fun downPDfResume(@Url url: String?): Observable<ResponseBody>

}
