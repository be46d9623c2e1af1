/*
 * Declares the Retrofit endpoints for accounts, verification codes, course videos and messages,
 * topic lists, payment lookups and the picture gallery. Each method becomes a POST whose path has
 * no leading slash, so it resolves beneath the path of whichever base URL built the proxy. All
 * methods but uploadPic send form-encoded fields. Call-returning methods are run by the caller
 * with execute or enqueue, while Observable-returning ones need a Retrofit with the RxJava call
 * adapter, which RxRetrofitClients adds and RetrofitClients does not. Every reply is parsed into
 * the shared BaseModle wrapper, whose type argument gives the payload shape.
 */
package com.garvador.app.Tiiku.Duia.KJZ.http;

import com.alibaba.fastjson.JSONArray;
import com.garvador.app.Tiiku.Duia.KJZ.bean.AdBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.AnswerBean;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.EliteBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.ExQBankSubject;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LiveBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.Mobile;
import com.garvador.app.Tiiku.Duia.KJZ.bean.MsgBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PayListEntity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VercodeResInfo;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VideoBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.KjbYCHFTopic;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicCategories;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicCategoriesList;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicMyLikeList;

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
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * api 接口
 *
 */
public interface ApiService {

    /**
     * 登陆
     *
     * @param email    用户email
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("login")
    public Observable<BaseModle<User>> login(
            @Field("email") String email,
            @Field("password") String password);

    /**
     * 用户已购(VIP)的 sku 列表
     */
    @FormUrlEncoded
    @POST("getVipSku")
    public Observable<BaseModle<JSONArray>> getVipSku(@Field("id") String id);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("duiaApp/regist")
    public Call<BaseModle<User>> register(
            @Field("username") String username,
            @Field("email") String email,
            @Field("password") String password,
            @Field("loginType") String loginType,
            @Field("regType") int regType,
            @Field("code") String code);

    /**
     * 第三方登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/otherLogin")
    public Observable<BaseModle<User>> otherLogin(
            @Field("key") String key,
            @Field("loginType") String loginType,
            @Field("userName") String userName,
            @Field("picUrl") String picUrl);

    /**
     * 绑定手机号或更新会员基本信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("otherUptUserMobile")
    public Observable<BaseModle<User>> updateUserMobile(
            @Field("userId") String userId,
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("nickname") String nickname,
            @Field("photoUrl") String photoUrl
    );

    /**
     * 修改会员资料 (the profile screen: email, password, nickname, picture)
     */
    @FormUrlEncoded
    @POST("updateUser")
    public Observable<BaseModle<User>> updateUser(
            @Field("id") String id,
            @Field("email") String email,
            @Field("password") String password,
            @Field("username") String username,
            @Field("picUrl") String picUrl
    );

    /**
     * 上传图片
     *
     * @param params
     * @param file
     * @return
     */
    @POST("uploadPic")
    @Multipart
    Observable<BaseModle<User>> uploadPic(
            @QueryMap Map<String, String> params,
            @Part("inputStream\"; filename=\"image.jpg") RequestBody file
    );

    /**
     * 发送注册账号验证码
     *
     * @param appType
     * @param phone
     * @param username
     * @param sendType
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getVerificationCodeForPhoneRegistered")
    public Call<BaseModle<VercodeResInfo>> sendRegisterVerificationCode(
            @Field("appType") int appType,
            @Field("phone") String phone,
            @Field("username") String username,
            @Field("sendType") int sendType);

    /**
     * 发送修改密码的验证码
     *
     * @param appType
     * @param phone
     * @param sendType
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getVerificationCodeForPassword")
    public Call<BaseModle<VercodeResInfo>> sendPasswordVerificationCode(
            @Field("appType") int appType,
            @Field("phone") String phone,
            @Field("sendType") int sendType);

    /**
     * 验证找回密码验证码
     *
     * @param appType
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/checkVerificationCodeForPassword")
    public Call<BaseModle> checkPasswordVerificationCode(
            @Field("appType") int appType,
            @Field("phone") String phone,
            @Field("code") String code);

    /**
     * 根据课程id获取视频列表  rx
     *
     * @param sku
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getVideoListByTypeNewForJs")
    public Observable<BaseModle<List<VideoBean>>> getVideoList(
            @Field("skuId") int sku,
            @Field("appType") int appType);

    /**
     * 根据课程id获取科目
     *
     * @param appType
     * @param sku
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getSbjByVirtualSkuId")
    public Call<BaseModle<ExQBankSubject>> getSubjectBySkuId(
            @Field("appType") int appType,
            @Field("skuId") int sku);

    /**
     * 获取系统消息
     *
     * @param sku
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("appMsg/getMsgBySkuIdAndAppType")
    public Call<BaseModle<MsgBean>> getMessage(
            @Field("skuId") int sku,
            @Field("appType") int appType);

    /**
     * The course id goes under the form key sku here, whereas getVideoList and getMessage send it
     * as skuId, so the key must match each endpoint exactly. Both ints are always in the body, and
     * the payload is a list of LiveBean.
     */
    @FormUrlEncoded
    @POST("duiaApp/getLiveListBySku")
    public Call<BaseModle<List<LiveBean>>> getLiveList(
            @Field("sku") int sku,
            @Field("appType") int appType);

