/*
 * Shows the user's collected items in a forum list inside a pull-to-refresh page, and turns
 * loading outcomes into full-page placeholders or toasts. business() sets up the ForumListRV in
 * collect mode with the USE_WHERE_COLLECT_SPECIAL_ZI_XUN use-site and UserHelper.POST_PERSON_UID,
 * then starts the first load. handleView() connects the SmartRefreshLayout refresh and load-more
 * gestures to the list and passes callbacks that stop the gesture animation. The IView2
 * placeholder methods only cover an empty list. The retry on the no-network and failure
 * placeholders goes back through the refresh listener by calling autoRefresh.
 */
package com.evdanix.duiabang.mainpage.ui.maintabfragments

import android.content.Context
import android.view.View
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.duiabang_core.IView2
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import utils.ToastUtils

/**
 * collect news
 * */
class CollectNewsFragment : BaseFragment(), IView2 {

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_collect_news
    }

    override fun business() {
        val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_news_rv)
        // This fragment is passed in as the IView2 for the list, along with the collect use-site
        // constant and the poster UID from UserHelper.
        forumListRV?.initForumListRVByCollect(this, IForumListRVView.USE_WHERE_COLLECT_SPECIAL_ZI_XUN, UserHelper.POST_PERSON_UID)
        forumListRV?.startLoad()
    }

    override fun click(v: View) {}

    override fun handleView() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_news_refresh_layout)
        refreshLayout?.apply {
            // The placeholder is hidden before refreshing so the list stays visible. The views are
            // looked up again inside the callback instead of being captured, and finishRefresh
            // ends the header animation once pullRefresh runs its lambda.
            setOnRefreshListener { refreshLayout ->
                dismissEmpty()
                val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_news_rv)
                forumListRV?.pullRefresh {
                    requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_news_refresh_layout)?.apply {
                        finishRefresh()
                    }
                }
            }

            // This works like refresh but pages onward: pullDownLoadMore is handed a lambda that
            // calls finishLoadMore, which ends the footer animation.
            setOnLoadMoreListener { refreshLayout ->
                dismissEmpty()
                val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_news_rv)
                forumListRV?.pullDownLoadMore {
                    requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_news_refresh_layout)?.apply {
                        finishLoadMore()
                    }
                }
            }
        }
    }

    override fun mContext(): Context = mContext

    override fun showLodding() {
        showEmpty(BaseSubstituteEnum.loading)
    }

    override fun dismissLodding() {
        dismissEmpty()
    }

    override fun showToast(toastString: String) {
        ToastUtils.show(context, toastString)
    }

    /**
     * If the adapter already holds items, the method returns early so content already loaded stays
     * on screen. For example, itemCount 0 shows the no-network page, while itemCount 5 leaves the
     * list untouched.
     */
    override fun showNoNetPlaceholder(throwable: Throwable) {
        val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_news_rv)
        forumListRV.adapter?.apply {
            if (itemCount > 0) {
                return
            }
        }
        // The retry clears the placeholder and calls autoRefresh(0). That starts a refresh with no
        // delay, which runs the refresh listener set in handleView.
        showEmpty(BaseSubstituteEnum.noNet) {
            dismissEmpty()
            requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_news_refresh_layout)?.autoRefresh(0)
        }
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_news_rv)
        forumListRV.adapter?.apply {
            if (itemCount > 0) {
                return
            }
        }
        // The empty-data placeholder gets no retry action, unlike the no-network and failure
        // placeholders.
        showEmpty(BaseSubstituteEnum.dataEmpty)
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
        val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_news_rv)
        forumListRV.adapter?.apply {
            if (itemCount > 0) {
                return
            }
        }
        showEmpty(BaseSubstituteEnum.loadingFail) {
            dismissEmpty()
            requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_news_refresh_layout)?.autoRefresh(0)
        }
    }

    /**
     * The toast is shown whatever the list holds, because this path does not check itemCount.
     */
    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        showToast(getString(R.string.mobile_wrong_server_exception))
    }

    override fun onDestroyView() {
        // The list's onDestroy runs only when the hosting activity is finishing. It is skipped
        // when just this view is torn down while the activity stays.
        if (activity!!.isFinishing()) {
            val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_news_rv)
            forumListRV?.onDestroy()
        }
        super.onDestroyView()
    }

}
