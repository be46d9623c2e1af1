/*
 * Contract for the qiu zhu tab, the same as the home page contract but without a separate
 * top-three list: a list, refresh layout, more-data state switches and a label data hook.
 */
package com.evdanix.duiba.luntan.forumhome.view

import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IIMainPageQiuZhuFragmentView : IMainPageFragmentSuperView{

    /**
     * 获取列表
     */
    fun getForumListRV(): ForumListRV

    /**
     * 获取SmartRefreshLayout控件
     */
    fun getSmartRefreshLayout(): SmartRefreshLayout

    /**
     * 没有更多数据时候的状态
     */
    fun noMoreDataStatu()

    /**
     * 有更多数据时候的状态
     */
    fun hasMoreDataStatu()

    /**
     * 通知标签adapter数据改变
     */
    fun notifyLabelRecyclerViewDataChage(data: MutableList<LabelLunTanHomeSearch>?)


}
