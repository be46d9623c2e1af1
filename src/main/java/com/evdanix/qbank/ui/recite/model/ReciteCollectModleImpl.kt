/*
 * Implements IReciteCollectModle with two requests to oldQbankService, getLammaByAppCollect and
 * getLammaByAppRember, which differ only in the service method they call. Both send the current
 * time in milliseconds as the first argument and the caller's map as the second. Both run on the
 * io scheduler, deliver on the main thread, and stop when the activity lifecycle ends the binding.
 */
package com.evdanix.qbank.ui.recite.model

import com.evdanix.qbank.bean.OldQbankBaseModle
import com.evdanix.qbank.bean.recite.AiCollectListVo
import com.evdanix.qbank.net.RetrofitUtil
import com.evdanix.qbank.ui.recite.contract.ReciteCollectContract
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class ReciteCollectModleImpl : ReciteCollectContract.IReciteCollectModle{
    override fun getLammaByAppCollect(
        provider: LifecycleProvider<ActivityEvent>,
        jsonMap: HashMap<String, Any>,
        observer: Observer<OldQbankBaseModle<AiCollectListVo>>
    ) {
        // System.currentTimeMillis() is read at each call, so calls made a millisecond apart send
        // different strings, for example "1000" and then "1001".
        RetrofitUtil.oldQbankService.getLammaByAppCollect(
            System.currentTimeMillis().toString(),
            jsonMap
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle<OldQbankBaseModle<AiCollectListVo>>())
            .subscribe(observer)
    }

    override fun getLammaByAppRember(
        provider: LifecycleProvider<ActivityEvent>,
        jsonMap: HashMap<String, Any>,
        observer: Observer<OldQbankBaseModle<AiCollectListVo>>
    ) {
        RetrofitUtil.oldQbankService.getLammaByAppRember(
            System.currentTimeMillis().toString(),
            jsonMap
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle<OldQbankBaseModle<AiCollectListVo>>())
            .subscribe(observer)
    }

}
