/*
 * Declares the reply operations the screens call: paging a user's reply list from a last-seen
 * minimum id, fetching reply and like counts, and deleting one reply or all replies.
 */
package com.evdanix.duiabang.sku.presenter

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment

interface IReplyPresenter {

    /**
     * 获取帖版的我的回复列表
     */
    fun getMyReplyList(status: Int, uid: Long, mLastMinTopicId: Long, length: Int, appType: Int)

    /**
     * 获取我的回复和点赞数量
     */
    fun getMyReplyCount(uid: Long, context: RxAppCompatActivity)

    /**
     * 删除我的回复
     */
    fun deleteReply(position: Int, uid: Int, mid: Int, rxFragment: RxFragment)


    /**
     * 删除所有回复
     */
    fun deleteAllReply(uid: Int, context: RxFragment)

}
