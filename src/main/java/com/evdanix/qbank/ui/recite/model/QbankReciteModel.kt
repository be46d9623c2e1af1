/*
 * Sends the recite list request through RetrofitUtil's oldQbankService. The call runs on the io
 * scheduler, and its result arrives on the Android main thread. The stream is bound to the given
 * activity lifecycle before the caller's observer subscribes, so the observer receives nothing
 * once that binding ends.
 */
package com.evdanix.qbank.ui.recite.model

import com.evdanix.qbank.bean.OldQbankBaseModle
import com.evdanix.qbank.bean.recite.AiExampointListVo
import com.evdanix.qbank.net.RetrofitUtil
import com.evdanix.qbank.ui.recite.contract.QbankReciteContract
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * 背题-列表
 */
class QbankReciteModel : QbankReciteContract.IQbankReciteModle {
    override fun getAiExampointList(
        provider: LifecycleProvider<ActivityEvent>,
        jsonMap: HashMap<String, Any>,
        observer: Observer<OldQbankBaseModle<AiExampointListVo>>
    ) {
        // The first argument is the current time in milliseconds as a decimal string, read anew on
        // every call, and jsonMap goes as the second.
        RetrofitUtil.oldQbankService.getAiExampointList(
            System.currentTimeMillis().toString(),
            jsonMap
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle<OldQbankBaseModle<AiExampointListVo>>())
            .subscribe(observer)
    }
}
