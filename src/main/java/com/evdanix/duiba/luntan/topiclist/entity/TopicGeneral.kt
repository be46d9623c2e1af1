/*
 * Forum topic row entity that extends TopicPublic and reports an item type to the multi-item
 * adapter, so TopicListAdapter can choose the row layout. It adds topic, group, category, advert
 * and app fields. advertTypeName looks up adType in a companion map. Both companion maps read
 * string resources through ApplicationHelper.mAppContext when the companion initializes, so that
 * context must already be set.
 */
package com.evdanix.duiba.luntan.topiclist.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.adapter.TopicListAdapter

open class TopicGeneral : TopicPublic(), MultiItemEntity {

    /**
     * Subclasses override this to get another layout; TopicGeneralTop3 does.
     */
    override fun getItemType(): Int {
        return TopicListAdapter.TOPOC_ITEM_TYPE_OTHER
    }

    var editTime: Long = 0
    var groupName: String? = null
    var cateName: String? = null

    var topic: String? = null
    var groupId: Long = 0
    var cateId: Long = 0
    var creator: Long = 0
    var source: Int = 0
    var type: Int = TOPIC_TYPE_GENERAL
    var adLink: String? = null
    var adImgUrl: String? = null
    var adType: Int = 0
    var appType: Int = 0
    var appName: String? = null
    var hightLight: Int = 0
    var currentTime: Long = 0
    var top: Int = 0
    var acceptReplyId: Long = 0

    /**
     * Yields null for an adType with no key in the map, e.g. 5.
     */
    val advertTypeName: String?
        get() = ADVERT_TYPE_TO_NAME_MAP[adType]

    companion object {
        // 普通话题，求助话题
        val TOPIC_TYPE_GENERAL = 0 //普通话题
        /**
         * The maps below copy these values when they are built, so reassigning a var later does
         * not change the map keys.
         */
        var TOPIC_TYPE_QIU_ZHU = 1 //求助
        var TOPIC_TYPE_SHARE = 2//分享

        val TOPIC_TYPE_TO_NAME_MAP = mapOf(TOPIC_TYPE_GENERAL to ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_general),//普通话题
                TOPIC_TYPE_QIU_ZHU to ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_qiu_zhu),//求助
                TOPIC_TYPE_SHARE to ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_share)
        )

        var ADVERT_XIAONENG = 1 //小能咨询类
        var ADVERT_NORMAL = 2 //普通链接类
        var ADVERT_GOODS_LIST = 3 //商品列表类
        var ADVERT_SHARE = 4 //分享链接类
        val ADVERT_URL = 0 // URL

        /**
         * Keys run 0 to 4; ADVERT_NORMAL reuses the general-topic label.
         */
        val ADVERT_TYPE_TO_NAME_MAP = mapOf(
                ADVERT_URL to "URL",
                ADVERT_XIAONENG to "小能",
                ADVERT_NORMAL to ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_general),
                ADVERT_GOODS_LIST to "商品列表",
                ADVERT_SHARE to ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_huodong))
    }


}
