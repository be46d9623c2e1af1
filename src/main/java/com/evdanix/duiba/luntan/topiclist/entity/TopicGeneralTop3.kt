/*
 * Top-three topic row that keeps all TopicGeneral fields but reports its own item type to the
 * adapter.
 */
package com.evdanix.duiba.luntan.topiclist.entity

import com.evdanix.duiba.luntan.topiclist.adapter.TopicListAdapter

class TopicGeneralTop3 : TopicGeneral() {

    /**
     * True only when hightLight equals 1.
     */
    val isHightLight: Boolean
        get() = hightLight == TOP_TOPIC_JIA_JING

    override fun getItemType(): Int {
        return TopicListAdapter.TOPOC_ITEM_TYPE_SHE_QU_HOME_TOP3
    }

    companion object {

        const val TOP_TOPIC_JIA_JING = 1
    }
}
