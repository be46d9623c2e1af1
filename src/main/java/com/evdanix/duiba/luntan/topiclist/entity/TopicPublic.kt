/*
 * Holds one forum topic as mutable fields, with nested types for its author and its vote state,
 * and formats the topic's age for display. getDuiaTopicTime works out an elapsed time, then uses
 * TopicListAdapter's constants and formatter to choose a full date, an hours label or a minutes
 * label. getTypeName checks the runtime subclass, TopicGeneral or TopicSpecial, and looks up the
 * name of `type` in that subclass's map; any other subclass is logged and gets an empty string in
 * release builds, and throws in all other builds.
 */
package com.evdanix.duiba.luntan.topiclist.entity

import com.evdanix.duiba.base_core.global.config.ApkLevelHelper
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.adapter.TopicListAdapter
import com.tencent.mars.xlog.Log
import java.util.Date

open class TopicPublic() {//必须open 不然子类为什么出错

    var id: Long = 0                  //           long   主键id
    var title: String? = null          //          string  话题标题

    var content: String? = null        //          string  话题内容
    var replyNum: Int = 0                //   int  评论数
    var upNum: Int = 0                   //  int  点赞数
    var collectNum: Int = 0           //          int 收藏数
    var isCollect = 0                   // 是否收藏
    var isPraise: Int = 0                //       int  是否点赞 1:已点赞
    var isCut: Int = 0
    var createTime: Long = 0             //          long  创建时间
    var user: UserBean? = null           //         user对象    UserBean对象

    var viewNum: Int = 0              //            int 阅读数量
    var dtType: Int = 0
    var redId: Long = 0            //              long 专区id

    var collectId: Long = 0            //              long 收藏id
    var serverTime: Long = 0
    var imgs: List<String>? = null     //           array 图片
    var shareType: Int = 0
    var shareNum: Int = 0             //  int  被分享次数
    var selected = 0

    //-------投票
    var topicVote: VoteData? = null   //        object  投票内容对象，有则是投票
    var voteDescription: String? = null//   投票说明
    var voteOpen: Int = 0
    var alreadyVoted: Int = 0        // 是否已投票 1:已投

    var beginDate: Long? = null
    var endDate: Long? = null

    var activityStatus = -1


    fun getDuiaTopicTime(serverTimeInput: Long = 0, serverTimeDiffrenceInput: Long = 0): String {
        // The two arguments are used only when both are positive: the first is taken as now and
        // the second as the creation instant. Otherwise the topic's own serverTime and createTime
        // are used.
        val timeMills = if (serverTimeInput > 0 && serverTimeDiffrenceInput > 0) {
            serverTimeInput - serverTimeDiffrenceInput
        } else {
            (serverTime - createTime)
        }
        Log.d(
            "TopicPublic",
            "$serverTimeDiffrenceInput serverTime = ${serverTime} , createTime = ${createTime} , topicTitle = ${title}"
        )
        // The comparisons are strictly greater-than, so an elapsed time of exactly MS_24_H still
        // gives the hours label. For example, 2.5 × MS_1_H gives "2" plus the hours-ago string,
        // because integer division truncates.
        return if (timeMills > TopicListAdapter.MS_24_H) {
            //不显示时间秒
            val timeDate = if (serverTimeInput > 0 && serverTimeDiffrenceInput > 0) {
                // Here the second argument is formatted as the creation date, which matches its
                // role in the subtraction above.
                Date(serverTimeDiffrenceInput)
            } else {
                Date(createTime)
            }
            TopicListAdapter.yyyyMMddHHmm.format(timeDate)
        } else if (timeMills > TopicListAdapter.MS_1_H)
            (timeMills / TopicListAdapter.MS_1_H).toInt().toString() + ApplicationHelper.mAppContext.getString(R.string.lt_list_hours_ago)
        else {
            (timeMills / TopicListAdapter.MS_1_m).toInt().let {
                // An elapsed time under one MS_1_m, or a negative one when createTime is later
                // than serverTime, divides to 0 or less, so it is shown as 1 minute.
                if (it > 0) it else 1
            }.toString() + ApplicationHelper.mAppContext.getString(R.string.lt_list_mimute_ago)
        }
    }

    //第一张图作为封面，没有图时返回空串
    open fun getTopicCoverUrl(): String? = if (imgs != null && imgs!!.size > 0) imgs!![0] else ""

    //正式包遇到未知类型只记日志，其他包直接抛异常
    fun getTypeName(): String? =
        if (this is TopicGeneral) TopicGeneral.TOPIC_TYPE_TO_NAME_MAP[type]
        else if (this is TopicSpecial) TopicSpecial.typeToNameMap[type]
        else if (ApkLevelHelper.APK_LEVEL == ApkLevelHelper.APK_LEVEL_RELEASE) {
            // In release builds an unknown subclass only logs, and the method returns an empty
            // string instead of null.
            Log.e("TopicPublic", "getTypeName : 目前只支持2种类型的帖子类型，如需新增，请在此新增else if")
            ""
        } else throw IllegalArgumentException("目前只支持2种类型的帖子类型，如需新增，请在此新增else if")

    /**
     * Compares with the companion value ALREADY_PRAISE, which is 1 and cannot be reassigned from
     * outside this class.
     */
    fun isPraise_2() = isPraise == ALREADY_PRAISE
    class UserBean {

        var id: Long = 0               //          long  用户id
        var username: String? = null       //          string  用户名

        var picUrl: String? = null       //          string  头像url
        var levelIcon: String? = null      //          string  等级图标

        var email: String? = null          //          string 邮箱
        var mobile: String? = null        //           string 手机号
        var vip: Int = 0          //           int 是否vip用户
        var medal: String? = null

    }

    /**
     * All three fields are var, so vote counts and options can be replaced in place after parsing.
     */
    data class VoteData(
        var alreadyVoted: Int,      //投票份数
        var userAlreadyVoted: Int,   //用户是否投过票
        var voteOptions: MutableList<VoteOption>,   //投票内容
    )

    /**
     * selected defaults to -1 when the data does not supply it.
     */
    data class VoteOption(
        val option: String,     //投票选项内容
        val percentage: Int,     //投票选项百分比
        val value: String,     //投票选项 内容表示    选项id
        val selected: Int = -1,   //选中状态，默认-1
    )

    data class VoteResult(   //投票结果返回数据
        val voteOptions: List<VoteOption>,
        val alreadyVoted: Int,      //投票份数
        val userAlreadyVoted: Int,   //用户是否 投过票
    )

    /**
     * Pairs a vote result (Rel) with the id of the topic it belongs to, so the caller can find
     * which topic to update.
     */
    data class VoteCallBack(
        val rel: Rel,
        val topicId: Long,
    )

    data class Rel(
        val alreadyVoted: Int,      //投票份数
        val userAlreadyVoted: Int,   //用户是否 投过票
        val voteOptions: List<VoteOption>,
    )

    companion object {
        const val IS_INSERT_TOPIC = 1  //插入话题


        //已点赞
        var ALREADY_PRAISE = 1
            /**
             * The private setter keeps the value 1 read-only for code outside this class.
             */
            private set

    }
}
