package com.evdanix.duiba.luntan.http

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.luntan.bean.AnswersBean
import com.evdanix.duiba.luntan.bean.CateNameBean
import com.evdanix.duiba.luntan.bean.TopicPageNumBean
import com.evdanix.duiba.luntan.giftgiving.entity.GoodsDetail
import com.evdanix.duiba.luntan.giftgiving.entity.UserIntegral
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.sendtopic.entity.SendPicIsValidationPhoneNo
import com.evdanix.duiba.luntan.sendtopic.entity.TopicCates
import com.evdanix.duiba.luntan.topicdetail.entity.PraiseTopicResInfo
import com.evdanix.duiba.luntan.topicdetail.entity.TopicGeneralDetail
import com.evdanix.duiba.luntan.topicdetail.entity.TopicReplyDetailObject
import com.evdanix.duiba.luntan.topicdetail.entity.TopicSpecialDetail
import com.evdanix.duiba.luntan.topicdetail.entity.UserTopicRelevantNum
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3
import com.evdanix.duiba.luntan.topiclist.entity.TopicPublic
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecialRelyMe
import com.evdanix.luntan_export.bean.LTBaseModle

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
　* 描述:　论坛HTTP接口
 */
interface ForumHttpApi {
    /**
     * These are plain vals rather than const, so they are read through the companion at runtime
     * and cannot be used in annotations or other compile-time constant expressions. Each value
     * below is sent to the server as a raw form field, so changing a number changes what the
     * server receives.
     */
    companion object {
        //appType(客户端类型 ，默认是2):1-ios,2-android,3-pc信息
        val CLINT_ID_ANDROID = 2
        //查询本人回复(我的提醒页面) 默认值
        val HTTP_ACTION_TOPIC_REPLY_FIRID_DEFAULT = 0L

        /**
         * This is sent as the "s" field of getTopicListQiuZhuFixedNoFie to request non-fixed help
         * topics (0 = non-fixed).
         */
        val HTTP_ACTION_TOPIC_LIST_QIUZHU_TYPE_NO_FIX = 0

        /**
         * This is sent as the "s" field of getTopicListQiuZhuFixedNoFie to request fixed help
         * topics (1 = fixed). It must stay distinct from the non-fixed value 0.
         */
        val HTTP_ACTION_TOPIC_LIST_QIUZHU_TYPE_FIXED = 1

        /**
         * This is the "t" value for reportTopicOrReply when reporting a general topic. The tid
         * field then carries the topic id.
         */
        val HTTP_ACTION_TOPIC_REPORT_REPORT_GENERAL_TOPIC = 1

        /**
         * This is the "t" value for reportTopicOrReply when reporting a reply under a general
         * topic. The tid field then carries the reply id, not a topic id.
         */
        val HTTP_ACTION_TOPIC_REPORT_REPORT_GENERAL_TOPIC_REPLY = 2

        /**
         * This is the "t" value for reportTopicOrReply when reporting a reply under a special
         * topic. As with 2, the tid field then carries the reply id.
         */
        val HTTP_ACTION_TOPIC_REPORT_REPORT_SPECIAL_TOPIC_REPLY = 3
        /**
         * 论坛首页搜索时search请求中t对应的类型：0为全部
         */
        val GET_TOPIC_LIST_LUN_TAN_HOME_MAIN_SEARCH_TYPE_ALL = 0

        /**
         * 论坛首页搜索时search请求中t对应的类型：1为求助帖(非固定帖)
         */
        val GET_TOPIC_LIST_LUN_TAN_HOME_MAIN_SEARCH_TYPE_QIU_ZHU = 1
    }

    /**
     * 获取分组conid对应的帖子分类(分类列表)
     *
     * @param groupId conId
     */
    @FormUrlEncoded
    @POST("cate/g-cates")
    fun getTopicCates(
        @Field("gid")
        groupId: Long
    ): Observable<BaseModle<List<TopicCates>>>

