/*
 * Shows a paged list of collected question titles for one subject, fetched through a
 * QbankWrongTopicSetViewModel that is scoped to the host activity. requestData copies pageNum into
 * the ListLiveDataManager singleton and asks the view model for that page. requestNewestLivaData
 * receives each page, appends it, and switches the list, empty, error and footer views. Tapping a
 * title publishes the loaded list through ListLiveDataManager and opens the answer screen;
 * backDataLivaData takes the list back from there. initViewModel must run before initView, because
 * initView calls requestData, which uses qbankWrongViewModel.
 */
package com.evdanix.qbank.ui.wrongset.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.wrongset.QbankWrongNewsetAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongNewsetRecyclerViewAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity
import com.evdanix.qbank.bean.livedata.ListLiveDataManager
import com.evdanix.qbank.listener.EndlessRecyclerOnScrollListener
import com.evdanix.qbank.listener.QbankNewsetListener
import com.evdanix.qbank.ui.wrongset.QbankCollectSetActivity
import com.evdanix.qbank.ui.wrongset.view.QbankWrongLoadingFooter
import com.evdanix.qbank.ui.wrongset.viewmodel.QbankWrongTopicSetViewModel
import com.evdanix.qbank.utils.RecyclerViewStateUtils

class QbankNewsetCollectListFragment : QbankBaseFragment() {

