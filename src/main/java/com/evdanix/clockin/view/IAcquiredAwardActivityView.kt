/*
 * Callbacks for the acquired-award list: a loading phase tied to its subscription, then the awards
 * or an empty, no-network or failure state.
 */
package com.evdanix.clockin.view

import com.evdanix.clockin.entity.AcquiredAward
import io.reactivex.disposables.Disposable

/**
 * 描述：已获得奖品列表界面View
 **/
interface IAcquiredAwardActivityView {
    fun showLoading()
    fun startLoading(disposable: Disposable)
    fun endLoading()
    fun showData(data: List<AcquiredAward>)
    fun showNoData()
    fun showNoNet()
    fun showLoadingFailure()
}
