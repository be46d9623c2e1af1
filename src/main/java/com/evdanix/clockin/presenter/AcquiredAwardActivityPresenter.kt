/*
 * Loads the current user's acquired awards for the current SKU and turns the outcome into view
 * states. startLoad shows loading and hands the request's Disposable to the view through
 * startLoading. It then calls showData, showNoData, showNoNet or showLoadingFailure, and reload
 * only repeats startLoad.
 */
package com.evdanix.clockin.presenter

import com.evdanix.clockin.entity.AcquiredAward
import com.evdanix.clockin.module.AwardModuleImpl
import com.evdanix.clockin.module.IAwardModule
import com.evdanix.clockin.view.IAcquiredAwardActivityView
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import io.reactivex.disposables.Disposable

/**
 *
 * 功能模块：用户已获取的奖品列表 Presenter
 */
class AcquiredAwardActivityPresenter(acquiredAwardActivityView: IAcquiredAwardActivityView) {
    /**
     * Nullable var, so each callback reaches the view through ?. and does nothing once this is set
     * to null.
     */
    var mView: IAcquiredAwardActivityView? = null
    val mAwardModule: IAwardModule

    init {
        mView = acquiredAwardActivityView
        mAwardModule = AwardModuleImpl()
    }

    // 重新加载数据
    fun reload() {
        startLoad()
    }

    // 加载数据
    fun startLoad() {
        mView?.showLoading()
        mAwardModule.getAcquiredAwards(SkuHelper.SKU_ID_CURRENT, UserHelper.USERID.toLong(), object : OnHttpResponseListenner2<List<AcquiredAward>> {
            override fun onSubscribe(disposable: Disposable) {
                mView?.startLoading(disposable)
            }

            override fun onSuccsess(data: List<AcquiredAward>?) {
                // apply returns the non-null list, so the elvis branch runs only when data is
                // null. A null list shows the no-data state without calling endLoading, while an
                // empty list still goes to showData.
                data?.apply {
                    mView?.endLoading()
                    mView?.showData(this)
                } ?:also { mView?.showNoData() }
            }

            override fun onFailure(data: List<AcquiredAward>?, throwable: Throwable) {
                // Only the no-info cause counts as an empty result; every other cause except
                // no-network ends in the generic loading-failure state.
                when (throwable.getHttpApiFailureCause()) {
                    HttpApiWrongState.FAILURE_CAUSE_NO_INFO -> {
                        mView?.showNoData()
                    }
                    HttpApiWrongState.FAILURE_CAUSE_NO_NET -> {
                        mView?.showNoNet()
                    }
                    else -> {
                        mView?.showLoadingFailure()
                    }
                }
            }

        })
    }
}
