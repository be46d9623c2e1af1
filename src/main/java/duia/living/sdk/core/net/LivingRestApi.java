package duia.living.sdk.core.net;

import com.evdanix.tool_core.net.BaseModel;

import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.core.model.GbbsChildsEntity;
import duia.living.sdk.core.model.HeadIMGEntity;
import duia.living.sdk.core.model.VodSTKEntity;
import duia.living.sdk.core.model.LivingClassBbsEntity;
import duia.living.sdk.core.model.LivingConfigEntity;
import duia.living.sdk.living.play.bean.OpenDouyinEntity;
import duia.living.sdk.living.play.bean.EmojiVersionEntity;

import io.reactivex.Observable;
import pay.clientZfb.paypost.ShareContentEntity;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

import duia.living.sdk.core.model.RedpacketReceiveEntity;
import duia.living.sdk.core.model.RedpacketRecordDetailEntity;
import duia.living.sdk.core.model.RedpacketStatusEntity;

/**
 * The live module's API (the members its callers in the build use).
 */
public interface LivingRestApi {

    /**
     * The current emoji/gift resource release for the platform (1: Android).
     */
    @GET("emoji/getVersion")
    Observable<BaseModel<EmojiVersionEntity>> getGiftAndEmojiVersion(@Query("platform") int platform);

    /**
     * The emoji and gift infos of the current release.
     */
    @GET("emoji/getInfo")
    Observable<BaseModel<List<ChatResourceManager.EmojiInfoEntity>>> getGiftAndEmojiInfo(@Query("platform") int platform);

    /**
     * The chat's sensitive words for a room type (0 public class, 1 paid class).
     */
    @GET("living/chat/sensitive")
    Observable<BaseModel<List<String>>> getLivingChatSensitive(@Query("type") int type);

    /**
     * Checks a chat text before it is sent: "0" or "1" lets it through.
     */
    @FormUrlEncoded
    @POST("living/chat/check")
    Observable<BaseModel<String>> check4Yundun(@Field("skuId") int skuId, @Field("content") String content,
                                               @Field("userId") String userId, @Field("token") String token);

    /**
     * The red packet state of a room.
     */
    @GET("redpack/status")
    Observable<BaseModel<RedpacketStatusEntity>> getRedpacketStatus(@Query("roomId") String roomId);

    /**
     * Who got how much of one red packet.
     */
    @GET("redpack/recordDetail")
    Observable<BaseModel<ArrayList<RedpacketRecordDetailEntity>>> getRecordDetail(@Query("redpackRecordId") String redpackRecordId,
                                                                                 @Query("roomId") String roomId);

    /**
     * Grabs a share of the room's red packet.
     */
    @FormUrlEncoded
    @POST("redpack/receive")
    Observable<BaseModel<RedpacketReceiveEntity>> getReceiveRedpack(@Field("userName") String userName, @Field("skuId") long skuId,
                                                                   @Field("skuName") String skuName, @Field("relationType") int relationType,
                                                                   @Field("classType") int classType, @Field("title") String title,
                                                                   @Field("vid") String vid);

    /** The room's configuration (its functions and consult/share timings) for the app, sku and room kind. */
    @GET("live/getLiveConfig")
    Observable<BaseModel<LivingConfigEntity>> getLivingConfig(@Query("appType") int appType, @Query("skuId") int skuId,
                                                              @Query("action") int action);

    /** A user's head picture. */
    @GET("user/getHeadPic")
    Observable<BaseModel<HeadIMGEntity>> getHeadIMG(@Query("userId") int userId);

    /** The board of a class (whether it takes questions, and until when). */
    @GET("bbs/getClassBbs")
    Observable<BaseModel<LivingClassBbsEntity>> getClassBbs(@Query("classId") int classId, @Query("userId") int userId,
                                                            @Query("type") int type);

    /** The shop an open class shows (picture, how long, which kind). */
    @GET("openClass/getDouyinInfo")
    Observable<BaseModel<OpenDouyinEntity>> getDouyinInfo(@Query("courseId") long courseId);

    /** The in-class quizzes of a recording, each at its second. */
    @GET("live/getVodSTK")
    Observable<BaseModel<VodSTKEntity>> getVodSTK(@Query("recordId") String recordId);

    /** The child boards of a class's board. */
    @GET("bbs/getGbbsChilds")
    Observable<BaseModel<List<GbbsChildsEntity>>> getGbbsChilds(@Query("classId") int classId, @Query("userId") int userId,
                                                               @Query("type") int type);

    /** A viewer's marks for a lesson (four items, 1 to 5 each) with an optional comment. */
    @FormUrlEncoded
    @POST("live/score")
    Observable<BaseModel<Integer>> submitScore(@Field("userId") int userId, @Field("classId") int classId,
                                               @Field("courseId") long courseId, @Field("scores") String scores,
                                               @Field("content") String content);

    /** Whether the user follows the sku of an open class (1 yes, 0 no). */
    @GET("openClass/isFollow")
    Observable<BaseModel<Integer>> isFollowSku(@Query("userId") int userId, @Query("skuId") int skuId);

    /** Follows the sku of an open class. */
    @FormUrlEncoded
    @POST("openClass/follow")
    Observable<BaseModel<Integer>> followSku(@Field("userId") int userId, @Field("skuId") int skuId);

    /**
     * How far the viewer is in the open room (positions in ms, -1 unknown); isEnd 1 when leaving.
     */
    @FormUrlEncoded
    @POST("live/polling")
    Observable<BaseModel<Integer>> livingPolling(@Field("userId") int userId, @Field("studentId") int studentId,
                                                 @Field("skuId") int skuId, @Field("classId") int classId,
                                                 @Field("courseId") long courseId, @Field("classScheduleId") int classScheduleId,
                                                 @Field("liveId") String liveId, @Field("recordId") String recordId,
                                                 @Field("progress") long progress, @Field("duration") long duration,
                                                 @Field("isEnd") int isEnd);

    /**
     * The share texts (WeChat/QQ title and content, Weibo content, picture) of a share type
     * (LivingShareContentUtils' SHARE_TYPE_ID_*).
     */
    @GET("appShare/getShareContent")
    Observable<BaseModel<ShareContentEntity>> getShareContent(@Query("appType") int appType, @Query("shareTypeId") int shareTypeId);
}
