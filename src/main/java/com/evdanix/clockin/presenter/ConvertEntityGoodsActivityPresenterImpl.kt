/*
 * Presenter between the physical-gift redemption screen and the convert module. It loads the
 * consignee details saved for a gift and submits edited details to redeem that gift. Each request
 * passes its Disposable to the view through startVisitRemoteService, then reports back through
 * view callbacks for loading, save progress, toasts, and success or failure. Because the view is
 * held as nullable, every callback is skipped while it is null. Failures are split by whether the
 * HTTP failure cause is no network.
 */
package com.evdanix.clockin.presenter

import android.text.TextUtils
import com.evdanix.clockin.R
import com.evdanix.clockin.entity.ConvertedAward
import com.evdanix.clockin.module.ConvertActivityModuleImpl
import com.evdanix.clockin.module.IConvertActivityModule
import com.evdanix.clockin.view.IConvertEntityGoodsActivityView
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.base_core.kt.ext.setHttpApiFailureCause
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import io.reactivex.disposables.Disposable

class ConvertEntityGoodsActivityPresenterImpl(convertEntityGoodsActivityView: IConvertEntityGoodsActivityView) : IConvertEntityGoodsActivityPresenter {

    val mModule: IConvertActivityModule

    /**
     * Assigned from the constructor argument in init; no shown code clears it.
     */
    var mView: IConvertEntityGoodsActivityView? = null

    init {
        mModule = ConvertActivityModuleImpl()
        mView = convertEntityGoodsActivityView
    }

    override fun loadConsigneeInfo(giftId: Long) {
        mView?.showLoading()
        mModule.getConverted(UserHelper.USERID.toLong(), giftId,
                object : OnHttpResponseListenner2<BaseModle<ConvertedAward>> {
                    override fun onSubscribe(disposable: Disposable) {
                        mView?.startVisitRemoteService(disposable)
                    }

                    override fun onSuccsess(bModle: BaseModle<ConvertedAward>?) {
                        // When resInfo is present, the fields are filled and loading is hidden.
                        // When it is absent, the request is routed into onFailure instead.
                        bModle?.resInfo?.run {
                            mView?.setConsigneeName(username)
                            mView?.setConsigneeMobile(mobile)

                            // Order is province, city, area. The right-hand area is the award's
                            // field, because the local val is not yet in scope inside its own
                            // initializer.
                            val area = arrayOf(province, city, area)
                            mView?.setConsigneeArea(area)
                            mView?.setConsigneeAddressDetail(address)
                            mView?.hideLoading()
                        } ?: run {
                            // A synthetic Throwable tagged NO_INFO makes onFailure show the
                            // loading-exception state rather than the no-network state.
                            onFailure(null, Throwable(" resInfo is null ").apply {
                                setHttpApiFailureCause(HttpApiWrongState.FAILURE_CAUSE_NO_INFO)
                            })
                        }
                    }

                    override fun onFailure(bModle: BaseModle<ConvertedAward>?, e: Throwable) {
                        // Only the no-network cause gets showNoNet. Every other cause, including
                        // NO_INFO, shows the loading exception.
                        if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_NET) {
                            mView?.showNoNet()
                        } else {
                            mView?.showLoadingException()
                        }

                    }
                })
    }

    override fun saveConsigneeInfo(giftId: Long, userName: String, mobile: String, province: String, city: String, area: String, address: String) {
        mView?.showSaveProgress()
        // Fields stay locked while saving. They are unlocked only on the failure path at the end
        // of onFailure; success leaves them locked and calls convertSuccess.
        mView?.closeAllViewFoucusable()

        mModule.convertGoods(SkuHelper.SKU_ID_CURRENT, UserHelper.USERID.toLong(), giftId, userName, mobile, province, city, area, address, object : OnHttpResponseListenner2<BaseModleNoinfo> {
            override fun onSubscribe(disposable: Disposable) {
                mView?.startVisitRemoteService(disposable)
            }

            override fun onSuccsess(bModle: BaseModleNoinfo?) {
                mView?.showToast(R.string.clock_save_success)
                mView?.hideSaveProgress()
                mView?.convertSuccess()
            }

            override fun onFailure(bModle: BaseModleNoinfo?, e: Throwable) {
                if (e.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_NET) {
                    // If appContext is null, the toast receives null text.
                    mView?.showToast(mView?.appContext?.getString(R.string.clock_please_check_network))
                } else {
                    // Prefer the server's message; fall back to the generic failure text
                    val stateInfo = bModle?.stateInfo
                    // Example: a null or empty stateInfo yields the clock_save_failure string; any
                    // non-empty server message is shown as is.
                    mView?.showToast(if (TextUtils.isEmpty(stateInfo)) {
                        mView?.appContext?.getString(R.string.clock_save_failure)
                    } else {
                        stateInfo
                    })

                }
                // Runs after both branches, so progress is hidden and editing is restored whatever
                // the failure cause.
                mView?.hideSaveProgress()
                mView?.convertFailure()
                mView?.resumeAllViewFoucusable()
            }
        })
    }

}
