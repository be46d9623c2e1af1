/*
 * Declares the data call that deletes a post by uid and tid, delivering the result to an RxJava
 * observer.
 */
package com.evdanix.duiba.luntan.topiclist.ui.post.model

import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observer

interface IPostModel {

    fun deleteMyPost(uid: Long, tid: Long, context: RxAppCompatActivity,subscribe: Observer<BaseModleNoinfo>)

}
