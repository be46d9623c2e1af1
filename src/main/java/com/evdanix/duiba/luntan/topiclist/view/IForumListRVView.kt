package com.evdanix.duiba.luntan.topiclist.view

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanix.duiba.duiabang_core.IView2
import com.evdanix.duiba.luntan.topiclist.entity.TopicPublic
import io.reactivex.disposables.CompositeDisposable

/**
 * 论坛列表RV View.
 */

interface IForumListRVView : IView2 {

    /**
     * 界面当前的数据源
     */
    val datas: List<TopicPublic>

    /**
     * 应用场景！论坛首页/搜索页/合集首页
     */
    val useWhere: Int

    /**
     * 获取compositeDisposable
     */
    val disposables: CompositeDisposable

    /**
     * 论坛类型id
     */
    val categoryId: Long

    /**
     * 标签id
     */
    val labelId: Long

    /**
     * 论坛首页上部三个按钮
     */
    val specialType: Long

    /**
     * 论坛搜索内容
     */
    val topicKeyword: String?

    /**
     * 默认选中的用户id,用于论坛者界面跳转
     */
    val willSelectedUserId: Long


    /**
     * 返回页码
     */
    val pageIndex: Int

    /**
     * 返回集合查询Id
     */
    val exampleId: Long

    //-----------------------------------逻辑类字段---------------------------------------------//
    /**
     * 是否是首次加载
     * @return 是否是首次加载
     */
    fun isFirstOrRefreshLoad(): Boolean

    /**
     * 刷新全部数据
     */
    fun clearAllData()

    /**
     * 添加新数据
     */
    fun onDataChange(
        datas: List<MultiItemEntity>,
        successOrFailure: Boolean
    )

    /**
     * 返回热帖最小的一个ID
     */
    val lastMinTopicId: Long

    /**
     * 分类中最下一个收藏id,用于加载更多
     */
    val lastMinCollectId: Long

    /**
     * 论坛首页搜索或者点指tAB 对应的类型
     */
    val lunTanHomePageSearchType: Long

    /**
     * 论坛首页最初的三条数据插入最后一条帖子的最小InsertId 用于加载更多
     */
    val lastInsertMinId: Long

    /**
     * 获取星球专属搜索的关键字
     */
    val dianTaiSearchTopicKeyWord: String

    /**
     * 求助已解决
     * 求助固定分类提问id
     */
    val qiuZhuFixedNoFixType: Int

    //-----------------------------------这里一定注意-----------------------------------------//
    //-----------------------------------查看useWhere 去请求对应页面的相关数据！！！！！------------//

    //-----------------------------------逻辑类字段---------------------------------------------//
    /**
     * useWhere值！-12 -13 -14 -15 是收藏的类型
     * @return useWhere值用于判断是否是收藏型数据
     */
    @Suppress("IntroduceWhenSubject")
    fun useWhereIsCollect(): Boolean {
        // Only these four values from -12 to -15 count as collection lists; every other useWhere,
        // including the default 0, returns false.
        return when {
            //收藏全部类型 特殊类型的帖子
            useWhere == USE_WHERE_COLLECT_GENERAL
                    || useWhere == USE_WHERE_COLLECT_SPECIAL_DIAN_TAI
                    || useWhere == USE_WHERE_COLLECT_SPECIAL_ZI_XUN
                    || useWhere == USE_WHERE_COLLECT_SPECIAL_HUO_DONG -> true
            else -> false
        }
    }

    /**
     * Each useWhere value must stay distinct unless two pages are meant to share one request path,
     * since callers pick what data to load by this value.
     */
    companion object {
        //区分使用页面标识（还可以添加其他的）
        val USE_WHERE_HOME_PAGE_NONE = 0//默认值

        //首页
        val USE_WHERE_HOME_PAGE_TOT3 = -1//首页 top3、
        val USE_WHERE_HOME_PAGE_MORE = -2 //首页 more页面、
        //搜区
        val USE_WHERE_SHE_QU_MAIN_PAGE = -3//搜区 主页、
        val USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH = -4//搜区 主页搜索、
        /**
         * Deliberately equal to USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH (-4), so the two searches cannot
         * be told apart by useWhere.
         */
        val USE_WHERE_SHE_QU_SHAI_ZHENG_SEARCH = -4//搜区 晒证搜索,搜区 主页搜索 同一类型
        val USE_WHERE_SHE_QU_QIU_ZHU = -5//搜区 求助
        /**
         * Kept apart from USE_WHERE_SHE_QU_QIU_ZHU (-5) so the fixed help list does not open
         * further categories.
         */
        val USE_WHERE_SHE_QU_QIU_ZHU_FIXED_NOFIX = -6//求助固定分类防止出现更多分类
        val USE_WHERE_SHE_QU_QIU_ZHU_SEARCH = -7//搜区 求助搜索
        val USE_WHERE_SHE_QU_DIAN_TAI = -8//搜区 电台
        /**
         * Despite the HOME_PAGE prefix, this and -10 sit in the -3 to -11 community range.
         */
        val USE_WHERE_HOME_PAGE_ZI_XUN = -9//搜区 子栏目 资讯
        val USE_WHERE_HOME_PAGE_HUO_DONG = -10//搜区 子栏目 活动
        val USE_WHERE_SHE_QU_DIAN_TAI_SEARCH = -11//搜区 类型 电台 搜索
        //收藏页面
        val USE_WHERE_COLLECT_GENERAL = -12 // 全部收藏
        /**
         * Collection values -12 to -15 must stay in step with useWhereIsCollect; a new collection
         * type needs adding there too.
         */
        val USE_WHERE_COLLECT_SPECIAL_DIAN_TAI = -13// 电台收藏
        val USE_WHERE_COLLECT_SPECIAL_ZI_XUN = -14//资讯收藏
        val USE_WHERE_COLLECT_SPECIAL_HUO_DONG = -15//活动收藏
        //用户参与活动帖列表
        val USE_WHERE_USER_JOIN_HUO_DONG = -16//用户参与的活动
        /**
         * Values -17 and -18 come after the collection range, so useWhereIsCollect does not treat
         * them as collections.
         */
        val USE_WHERE_SHE_QU_SHAI_ZHENG = -17   //user晒证的
        val USE_WHERE_SHE_QU_MAIN_PAGE_TOP3 = -18//搜区 主页 top3
    }


}
