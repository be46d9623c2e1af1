/*
 * Runs a direct purchase as a chain of three requests and reports the outcome through payStatus.
 * payDirectly fetches the commodity detail. validateBalance then places the order using the
 * detail's promotionId. On state 0, obtainClass claims the classes one second later using the
 * returned payNum. Every final branch writes a PayResult to payStatus and copies the same value
 * onto the optional goodsBean, so an observer of either sees the same result. Results are assigned
 * on the main thread, which the observeOn calls ensure, since LiveData.value may only be set
 * there.
 */
package com.android.duia.courses.viewmodel

import android.annotation.SuppressLint
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.duia.courses.model.BaseModel
import com.android.duia.courses.model.GoodsBean
import com.android.duia.courses.model.GoodsDetail
import com.android.duia.courses.model.PayResult
import com.android.duia.courses.model.Result
import com.android.duia.courses.net.CourseHelper
import appinfo.AppInfo2
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PayViewModel : ViewModel() {
    /**
     * Holds only the commodity-detail subscription; the later order and claim requests are not
     * stored here.
     */
    var disposable: Disposable? = null
    val payStatus = MutableLiveData<PayResult>()

    fun payDirectly(id: Int, goodsBean: GoodsBean? = null) {
        // A missing detail or promotionId is passed on as null, which validateBalance turns into
        // 0. A failure of this request yields Result.FAILED rather than PayResult.error.
        disposable = CourseHelper.makeRequest()
            .commodityDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t: BaseModel<GoodsDetail?>? -> validateBalance(id, t?.resInfo?.promotionId, goodsBean) },
                { t: Throwable -> 
                    payStatus.value = PayResult(Result.FAILED, t.message) 
                    goodsBean?.payResult = payStatus.value
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun validateBalance(id: Int, promoteId: Int?, goodsBean: GoodsBean? = null) {
        CourseHelper.makeRequest()
            .payDirectly(
                1,
                UserSession.getUserId().toString(),
                id,
                "0",
                0,
                null,
                UserSession.getUserName(),
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                promoteId?: 0,
                AppInfo2.getAppType(),
                AppInfo2.getChannel(),
                1
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // State -4 reports stateInfo as a failure, -2 reports resInfo.errorTitle as an
                // error, 0 continues to the class claim, and every other state reports stateInfo
                // as an error.
                when (it.state) {
                    -4 -> {
                        payStatus.value = PayResult.failed(it.stateInfo)
                        goodsBean?.payResult = payStatus.value
                    }
                    // Handler() binds to the current thread's looper, which is the main thread
                    // here because of observeOn, so obtainClass also starts there. payStatus stays
                    // unchanged until the claim finishes.
                    0 -> {
                        // Give the order a moment to settle before claiming the classes
                        Handler().postDelayed({ obtainClass(it.resInfo?.payNum, goodsBean) }, 1000)
                    }
                    -2 -> {
                        payStatus.value = PayResult.error(it.resInfo?.errorTitle)
                        goodsBean?.payResult = payStatus.value
                    }
                    else -> {
                        payStatus.value = PayResult.error(it.stateInfo)
                        goodsBean?.payResult = payStatus.value
                    }
                }
            }, { t: Throwable -> 
                payStatus.value = PayResult.error(t.message) 
                goodsBean?.payResult = payStatus.value
            }).isDisposed
    }

    @SuppressLint("CheckResult")
    private fun obtainClass(payNum: String?, goodsBean: GoodsBean? = null) {
        CourseHelper.makeRequest()
            .payClasses(UserSession.getUserId().toString(), payNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only state 0 reports success; any other state reports its stateInfo as an error.
                payStatus.value = if (it.state == 0) PayResult.SUCCESS else PayResult.error(it.stateInfo)
                goodsBean?.payResult = payStatus.value
            }, {
                payStatus.value = PayResult.error(it.message)
                goodsBean?.payResult = payStatus.value
            }).isDisposed
    }
}
