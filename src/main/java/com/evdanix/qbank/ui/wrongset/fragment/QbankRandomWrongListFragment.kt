/*
 * Shows a paged list of wrong-answer titles fetched through
 * QbankWrongTopicSetViewModel.getRandomData, pageSize titles per page, appending each page to
 * data, which backs rvAdapter. requestData asks for pageNum. The scroll listener and footer click
 * raise pageNum for the next page, and requestRandomLivaData lowers it again when a later page
 * fails. requestRandomLivaData also switches between the list, empty, error and end-footer states.
 * Page number and list are shared through the ListLiveDataManager singleton: tapping a title
 * publishes the loaded list there, and backDataLivaData takes a list back from it. The delete
 * observers and onResume clear the list and reload from page 1.
 */
package com.evdanix.qbank.ui.wrongset.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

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
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity
import com.evdanix.qbank.ui.wrongset.view.QbankWrongLoadingFooter
import com.evdanix.qbank.ui.wrongset.viewmodel.QbankWrongTopicSetViewModel
import com.evdanix.qbank.utils.RecyclerViewStateUtils

class QbankRandomWrongListFragment : QbankBaseFragment() {

    /**
     * Read from the intent extras in initBeforeView and passed unchanged to getRandomData and
     * QbankSkipApi; stays 0 when the extra is absent.
     */
    var type = 0
    /**每页多少条*/
    val pageSize = 10
    /**当前页数*/
    var pageNum = 1
    lateinit var adapter: QbankWrongNewsetAdapter
    lateinit var rvAdapter: QbankWrongNewsetRecyclerViewAdapter


    lateinit var backView:View

    lateinit var notData: View
    lateinit var netError: View
    lateinit var retry: TextView
    lateinit var newsetRv: RecyclerView
    /**
     * Assigned once in initView and afterwards only cleared and refilled in place, so the adapter
     * built around it keeps seeing the current titles.
     */
    lateinit var data: ArrayList<TitleEntity>

