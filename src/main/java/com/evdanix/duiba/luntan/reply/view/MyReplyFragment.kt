/*
 * Shows the signed-in user's own replies in a pull-to-refresh, paged list. business() checks the
 * network and requests the first page. Every page comes back through getMyReplyList(status,
 * datas), where the status picks first load, refresh or load more. Paging is driven by
 * mLastMinTopicId: refresh resets it to zero, and load more sets it to the id of the last row
 * shown. The adapter is only built once a non-empty page arrives. Clear-all is guarded by
 * mClearAllRepluIng until its success or failure callback runs.
 */
package com.evdanix.duiba.luntan.reply.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiabang.sku.presenter.ReplyPresenterImpl
import com.evdanix.duiba.base_core.divider.RecyclerViewDividerDecoration
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.setHttpApiFailureCause
import com.evdanix.duiba.base_core.view.ParentViewDontInterceptRecyclerView
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.utils.showTwoChoseDialog
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.reply.MyReplyActivity
import com.evdanix.duiba.luntan.reply.adapter.ReplyMeAdapter
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import utils.DensityUtils
import network.NetworkUtils2
import utils.ToastUtils
import appinfo.AppInfo2
import session.UserSession
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 描述：我的回复列表
 */
class MyReplyFragment : BaseFragment(), ReplyView, ReplyMeAdapter.RemoveClickListener {

    /**
     * Set when the user confirms clear-all and reset by deleteAllReplySuccess or
     * deleteAllReplyFailure. While it is true, a second clear-all request only shows a toast.
     */
    var mClearAllRepluIng = false
    /**
     * Paging cursor sent with every list request. Zero means start from the first page.
     */
    var mLastMinTopicId = DEFAULT_LAST_MIN_TOPIC_ID
    private var replyMeAdapter: ReplyMeAdapter? = null

    /**
     * Lazy, so the presenter is only built on first use, when mContext and this view are in place.
     */
    val replyPresenterImpl: ReplyPresenterImpl by lazy {
        ReplyPresenterImpl(mContext, this)
    }

