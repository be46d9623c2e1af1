/*
 * Retrofit endpoints of the short video feature, each a form-encoded POST answered as a BaseModel
 * inside an RxJava Observable. The feed, search and comment lists page through pageIndex. The
 * like, collect, share and progress calls send the video and user ids, and the comment calls add,
 * remove and like single comments by id. Some methods send ids as int and others as String, and
 * the form body carries them as text either way.
 */
package api;

import com.evdanix.module_frame.wulivideo.NumResultEntity;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.wulivideo.entity.CategoryEntity;
import com.evdanix.wulivideo.entity.ShishuoCollectBean;
import com.evdanix.wulivideo.entity.TSpeakEntityPack;
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The teacher-says (short video) endpoints. */
public interface SpeakService {

    /**
     * The video categories of one SKU.
     */
    @FormUrlEncoded
    @POST("smallVideo/getCategory")
    Observable<BaseModel<List<CategoryEntity>>> category(@Field("skuId") int skuId);

    /** A category's videos (0: all), a page after the video the list ends with (lastId 0: the first page). */
    @FormUrlEncoded
    @POST("smallVideo/getVideoList")
    Observable<BaseModel<TSpeakEntityPack>> videoList(@Field("skuId") int skuId, @Field("userId") int userId,
                                                      @Field("categoryId") int categoryId, @Field("pageIndex") int pageIndex);

    /**
     * Searches one SKU's videos by keyword for the user, with pageIndex selecting the page.
     */
    @FormUrlEncoded
    @POST("smallVideo/search")
    Observable<BaseModel<TSpeakEntityPack>> search(@Field("skuId") int skuId, @Field("userId") int userId,
                                                   @Field("keyword") String keyword, @Field("pageIndex") int pageIndex);

    /** type 1: like, 0: take back; answers the video's like count. */
    @FormUrlEncoded
    @POST("smallVideo/praise")
    Observable<BaseModel<Integer>> praise(@Field("videoId") int videoId, @Field("userId") int userId, @Field("type") int type);

    /** type 1: collect, 0: take back. */
    @FormUrlEncoded
    @POST("smallVideo/collect")
    Observable<BaseModel<Integer>> collect(@Field("videoId") int videoId, @Field("userId") int userId, @Field("type") int type);

    /** Answers the video's share count. */
    @FormUrlEncoded
    @POST("smallVideo/share")
    Observable<BaseModel<Integer>> share(@Field("videoId") String videoId, @Field("userId") int userId);

    /**
     * Saves how far the user has watched a video, as progress and playTime.
     */
    @FormUrlEncoded
    @POST("smallVideo/saveProgress")
    Observable<BaseModel<Object>> saveProgress(@Field("videoId") String videoId, @Field("userId") int userId,
                                               @Field("progress") int progress, @Field("playTime") long playTime);

    /**
     * Returns the collect list for this user as one list, with no paging.
     */
    @FormUrlEncoded
    @POST("smallVideo/getCollectList")
    Observable<BaseModel<List<ShishuoCollectBean>>> collectList(@Field("userId") int userId);

    /**
     * Returns one page of a video's comments. Here userId is a String, while the like and collect
     * calls send it as an int.
     */
    @FormUrlEncoded
    @POST("smallVideo/getComments")
    Observable<BaseModel<TSpeakRemarkEntity>> comments(@Field("videoId") String videoId, @Field("userId") String userId,
                                                       @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("smallVideo/addComment")
    Observable<BaseModel<TSpeakRemarkEntity.CommentsBean>> addComment(@Field("videoId") String videoId, @Field("userId") int userId,
                                                                      @Field("content") String content, @Field("beReplyId") String beReplyId,
                                                                      @Field("beReplyUserName") String beReplyUserName);

    /**
     * Removes one comment of the video, given its id and the user.
     */
    @FormUrlEncoded
    @POST("smallVideo/deleteComment")
    Observable<BaseModel<Object>> deleteComment(@Field("videoId") String videoId, @Field("userId") String userId,
                                                @Field("commentId") String commentId);

    /** type 1: like, 0: take back. */
    @FormUrlEncoded
    @POST("smallVideo/praiseComment")
    Observable<BaseModel<Object>> praiseComment(@Field("commentId") String commentId, @Field("userId") String userId,
                                                @Field("type") int type);

    /**
     * Asks for the SKU's new video count for the given timestamp, answered as a NumResultEntity.
     */
    @FormUrlEncoded
    @POST("smallVideo/newVideoNum")
    Observable<BaseModel<NumResultEntity>> newVideoNum(@Field("skuId") int skuId, @Field("timestamp") long timestamp);

    /**
     * Reports a tradeClick for the video and user; the answer carries no typed data.
     */
    @FormUrlEncoded
    @POST("smallVideo/tradeClick")
    Observable<BaseModel<Object>> tradeClick(@Field("videoId") String videoId, @Field("userId") int userId);
}