    @FormUrlEncoded
    @POST("duiaApp/checkCertificationCode")
    public Call<BaseModle> checkCertificationCode(
            @Field("userId") int userId,
            @Field("phone") String phone,
            @Field("code") String code);

    /**
     * Requests a certification code for a phone number; sendType is passed through as given, and
     * the payload is parsed as a Mobile.
     */
    @FormUrlEncoded
    @POST("duiaApp/getCertificationCode")
    public Call<BaseModle<Mobile>> sendCertificationCode(
            @Field("phone") String phone,
            @Field("sendType") int sendType);

    /**
     * The form holds just phone and newpassword under those exact keys; as with the other raw
     * BaseModle calls, the result is read from the wrapper alone.
     */
    @FormUrlEncoded
    @POST("duiaApp/updatePassword")
    public Call<BaseModle> updatePassword(
            @Field("phone") String phone,
            @Field("newpassword") String newpassword);

    /**
     * Uses the plural path next to getMessage's singular one, adds an int type field, and returns
     * a list of AdBean rather than one MsgBean.
     */
    @FormUrlEncoded
    @POST("appMsg/getMsgsBySkuIdAndAppType")
    public Call<BaseModle<List<AdBean>>> getAdMessages(
            @Field("skuId") int sku,
            @Field("appType") int appType,
            @Field("type") int type);


    /**
     * rx 主页
     *
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getAppMainPageForSku")
    public Observable<BaseModle<List<BigMainBean>>> getMainPageObservable(
            @Field("appType") int appType);

    /**
     * 主页
     *
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/getAppMainPageForSku")
    public Call<BaseModle<List<BigMainBean>>> getMainPage(
            @Field("appType") int appType);

    /**
     * The whole form comes from the map, so the caller decides which keys are sent. Retrofit
     * rejects a null map, key or value with IllegalArgumentException when the request is built.
     * The payload is a single Integer.
     */
    @FormUrlEncoded
    @POST("duibaApp/getKJBReplayMeCount")
    public Call<BaseModle<Integer>> getReplyMeCount(
            @FieldMap Map<String, String> params);

    /**
     * Same map-driven form as getReplyMeCount; the payload is a list of PersonPostBean, the type
     * getCollects also returns.
     */
    @FormUrlEncoded
    @POST("duibaApp/getMyTopicList")
    public Call<BaseModle<List<PersonPostBean>>> getMyTopics(
            @FieldMap Map<String, String> params);

    /**
     * Same map-driven form; the payload is a list of PersonReplyBean.
     */
    @FormUrlEncoded
    @POST("duibaApp/getReplaysList")
    public Call<BaseModle<List<PersonReplyBean>>> getReplies(
            @FieldMap Map<String, String> params);

    /**
     * Same map-driven form, with the PersonPostBean list type shared with getMyTopics.
     */
    @FormUrlEncoded
    @POST("duibaApp/getCollectList")
    public Call<BaseModle<List<PersonPostBean>>> getCollects(
            @FieldMap Map<String, String> params);

    /**
     * Posted under the duiaApp prefix, unlike the duibaApp paths around it, and returns an Integer
     * count for the map-supplied fields.
     */
    @FormUrlEncoded
    @POST("duiaApp/getUserVideoCount")
    public Call<BaseModle<Integer>> getUserVideoCount(
            @FieldMap Map<String, String> params);

    /**
     * Map-driven form whose payload is a list of KjbYCHFTopic.
     */
    @FormUrlEncoded
    @POST("duibaApp/getBannerTopicList")
    public Call<BaseModle<List<KjbYCHFTopic>>> getBannerTopics(
            @FieldMap Map<String, String> params);

