package duia.duiaapp.login.api;

import com.evdanix.tool_core.net.BaseModel;

import duia.duiaapp.login.core.model.BizToken;
import duia.duiaapp.login.core.model.DelUserModeEntity;
import duia.duiaapp.login.core.model.FaceCheckResult;
import duia.duiaapp.login.core.model.FaceEntity;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.core.model.WauthBindEntity;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The login module's requests to the base host. Every answer is the server's envelope; a login
 * answers the user, with the ticket later requests carry.
 */
public interface LoginApiService {

    /**
     * Sends a verify code: type 1 SMS, 2 voice; scene tells what the code is for (11 login, 8
     * account cancellation, 3 password).
     */
    @FormUrlEncoded
    @POST("login/sendCode")
    Observable<BaseModel<String>> sendCode(@Field("phone") String phone, @Field("type") int type, @Field("scene") int scene);

    @FormUrlEncoded
    @POST("login/codeLogin")
    Observable<BaseModel<UserInfoEntity>> codeLogin(@Field("phone") String phone, @Field("code") String code,
                                                    @Field("appType") int appType, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("login/pwdLogin")
    Observable<BaseModel<UserInfoEntity>> pwdLogin(@Field("account") String account, @Field("password") String password,
                                                   @Field("appType") int appType, @Field("deviceId") String deviceId);

    /**
     * Login on a device the account has not used: the code sent to the account's phone admits
     * the device.
     */
    @FormUrlEncoded
    @POST("login/deviceVerify")
    Observable<BaseModel<UserInfoEntity>> deviceVerify(@Field("phone") String phone, @Field("code") String code,
                                                       @Field("appType") int appType, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("login/oneKeyLogin")
    Observable<BaseModel<UserInfoEntity>> oneKeyLogin(@Field("token") String token, @Field("appType") int appType,
                                                      @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("login/resetPassword")
    Observable<BaseModel<String>> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                                @Field("code") String code);

    @FormUrlEncoded
    @POST("login/verifyPassword")
    Observable<BaseModel<UserInfoEntity>> verifyPassword(@Field("account") String account, @Field("encrypt") int encrypt,
                                                         @Field("password") String password, @Field("appType") int appType,
                                                         @Field("deviceId") String deviceId, @Field("platform") int platform);

    @FormUrlEncoded
    @POST("login/refreshToken")
    Observable<BaseModel<UserInfoEntity>> refreshToken(@Field("ticket") String ticket);

    @FormUrlEncoded
    @POST("user/updateNick")
    Observable<BaseModel<String>> updateNick(@Field("ticket") String ticket, @Field("username") String username);

    @Multipart
    @POST("user/uploadAvatar")
    Observable<BaseModel<String>> uploadAvatar(@Part("ticket") RequestBody ticket, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("user/delUserMode")
    Observable<BaseModel<DelUserModeEntity>> delUserMode(@Field("ticket") String ticket);

    /**
     * Checks the code sent for an account cancellation; answers the token that the cancellation
     * carries.
     */
    @FormUrlEncoded
    @POST("user/checkLogoutCode")
    Observable<BaseModel<String>> checkLogoutCode(@Field("ticket") String ticket, @Field("phone") String phone,
                                                  @Field("code") String code);

    /**
     * Cancels the account: type 0 after a verify code (code holds the token of checkLogoutCode),
     * 1 after a face check.
     */
    @FormUrlEncoded
    @POST("user/deleteUser")
    Observable<BaseModel<DelUserModeEntity>> deleteUser(@Field("ticket") String ticket, @Field("code") String code,
                                                        @Field("type") int type);

    @FormUrlEncoded
    @POST("face/bizToken")
    Observable<BaseModel<BizToken>> getBizToken(@Field("appType") int appType);

    @FormUrlEncoded
    @POST("face/checkNum")
    Observable<BaseModel<FaceEntity.checkNumEntity>> getCheckNum(@Field("userId") int userId);

    /**
     * The face check result: checkStatus is the liveness SDK's code, bizToken the check's token.
     * purpose 1 login, 2 account cancellation.
     */
    @FormUrlEncoded
    @POST("face/check")
    Observable<BaseModel<FaceCheckResult>> checkFace(@Field("ticket") String ticket, @Field("deviceId") String deviceId,
                                                     @Field("checkStatus") int checkStatus, @Field("bizToken") String bizToken,
                                                     @Field("purpose") int purpose);

    @FormUrlEncoded
    @POST("face/register")
    Observable<BaseModel<String>> registerFace(@Field("ticket") String ticket, @Field("bizToken") String bizToken);

    @FormUrlEncoded
    @POST("wauth/login")
    Observable<BaseModel<UserInfoEntity>> wauthLogin(@Field("message") String message, @Field("time") long time);

    @FormUrlEncoded
    @POST("wauth/findBind")
    Observable<BaseModel<Boolean>> findWauthBind(@Field("message") String message, @Field("time") long time);

    @FormUrlEncoded
    @POST("wauth/bind")
    Observable<BaseModel<WauthBindEntity>> wauthBind(@Field("message") String message, @Field("time") long time);

    @FormUrlEncoded
    @POST("wauth/cancelBind")
    Observable<BaseModel<WauthBindEntity>> cancelWauthBind(@Field("message") String message, @Field("time") long time);
}
