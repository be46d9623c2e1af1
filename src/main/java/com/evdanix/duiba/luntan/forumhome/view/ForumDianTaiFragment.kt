/*
 * Shows a forum topic list inside a pull-to-refresh layout, with a search entry above it.
 * handleView binds the list to this fragment as its view and starts the first load. It also routes
 * the layout's refresh and load-more gestures to the list, which closes the header or footer from
 * its completion callbacks. Placeholder retries, SKU changes and login or logout events all reload
 * by calling autoRefresh on the layout. The list is torn down in onDestroyView before the base
 * class runs.
 */
package com.evdanix.duiba.luntan.forumhome.view

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.eventbus.OutLoginSuccessEvent
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import com.evdanix.duiba.luntan.topicsearch.SearchTopicActivity
import com.lidroid.xutils.util.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import network.NetworkUtils2
import utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ForumDianTaiFragment : BaseFragment(), IMainPageFragmentSuperView {

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_forum_dian_tai
    }

    /**
     * Every view is found again through requireView().findViewById, so this must only run once the
     * fragment's view exists. Nested scrolling is turned off before the list is set up with this
     * fragment and told to start loading.
     */
    override fun handleView() {
        (requireView().findViewById(R.id.item_fragment_forum_dian_tai_list_rv) as ForumListRV).isNestedScrollingEnabled = false
        (requireView().findViewById(R.id.item_fragment_forum_dian_tai_list_rv) as ForumListRV).initForumListRV(this)
        (requireView().findViewById(R.id.item_fragment_forum_dian_tai_list_rv) as ForumListRV).startLoad()
        (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout)
                .setOnRefreshListener(OnRefreshListener {
                    // With a connection, the placeholder is cleared and the list refreshes. When
                    // the refresh ends, the no-more-data flag set by an earlier empty page is
                    // reset so load-more works again, and the header closes with no delay.
                    if (NetworkUtils2.isNetConnected(context)) {
                        dismissEmpty()
                        (requireView().findViewById(R.id.item_fragment_forum_dian_tai_list_rv) as ForumListRV).pullRefresh {
                            (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout).setNoMoreData(false)
                            (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout).finishRefresh(0)
                        }
                    } else {
                        // Passing false to finishRefresh closes the header as a failed refresh, and the list
                        // is left as it was.
                        ToastUtil.showToast(context, getString(R.string.duia_base_no_net_use))
                        (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout)
                                .finishRefresh(false)
                    }
                })
        (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout)
                .setOnLoadMoreListener(OnLoadMoreListener {
                    // Unlike refresh, load-more clears the placeholder without checking the
                    // network first.
                    dismissEmpty()
                    (requireView().findViewById(R.id.item_fragment_forum_dian_tai_list_rv) as ForumListRV).pullDownLoadMore {
                        // A null or empty page is treated as the end of the list, so setNoMoreData(true) marks
                        // no more data before the footer is closed.
                        if (it == null || it.isEmpty()) {
                            (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout)
                                    .setNoMoreData(true)
                        }
                        (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout)
                                .finishLoadMore()
                    }
                })
        // ViewClickUtils is given this fragment as the listener, so taps on the search view arrive
        // in click.
        ViewClickUtils.clicks(requireView().findViewById<View>(R.id.sq_item_fragment_forum_dian_tai_search_view), this)
    }


    override fun mContext(): Context {
        return mContext
    }

    override fun business() {}

    override fun showToast(toastString: String) {
        ToastUtils.showToast(context, toastString)
    }

    /**
     * All three retry placeholders clear themselves and then call autoRefresh(0) on the refresh layout to
     * load again. A missing view is skipped by the nullable cast.
     */
    override fun showWrongStatePlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.loadingFail) { baseSubstituteEnum ->
            dismissEmpty()
            (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout?)?.autoRefresh(0)
        }
    }

    /**
     * The empty-data placeholder has no retry action, so it is only cleared when a later refresh
     * or load-more calls dismissEmpty.
     */
    override fun showNoDataPlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.dataEmpty)
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.noNet) { baseSubstituteEnum ->
            dismissEmpty()
            (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout?)?.autoRefresh(0)
        }
    }

    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.loadingFail) { baseSubstituteEnum ->
            dismissEmpty()
            (requireView().findViewById(R.id.item_fragment_forum_dian_tai_refresh_layout) as SmartRefreshLayout?)?.autoRefresh(0)
        }
    }

    /**
     * The scroll view goes back to the top first, and then an immediate auto refresh reloads the
     * list.
     */
    override fun onSkuChange() {
        requireView().findViewById<NestedScrollView>(R.id.sq_item_fragment_forum_dian_tai_nsv)?.scrollTo(0, 0)
        requireView().findViewById<SmartRefreshLayout>(R.id.item_fragment_forum_dian_tai_refresh_layout)?.autoRefresh(0)
    }

    override fun click(view: View) {
        // Only the search view is handled. The tap is logged to MobclickAgent under an event id
        // made of the group id plus a suffix. The search screen then opens with the
        // USE_WHERE_SHE_QU_DIAN_TAI_SEARCH mode, but only while an activity is attached.
        if (view == requireView().findViewById<View>(R.id.sq_item_fragment_forum_dian_tai_search_view)) {
            MobclickAgent.onEvent(context, SkuHelper.GROUP_ID.toString() + "diantaisousuo")
            activity?.let {
                SearchTopicActivity.open(it, IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI_SEARCH)
            }
        }
    }

    /**
     * No loading indicator is shown here; both of these hooks are empty.
     */
    override fun showLodding() {

    }

    override fun dismissLodding() {

    }

    override fun onDestroyView() {
        // The list's onDestroy runs before super.onDestroyView, while its view can still be looked
        // up.
        if ((requireView().findViewById(R.id.item_fragment_forum_dian_tai_list_rv) as ForumListRV?) != null) {
            (requireView().findViewById(R.id.item_fragment_forum_dian_tai_list_rv) as ForumListRV).onDestroy()
        }
        super.onDestroyView()
    }


    /**
     * Login and logout events both start an immediate auto refresh. The two handlers share a name,
     * and EventBus tells them apart by the type of their event parameter.
     */
    @Subscribe
    fun onLoginSuccess(onLoginSuccessEvent: LoginSuccessEvent) {
        requireView().findViewById<SmartRefreshLayout>(R.id.item_fragment_forum_dian_tai_refresh_layout)?.autoRefresh(0)
    }

    @Subscribe
    fun onLoginSuccess(outLoginSuccessEvent: OutLoginSuccessEvent) {
        requireView().findViewById<SmartRefreshLayout>(R.id.item_fragment_forum_dian_tai_refresh_layout)?.autoRefresh(0)
    }
}
