/*
 * Loads one of two saved-item lists for the recite screens, the collect list or the remember list,
 * through ReciteCollectModleImpl. Both methods pass the lifecycle provider and request map
 * straight to the model. They send every outcome to the same two view methods, so the view
 * callback alone does not show which list was asked for.
 */
package com.evdanix.qbank.ui.recite.presenter

import com.evdanix.qbank.bean.recite.AiCollectListVo
import com.evdanix.qbank.ui.recite.contract.ReciteCollectContract
import com.evdanix.qbank.ui.recite.model.ReciteCollectModleImpl
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import network.HttpCallback

class ReciteCollectPresenter(reciteCollectView: ReciteCollectContract.IReciteCollectView) {
    var mView=reciteCollectView
    var mModle=ReciteCollectModleImpl()


    /**
     * 获取收藏列表
     */
    fun getCollectList(provider: LifecycleProvider<ActivityEvent>,
                       jsonMap: HashMap<String, Any>){
        // On success the possibly null AiCollectListVo goes to the view unchanged.
        mModle.getLammaByAppCollect(provider,jsonMap, object : HttpCallback<AiCollectListVo>() {
            override fun onSuccess(t: AiCollectListVo?) {
                mView.getCollectSuccess(t)
            }

            override fun onFailure(code: Int, message: String?, ssoUrl: String?) {
                // super.onFailure runs first so the base callback keeps its own handling, and then
                // the view is told the load failed.
                super.onFailure(code, message, ssoUrl)
                mView.getCollectFail()
            }
        })

    }

    /**
     * 获取记忆列表
     */
    fun getRemberList(provider: LifecycleProvider<ActivityEvent>,
                      jsonMap: HashMap<String, Any>){
        // This goes to a different model call but reports through getCollectSuccess and
        // getCollectFail, the same as the collect list.
        mModle.getLammaByAppRember(provider,jsonMap, object : HttpCallback<AiCollectListVo>() {
            override fun onSuccess(t: AiCollectListVo?) {
                mView.getCollectSuccess(t)
            }

            override fun onFailure(code: Int, message: String?, ssoUrl: String?) {
                super.onFailure(code, message, ssoUrl)
                mView.getCollectFail()
            }
        })

    }
}