    /**
     * 获取常规帖子详情
     *
     * @param userId   我的uid　用于判断我的点赞或者焦点详情
     * @param topicId  帖子id
     * @param addView  增加点击量
     */
    @FormUrlEncoded
    @POST("topic/g-t-d")
    fun getTopicDetailGeneral(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long,
        @Field("addView")
        addView: Int
    ): Observable<BaseModle<TopicGeneralDetail>>

    /**
     * 获取常规回复详情
     *
     * @param replyId 回复id
     * @param topicId 回复对应的topic-id
     * @param userId  userId
     */
    @FormUrlEncoded
    @POST("reply/g-r-d")
    fun getTopicReplyDetailGeneral(
        @Field("rid")
        replyId: Long,
        @Field("tid")
        topicId: Long,
        @Field("uid")
        userId: Long,
        @Field("signtoken")
        signtoken: String
    ): Observable<BaseModle<TopicReplyDetailObject>>

    /**
     * 获取头条的前三条特殊帖子
     *
     * @param userId 用户id
     * @param groupId 团队id
     */
    @FormUrlEncoded
    @POST("share/g-s-h")
    fun getTopicListMainPageTop3(
        @Field("lguid")
        userId: Long,
        @Field("gid")
        groupId: Long
    ): Observable<BaseModle<List<TopicSpecial>>>
    /**
     * 获取头条的前三条特殊帖子String
     *
     */
    @FormUrlEncoded
    @POST("share/g-s-h")
    fun getTopicListMainPageTop3String(
        @Field("lguid")
        userId: Long,
        @Field("gid")
        groupId: Long
    ): Observable<String>


