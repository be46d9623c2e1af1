/*
 * View contract for the reply list: it receives paged results tagged with a load status,
 * confirmations for single and bulk deletion, and subscriptions to be tracked for disposal.
 */
package com.evdanix.duiba.luntan.reply.view

import com.evdanix.duiba.duiabang_core.IView
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe
import io.reactivex.disposables.Disposable

interface ReplyView: IView {
    fun getMyReplyList(status:Int, baseModule: MutableList<TopicGeneralRelyMe>?)
    fun deleteReply(position: Int)
    fun deleteAllReplySuccess()
    fun deleteAllReplyFailure()
    fun addRetrofitDisposable(disposable: Disposable)
    fun clickClearAllReply()
}
