/*
 * Shows a paged list of question records, asking recordViewModel for one page at a time and
 * appending pages as the user scrolls. Requests go out through getRecordData or requestData, and
 * results return through recordLiveData to recordObserver, which merges them into data and updates
 * the adapters and footer. The scroll listener, pull-to-refresh, footer retry and observer all
 * share pageNum, isLoadMore and data. isLoadMore tells the observer whether to append a page or
 * replace the list.
 */
package com.evdanix.qbank.ui.wrongset

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.QbankQuestionRecordAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongNewsetRecyclerViewAdapter
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.QuestionRecordEntity
import com.evdanix.qbank.listener.EndlessRecyclerOnScrollListener
import com.evdanix.qbank.ui.wrongset.view.QbankWrongLoadingFooter.State
import com.evdanix.qbank.ui.wrongset.viewmodel.QbankQuestionRecordViewModel
import com.evdanix.qbank.utils.RecyclerViewStateUtils
import kotlinx.android.synthetic.main.nqbank_activity_questionrecord.*

class QbankQuestionRecordActivity : QbankBaseActivity() {
    lateinit var recordViewModel: QbankQuestionRecordViewModel
    lateinit var data: ArrayList<QuestionRecordEntity>
    lateinit var recordAdapter: QbankQuestionRecordAdapter
    lateinit var recordPullAdapter: QbankWrongNewsetRecyclerViewAdapter
     var pageNum = 1
     var pageSize = 10
    var isLoadMore = false

    override fun initBeforeView(savedInstanceState: Bundle?) {
    data = arrayListOf()
    recordAdapter = QbankQuestionRecordAdapter()
    // The RecyclerView gets this wrapper around recordAdapter, so later change notifications go to
    // the wrapper.
    recordPullAdapter =
        QbankWrongNewsetRecyclerViewAdapter(recordAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    // This uses recordViewModel, so initViewModel must already have assigned it or the lateinit
    // access throws.
    getRecordData(true)
}

    override fun initView(view: View?) {
    qbank_rv_recordlist.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
    qbank_rv_recordlist.adapter = recordPullAdapter
}

    // Starts over at page 1 in replace mode, so the observer clears data before adding the result.
    private fun getRecordData(isShowloading: Boolean){
        isLoadMore = false
        pageNum = 1;
        recordViewModel.getQuestionRecords(pageNum, pageSize, isShowloading);
    }

    override fun initListener() {
        qbank_rv_recordlist.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                var footerViewState = RecyclerViewStateUtils.getFooterViewState(qbank_rv_recordlist)
                // Stops duplicate requests while a page is in flight and stops further requests
                // once the last page has been reached.
                if (footerViewState == State.Loading || footerViewState == State.TheEnd) {
                    return;
                }
                if(NetworkUtils.isConnected()) {
                    // Pages only when at least one full page is held. For example, with pageSize
                    // 10, holding 7 records means the first page came back short, so nothing more
                    // is requested.
                    if (data.size >= pageSize) {
                        RecyclerViewStateUtils.setFooterViewState(this@QbankQuestionRecordActivity, qbank_rv_recordlist, pageSize, State.Loading, null);
                        pageNum++;
                        isLoadMore = true;
                        requestData();
                    }
                }else{
                    RecyclerViewStateUtils.setFooterViewState(this@QbankQuestionRecordActivity, qbank_rv_recordlist, pageSize, State.NetWorkError, mFooterClick);
                }

            }
        })
        // Pull-to-refresh drops everything and reloads page 1 without the loading overlay.
        qbank_srl_record.setOnRefreshListener {
                pageNum = 1
                isLoadMore = false
                data.clear()
                requestData()
        }
        qbank_fl_record_back.setOnClickListener {
            finish()
        }
        recordAdapter.setOnItemClickListener { adapter, view, position ->
                recordViewModel.jumpItemClick( baseContext,recordAdapter.getItem(position)!!)
        }

    }

    // Retries loading from the footer after a network error
     var mFooterClick = View.OnClickListener {
        // pageNum is left unchanged here, so the page that failed is requested again.
        if (NetworkUtils.isConnected()) {
        RecyclerViewStateUtils.setFooterViewState(
            this@QbankQuestionRecordActivity,
            qbank_rv_recordlist,
            pageSize,
            State.Loading,
            null
        )
        isLoadMore = true
        requestData()
        }
    }

    override fun getLayoutId(): Int = R.layout.nqbank_activity_questionrecord

    override fun initAfterView() {
    }

    override fun initViewModel(): QbankBaseViewModel {
        recordViewModel = ViewModelProviders.of(this).get(QbankQuestionRecordViewModel::class.java)
        recordViewModel.recordLiveData.observe(this,recordObserver)
        return recordViewModel
    }

    // A null result is treated as a failed load and gets the retry footer. An empty list marks the
    // end of the records. Any other list is merged into data.
    var recordObserver = Observer<List<QuestionRecordEntity>?> {
        if(it == null){
            RecyclerViewStateUtils.setFooterViewState(this, qbank_rv_recordlist, pageSize, State.NetWorkError,mFooterClick);
            if(!isLoadMore&& data.size == 0){
                recordViewModel.showEmptyView()
            }
        }else if(it.size == 0){
            RecyclerViewStateUtils.setFooterViewState(this, qbank_rv_recordlist, pageSize, State.TheEnd,null);
            if(!isLoadMore&& data.size == 0){
                recordViewModel.showEmptyView()
            }
            // An empty page means pageNum went one past the last page, so it steps back. For
            // example, page 3 returning nothing leaves pageNum at 2.
            pageNum--
        }else{
            if(!isLoadMore){
                data.clear()
            }
            data.addAll(it)
            if(isLoadMore){
                // When appending, the adapter gets the whole accumulated list. On a first page or
                // a refresh, it gets only the new page.
                recordAdapter.setNewData(data)
            }else{
                recordAdapter.setNewData(it)
            }
            recordPullAdapter.notifyDataSetChanged()
            RecyclerViewStateUtils.setFooterViewState(qbank_rv_recordlist, State.Normal);
        }


    }

    override fun onRetry() {
        super.onRetry()
        if (NetworkUtils.isConnected()){
            getRecordData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // When returning to a list that is already filled, page 1 is reloaded without the overlay.
        // Later pages scrolled in before are dropped when the observer replaces data.
        if (NetworkUtils.isConnected() && data.size > 0) {
            if(qbank_rv_recordlist.getVisibility() == View.GONE){
                qbank_rv_recordlist.setVisibility(View.VISIBLE);
            }
            getRecordData(false);
        }
    }

    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun onDestroy() {
        super.onDestroy()
        if(data != null){
            data.clear()
        }
        System.gc()
    }

    // This uses whatever pageNum the caller left. It ends the refresh animation as soon as the
    // request is sent, not when the data arrives.
    fun requestData(){
        recordViewModel.getQuestionRecords(pageNum, pageSize, false)
        qbank_srl_record.finishRefresh()
    }
}
