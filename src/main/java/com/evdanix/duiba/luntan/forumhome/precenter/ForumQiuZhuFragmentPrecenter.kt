/*
 * Presenter for the help page. Labels come synchronously from a module that needs only a Context,
 * so each start or refresh sets them before the single topic list loads, and load-more leaves them
 * alone.
 */
package com.evdanix.duiba.luntan.forumhome.precenter

import com.evdanix.duiba.duiabang_core.IPrecenter3
import com.evdanix.duiba.luntan.forumhome.view.ForumQiuZhuFragment
import com.evdanix.duiba.luntan.label.module.ForumQiuZhuFiltrateLabelmodule

/**
 * 求助：固定的"已解决/未解决"标签与求助帖子列表。
 */
class ForumQiuZhuFragmentPrecenter(val forumQiuZhuFragment: ForumQiuZhuFragment) : IPrecenter3 {

    private fun loadLabel() {
        // A new module is made on each call, and toMutableList hands the fragment a list it may
        // change.
        forumQiuZhuFragment.notifyLabelRecyclerViewDataChage(
                ForumQiuZhuFiltrateLabelmodule().getTopicListLunTanQiuZhuFiltrateLabel(forumQiuZhuFragment.mContext()).toMutableList())
    }

    override fun startLoad(onComplete: (() -> Unit)?) {
        loadLabel()
        forumQiuZhuFragment.getForumListRV().startLoad { onComplete?.invoke() }
    }

    override fun pullRefresh(onComplete: (() -> Unit)?) {
        loadLabel()
        forumQiuZhuFragment.getForumListRV().pullRefresh { onComplete?.invoke() }
    }

    override fun pullDownLoadMore(onComplete: (() -> Unit)?) {
        forumQiuZhuFragment.getForumListRV().pullDownLoadMore { onComplete?.invoke() }
    }

    override fun reLoad(onComplete: (() -> Unit)?) {
        pullRefresh(onComplete)
    }

    // 求助页没有广告
    override fun getAd() {
    }
}
