/*
 * Connects the post screen's PostView to two data sources: PostModelImpl for deleting a post, and
 * a topic list module for fetching the user's sent topics. Each method starts an asynchronous
 * request and turns its callbacks into view calls. A loading or refresh indicator can be shown on
 * subscribe, and it is hidden again on success or on failure. Failures are mapped through
 * getHttpApiFailureCause to a no-data, wrong-state or no-network placeholder. The subscription is
 * handed to the view through addRetrofitDisposable, so the view holds it.
 */
package com.evdanix.duiba.luntan.topiclist.ui.post.presenter

import android.content.Context
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.duiba.luntan.topiclist.module.ITopicListModule
import com.evdanix.duiba.luntan.topiclist.module.TopicListModuleImp
import com.evdanix.duiba.luntan.topiclist.ui.post.fragment.PostFragment
import com.evdanix.duiba.luntan.topiclist.ui.post.model.PostModelImpl
import com.evdanix.duiba.luntan.topiclist.ui.post.view.PostView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import session.UserSession
import io.reactivex.disposables.Disposable

/**
 * postmodel defaults to a new PostModelImpl, and a different implementation can be passed in
 * through the constructor.
 */
class PostPresenterImpl(var context: Context, var postView: PostView,private  val postmodel: PostModelImpl = PostModelImpl()) : IPostPresenter {


    /**
     * This field is nullable, so if it is set to null, getMyPostList makes no request and the view
     * gets no callback at all.
     */
    var topicListModule: ITopicListModule? = TopicListModuleImp()

    override fun deleteMyPost(position:Int,uid: Long, tid: Long, context: RxAppCompatActivity) {
        postmodel.deleteMyPost(uid, tid,context,object :ApiObserver<BaseModleNoinfo>(true){
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                postView.showLodding()
                postView.addRetrofitDisposable(d)
            }
            override fun onSuccess(baseModule: BaseModleNoinfo) {
                postView.dismissLodding()
                 // position is the value the caller passed in, handed back so the view can remove
                 // that row; the response body is not read.
                 postView.deleteMyPost(position)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                postView.dismissLodding()
                when (e.getHttpApiFailureCause()) {
                    HttpApiWrongState.FAILURE_CAUSE_NO_INFO -> postView.showNoDataPlaceholder(e)
                    HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE -> postView.showWrongStatePlaceholder(e)
                    HttpApiWrongState.FAILURE_CAUSE_NO_NET -> postView.showNoNetPlaceholder(e)
                }
            }
        })
    }
    fun getMyPostList(status: Int, uid: Long, mLastMinTopicId: Long, length: Int, appType: Int) {
        topicListModule?.getTopicListThisUserSendTopicRecord(uid, UserSession.getUid(), mLastMinTopicId, length, appType, object : OnHttpResponseListenner2<List<TopicGeneral>> {
            override fun onSubscribe(d: Disposable) {
                // Only a first load shows the pull-down refresh indicator and gives the disposable
                // to the view; other loads subscribe without either.
                if (status == PostFragment.FIRSTLOAD) {
                    postView.showPullDownRefresh()
                    postView.addRetrofitDisposable(d)
                }
            }

            override fun onFailure(datas: List<TopicGeneral>?, e: Throwable) {
                postView.finishPullDownRefresh()
                when (e.getHttpApiFailureCause()) {
                    HttpApiWrongState.FAILURE_CAUSE_NO_INFO -> postView.showNoDataPlaceholder(e)
                    HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE -> postView.showWrongStatePlaceholder(e)
                    HttpApiWrongState.FAILURE_CAUSE_NO_NET -> postView.showNoNetPlaceholder(e)
                }
                // The list is forwarded even on failure, possibly null, so the view receives the
                // same status-tagged call as on success.
                postView?.getMyPostList(status, datas)
            }

            override fun onSuccsess(data: List<TopicGeneral>?) {
                postView.finishPullDownRefresh()
                postView.getMyPostList(status, data)
            }

        })
    }

}
