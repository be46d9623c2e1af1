/*
 * Shows a paged list of papers of paper type 3 for the current subject, filtered by a region code,
 * with pull-to-refresh, endless-scroll loading and a closable description banner. initViewModel
 * registers observers on the view model, and initBeforeView relies on historyBetViewMode already
 * being set there before it restores the saved region and fires the first requests. Every page
 * response arrives in papersObserver. There, pageNum, lastPosition, isLoadmore and the accumulated
 * data list decide whether the result is appended, replaces the list or updates a single row. The
 * region popup, the scroll listener, the refresh layout and onResume each reset or advance that
 * shared state before requesting again.
 */
package com.evdanix.qbank.ui.list

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.list.QbankHistoryAndBetAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongNewsetRecyclerViewAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.bean.list.PapersEntity
import com.evdanix.qbank.bean.list.TerrainEntity
import com.evdanix.qbank.listener.EndlessRecyclerOnScrollListener
import com.evdanix.qbank.ui.list.popup.QbankTerrainPop
import com.evdanix.qbank.ui.list.viewmodel.QbankHistoryAnBetViewModel
import com.evdanix.qbank.ui.wrongset.view.QbankWrongLoadingFooter
import com.evdanix.qbank.utils.RecyclerViewStateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import config.ConfigManager
import yi.ViewClicks
import kotlinx.android.synthetic.main.nqbank_activity_historyandbet.*

class QbankHistoryActivity : QbankBaseActivity(){
    lateinit var terrainPop: QbankTerrainPop
    lateinit var historyAndBetAdapter: QbankHistoryAndBetAdapter
    lateinit var historyPullAdapter: QbankWrongNewsetRecyclerViewAdapter

    // One-based page to request next. It is stepped back by one when a page comes back empty.
    var pageNum = 1
    // Items per page. onLoadNextPage also uses it as a threshold: fewer loaded items than this
    // means there is no further page.
    var pageSize = 10
    // Region filter passed to every getPapersList call. It is restored from preferences and
    // defaults to 0.
    var cityCode = 0
    // Adapter position of the last tapped item, or -1 when there is none. When it is 0 or more,
    // the next non-load-more response refreshes only that row instead of adding papers to data.
    var lastPosition = -1
    // Arrow state passed to clickPull. It flips when the popup opens and flips again when a choice
    // is confirmed.
    var boo = false
    // True when the pending response is a next page or a footer retry, so papersObserver shows the
    // whole accumulated list.
    var isLoadmore=false
    var cityName: String? = null

    lateinit var historyBetViewMode: QbankHistoryAnBetViewModel

    // All papers received across pages since the last reset.
    lateinit var data: ArrayList<PapersEntity.Papers>

    lateinit var qbank_list_describe: ConstraintLayout
    lateinit var qbank_list_describe_close: ImageView
    lateinit var qbank_list_describe_title: TextView
    lateinit var qbank_list_describe_content: TextView


    // Retry handler attached to the footer in its network-error state. It re-requests the current
    // pageNum without advancing it.
    var mFooterClick= View.OnClickListener {
        if(NetworkUtils.isConnected()){
            RecyclerViewStateUtils.setFooterViewState(this,qbank_rv_history_list,pageSize, QbankWrongLoadingFooter.State.Loading,null)
            isLoadmore=true
            lastPosition=-1
            requestData()
        }
    }
    override fun getLayoutId(): Int =R.layout.nqbank_activity_historyandbet
    override fun initBeforeView(savedInstanceState: Bundle?) {

        data= arrayListOf()
        // Keys combine subjectId with a fixed suffix, so each subject keeps its own region;
        // subjectId 5 gives the key "5historyterrain".
        cityName=SPUtils.getInstance("qbank-setting").getString(AppInfo.subjectId.toString() + "" + "historyterrain",baseContext.getString(R.string.qbank_list_terrain_default))
        cityCode=SPUtils.getInstance("qbank-setting").getInt(AppInfo.subjectId.toString() + "" + "historyterrainCode",0)
        historyAndBetAdapter= QbankHistoryAndBetAdapter()
        historyPullAdapter= QbankWrongNewsetRecyclerViewAdapter(historyAndBetAdapter)
        historyAndBetAdapter.setPaperType(3)
        // Loads the region list and the first page, showing the loading indicator.
        historyBetViewMode.getPapersCities(AppInfo.subjectId, 3)
        getHistroyData(true)
    }

