/*
 * Declares the view and model sides of the collect and rember lists. Both model methods take the
 * same lifecycle provider, parameter map and observer, and both deliver an OldQbankBaseModle
 * wrapping AiCollectListVo. One view can therefore handle either list through getCollectSuccess,
 * or through getCollectFail.
 */
package com.evdanix.qbank.ui.recite.contract

import com.evdanix.qbank.bean.OldQbankBaseModle
import com.evdanix.qbank.bean.recite.AiCollectListVo
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import base.ImagePathHelper
import io.reactivex.Observer
import java.util.HashMap

/**
 * 背题-我的收藏、我的记住
 */
interface ReciteCollectContract {
    interface IReciteCollectView : ImagePathHelper {
        override fun dismissProgressDialog()
        override fun noNetwork()
        override fun showProgressDialog()
        fun getCollectSuccess(t: AiCollectListVo?)
        fun showToast(s: String?)
        /**
         * Takes no argument, so the view learns only that loading failed, not why.
         */
        fun getCollectFail()
    }

    interface IReciteCollectModle {
        fun getLammaByAppCollect(
            provider: LifecycleProvider<ActivityEvent>,
            jsonMap: HashMap<String, Any>,
            observer: Observer<OldQbankBaseModle<AiCollectListVo>>
        )

        fun getLammaByAppRember(
            provider: LifecycleProvider<ActivityEvent>,
            jsonMap: HashMap<String, Any>,
            observer: Observer<OldQbankBaseModle<AiCollectListVo>>
        )
    }
}
