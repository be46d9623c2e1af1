/*
 * Declares the reply operations: counting a user's replies, deleting one reply by rid and deleting
 * all of a user's replies, each handing its response to the given Observer.
 */
package com.evdanix.duiabang.sku.model

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.Observer

interface IReplyModel {

    fun getMyReplyCount(uid: Long, context: RxAppCompatActivity?, subscribe: Observer<BaseModle<String>>)

    fun deleteReply(
        uid: Int,
        rid: Int,
        rxFragment: RxFragment,
        subscribe: Observer<BaseModleNoinfo>
    )

    fun deleteAllReply(
        uid: Int,
        context: RxFragment,
        subscribe: Observer<BaseModleNoinfo>
    )
}