    /**
     * Read from the "type" extra and forwarded to every collect request and to the answer screen.
     */
    var type: Int = 0
    val pageSize = 10
    /**
     * One-based page index; requestData copies it into ListLiveDataManager.mPageNum before each
     * request.
     */
    var pageNum = 1
    /**
     * Defaults to AppInfo.subjectId and is replaced by the "mId" extra when one is present.
     */
    var mId = AppInfo.subjectId
    lateinit var backView: View
    lateinit var newsetRv: RecyclerView
    /**
     * Handed to QbankWrongNewsetAdapter in initView; every change to it here is followed by
     * rvAdapter.notifyDataSetChanged.
     */
    lateinit var data: ArrayList<TitleEntity>
    lateinit var adapter: QbankWrongNewsetAdapter
    lateinit var rvAdapter: QbankWrongNewsetRecyclerViewAdapter
    lateinit var notData: View
    lateinit var  netError:ConstraintLayout
    lateinit var  retry:TextView
    /**
     * Latest page received; clickListener reuses its titleCount when it publishes the list.
     */
    lateinit var entity: WrongTopicNewsetEntity
    private lateinit var qbankWrongViewModel: QbankWrongTopicSetViewModel
    /**
     * Optional map from the "info" extra, forwarded unchanged to getCollectData and QbankSkipApi.
     */
    var info: HashMap<String, Any> = hashMapOf()

    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_wrong_newset
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // A missing activity or a failed cast only prints the stack trace, so type, mId and info
        // keep their defaults.
        try {
            activity!!.intent.extras?.let {
                type = it.getInt("type", 0)
                mId = it.getLong("mId", AppInfo.subjectId)
                it.getSerializable("info")?.let {
                    info = it as HashMap<String, Any>
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ListLiveDataManager.getInstance().resetData()
        // The observer is bound to this fragment's lifecycle and stops receiving after the
        // fragment is destroyed.
        ListLiveDataManager.getInstance().mListLiveData.observe(this@QbankNewsetCollectListFragment,backDataLivaData)
    }

    /**
     * Replaces the list wholesale with the titles sent back, restores pageNum from the manager so
     * the next load-more continues from there, and scrolls to the index equal to the title count.
     * For example, with 23 titles it scrolls to index 23, one past the last title.
     */
    private val backDataLivaData: Observer<WrongTopicNewsetEntity> = Observer {
        if (1 == ListLiveDataManager.getInstance().mReceiver){ // 仅处理接收方为 1 的回传数据
            val titles = ArrayList(it.titles)
            data.clear()
            data.addAll(titles)
            entity = it
            pageNum = ListLiveDataManager.getInstance().mPageNum
            rvAdapter.notifyDataSetChanged()
            smoothMoveToPosition(newsetRv,it.titles.size)
        }
    }

    override fun initAfterView() {
    }

    override fun initListener() {
        // When connected, hides the error and overlay views and requests the current pageNum
        // again. When offline, it keeps both views showing.
        retry.setOnClickListener {
            if (NetworkUtils.isConnected()) {
                netError.visibility = View.GONE
                backView.visibility = View.GONE
                requestData()
            } else {
                netError.visibility = View.VISIBLE
                backView.visibility = View.VISIBLE
            }
        }
        newsetRv.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                // 正在加载或已到底时不再加载
                val loadingState = RecyclerViewStateUtils.getFooterViewState(newsetRv)
                if (loadingState === QbankWrongLoadingFooter.State.Loading || loadingState === QbankWrongLoadingFooter.State.TheEnd) {
                    return
                }

                if (NetworkUtils.isConnected()) {
                    // A first fetch shorter than pageSize means there is no further page. For
                    // example, 7 titles with pageSize 10 stops here without showing the loading
                    // footer.
                    if (data.size < pageSize) {
                        return
                    }
                    // loading more
                    RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.Loading, null)
                    // pageNum is advanced before the request; a failed load steps it back, so the
                    // footer retry or the next scroll advances it again and asks for that same page.
                    pageNum += 1
                    requestData()
                } else {
                    // 网络错误
                    RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.NetWorkError, mFooterClick)
                }
            }
        })

    }

    override fun initView(view: View) {
        data = arrayListOf()
        newsetRv = view.findViewById(com.evdanix.qbank.R.id.qbank_wrong_newset_rv)
        newsetRv.layoutManager = LinearLayoutManager(activity)
        adapter = QbankWrongNewsetAdapter(data,-445,clickListener)
        rvAdapter = QbankWrongNewsetRecyclerViewAdapter(adapter)
        newsetRv.adapter = rvAdapter
        notData = view.findViewById(com.evdanix.qbank.R.id.qbank_not_data_wrong_set)
        netError = view.findViewById(com.evdanix.qbank.R.id.qbank_net_error_wrong_set)
        retry = view.findViewById(com.evdanix.qbank.R.id.qbank_status_retry)
        backView = view.findViewById(com.evdanix.qbank.R.id.qbank_fragment_back_view)
        requestData()
    }

    override fun initViewModel(): QbankBaseViewModel {
        qbankWrongViewModel =  ViewModelProviders.of(activity!!).get(QbankWrongTopicSetViewModel::class.java)
        qbankWrongViewModel.qbankCollectNewsetLivaData.observe(this, requestNewestLivaData)
        qbankWrongViewModel.qbankCollectAllCloseLiveData.observe(this, closeAllLiveData)
        qbankWrongViewModel.qbankCollectOneCloseLiveData.observe(this, closeOneLiveData)
        qbankWrongViewModel.qbankCollectTwoCloseLiveData.observe(this, closeTwoLiveData)
        qbankWrongViewModel.qbankCollectThreeCloseLiveData.observe(this, closeThreeLiveData)
        return qbankWrongViewModel
    }

    /**
     * Footer tap after a network error. The failure handler already stepped pageNum back, so the
     * increment here asks for the failed page again. While offline, it does nothing and the error
     * footer stays.
     */
    var mFooterClick: View.OnClickListener = View.OnClickListener {
        if (NetworkUtils.isConnected()) {
            RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.Loading, null)
            pageNum++
            requestData()
        }
    }

    /**
     * Sets the receiver to 2 before posting, so this fragment's own backDataLivaData, which only
     * acts on receiver 1, ignores the value it has just posted.
     */
    private val clickListener = object : QbankNewsetListener{
        override fun onClick(position: Int) {
            ListLiveDataManager.getInstance().mReceiver = 2
            val data_error = WrongTopicNewsetEntity(entity!!.titleCount, data)
            ListLiveDataManager.getInstance().mListLiveData.value = data_error
            // Opens the answer screen with sync enabled, starting at the tapped title's titleId.
            QbankSkipApi(activity!!, -445,-1)
                .setId(mId.toString())
                .setClassInfo(info)
                .setType(type!!)
                .setSyncData(true)
                .setCurrentTitleId(data[position]?.titleId!!)
                .goToAnswer()
        }
    }

    /**
     * 刷新视图
     */
    private val requestNewestLivaData: Observer<WrongTopicNewsetEntity> = Observer {
        // A null value marks a failed request. Past page 1, the page number is stepped back and
        // mirrored to the manager, and the loaded list stays visible behind an error footer. On
        // page 1, the full error view is shown and the activity is told there is no data.
        if (null == it) {
            if (pageNum  > 1) {
                pageNum--
                ListLiveDataManager.getInstance().mPageNum = pageNum
                netError.visibility = View.GONE
                backView.visibility = View.GONE
                RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.NetWorkError, mFooterClick)
            } else {
                netError.visibility = View.VISIBLE
                backView.visibility = View.VISIBLE
                (activity as QbankCollectSetActivity).emptyData()
            }
            return@Observer
        }
        // A non-empty page is appended. The activity refreshes only for page 1, and the footer
        // returns to Normal so scrolling can load again.
        if (it.titles.size != 0) {
            //一开始加载数据
            if (pageNum == 1) {
                (activity as QbankCollectSetActivity).refreshView()
            }
            data.addAll(it.titles)
            entity = it
            newsetRv.visibility = View.VISIBLE
            notData.visibility = View.GONE
            backView.visibility = View.GONE
            rvAdapter.notifyDataSetChanged()
            RecyclerViewStateUtils.setFooterViewState(newsetRv, QbankWrongLoadingFooter.State.Normal)
            return@Observer
        }
        // An empty page after page 1 means the end was reached. For example, with 20 titles, page
        // 3 comes back empty and the footer shows TheEnd. An empty page 1 means nothing is
        // collected, so the empty view is shown.
        if (pageNum > 1) {
            notData.visibility = View.GONE
            backView.visibility = View.GONE
            RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.TheEnd, null)
        } else {
            notData.visibility = View.VISIBLE
            backView.visibility = View.VISIBLE
            (activity as QbankCollectSetActivity).emptyData()
        }
    }

    /**
     * 全部删除
     */
    private val closeAllLiveData: Observer<String> = Observer {
        // Success is detected only by an exact match with the success message. The list is cleared
        // without a new request, and the empty view is shown.
        if (it == "删除成功") {
            data.clear()
            try {
                rvAdapter.notifyDataSetChanged()
            }catch (e:Exception){
                e.printStackTrace()
            }
            newsetRv.visibility = View.GONE
            netError.visibility = View.GONE
            notData.visibility = View.VISIBLE
            backView.visibility = View.VISIBLE
        } else {
            showToast("删除失败")
        }
    }

    /**
     * 删除成功后重新加载第一页
     */
    private val closeOneLiveData: Observer<String> = Observer {
        // After a successful deletion, the list is cleared and paging restarts at page 1, so the
        // reloaded pages line up with what the server now holds.
        if (it == "删除成功") {
            data.clear()
            rvAdapter.notifyDataSetChanged()
            pageNum = 1
            requestData()
        } else {
            showToast("删除失败")
        }
    }

    /**
     * 删除成功后重新加载第一页
     */
    private val closeTwoLiveData: Observer<String> = Observer {
        // Same handling as closeOneLiveData, for the second deletion LiveData.
        if (it == "删除成功") {
            data.clear()
            rvAdapter.notifyDataSetChanged()
            pageNum = 1
            requestData()
        } else {
            showToast("删除失败")
        }
    }
    /**
     * 删除成功后重新加载第一页
     */
    private val closeThreeLiveData: Observer<String> = Observer {
        // Same handling as closeOneLiveData, for the third deletion LiveData.
        if (it == "删除成功") {
            data.clear()
            rvAdapter.notifyDataSetChanged()
            pageNum = 1
            requestData()
        } else {
            showToast("删除失败")
        }
    }

    private fun notifyDataSetChanged() {
        rvAdapter.notifyDataSetChanged()
    }

    fun requestData() {
        // The manager's page number is set before the request, so it holds the page being fetched.
        // The result arrives later through requestNewestLivaData.
        ListLiveDataManager.getInstance().mPageNum = pageNum
        qbankWrongViewModel.getCollectData(mId, pageNum, pageSize,type!!,info)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When the manager flags a change, the visible list is discarded and reloaded from page 1.
        if (ListLiveDataManager.getInstance().isChange) {
            data.clear()
            rvAdapter.notifyDataSetChanged()
            pageNum = 1
            ListLiveDataManager.getInstance().mPageNum = pageNum
            requestData()
        }
    }

    /**
     * Picks a scroll strategy from the currently attached children. For example, with items 5 to
     * 12 visible and a target of 8, movePosition is 3, and scrolling by that child's top brings
     * item 8 to the top edge. Targets such as 2 or 20 lie outside the visible range and use
     * smoothScrollToPosition.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollBy来滑动到指定位置
            val movePosition = position - firstItem
            // Guards getChildAt against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position)
        }
    }

    override fun getEmptyDataLayout(): Int {
        return com.evdanix.qbank.R.layout.nqbank_fragment_not_title
    }
}
