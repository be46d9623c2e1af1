/*
 * Declares the Retrofit endpoints of the forum service, each returning a Call whose body is
 * wrapped in BaseModle. Paths are relative, so they resolve against the base URL of whichever
 * Retrofit created the proxy, and RetrofitFactory offers two such roots. Form endpoints send their
 * arguments as a url-encoded POST body. Multipart endpoints send their options map on the query
 * string and the files as body parts.
 */
package com.evdanix.duiba.kjb_lib.api;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.entity.CategoryAppType;
import com.evdanix.duiba.kjb_lib.entity.CategoryForTeacher;
import com.evdanix.duiba.kjb_lib.entity.CustomTopicBean;
import com.evdanix.duiba.kjb_lib.entity.MyCollect;
import com.evdanix.duiba.kjb_lib.entity.MyReply;
import com.evdanix.duiba.kjb_lib.entity.MyTopic;
import com.evdanix.duiba.kjb_lib.entity.PostsContent;
import com.evdanix.duiba.kjb_lib.entity.Topic;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface TopicApi {
    // custom start

    @FormUrlEncoded
    @POST("findVipSkusByUserId")
    Call<BaseModle<List<Integer>>> fetchVipSkuIds(
            @Field("id") String skuId);

    @FormUrlEncoded
    @POST("getCustomTopicList")
    Call<BaseModle<CustomTopicBean>> fetchCustomTopics(
            @Field("userId") String userId,
            @Field("pageSize") String pageSize,
            @Field("pageIndex") String pageIndex,
            @Field("bannerId") String bannerId);

    /**
     * Sends only the topic text and its metadata; pictures and audio are sent separately by the
     * multipart calls below.
     */
    @FormUrlEncoded
    @POST("publishTopicNew")
    Call<BaseModle<Integer>> publishTopic(
            @Field("userId") String userId,
            @Field("topic") String topic,
            @Field("content") String content,
            @Field("categoryId") String categoryId,
            @Field("sources") String sources,
            @Field("groupId") String groupId,
            @Field("appType") String appType);

    /**
     * The options map is added to the URL query string, while each entry of the part map becomes
     * its own body part named by its key.
     */
    @Multipart
    @POST("publishTopicPicsNew")
    Call<BaseModle<String>> uploadTopicPictures(
            @QueryMap Map<String, String> options,
            @PartMap Map<String, RequestBody> avatarFileMap);

    /**
     * The part name closes its own quotes, so the Content-Disposition header reads name="file";
     * filename="audio.wav" and the server gets a file name. uploadReplyAudio uses the same form
     * with audio.aac.
     */
    @Multipart
    @POST("publishTopicAudio")
    Call<BaseModle<Integer>> uploadTopicAudio(
            @QueryMap Map<String, String> options,
            @Part("file\"; filename=\"audio.wav") RequestBody file);

    // custom end

    @FormUrlEncoded
    @POST("findCategory")
    Call<BaseModle<List<CategoryAppType>>> fetchCategories(
            @Field("skuId") String skuId,
            @Field("appType") String appType);

    /**
     * The parameter categoryId goes out under the form field "category"; the server sees only the
     * annotation name, not the Java name.
     */
    @FormUrlEncoded
    @POST("getTopicListForTeacher")
    Call<BaseModle<List<Topic>>> fetchTeacherTopics(
            @Field("userId") String userId,
            @Field("type") String type,
            @Field("pageSize") String pageSize,
            @Field("pageIndex") String pageIndex,
            @Field("groupId") String groupId,
            @Field("dateYear") String dateYear,
            @Field("sysDicnameId") String sysDicnameId,
            @Field("teacherId") String teacherId,
            @Field("category") String categoryId);

        @FormUrlEncoded
    @POST("findCategoryForTeacher")
    Call<BaseModle<CategoryForTeacher>> fetchTeacherCategory(
            @FieldMap Map<String, String> options);

    /**
     * Unlike the other endpoints, both ids are ints, and they are written into the form body as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("getTopic")
    Call<BaseModle<PostsContent>> fetchTopicDetail(
            @Field("userId") int userId,
            @Field("topicId") int topicId);

    @FormUrlEncoded
    @POST("replyTopicNewSp")
    Call<BaseModle<Integer>> replyToTopic(
            @Field("userId") String userId,
            @Field("topicId") String topicId,
            @Field("message") String message,
            @Field("sources") String sources,
            @Field("replyType") String replyType,
            @Field("replyId") String replyId,
            @Field("floorNo") String floorNo,
            @Field("titleId") String titleId,
            @Field("titleOrder") String titleOrder,
            @Field("appType") String appType);

    @FormUrlEncoded
    @POST("upTopic")
    Call<BaseModle<Integer>> upvoteTopic(
            @Field("userId") String userId,
            @Field("topicId") String topicId,
            @Field("sources") String sources);

    /**
     * Same layout as uploadTopicPictures: options on the query string, pictures as named parts,
     * but the result is an Integer.
     */
    @Multipart
    @POST("replyTopicPics")
    Call<BaseModle<Integer>> uploadReplyPictures(
            @QueryMap Map<String, String> options,
            @PartMap Map<String, RequestBody> avatarFileMap);

    @Multipart
    @POST("replyTopicAudio")
    Call<BaseModle<Integer>> uploadReplyAudio(
            @QueryMap Map<String, String> options,
            @Part("file\"; filename=\"audio.aac") RequestBody file);

    /**
     * Both ids are passed as text; a null one is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("readOver")
    Call<BaseModle<Integer>> markTopicRead(
            @Field("userId") String userId,
            @Field("topicId") String topicId);

    @FormUrlEncoded
    @POST("getMyTopicCount")
    Call<BaseModle<Integer>> fetchMyTopicCount(
            @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getMyTopicList")
    Call<BaseModle<List<MyTopic>>> fetchMyTopics(
            @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("delCollect")
    Call<BaseModle<Integer>> deleteCollect(
            @Field("userId") String userId,
            @Field("topicId") String topicId);

    @FormUrlEncoded
    @POST("getCollectList")
    Call<BaseModle<List<MyCollect>>> fetchCollects(
            @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("cancelAllReply")
    Call<BaseModle<Integer>> cancelAllReplies(
            @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getReplaysList")
    Call<BaseModle<List<MyReply>>> fetchMyReplies(
            @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("setFavorite")
    Call<BaseModle<Integer>> setFavorite(
            @Field("userId") String userId,
            @Field("topic") String topic);

    @FormUrlEncoded
    @POST("getBannerTopicList")
    Call<BaseModle<List<Topic>>> fetchBannerTopics(
            @FieldMap Map<String, String> options);
}
