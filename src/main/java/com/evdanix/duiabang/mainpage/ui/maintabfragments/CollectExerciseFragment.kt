/*
 * Shows the user's collected forum posts in a ForumListRV inside a SmartRefreshLayout, and
 * implements IView2 so the list's load results come back as placeholders or toasts. business()
 * sets up the list with the collect usage constant and the poster uid, then starts the first load.
 * handleView() connects pull-to-refresh and load-more to the list, and the list's completion
 * callback ends the matching layout animation. The empty, no-network and failed placeholders
 * appear only while the list adapter holds no items, so existing rows stay visible after a later
 * failure.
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

class CollectExerciseFragment : BaseFragment(), IView2 {
    override fun mContext(): Context {
        return mContext
    }

    override fun showToast(toastString: String) {
        ToastUtils.show(context, toastString)
    }

    override fun click(view: View) {
    }

    override fun business() {
        // view!! requires that the fragment's view exists. If the list id is not found, ?.let
        // skips setup and the first load.
        view!!.findViewById<ForumListRV>(R.id.fragment_collect_exercise_rv)?.let {
            it.initForumListRVByCollect(
                    this,
                    IForumListRVView.USE_WHERE_COLLECT_SPECIAL_HUO_DONG,
                    UserHelper.POST_PERSON_UID)
            it.startLoad()
        }

    }

    override fun handleView() {
        view!!.findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_exercise_refresh_layoutf)?.let {
            //下拉
            it.setOnRefreshListener {
                // The placeholder is hidden first so that one left by an earlier failure does not
                // cover the list while it reloads.
                dismissEmpty()
                // The refresh layout is looked up again inside the completion callback to call
                // finishRefresh, which stops the pull-to-refresh animation.
                view!!.findViewById<ForumListRV>(R.id.fragment_collect_exercise_rv)?.pullRefresh {
                    view!!.findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_exercise_refresh_layoutf)?.finishRefresh()
                }
            }
            //上拉
            it.setOnLoadMoreListener {
                dismissEmpty()
                view!!.findViewById<ForumListRV>(R.id.fragment_collect_exercise_rv)?.pullDownLoadMore {
                    view!!.findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_exercise_refresh_layoutf)?.finishLoadMore()
                }
            }
        }
    }

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_collect_exercise
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        // A null adapter counts as zero items. For example, 0 items shows dataEmpty, while 5 items
        // leaves the list unchanged.
        if ((view!!.findViewById<ForumListRV>(R.id.fragment_collect_exercise_rv)!!.adapter?.itemCount ?: 0) <= 0) {
            showEmpty(BaseSubstituteEnum.dataEmpty)
        }
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
        if ((view!!.findViewById<ForumListRV>(R.id.fragment_collect_exercise_rv)!!.adapter?.itemCount ?: 0) <= 0) {
            // Tapping the no-network placeholder hides it and calls autoRefresh(0) on the refresh layout to
            // retry.
            showEmpty(BaseSubstituteEnum.noNet) {
                dismissEmpty()
                view!!.findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_exercise_refresh_layoutf)?.autoRefresh(0)
            }
        }
    }

    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        // Server errors show only a toast, whatever the item count.
        showToast(getString(R.string.mobile_wrong_server_exception))
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
        if ((view!!.findViewById<ForumListRV>(R.id.fragment_collect_exercise_rv)!!.adapter?.itemCount ?: 0) <= 0) {
            // Uses the same tap-to-retry path as the no-network case, but with the loadingFail
            // placeholder.
            showEmpty(BaseSubstituteEnum.loadingFail) {
                dismissEmpty()
                view!!.findViewById<SmartRefreshLayout>(R.id.fragment_mine_collect_exercise_refresh_layoutf)?.autoRefresh(0)
            }
        }
    }

    override fun dismissLodding() {
        dismissEmpty()
    }

    /**
     * Loading reuses the placeholder slot, so it replaces any shown placeholder, and
     * dismissLodding removes whatever is there.
     */
    override fun showLodding() {
        showEmpty(BaseSubstituteEnum.loading)
    }

    override fun onDestroyView() {
        // The list's onDestroy runs only when the hosting activity is finishing. Otherwise the
        // view is torn down without it.
        if (activity!!.isFinishing) {
            view!!.findViewById<ForumListRV>(R.id.fragment_collect_exercise_rv)?.onDestroy()
        }
        super.onDestroyView()
    }



}
