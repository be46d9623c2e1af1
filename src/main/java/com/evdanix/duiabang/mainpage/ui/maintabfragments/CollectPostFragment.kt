/*
 * Shows the user's general collected posts in a forum list inside a pull-to-refresh page, and maps
 * loading results to placeholders or toasts. business() configures the ForumListRV with
 * USE_WHERE_COLLECT_GENERAL and UserHelper.POST_PERSON_UID, then starts loading with an empty
 * callback. handleView() ties the refresh and load-more gestures to the list, and each gesture
 * hides the placeholder first and stops its animation when the list calls back. Placeholders
 * appear only while the adapter is empty. Retrying from the no-network or failure placeholder
 * calls autoRefresh, so it goes through the same refresh listener.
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
 * collect post
 * */
class CollectPostFragment : BaseFragment(), IView2 {

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_collect_post
    }

    override fun business() {
        val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_other_rv)
        // The general-collect use-site constant selects the list mode, and this fragment is passed
        // as its IView2.
        forumListRV?.initForumListRVByCollect(this, IForumListRVView.USE_WHERE_COLLECT_GENERAL, UserHelper.POST_PERSON_UID)
        // startLoad is given an empty lambda here, so nothing extra happens when loading finishes.
        forumListRV?.startLoad {  }
    }

    override fun click(v: View) {}

    override fun handleView() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_other_refresh_layout)
        refreshLayout?.apply {
            // The layout and list are found again inside each callback, and finishRefresh runs
            // only when pullRefresh invokes the lambda.
            setOnRefreshListener { refreshLayout ->
                dismissEmpty()
                val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_other_rv)
                forumListRV?.pullRefresh {
                    requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_other_refresh_layout)?.apply {
                        finishRefresh()
                    }
                }
            }

            // Load-more passes a lambda that calls finishLoadMore, which stops the footer
            // animation.
            setOnLoadMoreListener { refreshLayout ->
                dismissEmpty()
                val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_other_rv)
                forumListRV?.pullDownLoadMore {
                    requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_other_refresh_layout)?.apply {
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
     * With one or more adapter items the method returns, so a failed refresh keeps the old rows.
     * With zero items the no-network page shows with a retry.
     */
    override fun showNoNetPlaceholder(throwable: Throwable) {
        val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_other_rv)
        forumListRV.adapter?.apply {
            if(itemCount > 0){
                return
            }
        }
        // autoRefresh(0) triggers the refresh listener at once, so the retry clears the
        // placeholder and reloads through pullRefresh.
        showEmpty(BaseSubstituteEnum.noNet) {
            dismissEmpty()
            requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_other_refresh_layout)?.autoRefresh(0)
        }
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_other_rv)
        forumListRV.adapter?.apply {
            if(itemCount > 0){
                return
            }
        }
        // No retry action is attached to the empty-data page.
        showEmpty(BaseSubstituteEnum.dataEmpty)
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
        val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_other_rv)
        forumListRV.adapter?.apply {
            if(itemCount > 0){
                return
            }
        }
        // The failure page retries the same way as the no-network page.
        showEmpty(BaseSubstituteEnum.loadingFail) {
            dismissEmpty()
            requireView().findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_other_refresh_layout)?.autoRefresh(0)
        }
    }

    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        // Other errors only toast a server-error string and leave the page state unchanged.
        showToast(getString(R.string.mobile_wrong_server_exception))
    }

    override fun onDestroyView() {
        // The list's onDestroy runs only when the activity is finishing, not on every view
        // teardown.
        if (activity!!.isFinishing()) {
            val forumListRV = requireView().findViewById<ForumListRV>(R.id.fragment_collect_other_rv)
            forumListRV?.onDestroy()
        }
        super.onDestroyView()
    }

}
