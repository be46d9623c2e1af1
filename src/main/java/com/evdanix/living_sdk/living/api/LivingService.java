/*
 * A Retrofit interface in which each method maps to a path of the live server, relative to the
 * base URL RestUtils builds it with. FormUrlEncoded POSTs send their parameters as form fields,
 * while GETs send them as query parameters. Gson parses each answer into BaseModle, with resInfo
 * typed by the return type. Every method returns a Call that does nothing until the caller
 * executes or enqueues it.
 */
package com.evdanix.living_sdk.living.api;

import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.chat.vod.VodChatMessage;
import com.evdanix.living_sdk.living.emotion.AttachmentUpdate;
import com.evdanix.living_sdk.living.emotion.Expression;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The live server's endpoints that ServerApi calls.
 */
public interface LivingService {

    /**
     * Sends the comment text with the room, course, subject and user ids and the nickname as form
     * fields.
     */
    @FormUrlEncoded
    @POST("live/pushLiveComment")
    Call<BaseModle<String>> pushLiveComment(@Field("content") String content, @Field("liveId") int liveId, @Field("courseId") int courseId, @Field("subjectId") int subjectId, @Field("userId") int userId, @Field("sort") int sort, @Field("from") int from, @Field("type") int type, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("live/changeLiveNickname")
    Call<BaseModle<String>> changeLiveNickname(@Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("live/liveOnlineStartNew")
    Call<BaseModle<String>> liveOnlineStartNew(@Field("liveId") int liveId, @Field("subjectId") int subjectId, @Field("from") int from, @Field("userId") int userId);

    @FormUrlEncoded
    @POST("live/liveOnlineStart")
    Call<BaseModle<String>> liveOnlineStart(@Field("liveId") int liveId, @Field("subjectId") int subjectId, @Field("from") int from, @Field("userId") int userId);

    /**
     * The path has no live/ prefix, so it resolves directly under the base URL.
     */
    @GET("getChatKeyWord")
    Call<BaseModle<List<String>>> getChatKeyWord(@Query("type") int type);

    /**
     * The mScreen argument is sent under the field name screen.
     */
    @FormUrlEncoded
    @POST("live/liveOnlineEnd")
    Call<BaseModle<String>> liveOnlineEnd(@Field("timer") int timer, @Field("screen") String mScreen, @Field("student") int student);

    @FormUrlEncoded
    @POST("live/getLiveNickName")
    Call<BaseModle<String>> getLiveNickNameOld(@Field("userId") int userId, @Field("from") int from, @Field("item") int item, @Field("device") String device);

    @FormUrlEncoded
    @POST("live/saveTake")
    Call<BaseModle<String>> saveTake(@Field("liveId") int liveId, @Field("subjectId") int subjectId, @Field("userId") int userId, @Field("courseType") int courseType, @Field("from") int from, @Field("api_ts") int apiTs);

    @GET("user/findVipSkusByUserId")
    Call<BaseModle<String>> findVipSkusByUserId(@Query("userId") int userId);

    @GET("live/stuckbutton")
    Call<BaseModle<String>> stuckbutton(@Query("from") int from);

    /**
     * This overload of the name above targets live/giftbutton, and Java picks it by its three int
     * arguments.
     */
    @GET("live/giftbutton")
    Call<BaseModle<String>> stuckbutton(@Query("liveId") int liveId, @Query("classId") int classId, @Query("userId") int userId);

    @GET("live/controlbuttonbulter")
    Call<BaseModle<String>> controlbuttonbulter(@Query("classId") int classId, @Query("subjectId") int subjectId, @Query("from") int from);

    @GET("live/watchTeacherCourse")
    Call<BaseModle<String>> watchTeacherCourse(@Query("userId") int userId);

    @GET("getGiftAndEmotionVersion")
    Call<BaseModle<AttachmentUpdate>> getGiftAndEmotionVersion(@Query("type") int type);

    @Streaming
    @GET
    Call<ResponseBody> downZip(@Url String url);

    @GET("getEmotionAndGiftInfo")
    Call<BaseModle<List<Expression>>> getEmotionAndGiftInfo(@Query("type") int type);

    /**
     * Both ids are strings here, matching the intent extras the outline fragment passes to
     * ServerApi's method of the same name.
     */
    @GET("getVodChatRecord")
    Call<BaseModle<VodChatMessage>> getvodRecordChatData(@Query("liveId") String liveId, @Query("videoId") String videoId);

    @GET("live/getUserCountForHandUp")
    Call<BaseModle<String>> getUserCountForHandUp(@Query("classId") int classId, @Query("subjectId") int subjectId, @Query("from") int from);

    /**
     * Without a type argument, Gson parses resInfo into generic maps and lists.
     */
    @GET("live/getLivingTeacherInfomation")
    Call<BaseModle> getLivingTeacherInfomation(@Query("subjectId") String subjectId);
}
