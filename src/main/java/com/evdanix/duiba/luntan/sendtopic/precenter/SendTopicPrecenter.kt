/*
 * Presenter behind the topic-posting screen: it loads topic categories, submits new topics, posts
 * replies and fetches a reply count, reporting each result to the view. Every call except the
 * reply count shows the loading indicator first and hides it again when the request fails,
 * succeeds or completes. It then calls the view's matching success or failure callback. All view
 * access goes through a nullable reference with safe calls. startLoad drives the category load,
 * and reLoad simply repeats it. Replies go through a fresh TopicDetailActivityModuleImp, while
 * topics and categories go through the shared SendTopicModel.
 */
package com.evdanix.duiba.luntan.sendtopic.precenter

import com.evdanix.duiabang.sku.model.ReplyModelImpl
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner
import com.evdanix.duiba.duiabang_core.IPrecenter
import com.evdanix.duiba.luntan.sendtopic.entity.TopicCates
import com.evdanix.duiba.luntan.sendtopic.module.SendTopicModel
import com.evdanix.duiba.luntan.sendtopic.ui.SendTopicBaseView
import com.evdanix.duiba.luntan.topicdetail.module.ITopicDetailActivityModule
import com.evdanix.duiba.luntan.topicdetail.module.TopicDetailActivityModuleImp
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.reactivex.disposables.Disposable

import java.io.File

class SendTopicPrecenter(view: SendTopicBaseView, ctx: RxAppCompatActivity) : IPrecenter {
    private var view: SendTopicBaseView? = view
    private var model = SendTopicModel()
    /**
     * Passed as the first argument to every SendTopicModel request made here.
     */
    private var ctx: RxAppCompatActivity = ctx
    private var cate: List<TopicCates> = ArrayList()
    var audio: String? = null
    var audioLenght = 0L
    var picList: ArrayList<String>? = ArrayList()
    /**
     * Used only by getMyReplyCount.
     */
    private val replymodel: ReplyModelImpl = ReplyModelImpl()


    /**
     * Parses resInfo as an integer and hands it to showCountDot, so a resInfo of "3" shows 3 and a
     * null resInfo passes null. Failures are swallowed, and no loading indicator is shown for this
     * request.
     */
    fun getMyReplyCount(uid: Long, context: RxAppCompatActivity) {
        replymodel.getMyReplyCount(uid, context, object : ApiObserver<BaseModle<String>>() {
            override fun onSubscribe(disposable: Disposable) {}
            override fun onFailure(baseModule: BaseModle<String>?, e: Throwable) {}
            override fun onSuccess(baseModule: BaseModle<String>) {
                var count = baseModule.resInfo?.toInt()
                view?.showCountDot(count)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Retrying means loading the categories again from scratch.
     */
    override fun reLoad() {
        startLoad()
    }

    /**
     * 回复一个帖子
     * everyDayPTiId 为 -1 时按普通回帖提交
     */
    public fun replyTopic(isSpecialTopic: Boolean, userId: Long, topicId: Long, appType: Int, replyId: Long, content: String, clintId: Int, everyDayPTiNo: Int, everyDayPTiId: Long, audioLength: Long, imageRequestBodyFileList: ArrayList<File>, audioFilePath: String?, rxAppCompatActivity: RxAppCompatActivity) {
        view?.showLodding()
        // A new module instance is created for each reply, so no state is kept between replies.
        var module: ITopicDetailActivityModule = TopicDetailActivityModuleImp()
        // Any id other than -1, for example 42, takes the second branch, which uses the overload
        // that also carries everyDayPTiNo and everyDayPTiId.
        if (everyDayPTiId == -1L) {
            module.replyTopic(isSpecialTopic,
                    userId,
                    topicId!!, appType, replyId, content!!, clintId, audioLength, imageRequestBodyFileList, audioFilePath, rxAppCompatActivity,
                    object : OnHttpResponseListenner<Any> {
                        // Success and failure are both reported before the loading indicator is
                        // hidden.
                        override fun onSuccsess(data: Any?) {
                            view?.SuccessSendTopic()
                            view?.dismissLodding()
                        }

                        override fun onFailure(data: Any?, throwable: Throwable) {
                            view?.FailSendTopic()
                            view?.dismissLodding()
                        }

                    })
        } else {
            module.replyTopic(isSpecialTopic,
                    userId,
                    topicId!!, appType, replyId, content!!, clintId, everyDayPTiNo,everyDayPTiId, audioLength, imageRequestBodyFileList, audioFilePath, rxAppCompatActivity,
                    object : OnHttpResponseListenner<Any> {
                        override fun onSuccsess(data: Any?) {
                            view?.SuccessSendTopic()
                            view?.dismissLodding()
                        }

                        override fun onFailure(data: Any?, throwable: Throwable) {
                            view?.FailSendTopic()
                            view?.dismissLodding()
                        }

                    })
        }
    }

    /**
     * 提交一个新帖子
     */
    fun sendTopic(cid: Int, title: String, content: String, audioLenght: Long, picList: ArrayList<File>, audio: File?, t: Int, isQa: Boolean = false) {
        view?.showLodding()
        // The trailing arguments after the observer are forwarded unchanged. The audioLenght and
        // picList parameters shadow the same-named fields, so the fields are not sent.
        model.sendTopic(ctx, object : ApiObserver<BaseModle<String>>(true) {
            override fun onSubscribe(disposable: Disposable) {

            }

            override fun onFailure(baseModule: BaseModle<String>?, e: Throwable) {
                view?.FailSendTopic()
                view?.dismissLodding()
            }

            // dismissLodding is called here and again in onComplete, so the view can receive it
            // twice for one request.
            override fun onSuccess(baseModule: BaseModle<String>) {
                view?.SuccessSendTopic()
                view?.dismissLodding()
            }

            override fun onComplete() {
                view?.dismissLodding()
            }
        }, cid, title, content, audioLenght, picList, audio, t, isQa)
    }


    /**
     * Shows the loader and then requests the category list. The list reaches the view only through
     * SuccessCate.
     */
    override fun startLoad() {
        view?.showLodding()
        model.getTopicCate(ctx, object : ApiObserver<BaseModle<List<TopicCates>>>(false) {
            override fun onSubscribe(disposable: Disposable) {

            }

            override fun onFailure(baseModule: BaseModle<List<TopicCates>>?, e: Throwable) {
                view?.FailGetCate()
                view?.dismissLodding()
            }

            override fun onSuccess(baseModule: BaseModle<List<TopicCates>>) {
                // resInfo is force-unwrapped, so a successful response with no category list
                // throws here before the loader is hidden.
                view?.SuccessCate(baseModule.resInfo!!)
                view?.dismissLodding()
            }

            override fun onComplete() {
                view?.dismissLodding()
            }
        })
    }


}
