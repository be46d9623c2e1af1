/*
 * Declares form-encoded POST calls for sending and checking an SMS verification code, updating and
 * fetching user info, and loading share settings. Each returns an RxJava Observable of the
 * server's wrapper type. ForumHttpServer.keTangHttpApi builds the implementation against
 * HttpUrlUtils.keTang. Every path here starts with /, so each resolves from that host's root
 * rather than below any base path.
 */
package com.evdanix.duiba.luntan.http

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.luntan.sendtopic.entity.getUserInfo
import com.evdanix.duiba.luntan.sendtopic.entity.getVerifyCode
import com.evdanix.duiba.luntan.voiceplay.entity.CommandShareInfo

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface KeTangHttpApi {

    /**
     * Returns a typed getVerifyCode payload in BaseModle, whereas checkVerifyCode returns the
     * BaseModleNoinfo wrapper, which has no payload type.
     */
    @POST(ForumHttpServer.HTTP_ACTION_GETVERIFYCODE)
    @FormUrlEncoded
    fun sendVerifyCode(@Field("phone") phone: String,
                                   @Field("sendType") type: Int,
                                   @Field("verifyCodeType") verifyCodeType: Int)//发送短息验证码
    : Observable<BaseModle<getVerifyCode>>

    @POST(ForumHttpServer.HTTP_ACTION_CHECKVERIFYCODE)
    @FormUrlEncoded
    fun checkVerifyCode(@Field("phone") phone: String,
                                    @Field("code") code: String,
                                    @Field("verifyCodeType") verifyCodeType: Int)//校验短信验证码
    : Observable<BaseModleNoinfo>

    /**
     * mobileConfirm takes the 1 or 0 described, and nothing in this interface ties it to an
     * earlier successful checkVerifyCode.
     */
    @POST(ForumHttpServer.HTTP_ACTION_UPDATEUSER)
    @FormUrlEncoded
    fun updateUserInfo(@Field("userId") userId: Int,
                       @Field("mobileConfirm") mobileConfirm: Int)//是否绑定手机  1验证成功 0未验证成功
    : Observable<BaseModle<String>>

    @POST(ForumHttpServer.HTTP_ACTION_GETUSERINFO)
    @FormUrlEncoded
    fun getUserInfo(@Field("userId")userId:Int): Observable<BaseModle<getUserInfo>>

    /**
     * The only path written here as a literal rather than a ForumHttpServer constant; it still
     * resolves from the host root.
     */
    @POST("/appShare/findCommonShareList")
    @FormUrlEncoded
    fun getShareConfig(@Field("appType") apptype:Int,
                       @Field("shareTypeId") sharetype:Int
    ): Observable<BaseModle<CommandShareInfo>>

}
