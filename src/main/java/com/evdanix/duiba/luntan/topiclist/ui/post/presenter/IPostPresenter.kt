/*
 * Declares the presenter call that deletes a post, with position identifying its list row.
 */
package com.evdanix.duiba.luntan.topiclist.ui.post.presenter

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

interface IPostPresenter {

    fun deleteMyPost(position:Int,uid: Long, tid: Long, context: RxAppCompatActivity,)
}
