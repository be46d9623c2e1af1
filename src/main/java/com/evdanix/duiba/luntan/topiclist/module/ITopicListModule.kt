package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.duiabang_core.bean.TextbookAreaInfo
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecialRelyMe
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Forum topic-list data source. Each call returns an Observable of BaseModle and also takes an
 * optional listener for the result.
 */
interface ITopicListModule {

    /**
     * 帖子列表主页普通帖列表
     *
     * @param userId                网校 id
     * @param groupId               圈子 id
     * @param pageIndex             pageIndex
     * @param lenght                页大小
     * @param listener             result
     * @param lastShaizhengID           最后那个有晒证ID
     */
    fun getTopicListMainPageGeneral(userId: Long, groupId: Long, pageIndex: Int, lenght: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?,lastShaizhengID:Long = 0): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 首页主贴列表根据 分类ID 筛选
     *
     * @param userId
     * @param type       首页类型
     * @param groupId    圈子id
     * @param categoryId  分类id
     * @param pageIndex   页数
     * @param lengh      页大小
     * @param listener
     */
    fun getTopicListLunTanHomeMainFiltrateCategory(userId: Long, type: Int, groupId: Long, categoryId: Long, pageIndex: Int, lengh: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 首页主贴列表 （ 可根据标签、范例筛选）
     *
     * @param userId
     * @param type       首页类型 ：1 首页主贴(默认)  2 筛选范例 只有主贴带有范例  3 筛选标签 有主贴和答疑贴都会携带标签
     * @param groupId    圈子id
     * @param exampleId 范例标签id
     * @param pageIndex   页数
     * @param lengh      页大小
     * @param listener
     */
    fun getTopicListLunTanHomeMainFiltrateExample(userId: Long, type: Int, groupId: Long, exampleId: Long, pageIndex: Int, lengh: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 首页主贴列表根据 标签分类ID 筛选
     *
     * @param userId
     * @param type       首页类型 ：1 首页主贴(默认)  2 筛选范例 只有主贴带有范例  3 筛选标签 有主贴和答疑贴都会携带标签
     * @param groupId    圈子id
     * @param labelId  标签id
     * @param pageIndex   页数
     * @param lengh      页大小
     * @param listener
     */
    fun getTopicListLunTanHomeMainFiltrateLabel(userId: Long, type: Int, groupId: Long, labelId: Long, pageIndex: Int, lengh: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 首页主贴列表根据专题 筛选 （筛选出互动贴子集）
     *
     * @param userId
     * @param type       首页类型 ：1 首页主贴(默认)  2 筛选范例 只有主贴带有范例  3 筛选标签 有主贴和答疑贴都会携带标签
     * @param groupId    圈子id
     * @param specailType   专题id
     * @param pageIndex   页数
     * @param lengh      页大小
     * @param listener
     */
    fun getTopicListLunTanHomeMainFiltrateSpecialTopic(userId: Long, type: Int, groupId: Long, specailType: Long, pageIndex: Int, lengh: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>
    /**
     * 根据搜索关键字
     *
     * @param userId
     * @param type       首页类型 ：1 首页主贴(默认)  2 筛选范例 只有主贴带有范例  3 筛选标签 有主贴和答疑贴都会携带标签
     * @param groupId    圈子id
     * @param topicKeyword   搜索关键字
     * @param pageIndex   页数
     * @param lengh      页大小
     * @param listener
     */
    fun getTopicListLunTanHomeMainSearchKeyWord(userId: Long, type: Int, groupId: Long, topicKeyword: String?, pageIndex: Int, lengh: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>
    /**
     * 根据搜索关键字 (排行榜专用接口)
     *
     * @param groupId    圈子id
     * @param topicTitle   搜索关键字
     * @param pageIndex   页数
     * @param lengh      页大小
     * @param listener
     */
    fun getTopicListLunTanHomeMainSearchKeyWordNewBang(groupId: Long, topicTitle: String?, pageIndex: Int, lengh: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>
    /**
     * 首页主贴列表
     *
     * @param userId
     * @param groupId       圈子id
     * @param lastMinTopicId   最小的话题 ID
     * @param lenght      页大小
     * @param listener
     */
    fun getTopicListLunTanHomeMain(userId: Long, groupId: Long, lastMinTopicId: Long, lenght: Int, type: Int, lastInsertTopicmmId: Long, listener: OnHttpResponseListenner2<List<TopicGeneral>>?, lastShaizhengID: Long): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 帖子列表主页置顶贴列表
     *
     * @param userId     网校 id
     * @param groupId    圈子 id
     * @param listener
     */
    fun getTopicListTop(userId: Long, groupId: Long , listener: OnHttpResponseListenner2<List<TopicGeneralTop3>>?): Observable<BaseModle<List<TopicGeneralTop3>>>

    /**
     * 帖子列表主页前三个专题
     *
     * @param userId     网校 id
     * @param groupId    圈子 id
     * @param listener
     */
    fun getTopicListMainPageTop3(userId: Long, groupId: Long, listener: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>>

    /**
     * 帖子列表求助贴列表
     *
     * @param userId       用户 id
     * @param groupId      圈子 id
     * @param lastMinTopicId 最后一项数据 - 最小的话题 ID (第一次为显示为 0 )
     * @param lenght       页大小
     * @param listener
     */

    fun getTopicListQiuZhu(userId: Long, groupId: Long, lastMinTopicId: Long, lenght: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 帖子列表求助贴列表 （固定的 和不固定的）
     *
     * @param userId       用户 id
     * @param groupId      圈子 id
     * @param lastMinTopicId 最后一项数据 - 最小的话题 ID (第一次为显示为 0 )
     * @param lenght       页大小
     * @param type         type 为 1 表示固定 ， 2表示不固定
     * @param listener
     */

    fun getTopicListQiuZhuFixedNoFix(userId: Long, groupId: Long, lastMinTopicId: Long, lenght: Int, type: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 帖子列表晒证贴列表
     * @param  userId       用户 id
     * @param groupId      圈子 id
     * @param lastMinTopicId 最后一项数据 - 最小的话题 ID (第一次为显示为 0 )
     * @param lenght       页大小
     * @param listener
     */

    fun getTopicListShaiZheng(userId: Long, groupId: Long, lastMinTopicId: Long, lenght: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 通过专题id和登陆用户组id获取到对应 专题-帖子
     *
     * @param type         请看 TopicSpecial.TYPE_XXX 的取值
     * @param userId       网校用户 ID
     * @param groupId      圈子 ID
     * @param lastMinTopicId 专题 ID 最小的项
     * @param lenght       页大小
     * @param listener
     */
    fun getTopicListSpecial(userId: Long, groupId: Long, type: Int, lastMinTopicId: Long, lenght: Int, listener: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>>

    /**
     * 专题列表的根据标题搜索
     *
     * @param userId       网校用户 ID
     * @param groupId      圈子 ID
     * @param topicKeyword      搜索关键字
     * @param pageIndex       页码
     * @param lenght       页大小
     * @param listener
     */
    fun getTopicListSpecialSearch(userId: Long, groupId: Long, type: Int, topicKeyword: String, pageIndex: Int, lenght: Int, listener: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>>


    /**
     * 根据用户 ID 获取我参与的专题列表
     *
     * @param willSelectedUserId 用户 ID
     * @param lastMinTopicId       最小的话题 ID
     * @param lenght               页大小
     * @param listener
     */
    fun getTopicListUserJoinHuoDong(willSelectedUserId: Long, lastMinTopicId: Long, lenght: Int, listener: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>>


    /**
     * 根据用户id ，帖子id 获取我发的帖子记录
     *
     * @param [lastMinTopicId] 最小的帖子 ID
     * @param [appType] app 用户的类型 网校  公开课
     * @param [listener] result Fun
     */
    fun getTopicListThisUserSendTopicRecord(willSelectedUserId: Long, currentLoginedUserId: Long, lastMinTopicId: Long, lenght: Int, appType: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 根据用户以及收藏Id 获取我收藏的普通帖
     *
     * @param [lastMinCollectId] 最小的收藏 ID
     * @param [lenght] 收藏页的大小
     * @param [listener] result Fun
     */
    fun getTopicListThisUserCellectGeneral(willSelectedUserId: Long, loginUserId: Long, lastMinCollectId: Long, lenght: Int, listener: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>>

    /**
     * 根据用户以及收藏Id 获取我收藏的专题
     *
     * @param [lastMinCollectId] 最小的收藏 ID
     * @param [lenght] 收藏页的大小
     * @param [listener] result Fun
     */
    fun getTopicListThisUserCellectSpecial(willSelectedUserId: Long, loginUserId: Long, type: Int, lastMinCollectId: Long, lenght: Int, listener: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>>


    /**
     * 获取回复我的 普通帖
     *
     * @param [willSelectedUserId] 要查询的用户 ID
     * @param [lastMinTopicId] 最小的普通帖 ID
     * @param [lenght] 消息页的大小
     * @param [appType] app 用户的类型 网校  公开课
     * @param [listener] result Fun
     */
    fun getTopicListRplyThisUserGeneral(willSelectedUserId: Long, lastMinTopicId: Long, lenght: Int, appType: Int, listener: OnHttpResponseListenner2<List<TopicGeneralRelyMe>>?): Observable<BaseModle<List<TopicGeneralRelyMe>>>

    /**
     * 获取回复我的 专题
     *
     * @param [willSelectedUserId] 要查询的用户 ID
     * @param [type] 专题的类型
     * @param [lastMinTopicId] 最小的 ID
     * @param [lenght] 消息页的大小
     * @param [appType] app 用户的类型 网校  公开课
     * @param [listener] result Fun
     */
    fun getTopicListRplyThisUserSpecial(willSelectedUserId: Long, type: Int, lastMinTopicId: Long, lenght: Int, appType: Int, listener: OnHttpResponseListenner2<List<TopicSpecialRelyMe>>?): Observable<BaseModle<List<TopicSpecialRelyMe>>>


    /**
     * Returns nothing; the result goes only to listener, an RxJava Observer, unlike the other
     * methods, which return an Observable.
     */
    fun getTextbookArea(userId: Long,skuId:Int,appType:Int,commodityId:String,listener: Observer<BaseModle<TextbookAreaInfo>>)

}
