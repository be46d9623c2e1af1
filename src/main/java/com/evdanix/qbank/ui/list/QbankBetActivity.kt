/*
 * Shows a paged list of type-5 papers for the current subject, filtered by a city chosen in a
 * popup, with a closable description panel above it. Every request goes through
 * QbankHistoryAnBetViewModel, and the answers come back through LiveData observers that fill the
 * adapter, the city selector, the panel and the view state. The paging state lives in pageNum,
 * data, isLoadmore and lastPosition. The refresh, load-more, retry, city and resume paths each set
 * these before calling getPapersList, so papersObserver can tell a first page, a next page and a
 * one-row refresh apart. initViewModel must run before initBeforeView, which already uses the view
 * model, and initView must run before initListener, which registers on terrainPop.
 */
package com.evdanix.qbank.ui.list

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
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
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.bean.list.PapersEntity
import com.evdanix.qbank.bean.list.TerrainEntity
import com.evdanix.qbank.listener.EndlessRecyclerOnScrollListener
import com.evdanix.qbank.ui.home.QBankHomeSelectSubjectActivity
import com.evdanix.qbank.ui.list.popup.QbankTerrainPop
import com.evdanix.qbank.ui.list.viewmodel.QbankHistoryAnBetViewModel
import com.evdanix.qbank.ui.wrongset.view.QbankWrongLoadingFooter
import com.evdanix.qbank.utils.RecyclerViewStateUtils
import com.evdanix.qbank_transfer.QbankServeListener
import com.evdanix.qbank_transfer.init.QbankInitHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import config.ConfigManager
import yi.ViewClicks
import java.util.concurrent.TimeUnit

class QbankBetActivity : QbankBaseActivity() {
    /**
     * Holds every loaded paper across pages; its size decides whether a next page or a retry
     * continues paging.
     */
    lateinit var data: java.util.ArrayList<PapersEntity.Papers>
    lateinit var historyBetViewMode: QbankHistoryAnBetViewModel

