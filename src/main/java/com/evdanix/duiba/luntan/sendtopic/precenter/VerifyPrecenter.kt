/*
 * Presenter for a phone-verification flow hosted in a fragment. It looks up the user's info to
 * decide whether verification is needed, sends a code, checks an entered code and updates the user
 * info. Each request shows the loader first. On failure it hides the loader and then calls the
 * failure callback. On success it only calls the success callback and leaves hiding the loader to
 * onComplete. startLoad is empty, so reLoad has no effect.
 */
package com.evdanix.duiba.luntan.sendtopic.precenter

import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.duiabang_core.IPrecenter
import com.evdanix.duiba.luntan.sendtopic.entity.getUserInfo
import com.evdanix.duiba.luntan.sendtopic.entity.getVerifyCode
import com.evdanix.duiba.luntan.sendtopic.module.VerifyModel
import com.evdanix.duiba.luntan.sendtopic.ui.VerifyView
import com.trello.rxlifecycle2.components.support.RxFragment

import io.reactivex.disposables.Disposable

class VerifyPrecenter(view: VerifyView, ctx: RxFragment) : IPrecenter {

    /**
     * The view is held as nullable, and every callback below reaches it through safe calls.
     */
    private var view: VerifyView? = view
    private var model: VerifyModel = VerifyModel()
    private var ctx: RxFragment = ctx

    override fun reLoad() {
        startLoad()
    }

    /**
     * Requests the user's info and passes the view a single flag derived from mobileConfirm.
     */
    fun getUserInfo() {
        view?.showLodding()
        model.getUserInfo(ctx, object : ApiObserver<BaseModle<getUserInfo>>(true) {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onFailure(baseModule: BaseModle<getUserInfo>?, e: Throwable) {
                view?.dismissLodding()
                view?.getUserInfoFail()
            }

            override fun onSuccess(baseModule: BaseModle<getUserInfo>) {
                // The flag is true whenever mobileConfirm is not 1, including when resInfo is
                // null. For example, 0 gives true and 1 gives false.
                view?.getUserInfo(baseModule.resInfo?.mobileConfirm != 1)
            }

            override fun onComplete() {
                view?.dismissLodding()
            }
        })
    }

    fun sendVerifyCode() {
        view?.showLodding()
        model.sendVerifyCode(ctx, object : ApiObserver<BaseModle<getVerifyCode>>(true) {
            override fun onSubscribe(disposable: Disposable) {

            }

            override fun onFailure(baseModule: BaseModle<getVerifyCode>?, e: Throwable) {
                view?.dismissLodding()
                view?.returnVerifyCodeFail()
            }

            // The returned code payload is ignored; only the fact of success reaches the view.
            override fun onSuccess(baseModule: BaseModle<getVerifyCode>) {
                view?.returnVerifyCode()

            }

            override fun onComplete() {
                view?.dismissLodding()
            }
        })
    }

    /**
     * Sends the entered code, passed after the observer, for the server to check.
     */
    fun checkVerifyCode(code: String) {
        view?.showLodding()
        model.checkVerifyCode(ctx, object : ApiObserver<BaseModleNoinfo>(true) {
            override fun onSubscribe(disposable: Disposable) {

            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                view?.dismissLodding()
                view?.checkCodeFail()
            }

            // The loader is not hidden here; that happens in onComplete.
            override fun onSuccess(baseModule: BaseModleNoinfo) {
                view?.checkCode()

            }

            override fun onComplete() {
                view?.dismissLodding()
            }
        }, code)
    }


    /**
     * Nothing loads at start; each step runs only when the view calls it.
     */
    override fun startLoad() {
    }

    fun updateUserInfo() {
        view?.showLodding()
        model.updateUserInfo(ctx, object : ApiObserver<BaseModle<String>>(false) {
            override fun onSubscribe(disposable: Disposable) {

            }

            override fun onFailure(baseModule: BaseModle<String>?, e: Throwable) {
                view?.dismissLodding()
                view?.updateInfoFail()
            }

            // The response string is ignored, and the view is told only that the update succeeded.
            override fun onSuccess(baseModule: BaseModle<String>) {
                view?.updateInfo()

            }

            override fun onComplete() {
                view?.dismissLodding()
            }
        })
    }


}
