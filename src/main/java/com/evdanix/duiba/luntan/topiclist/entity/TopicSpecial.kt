/*
 * TopicSpecial is a forum topic entity for radio, activity and news special topics, extending
 * TopicPublic and serving as a MultiItemEntity for TopicListAdapter. The companion maps a list
 * usage scene to a special-topic type code. It also maps each type code to a localized name.
 * getItemType turns the type field into an adapter item type by looking up that name and comparing
 * it with the same strings read again. Other members format the radio preview length and choose
 * the cover URL.
 */
package com.evdanix.duiba.luntan.topiclist.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.util.TimeUtil
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.adapter.TopicListAdapter
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView

class TopicSpecial: TopicPublic(), MultiItemEntity {
    companion object {

        /**
         * isJoinWithIsJoin treats only this value as joined; 0 and any other value give false.
         */
        var HUO_DONG_JOIN_STATE_ALREADY_JOIN: Int = 1
            private set

        val TYPE_DIAN_TAI_NO_JOIN: Int = 0
        /**
         * These codes are the keys of typeToNameMap and the results of getTypeByUseWhere.
         */
        private var TYPE_DIAN_TAI: Int = 1
        private var TYPE_HUO_DONG: Int = 2
        private var TYPE_ZI_XUN: Int = 3
        private var UNKNOWN_SPECAIL_TYPE: Int = -1

        /**
         * Built once when the companion initializes, so ApplicationHelper.mAppContext must already
         * be set by then.
         */
        val typeToNameMap = mapOf(
                Pair(TYPE_DIAN_TAI, ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_diantai)),
                Pair(TYPE_HUO_DONG, ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_huodong)),
                Pair(TYPE_ZI_XUN, ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_zixun)),
                Pair(UNKNOWN_SPECAIL_TYPE, ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_unknown_special))
        )

        /**
         * 根据使用场景获取对应专题的类型
         *
         * @param [useWhere] 使用场景
         * @return [Int]  专题的类型
         */
        fun getTypeByUseWhere(useWhere : Int) = when (useWhere) {
            // Radio scenes give 1, activity scenes give 2 and news scenes give 3; any unlisted
            // scene falls to -1.
            IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI, IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI_SEARCH, IForumListRVView.USE_WHERE_COLLECT_SPECIAL_DIAN_TAI -> TYPE_DIAN_TAI
            IForumListRVView.USE_WHERE_HOME_PAGE_HUO_DONG, IForumListRVView.USE_WHERE_COLLECT_SPECIAL_HUO_DONG -> TYPE_HUO_DONG
            IForumListRVView.USE_WHERE_HOME_PAGE_ZI_XUN, IForumListRVView.USE_WHERE_COLLECT_SPECIAL_ZI_XUN -> TYPE_ZI_XUN
            else -> UNKNOWN_SPECAIL_TYPE
        }

        /**
         * 根据加入状态判断是否已加入：只有已加入状态才返回 true
         */
        fun isJoinWithIsJoin(isJoin:Int) =
                if (isJoin == TYPE_DIAN_TAI_NO_JOIN) false else isJoin == HUO_DONG_JOIN_STATE_ALREADY_JOIN

    }

    /**
     * usersList：专题下用户集合
     */
    var usersList: MutableList<UsersListBean>? = null
    /**
     * 电台的试听时长(秒)
     */
    var fileSize: Int = 0
    /**
     * 电台文件地址
     */
    var fileUrl: String? = null
    /**
     *  收听次数
     */
    var listenNum: Int = 0
    /**
     * 是否参与
     */
    var isJoin: Int = 0
    /**
     * 参与数量
     */
    var actNum: Int = 0
    /**
     * 封面地址
     */
    var coverUrl: String? = null
    /**
     * 专题类型
     */
    var type: Int = 0

    /**
     * 列表条目类型，由专题类型决定
     */
    override fun getItemType(): Int {
            // Names are resolved on every call and matched against the map value by string
            // equality, e.g. type 2 yields the activity name and so TOPOC_ITEM_TYPE_HUODONG.
            val diantai = ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_diantai)
            val zixun = ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_zixun)
            val huodong = ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_huodong)
            val unknownspecial = ApplicationHelper.mAppContext.getString(R.string.lt_topic_type_unknown_special)

            return when(typeToNameMap[this.type]){
                diantai -> {
                    TopicListAdapter.TOPOC_ITEM_TYPE_DIANTAI
                }
                zixun -> {
                    TopicListAdapter.TOPOC_ITEM_TYPE_ZIXUN
                }
                huodong -> {
                    TopicListAdapter.TOPOC_ITEM_TYPE_HUODONG
                }
                unknownspecial->{
                    TopicListAdapter.TOPOC_ITEM_TYPE_UNKNOWN_SPECAIL
                }
                else -> {
                    // Reached when the type has no map entry, such as the default 0 or 7, since
                    // the lookup gives null.
                    0
                }
            }
        }


        /**
         *  电台文件大小代替的显示文本
         */
        fun getDianTaiFileSize(timeUtil: TimeUtil):String{
            // fileSize holds seconds, and it becomes Long before the multiply so the milliseconds
            // cannot overflow Int, e.g. 90 becomes 90000.
            return  timeUtil.formatHH_mm_ssBysss(fileSize.toLong()*1000)
        }

    /**
     * 首页电台：实际要展示的cover是 coverUrl
     */
    override fun getTopicCoverUrl(): String? {
        // isEmpty is true for both null and an empty string, so either falls back to the parent's
        // cover.
        if (!TextUtils.isEmpty(coverUrl)){
            return coverUrl;
        }else{
            return super.getTopicCoverUrl();
        }
    }

    /**
     * One entry of usersList.
     */
    class UsersListBean {
        var id: Long = 0
        var username: String? = null
        var picUrl: String? = null
    }

}
