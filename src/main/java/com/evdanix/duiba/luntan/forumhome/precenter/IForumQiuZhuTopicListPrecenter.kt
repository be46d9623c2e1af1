/*
 * Extends the topic-list presenter contract with a single method taking a show or hide flag.
 */
package com.evdanix.duiba.luntan.forumhome.precenter

import com.evdanix.duiba.luntan.topiclist.presenter.ITopicListPrecenter

/**
 *
 * 论坛求助类话题列表，presenter接口
 *
 */
interface IForumQiuZhuTopicListPrecenter : ITopicListPrecenter {
    fun updataQiuZhuFiltrateRv(isShowQiuZhuFiltrate: Boolean)
}
