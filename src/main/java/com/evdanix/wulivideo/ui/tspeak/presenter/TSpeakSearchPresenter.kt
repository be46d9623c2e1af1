/*
 * Runs a keyword search through SpeakService with a fixed final argument of 1, using the thread
 * setup from RxSchedulers.compose. It reports through the lambda with a status code: 0 means
 * success, -1 means error and -2 means an exception. No Disposable is kept, so the request cannot
 * be cancelled from here.
 */
package com.evdanix.wulivideo.ui.tspeak.presenter

import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.wulivideo.entity.TSpeakEntityPack

import io.reactivex.disposables.Disposable

import api.SpeakService

class TSpeakSearchPresenter {
    fun getSearchData(skuId: Int, userId: Int, keyword: String?, funSearchBack: (data: TSpeakEntityPack?, message: Int) -> Unit) {
        ServiceGenerator.getService(SpeakService::class.java)
                .search(skuId, userId, keyword, 1)
                .compose(RxSchedulers.compose())
                .subscribe(object : BaseObserver<TSpeakEntityPack>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onSuccess(data: TSpeakEntityPack?) {
                        // Code 0 can come with null data, so callers should check both.
                        funSearchBack(data, 0)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The base observer's error handling runs before the callback is invoked.
                        funSearchBack(null, -1)
                    }

                    override fun onException(model: BaseModel<*>?) {
                        super.onException(model)
                        funSearchBack(null, -2)
                    }
                })
    }
}