    /**
     * Map-driven call whose payload is parsed as a plain String rather than a bean.
     */
    @FormUrlEncoded
    @POST("duibaApp/readOver")
    public Call<BaseModle<String>> markReadOver(
            @FieldMap Map<String, String> params);

    /**
     * Shares the form key id and the JSONArray payload type with getVipSku but posts to another
     * path; as an Observable method, it works only on a Retrofit with the RxJava adapter.
     */
    @FormUrlEncoded
    @POST("duiaApp/findVipSkusByUserId")
    public Observable<BaseModle<JSONArray>> findVipSkus(
            @Field("id") String userId);

    /**
     * Fetches payment details for one orderId; the payload is a single PayListEntity.
     */
    @FormUrlEncoded
    @POST("duiaApp/findPayDetails")
    public Call<BaseModle<PayListEntity>> getPayDetails(
            @Field("orderId") String orderId);

    /**
     * pageIndex picks the page of elite topics. Because they are primitives, all three ints are
     * always sent, so a zero id goes out as 0 rather than being left out.
     */
    @FormUrlEncoded
    @POST("duibaApp/getEliteTopicList")
    public Call<BaseModle<List<EliteBean>>> getEliteTopics(
            @Field("userId") int userId,
            @Field("skuId") int skuId,
            @Field("pageIndex") int pageIndex);

    /**
     * The payload type is a list of lists, so Gson expects the data to be a JSON array whose items
     * are themselves arrays of AnswerBean objects.
     */
    @FormUrlEncoded
    @POST("duibaApp/getAnswerTopicList")
    public Call<BaseModle<List<List<AnswerBean>>>> getAnswerTopics(
            @Field("userId") int userId,
            @Field("skuId") int skuId);


    /**
     * thirdLoginUptUser
     *
     * @return
     */
    @FormUrlEncoded
    @POST("duiaApp/thirdLoginUptUser")
    public Observable<BaseModle<User>> updateThirdPartyUser(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("userId") int userId,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * skuId is a String here, unlike the int skuId of the course endpoints, so a null value
     * removes the field instead of sending 0.
     */
    @FormUrlEncoded
    @POST("duiaApp/getPictureCategories")
    public Call<BaseModle<List<PicCategories>>> getPictureCategories(
            @Field("skuId") String skuId
    );

    /**
     * Paging values are Strings that the caller formats, for example page "1" with pageSize "20";
     * they are sent under the keys page and pageSize.
     */
    @FormUrlEncoded
    @POST("duiaApp/getLikePictures")
    public Call<BaseModle<List<PicMyLikeList>>> getLikedPictures(
            @Field("userId") String userId,
            @Field("page") String page,
            @Field("pageSize") String pageSize
    );

    /**
     * Records a share of one picture for a user; the two String fields make up the whole request,
     * and only the wrapper comes back.
     */
    @FormUrlEncoded
    @POST("duiaApp/sharePicture")
    public Call<BaseModle> sharePicture(
            @Field("userId") String userId,
            @Field("pictureId") String pictureId
    );

    /**
     * Same userId and pictureId form as sharePicture, posted to the download path.
     */
    @FormUrlEncoded
    @POST("duiaApp/downloadPicture")
    public Call<BaseModle> downloadPicture(
            @Field("userId") String userId,
            @Field("pictureId") String pictureId
    );

    /**
     * The Java parameter pageIndex is sent under the key page. pageSize comes before it in the
     * signature, the reverse of getLikedPictures, so positional arguments must follow this order.
     */
    @FormUrlEncoded
    @POST("duiaApp/getPictures")
    public Call<BaseModle<List<PicCategoriesList>>> getPictures(
            @Field("userId") String userId,
            @Field("categoryId") String categoryId,
            @Field("pageSize") String pageSize,
            @Field("page") String pageIndex
    );

    /**
     * Same two-field form as sharePicture and downloadPicture, posted to the view path.
     */
    @FormUrlEncoded
    @POST("duiaApp/viewPicture")
    public Call<BaseModle> viewPicture(
            @Field("userId") String userId,
            @Field("pictureId") String pictureId
    );

    /**
     * statusString travels under the key status exactly as the caller formats it; the return is
     * the untyped wrapper.
     */
    @FormUrlEncoded
    @POST("duiaApp/likePicture")
    public Call<BaseModle> likePicture(
            @Field("userId") String userId,
            @Field("pictureId") String pictureId,
            @Field("status") String statusString
    );
}
