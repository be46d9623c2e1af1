/*
 * Presenter contract for the topic detail screen, extending IPrecenter: it loads a topic's full
 * content into an optional OnCompleteListenner and records a share.
 */
package com.evdanix.duiba.luntan.topicdetail.precenter

import com.evdanix.duiba.base_core.http.OnCompleteListenner
import com.evdanix.duiba.duiabang_core.IPrecenter
import com.evdanix.duiba.luntan.topicdetail.entity.TopicDetailAllContent

interface ITopicDetailPrecenter : IPrecenter {
    fun getTopicDetailSpecial(onCompleteListenner: OnCompleteListenner<TopicDetailAllContent>?)
    /**
     * The listener defaults to null, so callers may omit it.
     */
    fun getLiaoYiLiaoTopicDetailAllContentByServer(onCompleteListenner: OnCompleteListenner<TopicDetailAllContent>? = null)
    fun startLoadHasNotice(onCompleteListenner: OnCompleteListenner<TopicDetailAllContent>?)
    fun shareSuccessAndRecord(tid : Long, uid : String, type : Int)
}
