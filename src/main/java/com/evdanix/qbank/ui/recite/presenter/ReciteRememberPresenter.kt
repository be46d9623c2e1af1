/*
 * Sends an entry's remembered switch through QbankRecitePageDetailModleImpl, using the current
 * time in milliseconds as the serial. On success the view gets the type read from the map before
 * the call; any failure calls noNetwork.
 */
package com.evdanix.qbank.ui.recite.presenter

import com.evdanix.qbank.bean.EmptyVo
import com.evdanix.qbank.ui.recite.model.QbankRecitePageDetailModleImpl
import com.trello.rxlifecycle2.LifecycleProvider
import contract.ReciteRememberView
import network.HttpCallback

/**
 * The recite entry page's presenter: saves the remembered state of an entry and tells the view
 * the state that was saved.
 */
class ReciteRememberPresenter(reciteRememberView: ReciteRememberView) {
    var mView = reciteRememberView
    var mModle = QbankRecitePageDetailModleImpl()

    fun saveRemberState(provider: LifecycleProvider<*>, jsonMap: HashMap<String, Any>) {
        // A missing or non-Int type, such as a Long, becomes 0.
        val type = jsonMap["type"] as? Int ?: 0
        mModle.updateLemmaByRember(provider, System.currentTimeMillis().toString(), HashMap<String, Any?>(jsonMap), object : HttpCallback<EmptyVo?>() {
            override fun onSuccess(t: EmptyVo?) {
                mView.updataRemberStateSuccess(type)
            }

            override fun onFailure(code: Int, message: String?, ssoUrl: String?) {
                super.onFailure(code, message, ssoUrl)
                mView.noNetwork()
            }
        })
    }
}
