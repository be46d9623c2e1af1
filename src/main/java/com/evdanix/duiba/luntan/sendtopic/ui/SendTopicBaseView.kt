/*
 * Callbacks through which the topic-sending screen is told the outcome of category loading and of
 * publishing, plus a count to display.
 */
package com.evdanix.duiba.luntan.sendtopic.ui

import com.evdanix.duiba.duiabang_core.IView
import com.evdanix.duiba.luntan.sendtopic.entity.TopicCates

interface SendTopicBaseView : IView {

    // 成功获取cate
    fun SuccessCate(cate: List<TopicCates>)

    // 失败获取cate
    fun FailGetCate()

    // 发布帖子成功
    fun SuccessSendTopic()

    // 发布失败
    fun FailSendTopic()

    // 发布选区数量
    fun showCountDot(count: Int?)

}
