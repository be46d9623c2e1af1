/*
 * Presenter that hands each refresh, first-load and load-more request to the fragment's forum list
 * view and passes the optional completion callback through. reLoad is just a pull refresh, and
 * getAd does nothing.
 */
package com.evdanix.duiba.luntan.forumhome.precenter

import com.evdanix.duiba.duiabang_core.IPrecenter3
import com.evdanix.duiba.luntan.forumhome.view.ForumShaiZhengFragment

class ForumShaiZhenguFragmentPrecenter
(val forumQiuZhuFragment: ForumShaiZhengFragment) : IPrecenter3 {
    override fun reLoad(onComplete: (() -> Unit)?) {
        pullRefresh(onComplete)
    }

    override fun getAd() {
    }

    override fun pullRefresh(onComplete: (() -> Unit)?) {
        // The safe call means a caller may pass null for onComplete.
        forumQiuZhuFragment.getForumListRV().pullRefresh { onComplete?.invoke() }
    }

    override fun startLoad(onComplete: (() -> Unit)?) {
        forumQiuZhuFragment.getForumListRV().startLoad { onComplete?.invoke() }
    }

    override fun pullDownLoadMore(onComplete: (() -> Unit)?) {
        forumQiuZhuFragment.getForumListRV().pullDownLoadMore { onComplete?.invoke() }
    }


}
