/*
 * Deletes a post through the ForumHttpServer API, running the request on the IO scheduler and
 * delivering the result to the given observer on the Android main thread.
 */
package com.evdanix.duiba.luntan.topiclist.ui.post.model

import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PostModelImpl : IPostModel {
    override fun deleteMyPost(uid: Long, tid: Long, context: RxAppCompatActivity,subscriber: Observer<BaseModleNoinfo>) {

        val delete = ForumHttpServer.forumHttpApi.deleteMyPost(uid, tid)
        // Binding to the activity's lifecycle ends the stream when the activity is torn down, so
        // the subscriber's view callbacks stop with it.
        delete.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle())
                .subscribe(subscriber)
    }

}