    /**
     * Kept when the extras have no mId; sent as the request id and as the id given to the answer
     * screen.
     */
    var mId: Long = AppInfo.subjectId
    /**
     * Set only after a non-empty page or a shared list has arrived; the click handler reads its
     * titleCount.
     */
    lateinit var entity: WrongTopicNewsetEntity
    var info = HashMap<String, Any>()
    private lateinit var qbankWrongViewModel: QbankWrongTopicSetViewModel
    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_wrong_newset
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        try {
            // activity!! and the HashMap cast can throw here; the catch prints the exception and
            // the defaults above are kept.
            val bundle = activity!!.intent.extras
            bundle?.let {
                type = bundle.getInt("type", 0)
                mId = bundle.getLong("mId", AppInfo.subjectId)
                it.getSerializable("info")?.let {
                    info = it as HashMap<String, Any>
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        ListLiveDataManager.getInstance().resetData()
        ListLiveDataManager.getInstance().mListLiveData.observe(this, backDataLivaData)
    }

    /**
     * Acts only while mReceiver is 1. The click handler sets it to 2 before publishing, so this
     * fragment skips its own publish. A received list replaces data and pageNum comes from the
     * manager. The view then scrolls toward the index equal to the list size, e.g. 23 titles
     * scrolls toward position 23.
     */
    private val backDataLivaData = Observer<WrongTopicNewsetEntity> { entity ->
        if (1 == ListLiveDataManager.getInstance().mReceiver) {
            data.clear()
            data.addAll(entity!!.titles)
            this@QbankRandomWrongListFragment.entity = entity
            pageNum = ListLiveDataManager.getInstance().mPageNum
            rvAdapter.notifyDataSetChanged()
            smoothMoveToPosition(newsetRv, entity!!.titles.size)
        }
    }

    override fun initListener() {
        // Hides the error views and refetches the current pageNum only when connected; otherwise
        // the error views stay visible.
        retry.setOnClickListener {
            if (NetworkUtils.isConnected()){
                netError.visibility = View.GONE
                backView.visibility = View.GONE
                requestData()
            }else{
                netError.visibility = View.VISIBLE
                backView.visibility = View.VISIBLE
            }
        }
        newsetRv.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                // Returns while a page is loading or the end footer is shown, so repeated scroll
                // callbacks do not send duplicate requests.
                val state = RecyclerViewStateUtils.getFooterViewState(newsetRv)
                if (state == QbankWrongLoadingFooter.State.Loading || state == QbankWrongLoadingFooter.State.TheEnd) {
                    return
                }
                if (NetworkUtils.isConnected()) {
                    // A list shorter than pageSize means nothing more to load. For example, 7
                    // titles on page 1 sends no request and leaves the footer as it is.
                    if (data.size >= pageSize) {
                        RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.Loading, null)
                        pageNum++
                        requestData()
                    }
                } else {
                    // pageNum is left unchanged here, so mFooterClick requests the next page once
                    // the network is back.
                    RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.NetWorkError, mFooterClick)
                }
            }
        })
    }
    /**
     * Raises pageNum to the page after the last one loaded, so the page that failed or was not
     * sent is fetched again.
     */
    var mFooterClick: View.OnClickListener = View.OnClickListener {
        if (NetworkUtils.isConnected()) {
            RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.Loading, null)
            pageNum++
            requestData()
        }
    }
    /**
     * Builds data, adapter and rvAdapter before requesting page 1. requestData reads
     * qbankWrongViewModel, so initViewModel must already have run or the lateinit access throws.
     */
    override fun initView(view: View) {
        newsetRv = view.findViewById(R.id.qbank_wrong_newset_rv)
        newsetRv.layoutManager = LinearLayoutManager(activity)
        data = arrayListOf<TitleEntity>()
        adapter = QbankWrongNewsetAdapter(data, -447, clickListener)
        rvAdapter = QbankWrongNewsetRecyclerViewAdapter(adapter)
        newsetRv.adapter = rvAdapter
        notData = view.findViewById(R.id.qbank_not_data_wrong_set)
        netError = view.findViewById(R.id.qbank_net_error_wrong_set)
        backView = view.findViewById(R.id.qbank_fragment_back_view)
        retry = view.findViewById(R.id.qbank_status_retry)
        requestData()
    }
    override fun initViewModel(): QbankBaseViewModel {
        // Obtained with the activity as owner, so this fragment shares the view model instance and
        // its LiveData with the host activity.
        qbankWrongViewModel = ViewModelProviders.of(activity!!).get(QbankWrongTopicSetViewModel::class.java)
        qbankWrongViewModel.qbankWrongRandomLivaData.observe(this, requestRandomLivaData)
        qbankWrongViewModel.qbankWrongTopicSetAllCloseLiveData.observe(this, closeAllLiveData)
        qbankWrongViewModel.qbankWrongTopicSetOneCloseLiveData.observe(this, closeOneLiveData)
        qbankWrongViewModel.qbankWrongTopicSetTwoCloseLiveData.observe(this, closeTwoLiveData)
        qbankWrongViewModel.qbankWrongTopicSetThreeCloseLiveData.observe(this, closeThreeLiveData)
        return qbankWrongViewModel
    }

    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun initAfterView() {
    }
    /**
     * On success the list is emptied and only the no-data view is shown, with no reload. Any other
     * message only shows a toast.
     */
    private val closeAllLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            data.clear()
            try {
                rvAdapter?.let {
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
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
     * On success the list is cleared and fetched again from page 1; closeTwoLiveData and
     * closeThreeLiveData do the same for their own LiveData.
     */
    private val closeOneLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            data.clear()
            rvAdapter?.let {
                notifyDataSetChanged()
            }
            pageNum = 1
            requestData()
        } else {
            showToast("删除失败")
        }
    }
    private val closeTwoLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            data.clear()
            rvAdapter?.let {
                notifyDataSetChanged()
            }
            pageNum = 1
            requestData()
        } else {
            showToast("删除失败")
        }
    }
    private val closeThreeLiveData = Observer<String> { s ->
        if (s == "删除成功") {
           data.clear()
            rvAdapter?.let {
                notifyDataSetChanged()
            }

            pageNum = 1
            requestData()
        } else {
            showToast("删除失败")
        }
    }
    /**网络请求*/
    private val requestRandomLivaData = Observer<WrongTopicNewsetEntity?> { entity ->
        if (null==entity){
            // A failed later page rolls pageNum back to the last loaded page and keeps the list.
            // For example, a failed page 3 sets pageNum to 2, and the footer click raises it to 3
            // again.
            if (pageNum > 1) {
                // 加载更多失败，底部显示网络错误
                pageNum--
                ListLiveDataManager.getInstance().mPageNum = pageNum
                netError.visibility = View.GONE
                backView.visibility = View.GONE
                RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.NetWorkError, mFooterClick)
                return@Observer
            }
        }

        // Reached only when page 1 failed: the full-screen error is shown and the activity is told
        // the list is empty.
        if (null==entity){
            netError.visibility = View.VISIBLE
            backView.visibility = View.VISIBLE
            (activity as QbankWrongTopicSetActivity).emptyData()
            return@Observer
        }
        if (entity.titles.size == 0) {
            // An empty page after the first marks the end of the list; an empty page 1 means there
            // are no titles at all.
            if (pageNum > 1) {
                //⑦ 到达尾页，显示底部为加载完毕全部数据
                notData.visibility = View.GONE
                backView.visibility = View.GONE
                RecyclerViewStateUtils.setFooterViewState(activity, newsetRv, pageSize, QbankWrongLoadingFooter.State.TheEnd, null)
                return@Observer
            }
            notData.visibility = View.VISIBLE
            backView.visibility = View.VISIBLE
            (activity as QbankWrongTopicSetActivity).emptyData()
            return@Observer
        } else {
            // refreshView on the activity runs only for a non-empty first page, not for each
            // appended page.
            if (pageNum == 1) {
                (activity as QbankWrongTopicSetActivity).refreshView()
            }
        }
        // Appends rather than replaces; every reset path clears data before requesting page 1.
        data.addAll(entity.titles)
        this.entity = entity
        newsetRv.visibility = View.VISIBLE
        notData.visibility = View.GONE
        backView.visibility = View.GONE
        rvAdapter?.let {
            notifyDataSetChanged()
        }
        // Setting the footer back to Normal lets onLoadNextPage request the following page.
        RecyclerViewStateUtils.setFooterViewState(newsetRv, QbankWrongLoadingFooter.State.Normal)
    }
    /**点击查解析或者查看任务练习结果*/
    private val clickListener = object : QbankNewsetListener {
        override fun onClick(i: Int) {
            // Setting mReceiver to 2 keeps backDataLivaData from taking this publish.
            ListLiveDataManager.getInstance().mReceiver = 2
            // Wraps the live data list itself, not a copy, together with the titleCount of the
            // last received entity.
            val entity: WrongTopicNewsetEntity = WrongTopicNewsetEntity(this@QbankRandomWrongListFragment.entity.titleCount, data)
            ListLiveDataManager.getInstance().mListLiveData.setValue(entity)
            if (data.isNotEmpty()){
                // Opens the answer screen at the tapped title, with the same mId, info and type
                // used for the list request.
                QbankSkipApi(activity as Context, -447, -1).setId(mId.toString()).setClassInfo(info).setType(type).setSyncData(true).setCurrentTitleId(data[i]?.titleId!!).goToAnswer()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // When the shared holder reports a change, the list reloads from page 1, and that page is
        // mirrored to the manager.
        if (ListLiveDataManager.getInstance().isChange) {
            data.clear()
            rvAdapter?.let {
                notifyDataSetChanged()
            }
            pageNum=1
            ListLiveDataManager.getInstance().mPageNum = pageNum
            requestData()
        }
    }
    /**
     * Handles three cases based on the visible range. A position above the first visible item or
     * below the last uses smoothScrollToPosition. A visible position scrolls by its child's top so
     * the item lands at the top edge, e.g. with first visible 4, position 6 uses child 2.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1))

        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                val top = mRecyclerView.getChildAt(movePosition).getTop()
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position)
        }
    }
    private fun notifyDataSetChanged() {
        rvAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**请求数据*/
    fun requestData() {
        // Copies pageNum to ListLiveDataManager before each request so the shared page matches the
        // page asked for; the reply arrives through requestRandomLivaData.
        ListLiveDataManager.getInstance().mPageNum = pageNum
        qbankWrongViewModel.getRandomData(mId, pageNum, pageSize, type, info)
    }
}
