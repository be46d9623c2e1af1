/*
 * Sends reply requests to the network layer and turns each answer into calls on two optional
 * views. Deletes and the count go through replymodel, while the reply list goes through the topic
 * list module built in init. Every callback reaches replyView or replyCountView with ?., so a view
 * left null simply drops the result. Failures are sorted by getHttpApiFailureCause into no data,
 * wrong state or no network, and each cause shows its own placeholder.
 */
package com.evdanix.duiabang.sku.presenter

import android.content.Context
import com.evdanix.duiabang.sku.model.ReplyModelImpl
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.luntan.reply.view.ReplyCountView
import com.evdanix.duiba.luntan.reply.view.ReplyView
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe
import com.evdanix.duiba.luntan.topiclist.module.ITopicListModule
import com.evdanix.duiba.luntan.topiclist.module.TopicListModuleImp
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.disposables.Disposable

class ReplyPresenterImpl(
        var context: Context,
        var replyView: ReplyView? = null,
        var replyCountView: ReplyCountView? = null,
        private val replymodel: ReplyModelImpl = ReplyModelImpl()

) : IReplyPresenter {

    /**
     * Public and nullable: it is assigned in init, and the ?. call in getMyReplyList skips the
     * request if it is later set to null.
     */
    var topicListModule: ITopicListModule? = null

    init {
        topicListModule = TopicListModuleImp()
    }

    /**
     * 删除所有回复
     */
    override fun deleteAllReply(uid: Int, context: RxFragment) {
        replymodel.deleteAllReply(uid, context, object : ApiObserver<BaseModleNoinfo>(true) {
            override fun onComplete() {

            }

            // The view hears of the failure before the cause is checked, so it is told even when
            // the cause matches none of the three branches and no placeholder is shown.
            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                replyView?.deleteAllReplyFailure()
                val failureCause = e.getHttpApiFailureCause()
                when (failureCause) {
                    HttpApiWrongState.FAILURE_CAUSE_NO_INFO -> replyView?.showNoDataPlaceholder(e)
                    HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE -> replyView?.showWrongStatePlaceholder(e)
                    HttpApiWrongState.FAILURE_CAUSE_NO_NET -> replyView?.showNoNetPlaceholder(e)
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                replyView?.deleteAllReplySuccess()
            }
        })
    }


    /**
     * 删除我的回复
     */
    override fun deleteReply(position: Int, uid: Int, mid: Int, rxFragment: RxFragment) {
        replymodel.deleteReply(uid, mid, rxFragment, object : ApiObserver<BaseModleNoinfo>(true) {
            override fun onComplete() {

            }

            // Unlike deleteAllReply there is no failure callback here; the view sees only a
            // placeholder, and only for the three known causes.
            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                val failureCause = e.getHttpApiFailureCause()
                when (failureCause) {
                    HttpApiWrongState.FAILURE_CAUSE_NO_INFO -> replyView?.showNoDataPlaceholder(e)
                    HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE -> replyView?.showWrongStatePlaceholder(e)
                    HttpApiWrongState.FAILURE_CAUSE_NO_NET -> replyView?.showNoNetPlaceholder(e)
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                // position is never sent to the server; it is handed back so the view can remove
                // the row that was deleted.
                replyView?.deleteReply(position)
            }
        })
    }

    /**
     * 获取我的回复和点赞数量
     */
    override fun getMyReplyCount(uid: Long, context: RxAppCompatActivity) {
        replymodel.getMyReplyCount(uid, context, object : ApiObserver<BaseModle<String>>() {
            override fun onComplete() {

            }

            // A failed count request is ignored, leaving whatever count the view already shows.
            override fun onFailure(baseModule: BaseModle<String>?, ex: Throwable) {

            }

            override fun onSubscribe(disposable: Disposable) {

            }

            override fun onSuccess(baseModule: BaseModle<String>) {
                replyCountView?.getMyReplyCount(baseModule.resInfo.toString())
            }
        })
    }

    /**
     * 获取帖版的回复列表
     */
    override fun getMyReplyList(status: Int, uid: Long, mLastMinTopicId: Long, length: Int, appType: Int) { // 本人评论列表
        // status never reaches the module; it is echoed back to the view with each result, while
        // mLastMinTopicId and length select the page.
        topicListModule?.getTopicListRplyThisUserGeneral(uid, mLastMinTopicId, length, appType, object : OnHttpResponseListenner2<List<TopicGeneralRelyMe>> {
            override fun onSuccsess(datas: List<TopicGeneralRelyMe>?) {
                // The loading indicator is closed on both outcomes before any data is handed over.
                replyView?.dismissLodding()
                replyView?.getMyReplyList(status, datas!!.toMutableList())
            }

            override fun onFailure(datas: List<TopicGeneralRelyMe>?, e: Throwable) {
                replyView?.dismissLodding()
                // A failure can still carry items; then they are shown as a normal result with no
                // placeholder. Only a null or empty list sends null to the view plus a placeholder
                // for the cause.
                if (datas == null || datas.isEmpty()) {
                    replyView?.getMyReplyList(status, null)
                    val failureCause = e.getHttpApiFailureCause()
                    when (failureCause) {
                        HttpApiWrongState.FAILURE_CAUSE_NO_INFO -> replyView?.showNoDataPlaceholder(e)
                        HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE -> replyView?.showWrongStatePlaceholder(e)
                        HttpApiWrongState.FAILURE_CAUSE_NO_NET -> replyView?.showNoNetPlaceholder(e)
                    }
                } else {
                    replyView?.getMyReplyList(status, datas.toMutableList())
                }
            }

            override fun onSubscribe(d: Disposable) {
                // Only this request hands its Disposable to the view, which holds the
                // subscription; the other observers leave onSubscribe empty.
                replyView?.addRetrofitDisposable(d)
            }
        })


    }


}
