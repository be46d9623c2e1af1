/*
 * Shows the forum home page: a pull-to-refresh topic list whose header holds a label strip, a
 * pinned top-three list, a search box and a poster banner. handleView inflates that header and
 * binds its views, then business wires the refresh and load-more listeners and starts a refresh.
 * Each listener hands the work to ForumHomePageFragmentPrecenter and passes a callback that ends
 * the refresh or load-more animation. The interface overrides and getAd update ads, labels, the
 * no-more-data state and placeholders. Login, logout and SKU events, and placeholder retry taps,
 * all re-enter through autoRefresh.
 */
package com.evdanix.duiba.luntan.forumhome.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdanix.duiba.base_core.click.OnItemClickListenerNoDouble
import com.evdanix.duiba.base_core.divider.SpacesItemDecoration
import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.eventbus.OutLoginSuccessEvent
import com.evdanix.duiba.base_core.eventbus.SkuChangeEvent
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.forumhome.precenter.ForumHomePageFragmentPrecenter
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.label.view.FiltrateLabelAdapter
import com.evdanix.duiba.luntan.topiclist.adapter.TopicListAdapter
import com.evdanix.duiba.luntan.topiclist.view.FiltrateSearchResultActivity
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import com.evdanix.duiba.luntan.topicsearch.SearchTopicActivity
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.ui.PosterBannerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mars.xlog.Log
import com.umeng.analytics.MobclickAgent

import utils.DensityUtils
import network.NetworkUtils2
import utils.ToastUtils

import com.lidroid.xutils.util.ToastUtil

import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the view for the presenter below, which receives this fragment when it is constructed.
 */
class ForumHomePageFragment : BaseFragment(), IIMainPageHomePageFragmentView {

    companion object {
        fun newInstance(): ForumHomePageFragment {
            return ForumHomePageFragment()
        }
    }

    lateinit var sq_item_fragment_forum_main_page_label_list_rv: RecyclerView//标签
    lateinit var sq_item_fragment_forum_main_page_top3_list_rv: ForumListRV//置顶部分
    lateinit var sq_item_fragment_forum_main_page_search_view: FrameLayout//搜索

    lateinit var posterBannerView: PosterBannerView

    lateinit var luntan_ad_sdv: ConstraintLayout
    lateinit var luntan_ad_sdv_line: View

    /**
     * Counts refreshes dispatched while online; 0 selects the initial-load branch. It is not
     * bumped when offline, so if the first refresh has no network and the next one does, that next
     * one still runs getAd and startLoad.
     */
    var onRefreshNum = 0

    /**
     * Built from the first non-empty label list and reused afterwards, so the item click listener
     * is attached only once.
     */
    var filtrateLabelRecyclerViewAdapter: FiltrateLabelAdapter? = null

    /**
     * Inflated in handleView without being attached to the list. It owns the label, top-three,
     * search and ad views, and addHeader adds it to the topic list's adapter.
     */
    lateinit var headerView:View

    //论坛列表Precenter
    private val forumHomePageFragmentTopicListPrecenter: ForumHomePageFragmentPrecenter = ForumHomePageFragmentPrecenter(this)

    /**
     * 增加headerView
     */
    fun addHeader(){
        (findViewById<ForumListRV>(R.id.sq_item_fragment_forum_main_page_list_rv).adapter as TopicListAdapter?)?.apply {
            // The guard keeps the header single when loads succeed more than once; with no
            // adapter set, nothing is added.
            if (headerLayoutCount==0) addHeaderView(headerView)
        }
    }


