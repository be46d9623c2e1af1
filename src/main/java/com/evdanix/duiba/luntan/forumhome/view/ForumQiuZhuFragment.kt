/*
 * Shows a horizontal strip of filter labels above a topic list, both inside a pull-to-refresh
 * layout, and leaves the data loading to ForumQiuZhuFragmentPrecenter. handleView prepares both
 * RecyclerViews, and business then starts the first load and wires the refresh and load-more
 * gestures to the presenter. The presenter reports back through the view interface: it sends label
 * data, sets the no-more-data flag and asks for placeholders on failure. Login and logout events,
 * an sku change and the retry action on error placeholders all call autoRefresh(0), which runs the
 * same refresh listener that a manual pull does.
 */
package com.evdanix.duiba.luntan.forumhome.view

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdanix.duiba.base_core.click.OnItemClickListenerNoDouble
import com.evdanix.duiba.base_core.divider.SpacesItemDecoration
import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.eventbus.OutLoginSuccessEvent
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.forumhome.precenter.ForumQiuZhuFragmentPrecenter
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.label.view.FiltrateLabelAdapter
import com.evdanix.duiba.luntan.topiclist.view.FiltrateSearchResultActivity
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import com.evdanix.duiba.luntan.topicsearch.SearchTopicActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mars.xlog.Log
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.lt_fragment_forum_qiu_zhu.*

import utils.DensityUtils
import utils.ToastUtils

import org.greenrobot.eventbus.Subscribe

//新版社区——求助
class ForumQiuZhuFragment: BaseFragment(), IIMainPageQiuZhuFragmentView {
    /**
     * Built together with the fragment and given this fragment as its view, so it outlives any
     * single view hierarchy.
     */
    private val forumQiuZhuFragmentTopicListPrecenter = ForumQiuZhuFragmentPrecenter(this)

    override fun setLayoutRes(): Int = R.layout.lt_fragment_forum_qiu_zhu

    override fun handleView() {
        // The analytics event key is the group id followed by a fixed suffix, so each group is
        // counted under its own key.
        MobclickAgent.onEvent(activity, SkuHelper.GROUP_ID.toString() + "qzbiaoqian");
        // Nested scrolling is turned off on both lists, which leaves scrolling to the surrounding
        // layout.
        item_fragment_forum_qiu_zhu_label_list_rv.isNestedScrollingEnabled = false
        item_fragment_forum_qiu_zhu_label_list_rv.layoutManager = LinearLayoutManager(ApplicationHelper.mAppContext, LinearLayoutManager.HORIZONTAL, false)
        item_fragment_forum_qiu_zhu_label_list_rv.itemAnimator = DefaultItemAnimator()
        // The 5dp gap is converted to pixels for the current screen, so a density of 3 gives 15px
        // between labels.
        item_fragment_forum_qiu_zhu_label_list_rv.addItemDecoration(SpacesItemDecoration(DensityUtils.dpToPx(context, 5f), 0))
        item_fragment_forum_qiu_zhu_list_rv.isNestedScrollingEnabled = false
        item_fragment_forum_qiu_zhu_list_rv.initForumListRV(this)
    }