    /**
     * 获取老主页中除头条外的所有帖子列表(首页列表)
     *
     * @param userId       我的uid
     * @param groupId      团队id
     * @param pageIndex
     * @param lenght
     */
    @FormUrlEncoded
    @POST("topic/g-hts")
    fun getTopicListMainPageGeneral(
        @Field("lguid")
        userId: Long,
        @Field("gid")
        groupId: Long,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lenght: Int,
        @Field("dtId")
        shaizhengId: Long = 0
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 获取论坛首页帖子列表
     *
     * @param userId              我的uid
     * @param groupId             团队id
     * @param lastMinTopicId      当前已有最小主题帖id
     * @param lenght              获取长度
     * @param type                类型
     * @param lastInsertTopicmmId 最后插入的帖子mmid
     * @param shaizhengId         晒政帖子id
     */
    @FormUrlEncoded
    @POST("topic/g-t-list")
    fun getTopicListLunTanHomeMain(
        @Field("lguid")
        userId: Long,
        @Field("gid")
        groupId: Long,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int,
        @Field("t")
        type: Int,
        @Field("mmid")
        lastInsertTopicmmId: Long,
        @Field("dtId")
        shaizhengId: Long = 0
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 获取晒政帖子列表
     *
     * @param lguid 用户id
     * @param gid 团队id
     * @param lastMinTopicId 最后一个晒政帖子id
     * @param lenght 一次获取晒政帖子的个数
     */
    @FormUrlEncoded
    @POST("topic/g-c-list")
    fun getTopicListShaiZheng(
        @Field("lguid")
        lguid: Long,
        @Field("gid")
        gid: Long,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int
    ): Observable<BaseModle<List<TopicGeneral>>>


    /**
     * 获取论坛请帖列表
     *
     * @param userId        我的uid　用于获取详情中的点赞和关注信息
     * @param groupId       团队id
     * @param lastMinTopicId 当前已有最小主题帖id
     * @param lenght        获取长度
     */
    @FormUrlEncoded
    @POST("topic/g-ques-list")
    fun getTopicListQiuZhu(
        @Field("lguid")
        userId: Long,
        @Field("gid")
        groupId: Long,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 获取固定非固定帖子获取
     *
     * @param userId        我的uid　用于获取详情中的点赞和关注信息
     * @param groupId       团队id
     * @param lastMinTopicId 当前已有最小主题帖id
     * @param lenght        获取长度
     * @param type          0: 非固定帖  1: 固定帖
     */
    @FormUrlEncoded
    @POST("topic/g-ques-list")
    fun getTopicListQiuZhuFixedNoFie(
        @Field("lguid")
        userId: Long,
        @Field("gid")
        groupId: Long,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int,
        @Field("s")
        type: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 获取头条帖子列表
     *
     * @param lguid 用户id
     * @param gid   团队id
     */
    @FormUrlEncoded
    @POST("topic/top-list")
    fun getTopicListTop(
        @Field("lguid")
        lguid: Long,
        @Field("gid")
        gid: Long
    ): Observable<BaseModle<List<TopicGeneralTop3>>>
    /**
     * 获取头条
     *
     */
    @FormUrlEncoded
    @POST("topic/top-list")
    fun getTopicListTopString(
        @Field("lguid")
        lguid: Long,
        @Field("gid")
        gid: Long
    ): Observable<String>


    /**
     * 论坛首页主页搜索
     *
     * @param userId        我的uid　用于获取详情中的点赞和关注信息
     * @param groupId       团队id
     * @param topicForShort 搜索帖子标题
     * @param pageIndex
     * @param lengh
     */
    @FormUrlEncoded
    @POST("topic/search")
    @Deprecated(message = "该方法理论上是不成立的，因为咱们后台要求lid、eid、cid、topic入参只能存在一个，所以得用下面的getTopicListLunTanHomeMainFiltrateLabel()、getTopicListLunTanHomeMainFiltrateExample()等")
    fun getTopicListLunTanHomeMainSearch(
        @Field("lguid")
        userId: Long,
        @Field("t")
        type: Int,
        @Field("gid")
        groupId: Long,
        @Field("lid")
        labelId: Long,
        @Field("eid")
        exampleId: Long,
        @Field("cid")
        categoryId: Long,
        @Field("topic")
        topicForShort: String?,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lengh: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 根据特殊专题来获取所有交流贴子列表
     *
     * @param userId                我的uid　用于获取详情中的点赞和关注信息
     * @param groupId               团队id
     * @param type                   0为获取所有有sku的闭环帖子 , 1为求助帖(非固定帖)
     * @param specialType            特殊专题id
     * @param pageIndex
     * @param lengh
     *
     * @return
     */
    @FormUrlEncoded
    @POST("topic/search")
    fun getTopicListLunTanHomeMainFiltrateSpecialTopic(
        @Field("lguid")
        userId: Long,
        @Field("t")
        type: Int,
        @Field("gid")
        groupId: Long,
        @Field("st")
        specialType: Long,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lengh: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 根据分类来获取所有交流帖子列表
     *
     * @param userId                我的uid　用于获取详情中的点赞和关注信息
     * @param groupId               团队id
     * @param type                   0为获取所有有sku的闭环帖子 , 1为求助帖(非固定帖)
     * @param categoryId            分类id
     * @param pageIndex
     * @param lengh
     *
     * @return
     */
    @FormUrlEncoded
    @POST("topic/search")
    fun getTopicListLunTanHomeMainFiltrateCategory(
        @Field("lguid")
        userId: Long,
        @Field("t")
        type: Int,
        @Field("gid")
        groupId: Long,
        @Field("cid")
        categoryId: Long,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lengh: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 获取团队对应的标签列表
     *
     * @param groupId 团队id
     */
    @FormUrlEncoded
    @POST("label/g-lbs")
    fun getTopicListLunTanHomeMainFiltrateLabel(
        @Field("gid")
        groupId: Long
    ): Observable<BaseModle<List<LabelLunTanHomeSearch>>>

    /**
     * 获取团队对应的标签列表String
     *
     * @param groupId 团队id
     */
    @FormUrlEncoded
    @POST("label/g-lbs")
    fun getTopicListLunTanHomeMainFiltrateLabelString(
        @Field("gid")
        groupId: Long
    ): Observable<String>

    /**
     * 根据标签来获取所有交流帖子列表
     *
     * @param userId                我的uid　用于获取详情中的点赞和关注信息
     * @param groupId               团队id
     * @param type                   0为获取所有有sku的闭环帖子 , 1为求助帖(非固定帖)
     * @param labelId               标签id
     * @param pageIndex             第N页
     * @param lengh                 搜索长度
     *
     * @return
     */
    @FormUrlEncoded
    @POST("topic/search")
    fun getTopicListLunTanHomeMainFiltrateLabel(
        @Field("lguid")
        userId: Long,
        @Field("t")
        type: Int,
        @Field("gid")
        groupId: Long,
        @Field("lid")
        labelId: Long,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lengh: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 根据考试科目来获取所有交流帖子列表
     *
     * @param userId                我的uid　用于获取详情中的点赞和关注信息
     * @param groupId               团队id
     * @param type                   0为获取所有有sku的闭环帖子 , 1为求助帖(非固定帖)
     * @param exampleId             考试科目id
     * @param pageIndex             第N页
     * @param lengh                 搜索长度
     *
     * @return
     */
    @FormUrlEncoded
    @POST("topic/search")
    fun getTopicListLunTanHomeMainFiltrateExample(
        @Field("lguid")
        userId: Long,
        @Field("t")
        type: Int,
        @Field("gid")
        groupId: Long,
        @Field("eid")
        exampleId: Long,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lengh: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 帖子搜索接口(有搜索关键字的)
     */

    @FormUrlEncoded
    @POST("topic/search")
    fun getTopicListLunTanHomeMainSearchKeyWord(
        @Field("lguid")
        userId: Long,
        @Field("t")
        type: Int,
        @Field("gid")
        groupId: Long,
        @Field("topic")
        topicForShort: String?,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lengh: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 帖子搜索接口(新主帖搜索根据访问量排序)
     */
    @FormUrlEncoded
    @POST("newIndex/getRecommendTopicList")
    fun getTopicListLunTanHomeMainSearchKeyWordNewBang(
        @Field("groupId")
        groupId: Long,
        @Field("topicTitle")
        topicForShort: String?,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lengh: Int
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 获取特殊帖子交流帖子列表
     *
     * @param userId         　用于判断焦点和点赞等
     * @param groupId        团队id
     * @param type           类型　精彩晒单0 回放视频1 考前资料2 听课笔记3 备课笔记4 讲师点拨5 资料分享6 经验之谈7 干货直播8 干货直播-回顾9 干货直播-预告10 经验之谈-回顾11 经验之谈-预告12
     * @param lastMinTopicId  最小帖子id
     * @param lenght         获取长度
     */
    @FormUrlEncoded
    @POST("share/gs-t")
    fun getTopicListSpecial(
        @Field("lguid")
        userId: Long,
        @Field("gid")
        groupId: Long,
        @Field("t")
        type: Int,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int
    ): Observable<BaseModle<List<TopicSpecial>>>

    /**
     * 搜索特殊帖子列表
     *
     * @param userId       我的uid
     * @param groupId      团队id
     * @param type         类型
     * @param topicKeyword 搜索关键字
     * @param pageIndex    第N页
     * @param lenght       获取长度
     */
    @FormUrlEncoded
    @POST("share/search")
    fun getTopicListSpecialSearch(
        @Field("lguid")
        userId: Long,
        @Field("gid")
        groupId: Long,
        @Field("t")
        type: Int,
        @Field("topic")
        topicKeyword: String,
        @Field("idx")
        pageIndex: Int,
        @Field("len")
        lenght: Int
    ): Observable<BaseModle<List<TopicSpecial>>>

    /**
     * 获取我的收藏
     *
     * @param willSelectedUserId 查询人的uid
     * @param loginUserId       登录用户id，可选参数，用于查询热度值
     * @param lastMinCollect     最小帖子id
     * @param lenght            获取长度
     */
    @FormUrlEncoded
    @POST("topic/c-ts")
    fun getTopicListThisUserCellectGeneral(
        @Field("uid")
        willSelectedUserId: Long,
        @Field("lguid")
        loginUserId: Long,
        @Field("mid")
        lastMinCollect: Long,
        @Field("len")
        lenght: Int,
        @Field("groupId")
        groupId: Int?
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 获取常规回复列表(我的回复和我的提醒页面)
     *
     * @param willSelectedUserId 查询人的uid
     * @param lastMinTopicId     最小帖子id
     * @param lenght            获取长度
     */
    @FormUrlEncoded
    @POST("reply/f-m-replys")
    fun getTopicListRplyThisUserGeneral(
        @Field("uid")
        willSelectedUserId: Long,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int,
        @Field("appType")
        appType: Int,
        @Field("groupId")
        groupId: Int?
    ): Observable<BaseModle<List<TopicGeneralRelyMe>>>

    /**
     * 获取我的收藏
     *
     * @param willSelectedUserId 查询人的uid
     * @param loginUserId       登录用户id，可选参数，用于查询热度值
     * @param lastMinCollectId   最小帖子id
     * @param lenght            获取长度
     */
    @FormUrlEncoded
    @POST("share/c-ts")
    fun getTopicListThisUserCellectSpecial(
        @Field("uid")
        willSelectedUserId: Long,
        @Field("lguid")
        loginUserId: Long,
        @Field("t")
        type: Int,
        @Field("mid")
        lastMinCollectId: Long,
        @Field("len")
        lenght: Int
    ): Observable<BaseModle<List<TopicSpecial>>>

    /**
     * 获取考前回复列表(我的回复和我的提醒页面)
     *
     * @param willSelectedUserId 查询人的uid,我的提醒的话传0
     * @param lastMinTopicId     最小帖子id
     * @param lenght            获取长度
     */
    @FormUrlEncoded
    @POST("st-reply/replys-f-uid")
    fun getTopicListRplyThisUserSpecial(
        @Field("uid")
        willSelectedUserId: Long,
        @Field("t")
        type: Int,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int,
        @Field("appType")
        appType: Int
    ): Observable<BaseModle<List<TopicSpecialRelyMe>>>

    /**
     * 获取我的帖子
     *
     * @param willSelectedUserId   查询人的uid
     * @param currentLoginedUserId 当前登录人的uid，用于区分是否登录查看或者非登录状态查看
     * @param lastMinTopicId       最小帖子id
     * @param lenght              获取长度
     */
    @FormUrlEncoded
    @POST("topic/m-ts")
    fun getTopicListThisUserSendTopicRecord(
        @Field("uid")
        willSelectedUserId: Long,
        @Field("lguid")
        currentLoginedUserId: Long,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int,
        @Field("appType")
        appType: Int,
        @Field("groupId")
        groupId: Int?
    ): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 获取参与过的活动信息
     *
     * @param willSelectedUserId 查询人的uid
     * @param lastMinTopicId      最小帖子id
     * @param lenght             获取长度
     */
    @FormUrlEncoded
    @POST("share/g-j-st")
    fun getTopicListUserJoinHuoDong(
        @Field("uid")
        willSelectedUserId: Long,
        @Field("mid")
        lastMinTopicId: Long,
        @Field("len")
        lenght: Int
    ): Observable<BaseModle<List<TopicSpecial>>>

    /**
     * 参加活动
     *
     * @param userId  我的uid
     * @param topicId 活动帖子id
     */
    @FormUrlEncoded
    @POST("share/j-at")
    fun joinHuoDong(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long
    ): Observable<BaseModle<Int>>

    /**
     * 获取特殊帖子回复详情
     *
     * @param replyId 回复id
     * @param topicId 回复对应的topic-id
     * @param userId  userId
     */
    @FormUrlEncoded
    @POST("st-reply/g-r-d")
    fun getTopicReplyDetailSpecial(
        @Field("rid")
        replyId: Long,
        @Field("tid")
        topicId: Long,
        @Field("uid")
        userId: Long,
        @Field("signtoken")
        signtoken: String
    ): Observable<BaseModle<TopicReplyDetailObject>>

    /**
     * 获取特殊帖子详情
     *
     * @param userId   我的uid　用于判断我的点赞或者焦点详情
     * @param topicId  帖子id
     * @param addView  是否增加浏览量
     */
    @FormUrlEncoded
    @POST("share/g-t-d")
    fun getTopicDetailSpecial(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long,
        @Field("addView")
        addView: Int
    ): Observable<BaseModle<TopicSpecialDetail>>

    /**
     * 点赞常规针对帖子
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     */
    @FormUrlEncoded
    @POST("topic/praise")
    fun praiseTopic(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long
    ): Observable<BaseModle<PraiseTopicResInfo>>

    /**
     * 点赞特殊帖子
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     */
    @FormUrlEncoded
    @POST("share/praise")
    fun praiseTopicSpecial(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long
    ): Observable<BaseModle<PraiseTopicResInfo>>

    /**
     * 取消关注常规帖子
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     */
    @FormUrlEncoded
    @POST("topic/cancel-collect")
    fun cancelCollectTopic(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 取消关注特殊帖子
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     */
    @FormUrlEncoded
    @POST("share/cancel-collect")
    fun cancelCollectTopicSpecial(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 关注
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     */
    @FormUrlEncoded
    @POST("topic/collect")
    fun collectTopic(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 关注
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     */
    @FormUrlEncoded
    @POST("share/collect")
    fun collectTopicSpecial(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 发表常规帖子回复
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     * @param appType  appType:(用户类型，默认是4):1-讲师端,2-管理者,3-学生,4-系统后台
     * @param replyId 回复id
     */
    @FormUrlEncoded
    @POST("reply/publish")
    fun replyTopic(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long,
        @Field("at")
        appType: Int,
        @Field("frid")
        replyId: Long,
        @Field("ct")
        content: String,
        @Field("s")
        clintId: Int
    ): Observable<BaseModleNoinfo>

    /**
     * 发表常规帖子回复
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     * @param appType  appType:(用户类型，默认是4):1-讲师端,2-管理者,3-学生,4-系统后台
     * @param replyId 回复id
     * @param everyDayPriseTiNo 手机端自定义随机传送的非固定或固定帖id 已经作了非详情页的判断 传1
     * @param everyDayPriseTiId 手机端接收非固定或固定帖id
     */
    @FormUrlEncoded
    @POST("reply/publish")
    fun replyTopic(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long,
        @Field("at")
        appType: Int,
        @Field("frid")
        replyId: Long,
        @Field("ct")
        content: String,
        @Field("s")
        clintId: Int,
        @Field("tno")
        everyDayPriseTiNo: Int,
        @Field("stid")
        everyDayPriseTiId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 发表特殊帖子回复
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     * @param appType  appType:(用户类型，默认是4):1-讲师端,2-管理者,3-学生,4-系统后台
     * @param replyId 回复id或者进行回复时的特殊贴子id,特殊回复2级回复使用的使用回复的topickid与1级回复的rid一致eplyToTopicId     回复对应的topic-id用于根据帖子id区分考前贴子回复种类
     * @param content 回复内容
     */
    @FormUrlEncoded
    @POST("st-reply/publish")
    fun replyTopicSpecial(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long,
        @Field("at")
        appType: Int,
        @Field("frid")
        replyId: Long,
        @Field("ct")
        content: String,
        @Field("s")
        clintId: Int
    ): Observable<BaseModleNoinfo>

    /**
     * 发表特殊帖子回复
     *
     * @param userId  我的uid　用于判断我的点赞或者焦点详情
     * @param topicId 帖子id
     * @param appType  appType:(用户类型，默认是4):1-讲师端,2-管理者,3-学生,4-系统后台
     * @param replyId 回复id或者进行回复时的特殊贴子id,特殊回复2级回复使用的使用回复的topickid与1级回复的rid一致eplyToTopicId     回复对应的topic-id用于根据帖子id区分考前贴子回复种类
     * @param content 回复内容
     * @param everyDayPriseTiNo 手机端自定义随机传送的非固定或固定帖id 已经作了非详情页的判断 传1
     * @param everyDayPriseTiId 手机端接收非固定或固定帖id
     */
    @FormUrlEncoded
    @POST("st-reply/publish")
    fun replyTopicSpecial(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long,
        @Field("at")
        appType: Int,
        @Field("frid")
        replyId: Long,
        @Field("ct")
        content: String,
        @Field("s")
        clintId: Int,
        @Field("tno")
        everyDayPriseTiNo: Int,
        @Field("stid")
        everyDayPriseTiId: Long
    ): Observable<BaseModleNoinfo>


    /**
     * 楼主采纳回复
     *
     * @param userId  用户id
     * @param replyId 回复id
     */
    @FormUrlEncoded
    @POST("reply/red")
    fun louZhuAccept(
        @Field("uid")
        userId: Long,
        @Field("rid")
        replyId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 晒课分成
     *
     * @param userId  我的uid
     * @param topicId 晒课帖子id
     * @param goodsId 商品id
     */
    @FormUrlEncoded
    @POST("share/ds")
    fun rewardsTopic(
        @Field("uid")
        userId: Long,
        @Field("tid")
        topicId: Long,
        @Field("gid")
        goodsId: Long
    ): Observable<BaseModle<Int>>

    /**
     * 点击打赏功能的时候校验手机号码
     *
     * @param groupId 用于校验的groupId
     */
    @FormUrlEncoded
    @POST("duiba/g-gp")
    fun sendPicIsValidationPhoneNo(
        @Field("gid")
        groupId: Int
    ): Observable<BaseModle<SendPicIsValidationPhoneNo>>

    /**
     * 增加学习次数点金堂增加课程学习次数
     *
     * @param topicId 主贴帖子id
     */
    @FormUrlEncoded
    @POST("share/update-listen")
    fun startLessonDianTai(
        @Field("id")
        topicId: Long
    ): Observable<BaseModle<Int>>

    /**
     * 举报
     *
     * @param userId    举报人id
     * @param reportType 举报类型 传1 代表举报帖子 传2代表举报某各回复
     * @param topicIdOrReplyId   如果 reportType是1 reportedId是站内信tid 如果reportType是2 reportedId是回复id
     */
    @FormUrlEncoded
    @POST("user/complain")
    fun reportTopicOrReply(
        @Field("uid")
        userId: Long,
        @Field("t")
        reportType: Int,
        @Field("tid")
        topicIdOrReplyId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 删除帖子
     */
    @FormUrlEncoded
    @POST("topic/delete")
    fun deleteTopic(@FieldMap map: Map<String, String>): Observable<BaseModleNoinfo>

    /**
     * 删除 常规回复
     *
     * @param replyId 回复id
     * @param userId 我的uid　用于获取详情中的点赞和关注信息
     */
    @FormUrlEncoded
    @POST("reply/delete")
    fun deleteTopicReplyGeneral(
        @Field("uid")
        userId: Long,
        @Field("rid")
        replyId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 删除考前回复
     *
     * @param replyId 回复id
     * @param userId 我的uid　用于获取详情中的点赞和关注信息
     */
    @FormUrlEncoded
    @POST("st-reply/delete")
    fun deleteTopicReplySpecial(
        @Field("uid")
        userId: Long,
        @Field("rid")
        replyId: Long
    ): Observable<BaseModleNoinfo>

    /**
     * 获取优惠券列表
     *
     * @param userId     用户id
     * @param goodsType 优惠町类型t  为0获取全部，可选参数
     * @param minId     上一页的最小优惠券id，可选参数
     */
    @FormUrlEncoded
    @POST("goods/g-list")
    fun getGoodsListWithGoodsType(
        @Field("uid")
        userId: Long,
        @Field("t")
        goodsType: Int,
        @Field("mid")
        minId: Long,
        @Field("len")
        goodsLenght: Int
    ): Observable<BaseModle<List<GoodsDetail>>>


    /**
     * 获取用户积分和等级
     *
     */
    @FormUrlEncoded
    @POST("user/g-u")
    fun getUserIntegral(
        @Field("uid")
        userId: Long
    ): Observable<BaseModle<UserIntegral>>


    /**
     * 获取我的提醒 我的回复 我发表的帖子的个数
     */
    @FormUrlEncoded
    @POST("/api/count/c-t-r-m")
    fun getUserTopicRelevantNum(
        @Field("uid")
        uid: Long
    ): Observable<BaseModle<UserTopicRelevantNum>>

    /**
     * 获取我的提醒 我的回复 我发表的帖子的个数String
     */
    @FormUrlEncoded
    @POST("/api/count/c-t-r-m")
    fun getUserTopicRelevantNumString(
        @Field("uid")
        uid: Long
    ): Observable<String>

    /**
     * This hits the same endpoint as getUserTopicRelevantNumString but also sends groupId, so the
     * counts can be limited to one group. It returns the raw body as a String, so the caller must
     * parse the response wrapper itself. Because the path starts with "/", Retrofit resolves it
     * from the host root and ignores any path segment in the base URL, unlike the relative paths
     * earlier in this interface.
     */
    @FormUrlEncoded
    @POST("/api/count/c-t-r-m")
    fun getUserTopicRelevantNumString4KJS(
        @Field("uid")
        uid: Long,
        @Field("groupId")
        groupId: Long
    ): Observable<String>

    /**
     * 获取我的回复个数接口
     * 返回数据中含有 我的提醒，我的回复，我的提问
     */
    @FormUrlEncoded
    @POST("/api/reply/c-n-r")
    fun getMyReplyCount(
        @Field("uid")
        uid: Long
    ): Observable<BaseModle<String>>

    /**
     * This is the same endpoint and field as getMyReplyCount, but the body is decoded into
     * LTBaseModle instead of BaseModle. Keep the two in step if the endpoint's parameters change,
     * because a change to one does not update the other.
     */
    @FormUrlEncoded
    @POST("/api/reply/c-n-r")
    fun getMyReplyCountString(
        @Field("uid")
        uid: Long
    ): Observable<LTBaseModle<String>>

    /**
     * 删除单条回复消息
     * @param uid 用户id
     * @param rid 回复id
     */
    @FormUrlEncoded
    @POST("/api/reply/del-sms")
    fun deleteReply(
        @Field("uid")
        uid: Int,
        @Field("rid")
        rid: Int
    ): Observable<BaseModleNoinfo>

    /**
     * uid is an Int here, while most other methods take the user id as a Long. Callers holding a
     * Long id must narrow it, and an id above Int.MAX_VALUE (2147483647) would wrap and send a
     * different number. The leading "/" in the path makes it absolute from the host root, so it
     * bypasses any path prefix in the base URL.
     */
    @FormUrlEncoded
    @POST("/api/reply/del-all-sms")
    fun deleteAllReply(
        @Field("uid")
        uid: Int
    ): Observable<BaseModleNoinfo>

    /**
     * 获取今日帖子页数
     */
    @GET("/api/resource/topic/getTodayTopicPageNum")
    fun getTodayTopicPageNum(
    ): Observable<BaseModle<List<TopicPageNumBean>>>

    /**
     * 删除我的帖子
     */
    @FormUrlEncoded
    @POST("/api/topic/delete")
    fun deleteMyPost(
        @Field("uid")
        uid: Long,
        @Field("tid")
        tid: Long
    ): Observable<BaseModleNoinfo>

    /**
     * The server field is "userId", not the "uid" used by most other endpoints, so renaming the
     * parameter is harmless but changing the annotation is not. The result is a map from a string
     * key to a list of CateNameBean. An absent key means no entries for that key, not an error.
     */
    @FormUrlEncoded
    @POST("/api/topic/findSkuAndCateName")
    fun findSkuAndCateName(
        @Field("userId")
        uid: Long
    ): Observable<BaseModle<Map<String, List<CateNameBean>>>>

    /**
     * The vote option is sent as a String under "voteOption", and the user id goes under "userId".
     * The response is decoded as TopicPublic.VoteResult inside BaseModle. The leading "/" resolves
     * the path from the host root.
     */
    @FormUrlEncoded
    @POST("/api/topic/userVote")
    fun userVote(
        @Field("userId")
        uid: Long,
        @Field("topicId")
        topicId: Long,
        @Field("voteOption")
        option: String
    ): Observable<BaseModle<TopicPublic.VoteResult>>



    @GET("/api/real/answer")
    fun realAnswer(
        @Query("appFlag")
        appFlag: String
    ): Observable<BaseModle<List<AnswersBean>>>

}
