/*
 * Connects a Pview to the practice model: each public call starts a model request and turns its
 * callback into view updates. Every Disposable the model reports, including the one from the
 * nested page-number request, is collected in one CompositeDisposable, which destroyDisposables
 * cancels when the view goes away.
 */
package com.evdanix.duiba.luntan.practice.pre

import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.luntan.bean.AnswersBean
import com.evdanix.duiba.luntan.bean.PracticeDataBean
import com.evdanix.duiba.luntan.practice.model.PracticeIMP
import com.evdanix.duiba.luntan.practice.model.PracticeModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PracticePresent constructor(view: Pview) {
    private var view: Pview? = null
    private var model: PracticeIMP? = null

    /**
     * 容纳所有订阅
     * Disposable管理者们
     */
    private var mDisposables = CompositeDisposable()

    interface Pview {
        /**
        不显示多余的view
         */
        fun noShowView( isShow:Boolean)

        /**
         * 查询到一级目录
         */
        fun updateCateList(dataBean: List<PracticeDataBean>, iconList: List<Boolean>)

        /**
         * 获取今日一练
         */
        fun updateTopTic(answersBean: AnswersBean)

    }

    init {
        this.view = view
        model = PracticeModel()
    }

    /**
     * 释放所有订阅
     */
    fun destroyDisposables() {
        // Disposing cancels every tracked request and leaves the composite disposed, so a later
        // add from getCateList or getTopicOne disposes the new subscription at once; the clear
        // that follows has nothing left to remove.
        mDisposables.dispose()
        mDisposables.clear()
    }

    fun getCateList() {
        model?.getCategoryNameList(object : OnHttpResponseListenner2<List<PracticeDataBean>> {
            override fun onSubscribe(disposable: Disposable) {
                mDisposables.add(disposable)
            }

            override fun onSuccsess(data: List<PracticeDataBean>?) {
                // The empty check also keeps selectList[0] in range; for three categories the
                // flags become [true, false, false].
                if (data.isNullOrEmpty()) {
                    return
                }
                val selectList = ArrayList<Boolean>()
                for (x in data.indices) {
                    selectList.add(false)
                }
                selectList[0] = true
                view?.updateCateList(data, selectList)
            }

            override fun onFailure(data: List<PracticeDataBean>?, throwable: Throwable) {
               // A failure of either the category request or the page-number request hides the
               // extra views.
               view?.noShowView(false)
            }

        })
    }


    /**
     * 获取Top1
     */
    fun getTopicOne() {
        model?.getAnswer(object : OnHttpResponseListenner2<AnswersBean> {

            override fun onSubscribe(disposable: Disposable) {
                mDisposables.add(disposable)
            }

            override fun onSuccsess(data: AnswersBean?) {
                if (data == null) {
                    return
                }
                // The extra views are shown only when an answer arrives; a null answer changes
                // nothing.
                view?.noShowView(true)
                view?.updateTopTic(data)
            }

            override fun onFailure(data: AnswersBean?, throwable: Throwable) {
                view?.noShowView(false)
            }

        })
    }

}