    /**
     * Status codes echoed back in getMyReplyList, plus the page size. They live in the companion,
     * so they are shared by every instance.
     */
    companion object {
        val FRAGMENT_TAG = MyReplyFragment::class.java.name

        val FIRSTLOAD = 0  //首次加载
        var REFRESH = 1 //刷新
            private set
        var LOADMORE = 2 //加载更多
            private set
        var REPLY_LIST_LOAD_NUM = 20
            private set
        /**
         * Shared across all instances of this fragment. It is set when a list is shown with rows
         * and cleared when a refresh returns nothing. Load more reads it to decide whether to show
         * the empty placeholder.
         */
        var HAS_DATA = false

        val DEFAULT_LAST_MIN_TOPIC_ID = 0L     //分页默认值
    }

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_my_reply
    }

    /**
     * Needs the fragment's view, because it looks up the refresh layout to attach listeners.
     */
    override fun handleView() {
        refreshAndLoadMore()
    }

    override fun business() {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            // The placeholder's retry action re-runs this whole check.
            showEmpty(BaseSubstituteEnum.noNet) { business() }
            return
        }
        getMyReplyList(FIRSTLOAD)
    }

    override fun click(view: View) {
        TODO("not implemented")
    }

    override fun addRetrofitDisposable(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    override fun mContext(): Context {
        return mContext
    }

    /**
     * Collects every subscription reported through addRetrofitDisposable, so they can all be
     * cleared together in onDestroyView.
     */
    var mDisposables: CompositeDisposable = CompositeDisposable()

    override fun clickClearAllReply() {
        // Nothing to clear when there is no adapter or it holds no rows.
        if (replyMeAdapter?.data == null || replyMeAdapter?.data!!.size == 0) {
            return
        }
        if (mClearAllRepluIng) {
            ToastUtils.showToast(context, "正在清除，请稍后")
            return
        }
        // The dialog is only shown while the fragment is attached to an activity.
        activity?.let {
            val string = getString(R.string.lt_mine_reply_dialog)

            // One callback marks clear-all as running and sends the delete-all request for this
            // user. The other callback does nothing.
            showTwoChoseDialog(
                it, "再想想吧", "是",
                string,
                false, {

                    mClearAllRepluIng = true
                    replyPresenterImpl.deleteAllReply(UserSession.getUserId().toInt(), this@MyReplyFragment)
                }, {}
            )
        }
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
        // Retry hides the placeholder and fires autoRefresh, which reaches refresh() through the
        // listener and reloads from the first page.
        showEmpty(BaseSubstituteEnum.loadingFail) {
            dismissEmpty()
            requireView().findViewById<SmartRefreshLayout?>(R.id.fragment_mine_reply_refresh_layout)
                ?.autoRefresh(0)
        }
    }

    /**
     * Called after a single reply is deleted. Once the last row is removed, the empty placeholder
     * is shown.
     */
    override fun deleteReply(position: Int) {
        replyMeAdapter?.removeSuccess(position)
        ToastUtils.showToast(context, "删除成功！")
        if (replyMeAdapter?.data == null || replyMeAdapter?.data!!.size == 0) {
            showEmpty(BaseSubstituteEnum.dataEmpty)
        }
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.dataEmpty)
    }

    override fun getMyReplyList(status: Int, datas: MutableList<TopicGeneralRelyMe>?) {
        // A status other than the three known codes is ignored.
        when (status) {
            FIRSTLOAD -> firstLoadData(datas)
            REFRESH -> refreshData(datas)
            LOADMORE -> loadMoreData(datas)
        }
    }

    private fun loadMoreData(datas: MutableList<TopicGeneralRelyMe>?) {
        if (datas == null || datas.isEmpty()) {
            // An empty page shows the placeholder only if nothing had been shown before. A "no
            // more data" toast appears either way.
            if (!HAS_DATA) {
                showEmpty(BaseSubstituteEnum.dataEmpty)
            }
            ToastUtils.showToast(context, getString(R.string.duia_base_no_more_data))
        } else {
            dismissEmpty()
            replyMeAdapter?.addData(datas)
        }
        // Always called, so the load-more footer stops on both the data and no-data paths.
        requireView().findViewById<SmartRefreshLayout?>(R.id.fragment_mine_reply_refresh_layout)
            ?.finishLoadMore(0)
    }

    private fun firstLoadData(datas: MutableList<TopicGeneralRelyMe>?) {
        // An empty first page builds a no-info throwable. showNoDataPlaceholder ignores it and
        // shows the empty state, so no adapter is created yet.
        if (datas == null || datas.size == 0) {
            val e = Throwable()
            e.setHttpApiFailureCause(HttpApiWrongState.FAILURE_CAUSE_NO_INFO)
            showNoDataPlaceholder(e)
        } else {
            initFragment_mine_reply_rv(datas)
        }
    }

    private fun refreshData(datas: MutableList<TopicGeneralRelyMe>?) {
        if (datas == null || datas.isEmpty()) {
            // An empty refresh wipes any rows already shown and marks the list as having no data.
            HAS_DATA = false
            replyMeAdapter?.removeAllData()
            val e = Throwable()
            e.setHttpApiFailureCause(HttpApiWrongState.FAILURE_CAUSE_NO_INFO)
            showNoDataPlaceholder(e)
        } else {
            // The adapter is null when the first load came back empty. In that case, the list is
            // built here instead of having its data replaced.
            if (replyMeAdapter == null) {
                initFragment_mine_reply_rv(datas)
            } else {
                HAS_DATA = true
                replyMeAdapter?.replaceData(datas)
            }
        }
        // Always stops the refresh header, whatever the result.
        requireView().findViewById<SmartRefreshLayout?>(R.id.fragment_mine_reply_refresh_layout)
            ?.finishRefresh(0)
    }

    /**
     * Creates the adapter, registers this fragment for remove clicks, and sets a vertical layout
     * with a 0.5 dp divider converted to pixels.
     */
    private fun initFragment_mine_reply_rv(datas: MutableList<TopicGeneralRelyMe>) {
        HAS_DATA = true
        replyMeAdapter = ReplyMeAdapter(mContext, datas)
        replyMeAdapter?.setRemoveListener(this)
        requireView().findViewById<ParentViewDontInterceptRecyclerView>(R.id.fragment_mine_reply_rv)
            .run {
                adapter = replyMeAdapter
                layoutManager = LinearLayoutManager(ApplicationHelper.mAppContext, RecyclerView.VERTICAL, false)
                itemAnimator = DefaultItemAnimator()

                val dividerColor = ContextCompat.getColor(
                    ApplicationHelper.mAppContext, R.color.bang_color3
                )
                addItemDecoration(
                    RecyclerViewDividerDecoration(
                        DensityUtils.dip2px(this@MyReplyFragment.context, 0.5f),
                        dividerColor
                    )
                )
            }
        // Tapping a row opens its topic by topicId with an empty type name. It is started for a
        // result so that onActivityResult refreshes the list when the user returns.
        replyMeAdapter?.setOnItemClickListener { _, _, i ->
            val mReplyMeAdapter = replyMeAdapter
            mReplyMeAdapter?.run {
                val data = this.data[i]
                val generalRelyMe = data
                val intent = Intent(this@MyReplyFragment.context, TopicDetailActivity::class.java)
                intent.putExtra(TopicDetailActivity.TOPIC_ID, generalRelyMe.topicId!!.toLong())
                intent.putExtra(TopicDetailActivity.TOPIC_TYPE_NAME, "")
                startActivityForResult(
                    intent, 0
                )
            }
        }
    }

    /**
     * Resetting the cursor makes the request start again from the first page.
     */
    private fun refresh() {
        mLastMinTopicId = DEFAULT_LAST_MIN_TOPIC_ID
        getMyReplyList(REFRESH)
    }

    private fun refreshAndLoadMore() {
        requireView().findViewById<SmartRefreshLayout?>(R.id.fragment_mine_reply_refresh_layout)
            ?.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }
            })
        requireView().findViewById<SmartRefreshLayout?>(R.id.fragment_mine_reply_refresh_layout)
            ?.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The cursor becomes the last row's id. For example, if 20 rows end with id
                    // 815, then 815 is sent. If there is no adapter, the previous cursor is kept.
                    replyMeAdapter?.data?.let {
                        mLastMinTopicId = if (it.isEmpty()) {
                            DEFAULT_LAST_MIN_TOPIC_ID
                        } else {
                            it[it.size - 1]!!.id!!
                        }
                    }
                    getMyReplyList(LOADMORE)
                }
            })
    }

    /**
     * Sends the status to be echoed back, along with the uid, cursor, page size of 20 and the sku
     * id.
     */
    private fun getMyReplyList(status: Int) {
        replyPresenterImpl.getMyReplyList(
            status,
            UserSession.getUid(),
            mLastMinTopicId,
            REPLY_LIST_LOAD_NUM,
            AppInfo2.getSkuId()
        )
    }

    override fun showLodding() {
        // The loading state is drawn by the host activity, and only when that host is
        // MyReplyActivity. Otherwise nothing is shown.
        if (activity != null && activity is MyReplyActivity) {
            (activity as MyReplyActivity).showEmpty(BaseSubstituteEnum.loading)
        }
    }

    override fun dismissLodding() {
        if (activity != null && activity is MyReplyActivity) {
            (activity as MyReplyActivity).dismissEmpty()
        }
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.noNet) { business() }
    }

    override fun onDestroyView() {
        // Disposing pending requests first keeps their results from reaching this view after it is
        // gone.
        mDisposables.clear()
        super.onDestroyView()
    }

    override fun OnRemoveClickListener(mid: Long, position: Int) {
        // The position is passed along so that deleteReply can remove the matching row. The Long
        // mid is narrowed to Int.
        replyPresenterImpl.deleteReply(position, UserSession.getUserId().toInt(), mid.toInt(), this)
    }

    override fun deleteAllReplySuccess() {
        mClearAllRepluIng = false
        ToastUtils.showToast(context, "删除成功！")
        // Empties the list locally and shows the empty placeholder after the server confirms.
        replyMeAdapter?.removeAllData()
        showEmpty(BaseSubstituteEnum.dataEmpty)
    }

    override fun deleteAllReplyFailure() {
        // Only releases the guard so the user can try again; no message is shown.
        mClearAllRepluIng = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity triggers a reload from the first page, whatever the request or
        // result code.
        refresh()
    }
}
