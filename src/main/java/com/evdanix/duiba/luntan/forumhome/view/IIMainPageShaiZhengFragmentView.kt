/*
 * Smallest tab contract: it only hands out its list and refresh layout, with no more-data switches
 * or label hook.
 */
package com.evdanix.duiba.luntan.forumhome.view

import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IIMainPageShaiZhengFragmentView : IMainPageFragmentSuperView{

    /**
     * 获取列表
     */
    fun getForumListRV(): ForumListRV

    /**
     * 获取SmartRefreshLayout控件
     */
    fun getSmartRefreshLayout(): SmartRefreshLayout

}
