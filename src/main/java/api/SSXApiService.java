package api;

import com.evdanix.ssx.lib_common.http.RequestUrlSets;
import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;
import com.evdanix.ssx.lib_common.ssx.bean.CommodityInnerVo;
import com.evdanix.ssx.lib_common.ssx.bean.FlashBean;
import com.evdanix.ssx.lib_common.ssx.bean.InvitationBean;
import com.evdanix.ssx.lib_common.ssx.bean.MaxBookCouponBean;
import com.evdanix.ssx.lib_common.ssx.bean.NotifyBookBean;
import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.evdanix.ssx.lib_common.ssx.bean.TeachMaterialVo;
import com.evdanix.ssx.lib_common.ssx.bean.ServerInfoBean;
import com.evdanix.ssx.lib_common.ssx.bean.UserMail;
import com.evdanix.ssx.lib_common.ssx.bean.VideoCourses;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * The classroom (ketang) endpoints the app module calls at start and on its tabs.
 */
public interface SSXApiService {

    /** The commodities the user looked at, each with its day (dayTime). */
    @FormUrlEncoded
    @POST(RequestUrlSets.DUIA_USER_FOOT_PRINT)
    Observable<KeTangHttpResult<List<CommodityInnerVo>>> getUserFootprint(@Field("userId") int userId);

    @FormUrlEncoded
    @POST(RequestUrlSets.DUIA_ADD_SHOPPING_CART)
    Observable<KeTangHttpResult<Object>> addShoppingCart(@Field("userId") int userId, @Field("commodityId") int commodityId);


    @GET(RequestUrlSets.SSX_SERVER_TIME)
    Observable<KeTangHttpResult<ServerInfoBean>> getServerInfo();

    @FormUrlEncoded
    @POST(RequestUrlSets.DUIA_USER_MAIL)
    Observable<KeTangHttpResult<UserMail>> getUserMail(@Field("userId") long userId, @Field("skuId") int skuId, @Field("type") int type);

    /**
     * The SKUs (exam categories) the app offers.
     */
    @GET("/commodity/getSkuList")
    Observable<KeTangHttpResult<List<BigMainBean>>> getSkuList(@Query("appType") int appType);

    /**
     * One page of the SKU's teaching materials (books).
     */
    @FormUrlEncoded
    @POST(RequestUrlSets.SSX_BOOK_LIST)
    Observable<KeTangHttpResult<TeachMaterialVo>> getMaterialBookList(@Field("skuId") int skuId, @Field("currentPage") int currentPage, @Field("showCount") int showCount);

    /**
     * The SKU's recent public classes, each marked booked (state 1) for the user asking.
     */
    @FormUrlEncoded
    @POST(RequestUrlSets.KETANG_POST_PUBLIC_CLASS_RECENT)
    Observable<KeTangHttpResult<List<PubicClassBean>>> getPublicClassRecent(@Field("skuId") int skuId, @Field("userId") int userId);

    /**
     * Books a public class for the user (type 0); the answer is the class's bookings now.
     */
    @FormUrlEncoded
    @POST(RequestUrlSets.KETANG_GET_PUBLIC_SUBSCRIBE)
    Observable<KeTangHttpResult<Integer>> subscribePublicClass(@Field("liveCourseId") long liveCourseId, @Field("type") int type, @Field("userId") int userId);

    /**
     * The user's largest book coupon for the SKU.
     */
    @FormUrlEncoded
    @POST(RequestUrlSets.KETANG_POST_MAX_BOOK_COUPON)
    Observable<KeTangHttpResult<MaxBookCouponBean>> getMaxBookCoupon(@Field("userId") int userId, @Field("skuId") int skuId, @Field("appType") int appType);

    /**
     * The SKU's current flash sale.
     */
    @FormUrlEncoded
    @POST(RequestUrlSets.SSX_FLASH_SALE_URL)
    Observable<KeTangHttpResult<FlashBean>> getFlash(@Field("skuId") int skuId);

    /**
     * How often the user's posts (invitations) were viewed.
     */
    @FormUrlEncoded
    @POST("/bbs/getUserViewNum")
    Observable<KeTangHttpResult<InvitationBean>> getInvitation(@Field("userId") int userId);

    /**
     * The SKU's video courses as this user may watch them.
     */
    @FormUrlEncoded
    @POST(RequestUrlSets.KETANG_GET_COURSE_LIST)
    Observable<KeTangHttpResult<List<VideoCourses>>> getVideoCourses(@Field("userId") int userId, @Field("skuId") int skuId);

    /**
     * The SKU's home page sections (function center, question bank, forum, shop), each under its
     * own key.
     */
    @FormUrlEncoded
    @POST(RequestUrlSets.KETANG_GET_MAIN_PAGE_FOR_SKU)
    Observable<KeTangHttpResult<com.google.gson.JsonObject>> getMainPageForSku(@Field("skuId") int skuId, @Field("userId") int userId);

    /**
     * Whether the user's special area of this activity is open.
     */
    @FormUrlEncoded
    @POST(RequestUrlSets.SSX_GET_USER_AREA)
    Observable<KeTangHttpResult<Boolean>> isSpecialAreaOpened(@Field("userId") int userId, @Field("activityId") int activityId);

    /** The books pushed to the users of a channel (the half-screen book notice). */
    @GET(RequestUrlSets.SSX_HALF_NOTIFY_BOOK_URL)
    Observable<KeTangHttpResult<List<NotifyBookBean>>> getNotifyBooks(@Query("channel") String channel, @Query("userId") int userId);
}
