/*
 * Implements ImageLoader's updateLemmaByRember by sending the request to oldQbankService on the io
 * scheduler and delivering the EmptyVo reply to the HttpCallback on the main thread, bound to the
 * provider's lifecycle.
 */
package com.evdanix.qbank.ui.recite.model

import com.evdanix.qbank.bean.EmptyVo
import com.evdanix.qbank.net.RetrofitUtil
import com.trello.rxlifecycle2.LifecycleProvider
import network.HttpCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import recite.ImageLoader

class QbankRecitePageDetailModleImpl : ImageLoader {

    override fun updateLemmaByRember(
        provider: LifecycleProvider<*>?,
        serialNum: String?,
        jsonMap: HashMap<String, Any?>?,
        observer: HttpCallback<EmptyVo?>?
    ) {
        // provider and observer must not be null, because the !! operators throw
        // NullPointerException and the request is then never subscribed.
        RetrofitUtil.oldQbankService.updateLemmaByRember(serialNum,jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider!!.bindToLifecycle())
            .subscribe(observer!!)
    }
}