    override fun initViewModel(): QbankBaseViewModel {
        historyBetViewMode=ViewModelProviders.of(this).get(QbankHistoryAnBetViewModel::class.java)
        historyBetViewMode.papersListLiveData.observe(this, papersObserver)
        historyBetViewMode.cityListLiveData.observe(this, terrainObserver)
        historyBetViewMode.viewShowLiveData.observe(this, viewShowObserver)
        historyBetViewMode.qbankHomeDescribeEntityLiveData.observe(this, androidx.lifecycle.Observer { setDescribe(it) })

        return historyBetViewMode
    }

    override fun initView(view: View?) {
        view!!.run { }
        qbank_list_describe=view.findViewById(R.id.qbank_list_describe)
        qbank_list_describe_close=view.findViewById(R.id.qbank_list_describe_close)
        qbank_list_describe_title=view.findViewById(R.id.qbank_list_describe_title)
        qbank_list_describe_content=view.findViewById(R.id.qbank_list_describe_content)

        terrainPop= QbankTerrainPop(this, AppInfo.subjectId, 3)

        // throttleFirst drops repeated clicks within 1000 ms. Closing hides the banner and tells
        // the view model through closeDescribe.
        ViewClicks.clicks(qbank_list_describe_close).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            qbank_list_describe.visibility=View.GONE
            historyBetViewMode.closeDescribe(3, "tikumode")
        }
        historyBetViewMode.getDescribe(3, "tikumode")
    }

    override fun initAfterView() {
        qbank_tv_history_title!!.text=baseContext.getString(R.string.qbank_list_zt_title)
        // The region selector stays hidden until terrainObserver receives more than one region.
        qbank_fl_history_terrain!!.visibility= View.GONE
        qbank_tv_history_terrainname!!.text=cityName
        val manager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        qbank_rv_history_list!!.layoutManager = manager
        qbank_rv_history_list!!.adapter = historyPullAdapter
        // The config value is a comma-separated list of SKU codes. The tips text becomes visible
        // when any entry equals the current skuCode.
        val split = ConfigManager.getInstance().getConfig(this, "simulatedTipsSkus").split(",")
        for (split1 in split) {
            if (split1 == AppInfo.skuCode.toString()) {
                qbank_tv_history_tips!!.visibility=View.VISIBLE
            }
        }
    }

    override fun initListener() {
        qbank_fl_history_back!!.setOnClickListener {
            finish()
        }
        qbank_fl_history_terrain!!.setOnClickListener {
            terrainPop.show(qbank_fl_history_terrain!!,qbank_tv_history_terrainname!!.text.toString())
            boo=!boo
            historyBetViewMode.clickPull(qbank_iv_history_arrow, boo)
            qbank_v_terrain_popbg!!.visibility=View.VISIBLE
        }
        terrainPop.setSureClick(object : QbankTerrainPop.OnClickSuerListener {
            override fun onClickListener(terrainEntity: TerrainEntity?) {
                qbank_v_terrain_popbg!!.visibility=View.GONE
                if (NetworkUtils.isConnected()) {
                        // A null selection changes no paging state and sends no request; only the
                        // background and the arrow are updated.
                        if(terrainEntity!=null){
                            qbank_tv_history_terrainname!!.text = terrainEntity.cityName
                            // Paging is reset before requesting page 1 with the loading indicator.
                            // The choice is then saved under the same keys read in initBeforeView.
                            pageNum = 1
                            lastPosition = -1
                            data.clear()
                            isLoadmore=false
                            cityCode = terrainEntity.cityCode
                            historyBetViewMode.getPapersList(AppInfo.subjectId,3,terrainEntity.cityCode,pageSize,pageNum,true)
                            SPUtils.getInstance("qbank-setting").put(AppInfo.subjectId.toString() + "" + "historyterrain", terrainEntity.cityName)
                            SPUtils.getInstance("qbank-setting").put(AppInfo.subjectId.toString() + "" + "historyterrainCode", terrainEntity.cityCode)
                        }
                   
                } else {
                    Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
                }
                // The arrow flips back whether or not a request was made.
                boo=!boo
                historyBetViewMode.clickPull(qbank_iv_history_arrow, boo)
            }

        })

        qbank_rv_history_list.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                val state = RecyclerViewStateUtils.getFooterViewState(qbank_rv_history_list)
                // Skips while a page is in flight or after the end was reached, so scrolling
                // cannot queue duplicate requests.
                if (state == QbankWrongLoadingFooter.State.Loading || state == QbankWrongLoadingFooter.State.TheEnd) {
                    return
                }
                if (NetworkUtils.isConnected()) {
                    // Fewer than pageSize items means the first page was already partial, so no
                    // next page is requested.
                    if (data!!.size >= pageSize) {
                            RecyclerViewStateUtils.setFooterViewState(this@QbankHistoryActivity, qbank_rv_history_list, pageSize, QbankWrongLoadingFooter.State.Loading, null)
                            pageNum += 1
                            lastPosition = -1
                            isLoadmore=true
                            requestData()

                    }
                } else {
                    RecyclerViewStateUtils.setFooterViewState(this@QbankHistoryActivity, qbank_rv_history_list, pageSize, QbankWrongLoadingFooter.State.NetWorkError, mFooterClick)
                }
            }
        })
        // Refresh restarts from page 1 with an empty list. requestData calls finishRefresh right
        // after issuing the request, so the spinner stops before the response arrives.
        qbank_srl_betandhistroy.setOnRefreshListener {
            pageNum=1
            lastPosition=-1
            data.clear()
            isLoadmore=false
            requestData()

        }
        historyAndBetAdapter.setItemListener(object : QbankHistoryAndBetAdapter.HistoryAndBetItemListener {
            override fun onItemListener(position: Int) {
                Log.e("papersObserver", "position:" + position)

                // Remembered so that onResume can reload this one row after the user comes back.
                lastPosition = position

            }

        })
    }



    // Handles three cases. When papers is null, the footer shows a retry. When the list is empty,
    // the footer shows the end. Otherwise the rows are merged. In the first two cases, a
    // first-page load with nothing yet loaded hides the list and shows the empty view.
    var papersObserver = Observer<PapersEntity> {
        it?.run {
            qbank_rv_history_list.visibility=View.VISIBLE
            if (it.papers == null) {
                RecyclerViewStateUtils.setFooterViewState(this@QbankHistoryActivity, qbank_rv_history_list, pageSize, QbankWrongLoadingFooter.State.NetWorkError, mFooterClick)
                if(!isLoadmore&&data.size==0){
                    qbank_srl_betandhistroy.visibility=View.GONE
                    historyBetViewMode.showEmptyView()
                }
                Log.e("papersObserver","pa null")
            } else if (it.papers.size == 0) {
                RecyclerViewStateUtils.setFooterViewState(this@QbankHistoryActivity, qbank_rv_history_list, pageSize, QbankWrongLoadingFooter.State.TheEnd, null)
                if(!isLoadmore&&data.size==0){
                    qbank_srl_betandhistroy.visibility=View.GONE
                    historyBetViewMode.showEmptyView()
                }
                // Keeps pageNum pointing at the last page that had data; an empty page 3 sets it
                // back to 2.
                pageNum -= 1
            } else {
                // A single-row refresh adds nothing to data, so the accumulated list keeps its
                // size.
                if (lastPosition < 0) data.addAll(it.papers)
                if(isLoadmore){
                    // Load-more passes the whole accumulated list, which already holds the new
                    // page.
                    historyAndBetAdapter.setNewData(data)
                }else{
                    if (lastPosition >= 0){
                        // getPaperByPosition looks the tapped position up against the current
                        // adapter data and the page-1 result. The row is replaced only when it
                        // returns a paper.
                        val itemView = historyBetViewMode.getPaperByPosition(lastPosition, historyAndBetAdapter.getData(), it.papers)
                        if(itemView!=null){
                            historyAndBetAdapter.setData(lastPosition,itemView)
                        }
                        lastPosition = -1

                    }
                    else {
                        // A fresh first page replaces the adapter contents with this page alone.
                        historyAndBetAdapter.setNewData(it.papers)
                    }
                }
                // The wrapping adapter is the one attached to the RecyclerView, so it is the one
                // notified.
                historyPullAdapter.notifyDataSetChanged()
                RecyclerViewStateUtils.setFooterViewState(qbank_rv_history_list, QbankWrongLoadingFooter.State.Normal)
            }
        }
    }
    var terrainObserver = Observer<List<TerrainEntity>> {
        it.run {
            // A null list or a single region hides the selector, because there is nothing to
            // choose.
            if(it!=null&&it.size>1){
                qbank_fl_history_terrain!!.visibility=View.VISIBLE
                terrainPop.setTerrainData(it)
            }else{
                qbank_fl_history_terrain!!.visibility=View.GONE
            }

        }

    }
    // True hides the refresh layout so the empty or error view can show; false shows it again.
    var viewShowObserver = Observer<Boolean> {
        it?.run {
            when(it){
                true->{qbank_srl_betandhistroy!!.visibility=View.GONE}
                else->{qbank_srl_betandhistroy!!.visibility=View.VISIBLE}
            }
        }
    }
    /**
     * 赋值描述信息
     * @param describe HomeDescribeEntity
     */
    fun setDescribe(describe: HomeDescribeEntity?) {
        describe?.run {
            // The banner stays unchanged unless state is 200 and both title and body are
            // non-empty.
            if (200 != state) {
                return
            }
            if (describe.title == null || describe.title.isEmpty()) {
                return
            }
            if (describe.describe == null || describe.describe.isEmpty()) {
                return
            }
            qbank_list_describe.visibility = View.VISIBLE
            qbank_list_describe_title.text=describe.title
            // Body text is HTML and is rendered with HtmlCompat legacy mode.
            qbank_list_describe_content.text = HtmlCompat.fromHtml(describe.describe, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }
    override fun onResume() {
        super.onResume()
        // Runs only after an item was tapped. It requests page 1 without the loading indicator and
        // with isLoadmore false, so papersObserver takes the single-row path while lastPosition is
        // still 0 or more.
        if(NetworkUtils.isConnected()&&lastPosition>=0){
            if(qbank_srl_betandhistroy!!.visibility==View.GONE)qbank_srl_betandhistroy!!.visibility=View.VISIBLE
            isLoadmore=false
            historyBetViewMode.getPapersList(AppInfo.subjectId,3,cityCode,pageSize,1,false)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        data?.let {
            data.clear()
        }

    }
    override fun onRetry() {
        super.onRetry()
        // Reloads from page 1 together with the region list when online; otherwise it shows the
        // network-error view.
        if (NetworkUtils.isConnected()) {
            pageNum = 1
            data?.clear()
            getHistroyData(true)
            historyBetViewMode.getPapersCities(AppInfo.subjectId, 3)
        } else {
            historyBetViewMode.showNetErrorView()
        }
    }
    override fun getEmptyDataLayout() = R.layout.nqbank_fragment_not_title




    /**
     *获取历史真题
     */

    fun requestData(){
        // The request uses whatever pageNum and isLoadmore the caller set beforehand.
        historyBetViewMode.getPapersList(AppInfo.subjectId,3,cityCode,pageSize,pageNum,false)
        qbank_srl_betandhistroy!!.finishRefresh()
    }

    // Clears isLoadmore so the response is treated as a fresh list. The request uses the current
    // pageNum, which callers set to 1 first.
    private fun getHistroyData(isShowloading:Boolean){
        isLoadmore=false
        historyBetViewMode.getPapersList(AppInfo.subjectId,3,cityCode,pageSize,pageNum,isShowloading)
    }

}
