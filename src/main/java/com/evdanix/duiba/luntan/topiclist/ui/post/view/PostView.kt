/*
 * Lists what PostView adds to IView2: removing a deleted row, holding request disposables,
 * receiving a loaded post list, and the pull-down refresh indicator.
 */
package com.evdanix.duiba.luntan.topiclist.ui.post.view

import com.evdanix.duiba.duiabang_core.IView2
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import io.reactivex.disposables.Disposable

interface PostView : IView2 {


    fun deleteMyPost(position:Int)
    fun addRetrofitDisposable(disposable: Disposable)
    fun getMyPostList(status: Int, baseModule: List<TopicGeneral>?)
    fun showPullDownRefresh()
    fun finishPullDownRefresh()
}
