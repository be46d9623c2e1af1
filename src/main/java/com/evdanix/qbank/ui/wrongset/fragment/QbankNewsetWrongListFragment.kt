/*
 * Shows a paged list of wrong-answer titles and keeps it in step with the answer screen. Pages are
 * fetched through the activity-scoped view model: requestData sends mId, pageNum, pageSize, type
 * and info, and requestNewestLivaData appends each result to data and sets the load-more footer.
 * Scrolling near the end and footer taps raise pageNum, and failed requests lower it again.
 * ListLiveDataManager is shared state: its mPageNum mirrors pageNum, and its list LiveData carries
 * the list to the answer screen on click and back again when mReceiver is 1. Delete results from
 * the view model clear the list.
 */
package com.evdanix.qbank.ui.wrongset.fragment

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

class QbankNewsetWrongListFragment : QbankBaseFragment() {

    lateinit var rvAdapter: QbankWrongNewsetRecyclerViewAdapter

    lateinit var adapter: QbankWrongNewsetAdapter

    lateinit var newsetRv: RecyclerView

    lateinit var notData: View

    lateinit var netError: View

    lateinit var backView: View

    lateinit var retry: TextView

    var type: Int = 0
    /**
     * Set from each non-empty page and from a list pushed back through the manager; clickListener
     * reads its titleCount.
     */
    lateinit var entity: WrongTopicNewsetEntity
    lateinit var data: ArrayList<TitleEntity>
    private lateinit var qbankWrongViewModel: QbankWrongTopicSetViewModel
    /**
     * Rows asked for per request, and also the paging threshold: onLoadNextPage asks for more only
     * when data already holds at least this many rows.
     */
    val pageSize = 10
    /**
     * 1-based number of the page most recently requested.
     */
    var pageNum = 1
    /**
     * Sent with every query and to the answer screen; the intent extra "mId" overrides it.
     */
    var mId = AppInfo.subjectId
    /**
     * Extra query map taken from the intent extra "info" when present, and passed to getNewsetData
     * and to the answer screen.
     */
    var info: HashMap<String, Any> = HashMap()
    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_wrong_newset
    }

    override fun initAfterView() {
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Arguments come from the host activity's intent extras. Any exception is printed and
        // swallowed, so fields read before the failure keep their new values and the rest keep
        // their defaults.
        try {
            val bundle = activity!!.intent.extras
            if (null != bundle) {
                type = bundle.getInt("type", 0)
                mId = bundle.getLong("mId", AppInfo.subjectId)
                if (null != bundle.getSerializable("info")) {
                    info = bundle.getSerializable("info") as HashMap<String, Any>
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ListLiveDataManager.getInstance().resetData()
        // The observer is tied to this fragment's lifecycle, so pushed lists are delivered only
        // while it is started.
        ListLiveDataManager.getInstance().mListLiveData.observe(this,backDataLivaData)
    }

    override fun initListener() {
        // When connected, hides the error overlays and asks again for the current pageNum; when
        // offline, keeps them showing.
        retry.setOnClickListener {
            if (NetworkUtils.isConnected()) {
                netError!!.visibility = View.GONE
                backView.visibility = View.GONE
                requestData()
            } else {
                netError!!.visibility = View.VISIBLE
                backView.visibility = View.VISIBLE
            }
        }
        newsetRv.addOnScrollListener(object : EndlessRecyclerOnScrollListener(){
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                val state = RecyclerViewStateUtils.getFooterViewState(newsetRv)
                // Returning here stops duplicate requests while one is in flight and stops any
                // request after an empty page has marked the end.
                if (state == QbankWrongLoadingFooter.State.Loading
                    || state == QbankWrongLoadingFooter.State.TheEnd ) {
                    return
                }
                if (NetworkUtils.isConnected()) {
                    // Example: if page 1 returned 7 titles, 7 is less than 10, so no next page is
                    // requested.
                    if (data!!.size >= pageSize) {
                        RecyclerViewStateUtils.setFooterViewState(
                            activity,
                            newsetRv,
                            pageSize,
                            QbankWrongLoadingFooter.State.Loading,
                            null
                        )
                        // The page number goes up only once a request is actually sent. If that
                        // request fails it is stepped back, so the footer retry or the next scroll
                        // raises it again and the failed page is fetched again.
                        pageNum += 1
                        requestData()
                    }
                }else{
                    // When offline, the footer shows a network error and takes mFooterClick as its
                    // retry action.
                    RecyclerViewStateUtils.setFooterViewState(
                        activity,
                        newsetRv,
                        pageSize,
                        QbankWrongLoadingFooter.State.NetWorkError,
                        mFooterClick
                    )
                }
            }
        })
    }

    override fun initView(view: View) {
        newsetRv = view.findViewById(R.id.qbank_wrong_newset_rv)
        newsetRv.layoutManager = LinearLayoutManager(activity)
        data = ArrayList()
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
        // Scoped to the activity, so the same view model instance is shared with the activity and
        // any other fragment using it. requestData relies on this field, so this must run before
        // initView.
        qbankWrongViewModel = ViewModelProviders.of(activity!!)
            .get(QbankWrongTopicSetViewModel::class.java)
        qbankWrongViewModel.qbankWrongNewsetLivaData
            .observe(this,requestNewestLivaData)
        qbankWrongViewModel.qbankWrongTopicSetAllCloseLiveData
            .observe(this,closeAllLiveData)
        qbankWrongViewModel.qbankWrongTopicSetOneCloseLiveData
            .observe(this,closeOneLiveData)
        qbankWrongViewModel.qbankWrongTopicSetTwoCloseLiveData
            .observe(this,closeTwoLiveData)
        qbankWrongViewModel.qbankWrongTopicSetThreeCloseLiveData
            .observe(this,closeThreeLiveData)
        return qbankWrongViewModel
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When the manager flags a change, data is cleared before page 1 is fetched again, because
        // requestNewestLivaData appends rather than replaces. mPageNum is reset to match.
        if(ListLiveDataManager.getInstance().isChange){
            data!!.clear()
            if(null != rvAdapter) {
                rvAdapter.notifyDataSetChanged()
            }
            pageNum = 1
            ListLiveDataManager.getInstance().mPageNum = pageNum
            requestData()

        }
    }


    /**
     * 加载更多脚步的点击事件
     */
    var mFooterClick = View.OnClickListener {
        // Offline taps do nothing. Since a failed request lowered pageNum, this increment asks
        // again for the page that failed.
        if (NetworkUtils.isConnected()) {
            RecyclerViewStateUtils.setFooterViewState(
                activity,
                newsetRv,
                pageSize,
                QbankWrongLoadingFooter.State.Loading,
                null
            )
            pageNum++
            requestData()
        }
    }

    /**
     * 请求数据
     */
    fun requestData() {
        // Writing mPageNum before each request keeps the manager's copy equal to the page being
        // asked for; backDataLivaData later restores pageNum from it.
        ListLiveDataManager.getInstance().mPageNum = pageNum
        qbankWrongViewModel.getNewsetData(mId,pageNum, pageSize,type,info)
    }


    /**
     * A null value is handled as a failed request, and a non-null value as one page of titles.
     */
    private val requestNewestLivaData = Observer<WrongTopicNewsetEntity> { t ->
        if (t == null) {
            // Example: if page 3 fails, pageNum drops to 2 and the footer offers mFooterClick,
            // whose tap raises it back to 3. On page 1 there is no footer to use, so the
            // full-screen netError view shows and control falls through to the empty handling at
            // the end.
            if(pageNum>1){
                pageNum--
                ListLiveDataManager.getInstance().mPageNum = pageNum
                netError!!.visibility = View.GONE
                backView.visibility = View.GONE
                RecyclerViewStateUtils.setFooterViewState(
                    activity,
                    newsetRv,
                    pageSize,
                    QbankWrongLoadingFooter.State.NetWorkError,
                    mFooterClick
                )
                return@Observer
            }else{
                netError!!.visibility = View.VISIBLE
            }
        } else {

            // An empty page after the first marks the end, and the TheEnd footer blocks further
            // paging. An empty first page shows notData and falls through.
            if (t.titles!!.size == 0) {
                if(pageNum>1){
                    notData.visibility = View.GONE
                    backView.visibility = View.GONE
                    RecyclerViewStateUtils.setFooterViewState(
                        activity,
                        newsetRv,
                        pageSize,
                        QbankWrongLoadingFooter.State.TheEnd,
                        null
                    )
                    return@Observer
                }else{
                    notData.visibility = View.VISIBLE
                }
            }else{
                // Only the first page asks the activity to refresh. Rows are appended, so callers
                // clear data before asking for page 1 again.
                if (pageNum==1){
                    (activity as QbankWrongTopicSetActivity).refreshView()
                }
                data!!.addAll(t.titles)
                entity = t
                newsetRv.visibility = View.VISIBLE
                notData.visibility = View.GONE
                backView.visibility = View.GONE
                if(null != rvAdapter)
                    rvAdapter.notifyDataSetChanged()
                // Setting the footer back to Normal lets onLoadNextPage request the next page.
                RecyclerViewStateUtils.setFooterViewState(newsetRv, QbankWrongLoadingFooter.State.Normal)
                return@Observer
            }
        }
        // Reached only when page 1 failed or came back empty: the back view shows and the activity
        // is told there is no data.
        backView.visibility = View.VISIBLE
        (activity as QbankWrongTopicSetActivity).emptyData()
    }

    /**
     * On the success string, empties the list and shows the no-data state without refetching. Any
     * other value only shows a failure toast.
     */
    private val closeAllLiveData = Observer<String> { t ->
        if (t == "删除成功") {
            data?.clear()
            try{if(null != rvAdapter) {
                rvAdapter.notifyDataSetChanged()
            }}catch (e:Exception){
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
     * Unlike closeAllLiveData, this handler and the next two clear the list and reload from page 1
     * after a successful delete, so the remaining titles are fetched again.
     */
    private val closeOneLiveData = Observer<String> { t ->
        if (t=="删除成功"){
            data?.clear()
            if(null != rvAdapter) {
                rvAdapter.notifyDataSetChanged()
            }
            pageNum = 1
            requestData()
        }else{
            showToast("删除失败")
        }

    }
    private val closeTwoLiveData = Observer<String> { t ->
        if (t=="删除成功"){
            data?.clear()
            if(null != rvAdapter) {
                rvAdapter.notifyDataSetChanged()
            }
            pageNum = 1
            requestData()
        }else{
            showToast("删除失败")
        }

    }
    private val closeThreeLiveData = Observer<String> { t ->
        if (t=="删除成功"){
            data?.clear()
            if(null != rvAdapter) {
                rvAdapter.notifyDataSetChanged()
            }
            pageNum = 1
            requestData()
        }else{
            showToast("删除失败")
        }
    }

    private var clickListener = object : QbankNewsetListener {
        override fun onClick(position: Int) {
            // mReceiver is set to 2 before the list is posted, so backDataLivaData, which acts
            // only on 1, skips this fragment's own post while the value stays 2. The posted entity
            // pairs the current rows with the last titleCount.
            ListLiveDataManager.getInstance().mReceiver=2
            val entity1 = WrongTopicNewsetEntity(entity.titleCount, data)
            ListLiveDataManager.getInstance().mListLiveData.value = entity1
            // An empty list opens nothing; otherwise the answer screen starts at the clicked row's
            // titleId, with sync enabled.
            if (data != null && !data!!.isEmpty()){
                QbankSkipApi(activity!!, -447, -1)
                    .setId(mId.toString())
                    .setClassInfo(info)
                    .setType(type)
                    .setSyncData(true)
                    .setCurrentTitleId(data?.get(position)?.titleId!!)
                    .goToAnswer()
            }
        }
    }

    private val backDataLivaData = Observer<WrongTopicNewsetEntity>{
        // The pushed list replaces data rather than being appended, and pageNum is taken from the
        // manager so paging continues from the page it records.
        if (1==ListLiveDataManager.getInstance().mReceiver) {
            data?.clear()
            data?.addAll(it!!.titles)
            entity = it
            pageNum = ListLiveDataManager.getInstance().mPageNum
            rvAdapter.notifyDataSetChanged()
            // The target position is the number of pushed titles.
            smoothMoveToPosition(newsetRv, it.titles.size)
        }
    }

    private fun notifyDataSetChanged(){
        rvAdapter.notifyDataSetChanged()
    }


    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // These are the layout positions of the first and last attached children, which the code
        // uses as the visible range.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem || position > lastItem) {
            // 跳转位置不在可见范围内时，直接smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(position)
        } else {
            // 跳转位置在第一个可见项与最后一个可见项之间，
            // 调用smoothScrollBy滑动到该项的顶部
            val movePosition = position - firstItem
            // Example: with firstItem 5 and position 8, movePosition is 3, and scrolling by child
            // 3's top brings that row to the top. The range check keeps getChildAt within the
            // attached children.
            if (movePosition in 0 until mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        }
    }
}