    /**
     * Needs handleView to have run first, because the click wiring at the end reads the lateinit
     * search view that handleView assigns.
     */
    override fun business() {
        Log.d("ForumHomePageFragment"," business")
        // The ?. call skips the refresh when the layout isn't found.
        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)?.autoRefresh()
        ////////////////////////////////////SmartRefreshLayout//////////////////////////////////////////////////////
        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)
                .setOnRefreshListener({ refreshLayout1 ->
                    if (NetworkUtils2.isNetworkConnected(context)) {
                        Log.d("ForumHomePageFragment"," onRefresh onRefreshNum = $onRefreshNum")
                        // Clears any placeholder left by an earlier failure before loading again.
                        dismissEmpty()
                        // Only the first successful dispatch takes this branch, so the ad and the
                        // initial list load happen once; the header is attached once a load on
                        // either branch has set the list's adapter.
                        if (onRefreshNum==0) {//首次，初始化Data
                            forumHomePageFragmentTopicListPrecenter.getAd()
                            forumHomePageFragmentTopicListPrecenter.startLoad{
                                Log.d("ForumHomePageFragment"," startLoad 成功")
                                addHeader()
                                findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout).finishRefresh()
                            }
                        }else {//下拉刷新，刷新Data
                            // Later refreshes reload the list. In the callback they re-check the
                            // header, fetch ads again and clear no-more-data, so load more works
                            // again after the list had reached its end.
                            forumHomePageFragmentTopicListPrecenter.pullRefresh {
                                addHeader()
                                forumHomePageFragmentTopicListPrecenter.getAd()
                                hasMoreDataStatu()
                                findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout).finishRefresh()
                            }
                        }
                        onRefreshNum ++
                    } else {
                        ToastUtil.showToast(context, getString(R.string.duia_base_no_net_use))
                        // finishRefresh(false) ends the animation as a failed refresh, and the
                        // counter stays unchanged.
                        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout).finishRefresh(false)
                    }
                })

        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)
                .setOnLoadMoreListener({ refreshLayout1 ->
                    Log.d("ForumHomePageFragment"," onLoadMore")
                    // Load more has no network check. It only clears the placeholder and lets the
                    // presenter fetch the next page, then ends the animation in the callback.
                    dismissEmpty()
                    forumHomePageFragmentTopicListPrecenter.pullDownLoadMore {
                        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout).finishLoadMore()
                    }
                })

        // Taps on the search box are handled in click, which matches the view by identity.
        ViewClickUtils.clicks(sq_item_fragment_forum_main_page_search_view,this)

    }

    override fun click(v: View) {
        when (v) {
            sq_item_fragment_forum_main_page_search_view -> {
                // The event id is the group id's text followed by a fixed suffix; for example, a
                // GROUP_ID of 3 gives "3tiezisousuo".
                MobclickAgent.onEvent(context, SkuHelper.GROUP_ID.toString() + "tiezisousuo")
                // Skipped when the fragment has no activity.
                activity?.let {
                    SearchTopicActivity.open(it, IForumListRVView.USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH)
                }

            }
        }
    }

    override fun dismissLodding() {

    }


    /**
     * Null and empty lists both hide the banner container and its divider line. A non-empty list
     * shows them and passes the banner a new mutable copy of the data.
     */
    fun getAd(data: List<PosterBean>?) {
        if (data.isNullOrEmpty()){
            luntan_ad_sdv.visibility = View.GONE
            luntan_ad_sdv_line.visibility = View.GONE
        }else {
            luntan_ad_sdv.visibility = View.VISIBLE
            luntan_ad_sdv_line.visibility = View.VISIBLE
            posterBannerView.adapterBannerData(data.toMutableList())
        }

    }

    /**
     * These getters expose the main list, the header's top-three list and the refresh layout
     * through the view interface. The main list and the layout are looked up by id on every call.
     */
    override fun getForumListRV(): ForumListRV {
        return findViewById<ForumListRV>(R.id.sq_item_fragment_forum_main_page_list_rv)
    }

    override fun getForumListTop3RV(): ForumListRV {
        return sq_item_fragment_forum_main_page_top3_list_rv
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)
    }

    /**
     * Inflates the header against the topic list only for its layout params (attach is false),
     * then binds the header's child views to the lateinit fields.
     */
    override fun handleView() {
        headerView =
                LayoutInflater.from(activity).inflate(R.layout.lt_topic_header, findViewById<ForumListRV>(R.id.sq_item_fragment_forum_main_page_list_rv), false)

        sq_item_fragment_forum_main_page_label_list_rv = headerView.findViewById(R.id.sq_item_fragment_forum_main_page_label_list_rv)
        sq_item_fragment_forum_main_page_top3_list_rv = headerView.findViewById(R.id.sq_item_fragment_forum_main_page_top3_list_rv)
        sq_item_fragment_forum_main_page_search_view = headerView.findViewById(R.id.sq_item_fragment_forum_main_page_search_view)
        luntan_ad_sdv = headerView.findViewById(R.id.luntan_ad_sdv)
        posterBannerView = headerView.findViewById(R.id.banner)
        luntan_ad_sdv_line = headerView.findViewById(R.id.luntan_ad_sdv_line)

        // Labels scroll horizontally, and the decoration gets 5 dp converted to pixels for the
        // current density.
        sq_item_fragment_forum_main_page_label_list_rv.layoutManager = LinearLayoutManager(ApplicationHelper.mAppContext, RecyclerView.HORIZONTAL, false)
        sq_item_fragment_forum_main_page_label_list_rv.itemAnimator = DefaultItemAnimator()
        sq_item_fragment_forum_main_page_label_list_rv.addItemDecoration(SpacesItemDecoration(DensityUtils.dpToPx(context, 5.0f), 0))
        sq_item_fragment_forum_main_page_top3_list_rv.isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.sq_item_fragment_forum_main_page_list_rv).isNestedScrollingEnabled = false

        // Hands this fragment to the list as its view interface.
        findViewById<ForumListRV>(R.id.sq_item_fragment_forum_main_page_list_rv).initForumListRV(this)


    }

    /**
     * Clearing no-more-data lets load more fire again; noMoreDataStatu below sets the flag.
     */
    override fun hasMoreDataStatu() {
        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout).setNoMoreData(false)
    }

    override fun mContext(): Context {
        return mContext
    }

    override fun noMoreDataStatu() {
        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout).setNoMoreData(true)
    }

    /**
     * Null or empty hides the strip but keeps the current adapter and its data. A later non-empty
     * list either creates the adapter (first time) or swaps the data into the existing one.
     */
    override fun notifyLabelRecyclerViewDataChage(labelLunTanHomeSearchList: MutableList<LabelLunTanHomeSearch>?) {
        if (labelLunTanHomeSearchList.isNullOrEmpty()) {
            sq_item_fragment_forum_main_page_label_list_rv.visibility = View.GONE
        }else {
            sq_item_fragment_forum_main_page_label_list_rv.visibility = View.VISIBLE
            if (filtrateLabelRecyclerViewAdapter == null) {
                filtrateLabelRecyclerViewAdapter = FiltrateLabelAdapter(labelLunTanHomeSearchList)
                sq_item_fragment_forum_main_page_label_list_rv.adapter = filtrateLabelRecyclerViewAdapter
                filtrateLabelRecyclerViewAdapter!!.setOnItemClickListener(object : OnItemClickListenerNoDouble() {
                    override fun itemClickListenerNoDoubleClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                        MobclickAgent.onEvent(activity, SkuHelper.GROUP_ID.toString() + "ltbiaoqian")
                        // Reads the tapped label from the adapter's current data, so the lookup
                        // still matches after replaceData.
                        val labelLunTanHomeSearch = adapter.data[position] as LabelLunTanHomeSearch
                        activity?.let {
                            // A null value or showLabel is passed as an empty string.
                            FiltrateSearchResultActivity.openMe(it, IForumListRVView.USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH, labelLunTanHomeSearch.type, labelLunTanHomeSearch.value ?: "", labelLunTanHomeSearch.showLabel ?: "")
                        }
                    }
                })

            }else {
                // The identity check re-attaches the stored adapter only if the strip holds a
                // different one, so a matching adapter is not reset.
                if (sq_item_fragment_forum_main_page_label_list_rv.adapter !== filtrateLabelRecyclerViewAdapter) {
                    sq_item_fragment_forum_main_page_label_list_rv.adapter = filtrateLabelRecyclerViewAdapter
                }
                filtrateLabelRecyclerViewAdapter!!.replaceData(labelLunTanHomeSearchList)
            }
        }

    }

    override fun onDestroyView() {
        // Both lists are torn down before the base class destroys the view. The top-three list is
        // lateinit, so this also relies on handleView having run.
        sq_item_fragment_forum_main_page_top3_list_rv.onDestroy()
        findViewById<ForumListRV>(R.id.sq_item_fragment_forum_main_page_list_rv)?.onDestroy()
        super.onDestroyView()
    }

    /**
     * Login, logout and SKU changes all call autoRefresh. After the first online refresh has
     * raised onRefreshNum, these refreshes take the pullRefresh branch.
     */
    @Subscribe
    fun onLoginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)?.autoRefresh()
    }

    @Subscribe
    fun onLoginSuccess(outLoginSuccessEvent: OutLoginSuccessEvent) {
        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)?.autoRefresh()
    }


    override fun onSkuChange() {
        findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)?.autoRefresh()
    }

    @Subscribe
    internal fun onSkuChange(skuChangeEvent: SkuChangeEvent){
        onSkuChange()
    }

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_forum_home_page
    }

    override fun showLodding() {

    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        // Only the top-three list's count is checked, read as (itemCount ?: 0) > 0. A null adapter
        // counts as 0 and shows the placeholder, and 3 items leave the screen untouched.
        if (sq_item_fragment_forum_main_page_top3_list_rv.adapter?.itemCount?:0>0){//已有数据时不显示占位图
        }else{
            showEmpty(BaseSubstituteEnum.dataEmpty)
        }
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
        // Unlike the two placeholders below, this one shows even when data is already on screen.
        // Its retry tap clears it and refreshes again.
        showEmpty(BaseSubstituteEnum.noNet, {
            dismissEmpty()
            findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)?.autoRefresh()
        })
    }

    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        if (sq_item_fragment_forum_main_page_top3_list_rv.adapter?.itemCount?:0>0){//已有数据时不显示占位图
        }else{
            // The retry clears the placeholder and starts a refresh, which goes through the same
            // listener and network check as a pull.
            showEmpty(BaseSubstituteEnum.loadingFail, {
                dismissEmpty()
                findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)?.autoRefresh()
            })
        }
    }

    override fun showToast(toastContent: String) {
        ToastUtils.showToast(context, toastContent)
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
        if (sq_item_fragment_forum_main_page_top3_list_rv.adapter?.itemCount?:0>0){//已有数据时不显示占位图
        }else{
            showEmpty(BaseSubstituteEnum.loadingFail, {
                dismissEmpty()
                findViewById<SmartRefreshLayout>(R.id.sq_item_fragment_forum_home_page_refresh_layout)?.autoRefresh()
            })
        }
    }
}
