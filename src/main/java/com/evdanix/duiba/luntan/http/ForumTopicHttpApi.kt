/*
 * Declares the calls for publishing topics, posting replies and recording a share, each returning
 * an RxJava Observable of the server's wrapper type. Publishing has four variants on the same
 * topic/publish path, chosen by whether images, audio, both or neither are attached. The multipart
 * variants send their text fields in the URL query through the map and the files as body parts.
 * ForumHttpServer.forumSendTopicApi creates the implementation, so the relative paths resolve
 * against what that call is given.
 */
package com.evdanix.duiba.luntan.http

import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo

import sku.SkuHelper2

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * Implemented by the forumSendTopicApi instance, which is the only service here created with the
 * separate send-topic read timeout.
 */
interface ForumTopicHttpApi {

    /**
     * The audio part name closes the quoted name in Retrofit's Content-Disposition header and adds
     * a filename, so the body goes out as form field au with file name audio.aac.
     */
    @POST("topic/publish")
    @Multipart
    fun sendTopic(@QueryMap map: MutableMap<String, String>,
                  @Part list: List<MultipartBody.Part>,
                  @Part("au\"; filename=\"audio.aac") audio: RequestBody)
            : Observable<BaseModle<String>>

    @POST("topic/publish")
    @Multipart
    fun sendTopicOnlyPic(@QueryMap map: MutableMap<String, String>,
                         @Part list: List<MultipartBody.Part>)
            : Observable<BaseModle<String>>

    /**
     * Audio-only variant: the same au/audio.aac header trick, with no image parts.
     */
    @POST("topic/publish")
    @Multipart
    fun sendTopicOnlyAudio(@QueryMap map: MutableMap<String, String>,
                           @Part("au\"; filename=\"audio.aac") audio: RequestBody)
            : Observable<BaseModle<String>>

    /**
     * Text-only variant: the fields travel form-encoded in the body instead of in a query map, and
     * uid and gid are Long here.
     */
    @POST("topic/publish")
    @FormUrlEncoded
    fun sendTopicOnlyText(
            @Field("uid") userId: Long,//用户id
            @Field("gid") gid: Long,
            @Field("t") t: Int,
            @Field("cid") cid: Int,
            @Field("tl") tl: String,
            @Field("ct") ct: String, //帖子内容
            @Field("s") s: Int, //来源 1 web 2 安卓 3 IOS
            @Field("at") at: Int, //用户类型
            @Field("aus") aus: Int
    )

            : Observable<BaseModle<String>>

    /**
     * audio is nullable and Retrofit skips a null part, so this one method serves replies both
     * with and without a recording.
     */
    @POST("reply/publish")
    @Multipart
    fun replyTopic(@QueryMap map: MutableMap<String, String>,
                   @Part list: List<MultipartBody.Part>,
                   @Part("au\"; filename=\"audio.aac") audio: RequestBody?)
            : Observable<BaseModleNoinfo>


    /**
     * Same shape as replyTopic but posts to st-reply/publish. Below it, shareSuccessAndRecord's
     * groupId default is evaluated at each call, so ApplicationHelper.mAppContext must be set
     * first. Its type values 1 and 0 match TOPIC_SHARE_LINK_PLATFORM_IS_WECHAR and
     * TOPIC_SHARELINK_PLATFORM_NOT_WECHAR.
     */
    @POST("st-reply/publish")
    @Multipart
    fun replyTopicSpecial(@QueryMap map: MutableMap<String, String>,
                          @Part list: List<MultipartBody.Part>,
                          @Part("au\"; filename=\"audio.aac") audio: RequestBody?)
            : Observable<BaseModleNoinfo>

    //分享平台
    //微信 :1
    //其它: 0
    @POST(ForumHttpServer.BANG_SHARE_TONGJI)
    @FormUrlEncoded
    fun shareSuccessAndRecord(@Field("tid") tid: Long,
                              @Field("uid") uid: String,
                              @Field("type") type: Int
                              , @Field("groupId") groupId: Int = SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt()
    ): Observable<BaseModle<Boolean>>




}
