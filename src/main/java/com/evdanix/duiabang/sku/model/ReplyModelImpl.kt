/*
 * Runs each reply request from ForumHttpServer.forumHttpApi on the io scheduler, delivers its
 * results on the Android main thread and subscribes the caller's Observer. Both delete calls
 * always bind the stream to the given fragment's lifecycle, while the count call binds it only
 * when an activity is passed.
 */
package com.evdanix.duiabang.sku.model

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReplyModelImpl : IReplyModel {
    override fun getMyReplyCount(uid: Long, context: RxAppCompatActivity?, subscriber: Observer<BaseModle<String>>) {
        ForumHttpServer.forumHttpApi.getMyReplyCount(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .run {
                    // With a null activity the unbound Observable is kept, so this call does not
                    // tie the request to any lifecycle.
                    context?.let {
                        compose(it.bindToLifecycle())
                    } ?: this
                }
                .subscribe(subscriber)
    }

    /**
     * bindToLifecycle ends the stream when the fragment reaches its matching teardown event, so
     * the Observer gets no events after that.
     */
    override fun deleteReply(uid: Int, rid: Int, rxFragment: RxFragment, subscriber: Observer<BaseModleNoinfo>) {
        ForumHttpServer.forumHttpApi.deleteReply(uid, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragment.bindToLifecycle())
                .subscribe(subscriber)
    }

    override fun deleteAllReply(uid: Int, context: RxFragment, subscriber: Observer<BaseModleNoinfo>) {
        ForumHttpServer.forumHttpApi.deleteAllReply(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle())
                .subscribe(subscriber)
    }
}
