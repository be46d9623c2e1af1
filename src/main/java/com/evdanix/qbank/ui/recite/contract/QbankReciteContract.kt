/*
 * Declares the view and model sides of the recite list screen. The model method starts the
 * getAiExampointList request with a lifecycle provider, a parameter map and an observer. The view
 * receives the AiExampointListVo result, toasts, and progress and network callbacks.
 */
package com.evdanix.qbank.ui.recite.contract

import com.evdanix.qbank.bean.OldQbankBaseModle
import com.evdanix.qbank.bean.recite.AiExampointListVo
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import base.ImagePathHelper
import io.reactivex.Observer
import java.util.HashMap

/**
 * 背题-列表
 */
interface QbankReciteContract {
    interface IQbankReciteView : ImagePathHelper {
        override fun dismissProgressDialog()
        override fun noNetwork()
        override fun showProgressDialog()
        fun getAiExampointListSuceess(t: AiExampointListVo?)
        fun showToast(s: String?)
    }

    interface IQbankReciteModle {
        fun getAiExampointList(
            provider: LifecycleProvider<ActivityEvent>,
            jsonMap: HashMap<String, Any>,
            observer: Observer<OldQbankBaseModle<AiExampointListVo>>
        )
    }
}
