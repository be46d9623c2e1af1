/*
 * Shows the shai zheng tab of the forum: a topic list inside a pull-to-refresh layout, with a
 * search entry above it. The presenter built with the fragment does the first load and pull
 * refreshes, while the list itself fetches further pages on load more. Both report back through
 * callbacks that close the refresh header or footer. Retry placeholders, SKU changes and login or
 * logout events all reload by calling autoRefresh, which runs the same refresh listener.
 */
package com.evdanix.duiba.luntan.forumhome.view

import android.content.Context
import android.view.View
import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.eventbus.OutLoginSuccessEvent
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.forumhome.precenter.ForumShaiZhenguFragmentPrecenter
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import com.evdanix.duiba.luntan.topicsearch.SearchTopicActivity
import com.lidroid.xutils.util.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mars.xlog.Log
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.lt_fragment_forum_shai_zheng.*
import network.NetworkUtils2
import utils.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ForumShaiZhengFragment : BaseFragment(), IIMainPageShaiZhengFragmentView {

    /**
     * Built when the fragment is constructed and given this fragment as its view; startLoad and
     * pullRefresh are the only calls made on it here.
     */
    private val forumShaiZhengFragmentTopicListPrecenter = ForumShaiZhenguFragmentPrecenter(this)

    override fun showToast(toastContent: String) {
        ToastUtils.showToast(context, toastContent)
    }

    override fun mContext(): Context = mContext

    override fun setLayoutRes(): Int = R.layout.lt_fragment_forum_shai_zheng

    override fun handleView() {
        getForumListRV().setNestedScrollingEnabled(false)
        getForumListRV().initForumListRV(this)
        // The analytics event id is the group id followed by "shaizheng", so each SKU group is
        // counted apart; a GROUP_ID of 5 gives "5shaizheng".
        MobclickAgent.onEvent(activity, SkuHelper.GROUP_ID.toString() + "shaizheng")
    }

    override fun business() {
        Log.d("ForumShaiZhengFragment", " business")
        // The first load starts before the listeners below are attached, so it goes to the
        // presenter directly and not through onRefresh.
        forumShaiZhengFragmentTopicListPrecenter.startLoad()
        getSmartRefreshLayout().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    Log.d("ForumShaiZhengFragment", " onRefresh")
                    dismissEmpty()
                    forumShaiZhengFragmentTopicListPrecenter.pullRefresh {
                        // Clears the end-of-list flag that an earlier empty load-more page may
                        // have set, so load more works again after a refresh; finishRefresh(0)
                        // closes the header with no delay.
                        getSmartRefreshLayout().setNoMoreData(false)
                        getSmartRefreshLayout().finishRefresh(0)
                    }
                } else {
                    ToastUtil.showToast(context, getString(R.string.duia_base_no_net_use))
                    // With no network the presenter is not called and the header is closed as
                    // failed.
                    getSmartRefreshLayout().finishRefresh(false)
                }
            }

        })
        getSmartRefreshLayout().setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                Log.d("ForumShaiZhengFragment", " onLoadMore")
                dismissEmpty()
                // Load more has no network check; the list fetches the next page itself and passes
                // back what it got.
                getForumListRV().pullDownLoadMore { list ->
                    getSmartRefreshLayout().finishLoadMore(0)
                    // A null or empty page marks the end, so the footer stops asking for more
                    // until a refresh clears the flag again.
                    if (list.isNullOrEmpty()) {
                        getSmartRefreshLayout().setNoMoreData(true)
                    }
                }

            }

        })
        ViewClickUtils.clicks(sq_item_fragment_forum_shai_zheng_search_view, this)
    }

    override fun click(view: View) {
        if (view == sq_item_fragment_forum_shai_zheng_search_view) {
            // activity is null once the fragment is detached, and then the click does nothing.
            this@ForumShaiZhengFragment.activity?.apply {
                SearchTopicActivity.open(this, IForumListRVView.USE_WHERE_SHE_QU_SHAI_ZHENG_SEARCH)
            }
        }

    }


    override fun getForumListRV(): ForumListRV = item_fragment_forum_shai_zheng_list_rv

    override fun getSmartRefreshLayout(): SmartRefreshLayout =
        item_fragment_forum_shai_zheng_refresh_layout


    override fun showLodding() {
    }

    override fun dismissLodding() {
    }


    override fun showNoNetPlaceholder(throwable: Throwable) {
        // The retry action hides the placeholder and calls autoRefresh, which shows the header and
        // runs the onRefresh listener set in business, so retries get the same network check.
        showEmpty(BaseSubstituteEnum.noNet) {
            dismissEmpty()
            item_fragment_forum_shai_zheng_refresh_layout?.autoRefresh(0)
        }
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        // Unlike the no-network and failure placeholders, this one has no retry action.
        showEmpty(BaseSubstituteEnum.dataEmpty)
    }


    override fun showWrongStatePlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.loadingFail) {
            dismissEmpty()
            item_fragment_forum_shai_zheng_refresh_layout?.autoRefresh(0)
        }
    }

    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.loadingFail) {
            dismissEmpty()
            item_fragment_forum_shai_zheng_refresh_layout?.autoRefresh(0)
        }
    }


    override fun onSkuChange() {
        // Called from ForumVPAdapter.onSkuChange; scrolls back to the top before reloading so the
        // new content starts at its head.
        sq_item_fragment_forum_shai_zheng_nsv?.scrollTo(0, 0)
        item_fragment_forum_shai_zheng_refresh_layout?.autoRefresh(0)
    }


    /**
     * EventBus picks the handler by parameter type, so these two same-named methods get login and
     * logout events separately; both just reload the list.
     */
    @Subscribe
    fun onLoginSuccess(onLoginSuccessEvent: LoginSuccessEvent) {
        item_fragment_forum_shai_zheng_refresh_layout?.autoRefresh(0)
    }

    @Subscribe
    fun onLoginSuccess(outLoginSuccessEvent: OutLoginSuccessEvent) {
        item_fragment_forum_shai_zheng_refresh_layout?.autoRefresh(0)
    }

    override fun onDestroyView() {
        // The list is released before the base class tears down the view.
        item_fragment_forum_shai_zheng_list_rv?.onDestroy()
        super.onDestroyView()
    }


}