    /**
     * Created on the first non-empty label data and reused afterwards; it is kept when the strip
     * is hidden.
     */
    var filtrateLabelRecyclerViewAdapter: FiltrateLabelAdapter? = null
    /**
     * 刷新列表标签的数据
     */
    override fun notifyLabelRecyclerViewDataChage(data: MutableList<LabelLunTanHomeSearch>?) {
        // Null or empty data only hides the strip and leaves any existing adapter and its old
        // items in place.
        if(data != null && data.isNotEmpty()){
            item_fragment_forum_qiu_zhu_label_list_rv?.visibility = View.VISIBLE
            // The mutable property is copied into a local so that the null check smart-casts it in
            // the else branch.
            val filtrateLabelRecyclerViewAdapter = this.filtrateLabelRecyclerViewAdapter
            if(filtrateLabelRecyclerViewAdapter == null){
                this.filtrateLabelRecyclerViewAdapter = FiltrateLabelAdapter(data)
                item_fragment_forum_qiu_zhu_label_list_rv?.adapter = this.filtrateLabelRecyclerViewAdapter
                val filtrateLabelRecyclerViewAdapterTemp = this.filtrateLabelRecyclerViewAdapter

                // The click listener is attached only once, when the adapter is created, so later
                // replaceData calls keep it.
                filtrateLabelRecyclerViewAdapterTemp?.onItemClickListener = object : OnItemClickListenerNoDouble() {
                    override fun itemClickListenerNoDoubleClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                        // The cast relies on the adapter holding LabelLunTanHomeSearch items, and
                        // a null showLabel is passed on as an empty string.
                        val theOpen = baseQuickAdapter.data[position] as LabelLunTanHomeSearch
                        activity?.let {
                            FiltrateSearchResultActivity.openMe(it,IForumListRVView.Companion.USE_WHERE_SHE_QU_QIU_ZHU_FIXED_NOFIX, theOpen.type, theOpen.showLabel?:"")
                        }
                    }
                }
            }else{
                // The adapter field survives view destruction, but a recreated RecyclerView starts
                // without an adapter, so it is reattached when the references differ.
                if(item_fragment_forum_qiu_zhu_label_list_rv?.adapter !== filtrateLabelRecyclerViewAdapter){
                    item_fragment_forum_qiu_zhu_label_list_rv?.adapter = filtrateLabelRecyclerViewAdapter
                }
                filtrateLabelRecyclerViewAdapter.replaceData(data)
            }
        }else{
            item_fragment_forum_qiu_zhu_label_list_rv?.visibility = View.GONE
        }
    }

    override fun business() {
        Log.d("ForumQiuZhuFragment"," business")
        // The first load starts before the refresh listeners are set, so this load does not go
        // through them.
        forumQiuZhuFragmentTopicListPrecenter.startLoad()
        item_fragment_forum_qiu_zhu_refresh_layout.setOnRefreshListener {
            Log.d("ForumQiuZhuFragment"," onRefresh")
            dismissEmpty()
            // When a refresh finishes, load-more is enabled again and the header closes with no
            // delay.
            forumQiuZhuFragmentTopicListPrecenter.pullRefresh{
                hasMoreDataStatu()
                item_fragment_forum_qiu_zhu_refresh_layout.finishRefresh(0)
            }
        }
        item_fragment_forum_qiu_zhu_refresh_layout.setOnLoadMoreListener {
            Log.d("ForumQiuZhuFragment"," onLoadMore")
            dismissEmpty()
            // Load-more only closes its footer here; the end-of-list state comes from the
            // presenter through noMoreDataStatu.
            forumQiuZhuFragmentTopicListPrecenter.pullDownLoadMore{
                item_fragment_forum_qiu_zhu_refresh_layout.finishLoadMore()
            }
        }

        // Taps on the search view are routed to click(view).
        ViewClickUtils.clicks(sq_item_fragment_forum_qiu_zhu_search_view,this)
    }

    override fun mContext(): Context = mContext

    /**
     * These getters let the presenter drive the refresh layout and the topic list directly.
     */
    override fun getSmartRefreshLayout(): SmartRefreshLayout = item_fragment_forum_qiu_zhu_refresh_layout
    override fun getForumListRV(): ForumListRV = item_fragment_forum_qiu_zhu_list_rv

    override fun hasMoreDataStatu() {
        item_fragment_forum_qiu_zhu_refresh_layout.setNoMoreData(false)
    }

    override fun noMoreDataStatu() {
        item_fragment_forum_qiu_zhu_refresh_layout.setNoMoreData(true)
    }
    override fun click(view: View) {
        // The match is on the view itself, and only the search view is handled.
        when(view){
            sq_item_fragment_forum_qiu_zhu_search_view -> activity?.let {
                SearchTopicActivity.open(it, IForumListRVView.USE_WHERE_SHE_QU_QIU_ZHU_SEARCH)
            }
        }
    }

    override fun onDestroyView() {
        item_fragment_forum_qiu_zhu_list_rv?.onDestroy()
        super.onDestroyView()
    }

    /**
     * 当接收到登录成功的eventBus事件时,刷新数据
     */
    @Subscribe
    fun onLoginSuccess(onLoginSuccessEvent: LoginSuccessEvent) {
        // Both handlers share one name and are told apart by parameter type, which is also how
        // EventBus picks which one to call.
        item_fragment_forum_qiu_zhu_refresh_layout?.autoRefresh(0)
    }

    /**
     * 当接收到登出成功的eventBus事件时,刷新数据
     */
    @Subscribe
    fun onLoginSuccess(outLoginSuccessEvent: OutLoginSuccessEvent) {
        item_fragment_forum_qiu_zhu_refresh_layout?.autoRefresh(0)
    }

    /**
     * sku切换刷新数据
     */
    override fun onSkuChange() {
        // The view is scrolled back to the top so that the data for the new sku is shown from its
        // start.
        sq_item_fragment_forum_qiu_zhu_nsv?.scrollTo(0,0)
        item_fragment_forum_qiu_zhu_refresh_layout?.autoRefresh(0)
    }

    /**
     * Empty on purpose: this fragment shows no loading state of its own.
     */
    override fun dismissLodding() {

    }

    override fun showLodding() {

    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        // Unlike the other placeholders, the empty-data state offers no retry action.
        this.showEmpty(BaseSubstituteEnum.dataEmpty)
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
        // The retry hides the placeholder first and then refreshes through the same listener as a
        // manual pull.
        this.showEmpty(BaseSubstituteEnum.noNet){
            dismissEmpty()
            item_fragment_forum_qiu_zhu_refresh_layout?.autoRefresh(0)
        }
    }

    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        this.showEmpty(BaseSubstituteEnum.loadingFail){
            dismissEmpty()
            item_fragment_forum_qiu_zhu_refresh_layout?.autoRefresh(0)
        }
    }

    /**
     * This behaves like showOtherWrongPlaceholder: a load-failed placeholder with a retry that
     * refreshes.
     */
    override fun showWrongStatePlaceholder(throwable: Throwable) {
        this.showEmpty(BaseSubstituteEnum.loadingFail){
            dismissEmpty()
            item_fragment_forum_qiu_zhu_refresh_layout?.autoRefresh(0)
        }
    }

    /**
     * 显示Toast
     */
    override fun showToast(toastContent: String) {
        ToastUtils.show(context, toastContent)
    }
}
