/*
 * Shows the current user's collected radio list in a refreshable list and covers it with loading,
 * empty or error placeholders. business sets the list up for the collect-radio mode with the user
 * id from UserHelper and then starts the first load. handleView routes the pull-to-refresh and
 * load-more gestures to the list and ends each gesture in its callback. Retry taps on the no-net
 * and failure placeholders auto-refresh the layout, which runs the refresh listener again.
 */
package com.evdanix.duiabang.mainpage.ui.maintabfragments

import android.content.Context
import android.view.View
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.duiabang_core.IView2
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import utils.ToastUtils
import kotlinx.android.synthetic.main.lt_fragment_collect_radio.*

class CollectRadioFragment() : BaseFragment(), IView2 {
    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_collect_radio
    }

    override fun mContext(): Context {
        return mContext
    }

    override fun business() {
        fragment_collect_radio_rv?.initForumListRVByCollect(
            this,
            IForumListRVView.USE_WHERE_COLLECT_SPECIAL_DIAN_TAI,
            UserHelper.POST_PERSON_UID
        )
        fragment_collect_radio_rv?.startLoad()
    }

    override fun click(view: View) {
    }

    override fun handleView() {
        fragment_mine_collect_radio_refresh_layout?.setOnRefreshListener {
            // Clears any placeholder first so that the reloaded items are not hidden under it.
            dismissEmpty()
            fragment_collect_radio_rv?.pullRefresh{
                // ends the refresh state of the layout
                fragment_mine_collect_radio_refresh_layout?.finishRefresh()
            }
        }
        fragment_mine_collect_radio_refresh_layout?.setOnLoadMoreListener {
            dismissEmpty()
            fragment_collect_radio_rv?.pullDownLoadMore {
                // ends the load-more state of the layout
                fragment_mine_collect_radio_refresh_layout?.finishLoadMore()
            }
        }
        
    }

    /**
     * IView2
     */
    override fun showToast(toastString: String) {
        ToastUtils.show(context, toastString)
    }
    override fun showLodding() {
        showEmpty(BaseSubstituteEnum.loading)
    }
    override fun dismissLodding() {
        dismissEmpty()
    }
    override fun showNoNetPlaceholder(throwable: Throwable) {
        // A placeholder appears only when the list is empty. A null adapter counts as 0 items, so
        // the placeholder shows; with 3 items this returns and the items stay visible.
        if (fragment_collect_radio_rv.adapter?.itemCount ?: 0 > 0) return
        showEmpty(BaseSubstituteEnum.noNet) {
            dismissEmpty()
            fragment_mine_collect_radio_refresh_layout?.autoRefresh(0)
        }
    }
    override fun showNoDataPlaceholder(throwable: Throwable) {
        if (fragment_collect_radio_rv.adapter?.itemCount ?: 0 > 0) return
        showEmpty(BaseSubstituteEnum.dataEmpty)
    }
    override fun showWrongStatePlaceholder(throwable: Throwable) {
        if (fragment_collect_radio_rv.adapter?.itemCount ?: 0 > 0) return
        showEmpty(BaseSubstituteEnum.loadingFail){
            dismissEmpty()
            fragment_mine_collect_radio_refresh_layout?.autoRefresh(0)
        }
    }
    // Other errors only show a toast, whether or not the list has items.
    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        showToast(getString(R.string.mobile_wrong_server_exception))
    }
    override fun onDestroyView() {
        // The list is destroyed only when the activity is finishing; a view torn down while the
        // activity lives skips this.
        if (activity!!.isFinishing) {
            fragment_collect_radio_rv?.onDestroy()
        }
        super.onDestroyView()
    }
}
