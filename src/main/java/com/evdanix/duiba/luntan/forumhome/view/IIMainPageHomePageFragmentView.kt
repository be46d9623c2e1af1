/*
 * Contract for the forum home page tab on top of the shared onSkuChange hook: besides the main
 * list and refresh layout, it exposes a separate top-three list, switches between the more-data
 * and no-more-data states, and a way to push new label data.
 */
package com.evdanix.duiba.luntan.forumhome.view

import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IIMainPageHomePageFragmentView  : IMainPageFragmentSuperView {

    /**
     * 获取列表
     */
    fun getForumListRV(): ForumListRV

    /**
     * 获取前3条列表
     */
    fun getForumListTop3RV(): ForumListRV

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
