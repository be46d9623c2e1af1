/*
 * Implements IReciteCollectPageModle with three requests to oldQbankService: two load the collect
 * or the rember list as ReciteCollectASVo, and updateLemmaByCollect gets an EmptyVo reply. Each
 * one builds the same chain: work on the io scheduler, results on the main thread, the stream
 * bound to the provider's lifecycle, and then the HttpCallback subscribes.
 */
package com.evdanix.qbank.ui.recite.model

import com.evdanix.qbank.bean.EmptyVo
import com.evdanix.qbank.bean.recite.ReciteCollectASVo
import com.evdanix.qbank.net.RetrofitUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import network.HttpCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import recite.IReciteCollectPageModle

class QbankRecitePageModleImpl :IReciteCollectPageModle{
    /**
     * serialNum is passed on as given, unlike the list calls in ReciteCollectModleImpl, which send
     * the current time. A null provider or observer throws NullPointerException at the !!
     * operators.
     */
    override fun getReciteByAppCollect(
        provider: LifecycleProvider<ActivityEvent?>?,
        serialNum: String?,
        jsonMap: HashMap<String?, Any?>?,
        observer: HttpCallback<ReciteCollectASVo?>?
    ) {
        RetrofitUtil.oldQbankService.getReciteByAppCollect( serialNum,jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider!!.bindToLifecycle())
            .subscribe(observer!!)
    }

    override fun getReciteByAppRember(
        provider: LifecycleProvider<ActivityEvent?>?,
        serialNum: String?,
        jsonMap: HashMap<String?, Any?>?,
        observer: HttpCallback<ReciteCollectASVo?>?
    ) {
        RetrofitUtil.oldQbankService.getReciteByAppRember( serialNum, jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider!!.bindToLifecycle())
            .subscribe(observer!!)
    }

    /**
     * Same chain as the two loaders; only the reply type differs, EmptyVo instead of
     * ReciteCollectASVo.
     */
    override fun updateLemmaByCollect(
        provider: LifecycleProvider<ActivityEvent?>?,
        serialNum: String?,
        jsonMap: HashMap<String?, Any?>?,
        observer: HttpCallback<EmptyVo?>?
    ) {
        RetrofitUtil.oldQbankService.updateLemmaByCollect(serialNum,jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider!!.bindToLifecycle())
            .subscribe(observer!!)
    }
}
