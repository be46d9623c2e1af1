/*
 * Wraps the phone-verification network calls: sending and checking an SMS code for the logged-in
 * user's mobile, fetching and updating user info, and asking whether a group requires a validated
 * phone before pictures are posted. The fragment-based calls run on a new thread, deliver on the
 * main thread and stop with the fragment's lifecycle. The validation query is not bound to a
 * lifecycle. Its result is kept in companion fields shared by every caller, and it reports back
 * through optional callbacks.
 */
package com.evdanix.duiba.luntan.sendtopic.module

import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.sendtopic.entity.SendPicIsValidationPhoneNo
import com.evdanix.duiba.luntan.sendtopic.entity.getUserInfo
import com.evdanix.duiba.luntan.sendtopic.entity.getVerifyCode
import com.trello.rxlifecycle2.components.support.RxFragment

import duia.duiaapp.login.core.helper.LoginUserInfoHelper

import session.UserSession

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VerifyModel {

    companion object {
        /**
         * Holds the last validateMobile value from sendPicIsValidationPhoneNo. It stays 0 until a
         * query succeeds, and a response without resInfo sets it to 0.
         */
        var VALIDATA_MOBILE: Int = 0
        // 查询成功后置为 true
        var SEND_PIC_ALREADY_ACCESS_IS_VALIDATION_PHONE = false
    }

    //校验短信验证码
    fun checkVerifyCode(context: RxFragment, observer: ApiObserver<BaseModleNoinfo>, code: String) {
        // Uses the cached login mobile, or an empty string when there is no user info or number.
        ForumHttpServer
                .keTangHttpApi
                .checkVerifyCode(LoginUserInfoHelper.getInstance().getUserInfo()?.mobile?:"", code, 7)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle<BaseModleNoinfo>())
                .subscribe(observer)
    }

    //更新用户信息
    fun updateUserInfo(context: RxFragment, observer: ApiObserver<BaseModle<String>>) {
        ForumHttpServer
                .keTangHttpApi
                .updateUserInfo(UserSession.getUserId().toInt(),1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle<BaseModle<String>>())
                .subscribe(observer)
    }

    //获取用户信息
    fun getUserInfo(context: RxFragment, observer: ApiObserver<BaseModle<getUserInfo>>) {
        ForumHttpServer
                .keTangHttpApi
                .getUserInfo(UserSession.getUserId().toInt())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle<BaseModle<getUserInfo>>())
                .subscribe(observer)
    }

    /**
     * Because nothing ties this request to a screen, it can finish after the caller is gone. The
     * callbacks run on the main thread after the companion fields are updated.
     */
    fun sendPicIsValidationPhoneNo(groupId: Int, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        ForumHttpServer
                .forumHttpApi
                .sendPicIsValidationPhoneNo(groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<BaseModle<SendPicIsValidationPhoneNo>>(false) {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // The fields and the flag are written before onSuccess is invoked, so the
                    // callback can read them.
                    override fun onSuccess(baseModule: BaseModle<SendPicIsValidationPhoneNo>) {
                        VALIDATA_MOBILE = baseModule.resInfo?.validateMobile ?: 0
                        SEND_PIC_ALREADY_ACCESS_IS_VALIDATION_PHONE = true
                        onSuccess?.invoke()
                    }

                    // A failure leaves the previous VALIDATA_MOBILE and flag untouched and only
                    // notifies the caller.
                    override fun onFailure(baseModule: BaseModle<SendPicIsValidationPhoneNo>?, e: Throwable) {
                        onFailure?.invoke()

                    }
                })
    }

    //发送验证码
    fun sendVerifyCode(context: RxFragment, observer: ApiObserver<BaseModle<getVerifyCode>>) {
        // Requests an SMS for the same cached mobile as checkVerifyCode, with the same
        // empty-string fallback.
        ForumHttpServer
                .keTangHttpApi
                .sendVerifyCode(LoginUserInfoHelper.getInstance().getUserInfo()?.mobile?:"", 2, 7)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle<BaseModle<getVerifyCode>>())
                .subscribe(observer)
    }
}
