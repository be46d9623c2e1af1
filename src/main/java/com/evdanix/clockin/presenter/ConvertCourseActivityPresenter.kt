/*
 * Presents a course-redemption screen through two requests. loadConsigneeInfo fetches the stored
 * award for a gift and fills in the QQ field. convertCourse submits the redemption with the SKU,
 * user id, token and QQ number. Each request first disables the save button, and only a failed
 * redemption enables it again. Both requests give their Disposable to the view through
 * onAsyncSubscribe, and every view call goes through the nullable mView.
 */
package com.evdanix.clockin.presenter

import com.evdanix.clockin.R
import com.evdanix.clockin.entity.ConvertedAward
import com.evdanix.clockin.module.ConvertActivityModuleImpl
import com.evdanix.clockin.module.IConvertActivityModule
import com.evdanix.clockin.view.IConvertCourseView
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.base_core.kt.ext.setHttpApiFailureCause
import session.UserSession
import io.reactivex.disposables.Disposable

class ConvertCourseActivityPresenter(convertCourseView: IConvertCourseView?) :
    IConvertCourseActivityPresenter {
    var mView: IConvertCourseView? = null
    val mModule: IConvertActivityModule
    override fun loadConsigneeInfo(giftId: Long) {
        mView?.showLoading()
        mView?.saveBtnClickble(false)
        mView?.setBtnStateByUserQQ(false)
        val userId: Long = UserHelper.USERID.toLong()
        // The stored award is looked up by the current user id and the given gift id.
        mModule.getConverted(userId, giftId, object :
            OnHttpResponseListenner2<BaseModle<ConvertedAward>> {
            override fun onSuccsess(data: BaseModle<ConvertedAward>?) {

                // also returns its receiver, so the elvis branch runs only when data or resInfo is
                // null. In that case a Throwable tagged NO_INFO goes to onFailure, which ends in
                // showLoadingException.
                data?.resInfo?.also {
                    mView?.setUserQq(it.qq)
                    mView?.hideLoading()
                } ?: Throwable(" resInfo is null ").also {
                    it.setHttpApiFailureCause(HttpApiWrongState.FAILURE_CAUSE_NO_INFO)
                    onFailure(null, it)
                }
            }

            override fun onFailure(data: BaseModle<ConvertedAward>?, throwable: Throwable) {
                // Only NO_NET gets its own state here; NO_INFO and every other cause share the
                // generic exception view.
                when (throwable.getHttpApiFailureCause()) {
                    HttpApiWrongState.FAILURE_CAUSE_NO_NET -> mView?.showNoNet()
                    else -> mView?.showLoadingException()
                }
            }

            override fun onSubscribe(disposable: Disposable) {
                mView?.onAsyncSubscribe(disposable)
            }
        })
    }

    override fun convertCourse(giftId: Long, qqNumber: String) {
        mView?.saveBtnClickble(false)
        mView?.startSave()
        val skuId: Int = SkuHelper.SKU_ID_CURRENT
        val userId: Long = UserHelper.USERID.toLong()
        val token: String? = UserSession.getToken()
        // A null session token is sent as an empty string.
        mModule.convertCourse(skuId, userId, giftId, token ?: "", qqNumber,
            object : OnHttpResponseListenner2<BaseModleNoinfo?> {
                override fun onSuccsess(data: BaseModleNoinfo?) {
                    // On success the save button is left disabled.
                    mView?.endSave(true)
                    mView?.showToast(R.string.clock_save_success)
                }

                override fun onFailure(data: BaseModleNoinfo?, throwable: Throwable) {
                    // The button is enabled again only on failure, so the user can retry with the
                    // same or an edited QQ number.
                    mView?.saveBtnClickble(true)
                    mView?.endSave(false)
                    mView?.showToast(R.string.clock_save_failure)
                }

                override fun onSubscribe(disposable: Disposable) {
                    mView?.onAsyncSubscribe(disposable)
                }
            })
    }

    init {
        mView = convertCourseView
        mModule = ConvertActivityModuleImpl()
    }
}
