/*
 * Callbacks ConvertRewardActivity implements: load and error states, enabling of the button and
 * input, the saved QQ, start and end of a save, toasts, and subscriptions to hold.
 */
package com.evdanix.clockin.view

import io.reactivex.disposables.Disposable

/**
 * 描述：兑换课程界面View：载入收件人QQ、保存兑换
 **/
interface IConvertCourseView {
    fun showLoading()
    fun hideLoading()
    fun showNoNet()
    fun showLoadingException()
    fun saveBtnClickble(clickable: Boolean)
    fun setBtnStateByUserQQ(hasQQ: Boolean)
    fun setUserQq(qq: String?)
    fun startSave()
    fun endSave(success: Boolean)
    fun showToast(resId: Int)
    fun onAsyncSubscribe(disposable: Disposable)
}
