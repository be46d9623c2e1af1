/*
 * Forwards the recite list requests and the collect switches to QbankRecitePageModleImpl, using
 * the current time in milliseconds as each request's serial, and turns the callbacks into calls on
 * the RecitePageView. Both list requests share one callback built by listObserver. A null result
 * or a failure therefore still hands the view a ReciteCollectASVo.
 */
package com.evdanix.qbank.ui.recite.presenter

import com.evdanix.qbank.bean.EmptyVo
import com.evdanix.qbank.bean.recite.ReciteCollectASVo
import com.evdanix.qbank.ui.recite.model.QbankRecitePageModleImpl
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import network.HttpCallback
import reciteview.RecitePageView

/**
 * The recite pages' presenter: loads the collected or remembered entries of a point and switches
 * the collect state of an entry (the view is told the state that was sent).
 */
class ReciteDetailPresenter(recitePageView: RecitePageView) {
    var mView = recitePageView
    var mModle = QbankRecitePageModleImpl()

    fun getCollectList(provider: LifecycleProvider<ActivityEvent?>, jsonMap: HashMap<String, Any?>) {
        // Copying into a new HashMap gives the nullable-key type the model expects; the caller's
        // map is not passed itself.
        mModle.getReciteByAppCollect(provider, System.currentTimeMillis().toString(), HashMap<String?, Any?>(jsonMap), listObserver())
    }

    fun getRemberList(provider: LifecycleProvider<ActivityEvent?>, jsonMap: HashMap<String, Any?>) {
        mModle.getReciteByAppRember(provider, System.currentTimeMillis().toString(), HashMap<String?, Any?>(jsonMap), listObserver())
    }

    fun updateCollect(provider: LifecycleProvider<ActivityEvent?>, jsonMap: HashMap<String, Any>) {
        // The type is read before the call so that the callback reports the value that was sent. A
        // missing or non-Int value gives 0; for example, a Long 1 gives 0.
        val type = jsonMap["type"] as? Int ?: 0
        mModle.updateLemmaByCollect(provider, System.currentTimeMillis().toString(), HashMap<String?, Any?>(jsonMap), object : HttpCallback<EmptyVo?>() {
            override fun onSuccess(t: EmptyVo?) {
                mView.updateCollectSuccess(type)
            }

            override fun onFailure(code: Int, message: String?, ssoUrl: String?) {
                super.onFailure(code, message, ssoUrl)
                mView.noNetwork()
            }
        })
    }

    private fun listObserver() = object : HttpCallback<ReciteCollectASVo?>() {
        override fun onSuccess(t: ReciteCollectASVo?) {
            mView.getCollectListSuccess(t ?: ReciteCollectASVo())
        }

        override fun onFailure(code: Int, message: String?, ssoUrl: String?) {
            super.onFailure(code, message, ssoUrl)
            // A failure shows as an empty list, the same as a point with no entries.
            mView.getCollectListSuccess(ReciteCollectASVo())
        }
    }
}
