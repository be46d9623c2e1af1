/*
 * Callbacks for the physical-goods redemption screen: load states, filling in the consignee's
 * name, mobile, area and address, save progress, locking and restoring focus around a save, the
 * outcome, toasts, and subscriptions to hold.
 */
package com.evdanix.clockin.view

import android.content.Context
import io.reactivex.disposables.Disposable

/**
 * 描述：兑换实物界面View：载入收件人信息、保存兑换
 **/
interface IConvertEntityGoodsActivityView {
    val appContext: Context?
    fun showLoading()
    fun hideLoading()
    fun showNoNet()
    fun showLoadingException()
    fun setConsigneeName(name: String)
    fun setConsigneeMobile(mobile: String)
    /**
     * Entries of the area array may be null.
     */
    fun setConsigneeArea(area: Array<String?>)
    fun setConsigneeAddressDetail(address: String)
    fun showSaveProgress()
    fun hideSaveProgress()
    fun closeAllViewFoucusable()
    fun resumeAllViewFoucusable()
    fun convertSuccess()
    fun convertFailure()
    fun showToast(resId: Int)
    fun showToast(text: String?)
    fun startVisitRemoteService(disposable: Disposable)
}