    lateinit var historyAndBetAdapter: QbankHistoryAndBetAdapter
    /**
     * Built around historyAndBetAdapter and set as the RecyclerView's adapter; the
     * notifyDataSetChanged calls go to it.
     */
    lateinit var historyPullAdapter: QbankWrongNewsetRecyclerViewAdapter
    /**
     * 1-based page index; raised before a load-more request and lowered again when that page comes
     * back empty or fails.
     */
    var pageNum = 1
    /**
     * Page size for every list request, and also the least data.size needed before scrolling asks
     * for a next page.
     */
    var pageSize = 10
    var subId: Long = 0L
    /**
     * Saved per subject in the qbank-setting preferences; falls back to the default terrain
     * string.
     */
    var cityName: String? = null
    /**
     * City filter sent with every list request; -1 when nothing has been saved for this subject.
     */
    var cityCode = 0
    /**
     * Flips on each popup open and on each confirm, and is handed to clickPull for the arrow.
     */
    var boo = false
    /**
     * Index of the last tapped row, or -1; while it is 0 or more, a response updates only that row
     * instead of appending to data.
     */
    var lastPosition = -1
    lateinit var terrainPop: QbankTerrainPop
    /**
     * True while the pending response is a next page, so the observer shows the whole data list
     * and gives back pageNum on failure.
     */
    var isLoadmore = false
    //各种控件
    lateinit var qbank_list_describe: ConstraintLayout
    lateinit var qbank_list_describe_close: ImageView
    lateinit var qbank_list_describe_title: TextView
    lateinit var qbank_list_describe_content: TextView

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_historyandbet
    }

    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun initView(view: View?) {
        qbank_list_describe = view!!.findViewById(R.id.qbank_list_describe)
        qbank_list_describe_close = view.findViewById(R.id.qbank_list_describe_close)
        qbank_list_describe_title = view.findViewById(R.id.qbank_list_describe_title)
        qbank_list_describe_content = view.findViewById(R.id.qbank_list_describe_content)
        // Built with subId as it stands when initView runs, and paper type 5.
        terrainPop = QbankTerrainPop(this, subId, 5)
        // throttleFirst drops further taps within one second, so closeDescribe is sent once per
        // burst of taps.
        ViewClicks.clicks(qbank_list_describe_close)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    qbank_list_describe.visibility = View.GONE
                    historyBetViewMode.closeDescribe(5, "tikumode")
                }
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        data = java.util.ArrayList<PapersEntity.Papers>()
        // Subject id and the saved city are read again on each call, which onActivityResult relies
        // on after a subject change.
        subId = AppInfo.subjectId
        cityName = SPUtils.getInstance("qbank-setting")
                .getString(subId.toString() + "betterrain", baseContext.getString(R.string.qbank_list_terrain_default))
        cityCode = SPUtils.getInstance("qbank-setting").getInt(subId.toString() + "betterrainCode", -1)
        historyAndBetAdapter = QbankHistoryAndBetAdapter()
        // historyAndBetAdapter is created before the wrapper that takes it; both are replaced on
        // each call.
        historyPullAdapter = QbankWrongNewsetRecyclerViewAdapter(historyAndBetAdapter)
        historyAndBetAdapter.setPaperType(5)
        // Uses historyBetViewMode, so initViewModel must already have run; the city list and the
        // first page are requested together, with the loading view.
        historyBetViewMode.getPapersCities(subId, 5)
        getBetData(true)
    }

    override fun initViewModel(): QbankBaseViewModel {
        // All four observers are bound to this activity's lifecycle, and every later request is
        // answered through them.
        historyBetViewMode = ViewModelProviders.of(this).get(QbankHistoryAnBetViewModel::class.java)
        historyBetViewMode.papersListLiveData.observe(this, papersObserver)
        historyBetViewMode.cityListLiveData.observe(this, terrainObserver)
        historyBetViewMode.viewShowLiveData.observe(this, viewShowObserver)
        historyBetViewMode.qbankHomeDescribeEntityLiveData.observe(this, Observer { setDescribe(it) })
        return historyBetViewMode

    }

    override fun initAfterView() {
        // Records the VIP state shown now; refreshVip skips the host call while this and
        // UserInfo.userVip are both true.
        currentIsVip = UserInfo.userVip
        findViewById<TextView>(R.id.qbank_tv_history_title).text =
                baseContext.getString(R.string.qbank_list_bet_title)
        // Stays hidden until terrainObserver receives more than one city.
        findViewById<FrameLayout>(R.id.qbank_fl_history_terrain).visibility = View.GONE
        findViewById<TextView>(R.id.qbank_tv_history_terrainname).text = cityName
        val manager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.qbank_rv_history_list).layoutManager = manager
        findViewById<RecyclerView>(R.id.qbank_rv_history_list).adapter = historyPullAdapter
        //模考
        ConfigManager.getInstance().getConfigValue(this, "simulatedTipsSkus").split(",").forEach {
            if (it == AppInfo.skuCode.toString()) {
                findViewById<TextView>(R.id.qbank_tv_history_tips).visibility = View.VISIBLE
            }
        }
        // The subject text colour follows UserInfo.userVip; refreshVipState applies the same rule
        // later.
        findViewById<TextView>(R.id.qbank_tv_history_sub).visibility = View.VISIBLE
        findViewById<TextView>(R.id.qbank_tv_history_sub)
                .setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (!UserInfo.userVip) {
                            R.color.qbank_c_303133
                        } else {
                            R.color.qbank_c_9B7D3C
                        }
                    )
                )
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.qbank_fl_history_back).setOnClickListener {
            finish()
        }
        findViewById<FrameLayout>(R.id.qbank_fl_history_terrain).setOnClickListener {
            // Passes the city name currently shown to the popup along with the anchor view.
            terrainPop.show(
                findViewById(R.id.qbank_fl_history_terrain),
                findViewById<TextView>(R.id.qbank_tv_history_terrainname).text.toString()
            )
            boo = !boo
            historyBetViewMode.clickPull(findViewById(R.id.qbank_iv_history_arrow), boo)
            findViewById<View>(R.id.qbank_v_terrain_popbg).visibility = View.VISIBLE
        }
        terrainPop.setSureClick(object : QbankTerrainPop.OnClickSuerListener {
            // A null entity or no network leaves the filter as it is; in every case the popup
            // background is hidden and the arrow state is flipped again.
            override fun onClickListener(terrainEntity: TerrainEntity?) {
                findViewById<View>(R.id.qbank_v_terrain_popbg).visibility = View.GONE
                if (NetworkUtils.isConnected()) {
                    if (null != terrainEntity) {
                        findViewById<TextView>(R.id.qbank_tv_history_terrainname).text =
                            terrainEntity.cityName
                        // Paging is reset and the list emptied before the request, so the observer
                        // treats the answer as a fresh first page.
                        pageNum = 1
                        lastPosition = -1
                        data.clear()
                        isLoadmore = false
                        historyPullAdapter.notifyDataSetChanged()
                        cityCode = terrainEntity.cityCode
                        // Sent with AppInfo.subjectId and with the loading view shown.
                        historyBetViewMode.getPapersList(
                            AppInfo.subjectId, 5,
                            terrainEntity.cityCode, pageSize, pageNum, true
                        )
                        // The choice is stored under the subject-specific keys that initBeforeView
                        // reads, so it comes back on the next visit.
                        SPUtils.getInstance("qbank-setting")
                                .put(subId.toString() + "betterrain", terrainEntity.cityName)
                        SPUtils.getInstance("qbank-setting")
                                .put(subId.toString() + "betterrainCode", terrainEntity.cityCode)
                    }
                    findViewById<ImageView>(R.id.qbank_iv_history_arrow)
                            .setImageResource(R.drawable.nqbank_terrain_pulldown_arrow)
                } else {
                    Toast.makeText(
                        baseContext,
                        getString(R.string.qbank_nonetwork_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                boo = !boo
                historyBetViewMode.clickPull(
                    findViewById(R.id.qbank_iv_history_arrow),
                    boo
                )

            }
        })
        findViewById<RecyclerView>(R.id.qbank_rv_history_list).addOnScrollListener(object :
            EndlessRecyclerOnScrollListener() {
            override fun onLoadNextPage(view: View) {
                super.onLoadNextPage(view)
                // Returns early when a page is already in flight or the end was reached, so a
                // burst of scroll events sends one request.
                val state = RecyclerViewStateUtils.getFooterViewState(
                    findViewById(R.id.qbank_rv_history_list)
                )
                if (state == QbankWrongLoadingFooter.State.Loading ||
                    state == QbankWrongLoadingFooter.State.TheEnd) {
                    return
                }
                if (NetworkUtils.isConnected()) {
                    // With pageSize 10, a first page of 10 rows allows page 2; a first page of 7
                    // rows means nothing more is requested and the footer is left as it is.
                    if (data.size >= pageSize) {
                        RecyclerViewStateUtils.setFooterViewState(
                            this@QbankBetActivity,
                            findViewById(R.id.qbank_rv_history_list),
                            pageSize,
                            QbankWrongLoadingFooter.State.Loading,
                            null
                        )
                        // lastPosition is cleared so that the observer appends this page to data.
                        lastPosition = -1
                        pageNum++
                        isLoadmore = true
                        requestData()
                    }
                } else {
                    // When offline, the footer shows the error state with mFooterClick as its
                    // retry.
                    RecyclerViewStateUtils.setFooterViewState(
                        this@QbankBetActivity,
                        findViewById(R.id.qbank_rv_history_list),
                        pageSize,
                        QbankWrongLoadingFooter.State.NetWorkError,
                        mFooterClick)
                }
            }
        })
        // Resets paging the same way a city change does, but keeps the current cityCode and skips
        // the loading view.
        findViewById<SmartRefreshLayout>(R.id.qbank_srl_betandhistroy).setOnRefreshListener { _ ->
            //刷新
            pageNum = 1
            lastPosition = -1
            data.clear()
            isLoadmore = false
            historyPullAdapter.notifyDataSetChanged()
            requestData()
            refreshVip()


        }
        //item点击
        historyAndBetAdapter.setItemListener(itemListener)
        findViewById<TextView>(R.id.qbank_tv_history_sub).setOnClickListener {
            // The subject picker receives isBack2Home as false; a result code of 100 reloads this
            // screen in onActivityResult.
            val intent = Intent(this, QBankHomeSelectSubjectActivity::class.java)
            intent.putExtra("isBack2Home", false)
            startActivityForResult(intent, 0)
        }

    }

    private val itemListener = object : QbankHistoryAndBetAdapter.HistoryAndBetItemListener {
        override fun onItemListener(position: Int) {
            Log.e("papersObserver", "position:$position")
            // Only records the index; onResume then uses it to refresh that row when the user
            // comes back.
            lastPosition = position
        }

    }

    override fun onRetry() {
        super.onRetry()
        // When online, the list restarts at page 1 with the loading view, and the cities and VIP
        // state are fetched again; when offline, only the net error view is shown.
        if (NetworkUtils.isConnected()) {
            pageNum = 1
            data.clear()
            historyPullAdapter.notifyDataSetChanged()
            getBetData(true)
            historyBetViewMode.getPapersCities(subId, 5)
            refreshVip()
        } else {
            historyBetViewMode.showNetErrorView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 100 counts; requestCode is not checked.
        if (100 == resultCode) {
            pageNum = 1
            lastPosition = -1
            // Builds a new data list and new adapters and requests again for the current
            // AppInfo.subjectId. The item listener must then be set on the new adapter, and
            // initAfterView must attach the new wrapper to the RecyclerView.
            initBeforeView(null)
            historyAndBetAdapter.setItemListener(itemListener)
            initAfterView()
        }
    }


    /**
     * Starts a load of the current pageNum for the current city and also asks for the description
     * panel.
     */
    private fun getBetData(isShowloading: Boolean) {
        isLoadmore = false
        historyBetViewMode.getPapersList(subId, 5, cityCode, pageSize, pageNum, isShowloading)
        historyBetViewMode.getDescribe(5, "tikumode")
    }

    /**
     * Handles list answers in three cases: null papers, an empty page, or rows. The rows case
     * splits again by isLoadmore and lastPosition.
     */
    var papersObserver = Observer<PapersEntity> {
        if (null != it) {
            findViewById<RecyclerView>(R.id.qbank_rv_history_list).visibility = View.VISIBLE
            if (null == it.papers) {
                // Only a failed next page gives back its page number; a failed first page leaves
                // pageNum unchanged.
                if (isLoadmore) pageNum--
                RecyclerViewStateUtils.setFooterViewState(
                    this,
                    findViewById(R.id.qbank_rv_history_list),
                    pageSize,
                    QbankWrongLoadingFooter.State.NetWorkError,
                    mFooterClick)
                // The empty view replaces the list only when nothing is shown yet, so a failed
                // next page keeps the earlier rows.
                if (!isLoadmore && data.size == 0) {
                    findViewById<SmartRefreshLayout>(R.id.qbank_srl_betandhistroy).visibility = View.GONE
                    historyBetViewMode.showEmptyView()
                }
            } else if (0 == it.papers.size) {
                // An empty page marks the end, so onLoadNextPage stops asking.
                RecyclerViewStateUtils.setFooterViewState(
                    this,
                    findViewById(R.id.qbank_rv_history_list), pageSize,
                    QbankWrongLoadingFooter.State.TheEnd,
                    null
                )
                if (!isLoadmore && data.size == 0) {
                    findViewById<SmartRefreshLayout>(R.id.qbank_srl_betandhistroy).visibility = View.GONE
                    historyBetViewMode.showEmptyView()
                }
                // Lowered whatever the request kind, so after an empty page 3 pageNum is 2 again.
                pageNum--
            } else {
                //刷新数据
                if (lastPosition < 0) {//刷新全部
                    // Rows join data only outside a one-row refresh, since that refresh reloads
                    // page 1 and would add it a second time.
                    data.addAll(it.papers)
                }
                if (isLoadmore) {//加载更多
                    // A next page shows the whole accumulated list, so 10 earlier rows plus 10 new
                    // ones give 20.
                    historyAndBetAdapter.setNewData(data)
                } else {
                    if (lastPosition >= 0) { //单条刷新
                        // Looks up the tapped row's fresh copy in the new page 1 through the view
                        // model; a null result leaves the row as it was.
                        val paper = historyBetViewMode.getPaperByPosition(
                            lastPosition,
                            historyAndBetAdapter.data,
                            it.papers
                        )
                        if (null != paper) {
                            historyAndBetAdapter.setData(lastPosition, paper)
                        }
                        lastPosition = -1
                    } else {//刷新
                        // On a first page the adapter gets only these rows, which data also holds
                        // after addAll.
                        historyAndBetAdapter.setNewData(it.papers)
                    }
                }
                historyBetViewMode.showContentView()
                historyPullAdapter.notifyDataSetChanged()
                // The footer goes back to Normal after any page with rows, so the next scroll can
                // load again.
                RecyclerViewStateUtils.setFooterViewState(
                    findViewById<RecyclerView>(R.id.qbank_rv_history_list),
                    QbankWrongLoadingFooter.State.Normal
                )
            }
        }

    }
    var terrainObserver = Observer<List<TerrainEntity>> {
        // The selector appears only when there is more than one city; a single city or none hides
        // it.
        if (null != it && it.size > 1) {
            findViewById<FrameLayout>(R.id.qbank_fl_history_terrain).visibility =
                View.VISIBLE

            //延迟滚动到顶部
            findViewById<NestedScrollView>(R.id.qbank_sv_history).postDelayed({
                // Runs 200 ms after the selector is shown and moves the scroll view back to the
                // top.
                findViewById<NestedScrollView>(R.id.qbank_sv_history).scrollTo(0, 0)
            }, 200)
            // Gives the popup the full city list for its choices.
            terrainPop.setTerrainData(it)
        } else {
            findViewById<FrameLayout>(R.id.qbank_fl_history_terrain).visibility =
                View.GONE
        }
    }
    /**
     * true hides the refresh layout and the list inside it, false shows them; null changes
     * nothing.
     */
    var viewShowObserver = Observer<Boolean> {
        if (null != it) {
            if (it) {
                findViewById<SmartRefreshLayout>(R.id.qbank_srl_betandhistroy).visibility =
                    View.GONE
            } else {
                findViewById<SmartRefreshLayout>(R.id.qbank_srl_betandhistroy).visibility =
                    View.VISIBLE
            }
        }
    }
    /**
     * 重新加载点击事件
     */
    var mFooterClick = View.OnClickListener {
        // Asks for the page after the last one loaded, or page 1 again when nothing is loaded.
        if (NetworkUtils.isConnected()) {
            RecyclerViewStateUtils.setFooterViewState(
                this,
                findViewById(R.id.qbank_rv_history_list),
                pageSize,
                QbankWrongLoadingFooter.State.Loading,
                null
            )
            // isLoadmore follows whether rows exist; after a failed page 2, pageNum was lowered to
            // 1, and this raises it back to 2.
            isLoadmore = data.size > 0
            if (isLoadmore) pageNum++
            lastPosition = -1
            requestData()
        }
    }

    /**
     * Requests the current pageNum for AppInfo.subjectId without the loading view. finishRefresh
     * runs right after sending, so the pull spinner stops before the answer arrives.
     */
    fun requestData() {
        historyBetViewMode.getPapersList(
            AppInfo.subjectId,
            5,
            cityCode,
            pageSize,
            pageNum,
            false
        )
        findViewById<SmartRefreshLayout>(R.id.qbank_srl_betandhistroy).finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The VIP state is checked on every resume.
        refreshVip()
        // Runs only after a row tap; otherwise resuming sends no list request.
        if (NetworkUtils.isConnected() && lastPosition >= 0) {
            // A list hidden earlier is shown again so the refreshed row can be seen.
            if (findViewById<SmartRefreshLayout>(R.id.qbank_srl_betandhistroy).visibility == View.GONE) {
                findViewById<SmartRefreshLayout>(R.id.qbank_srl_betandhistroy).visibility = View.VISIBLE
            }
            isLoadmore = false
            // Asks for page 1 again without the full-screen loading view; the observer refreshes
            // only the tapped row and keeps the pages already loaded.
            historyBetViewMode.getPapersList(subId, 5, cityCode, pageSize, 1, false)
        }
    }

    /**
     * 功能描述:描述
     *
     * @param homeDescribeEntity 描述数据
     */
    fun setDescribe(homeDescribeEntity: HomeDescribeEntity?) {
        // The panel is shown only for state 200 with both a title and a text; every other case
        // hides it.
        if (null != homeDescribeEntity) {
            if (200 == homeDescribeEntity.state) {//有数据
                if (TextUtils.isEmpty(homeDescribeEntity.title)) {//说明这儿是当前科目当前类型不显示描述
                    qbank_list_describe.visibility = View.GONE
                    return
                }
                if (TextUtils.isEmpty(homeDescribeEntity.describe)) {//没有描述文案
                    qbank_list_describe.visibility = View.GONE
                    return
                }
                qbank_list_describe.visibility = View.VISIBLE
                qbank_list_describe_title.setText(homeDescribeEntity.title)
                // The text is parsed as HTML in legacy mode.
                qbank_list_describe_content.setText(HtmlCompat.fromHtml(homeDescribeEntity.describe, HtmlCompat.FROM_HTML_MODE_LEGACY))
                // The close icon, background and text colours all follow UserInfo.userVip at the
                // time the description arrives.
                qbank_list_describe_close.setImageResource(if (!UserInfo.userVip) R.drawable.qbank_list_describe_close_normal else R.drawable.qbank_list_describe_close_vip)
                qbank_list_describe.setBackgroundResource(if (!UserInfo.userVip) R.drawable.qbank_special_list_describe_normal_bg else R.drawable.qbank_special_list_describe_vip_bg)
                qbank_list_describe_title.setTextColor(ContextCompat.getColor(this, if (!UserInfo.userVip) R.color.qbank_c_0BC090 else R.color.qbank_c_795A39))
                qbank_list_describe_content.setTextColor(ContextCompat.getColor(this, if (!UserInfo.userVip) R.color.qbank_c_A7ACB2 else R.color.qbank_c_B2B1A7))
            } else {
                qbank_list_describe.visibility = View.GONE
            }
        } else {//没有数据
            qbank_list_describe.visibility = View.GONE
        }
    }

    /**
     * Set in initAfterView, and by refreshVip once the host reports VIP.
     */
    var currentIsVip = false
    private fun refreshVip() {
        // Calls the host unless both currentIsVip and UserInfo.userVip are true; once both are
        // true, later calls do nothing.
        if (!(currentIsVip && UserInfo.userVip))
            QbankInitHelper.instance.getQbankInitCallBack().refreshVipState(object : QbankServeListener<Boolean> {
                override fun onSuccess(isRefresh: Boolean) {
                    // Only a refresh that ends in VIP redraws; errors and non-VIP answers change
                    // nothing.
                    if (isRefresh && UserInfo.userVip) {
                        currentIsVip = true
                        refreshVipState()
                    }
                }

                override fun onError() {}
            })
    }

    fun refreshVipState() {
        findViewById<TextView>(R.id.qbank_tv_history_sub)
                .setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (!UserInfo.userVip) {
                            R.color.qbank_c_303133
                        } else {
                            R.color.qbank_c_9B7D3C
                        }
                    )
                )
        // Rebinds all rows after the colour change.
        historyPullAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != data) {
            data.clear()
        }
    }

}
