/*
 * Shows a two-level chapter list for the current subject. The first-level list is loaded when the
 * view models are set up (parent 0, level 1), and its observer builds a new adapter. A row click
 * stores its id and requests the second level, whose first entry's papers are pushed into that
 * adapter. Each first-level result also fetches a description, which appears as a popup on the
 * first row. Bundle arguments decide whether the title block and VIP icon show, and whether empty
 * or failed loads are handed to a no-data listener.
 */
package com.evdanix.qbank.ui.chapter

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.chapter.QbankChapterOneAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.chapter.TestChapterEntity
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.listener.QbankChapterClickListener
import com.evdanix.qbank.listener.QbankHomeNotDataListener
import com.evdanix.qbank.ui.chapter.viewmodel.QbankTestChapterViewModel
import com.evdanix.qbank.ui.list.viewmodel.QbankDescribeCommonViewModel
import com.evdanix.qbank.utils.PopManager

import java.util.ArrayList

/**
 *    description ：章节
 */
class QbankTestChapterFragment : QbankBaseFragment() {
    /**
     * Lazy, so requireContext runs only when the first popup is shown, not while the fragment is
     * being built.
     */
    private val popManager :PopManager by lazy { PopManager(requireContext()) }
    private lateinit var rv: RecyclerView
    lateinit var qbankTestChapterViewModel: QbankTestChapterViewModel
    lateinit var qbankDescribeCommonViewModel: QbankDescribeCommonViewModel
    lateinit var oneAdapter: QbankChapterOneAdapter
    lateinit var chapterCl: ConstraintLayout
    var homeNotDataListener: QbankHomeNotDataListener? = null
    /**
     * Comes from "showTitle". When true, empty or failed loads only notify homeNotDataListener.
     * When false, the view model's own empty or error view is shown as well.
     */
    var isPage = true
    lateinit var ll_chapter_layout: LinearLayout
    lateinit var qbank_gv_vip: ImageView
    //vip模考状态  默认false
    var modelVipState = false
    /**
     * A non-empty list shows content and replaces the adapter with a new one built from the
     * current modelVipState and clickListener. An empty list shows the empty view, and a null list
     * shows the net error view. In each case the chapter block is hidden and the listener is
     * notified.
     */
    private val requestLiveData = Observer<java.util.ArrayList<TestChapterEntity>> { list ->
        if (list != null) {
            if (list.size != 0) {
                qbankTestChapterViewModel.showContentView()
                chapterCl.visibility = View.VISIBLE
                oneAdapter = QbankChapterOneAdapter(list, clickListener,modelVipState,fragmentManager)
                rv.adapter = oneAdapter
            } else {
                homeNotDataListener?.let {
                    it.noData()
                }
                if (!isPage){
                    qbankTestChapterViewModel.showEmptyView()
                }
                chapterCl.visibility = View.GONE
            }
        } else {
            homeNotDataListener?.let {
                it.noData()
            }
            if (!isPage){
                qbankTestChapterViewModel.showNetErrorView()
            }
            chapterCl.visibility = View.GONE
        }
        // Runs after every first-level result, even empty or null. The same key pair (2,
        // "tikumodelevel") is passed to closeDescribe.
        qbankDescribeCommonViewModel.getDescribe(2, "tikumodelevel")
    }
    /**
     * The first-level id last clicked. It stays 0 until a click, so earlier level-two requests use
     * parent 0.
     */
    var twoId:Long=0
    var clickListener: QbankChapterClickListener = object :QbankChapterClickListener {
        // Requests level 2 under the clicked id. The answer arrives through requestTwoLiveData.
        override fun OneItemClick(id: Long,position:Int) {
            twoId=id
            qbankTestChapterViewModel.requestData(AppInfo.subjectId, id, 2)
        }
    }
    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }
    /**
     * An instance method, so a fragment is needed to create another one. The bundle keys read in
     * initView are "flistener", "model_vip_state" and "showTitle".
     */
    fun getInstance(bundle: Bundle): QbankTestChapterFragment {
        val view = QbankTestChapterFragment()
        view.arguments = bundle
        return view
    }
    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_list_chapter
    }

    override fun initAfterView() {
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun initView(view: View) {
        ll_chapter_layout=view.findViewById(R.id.ll_chapter_layout)
        qbank_gv_vip=view.findViewById(R.id.qbank_gv_vip)
        // The listener is kept only if the parcelable also implements QbankHomeNotDataListener.
        // Any exception while reading the bundle is printed, and the defaults stay.
        try {
            if (arguments != null) {
                val listener = arguments?.getParcelable<Parcelable>("flistener")
                homeNotDataListener = if (listener is QbankHomeNotDataListener) listener else null
                modelVipState = arguments?.getBoolean("model_vip_state", false)!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Defaults to true when the key or the whole bundle is absent.
        isPage = arguments?.getBoolean("showTitle",true) ?: true
        if (isPage){
            ll_chapter_layout.visibility = View.VISIBLE
        }else{
            ll_chapter_layout.visibility = View.GONE
        }
        if (modelVipState){
            qbank_gv_vip.visibility = View.VISIBLE
        }else{
            qbank_gv_vip.visibility = View.GONE
        }
        rv = view.findViewById(R.id.qbank_fragment_list_chapter_rv)
        chapterCl = view.findViewById(R.id.qbank_fragment_list_chapter_cl)
        rv.layoutManager= LinearLayoutManager(activity)
        statusManager.setTransY(150F)
    }

    /**
     * Registers both list observers with this fragment as lifecycle owner before starting the
     * first-level load.
     */
    override fun initViewModel(): QbankBaseViewModel {
        qbankTestChapterViewModel = ViewModelProviders.of(this).get(QbankTestChapterViewModel::class.java)
        qbankDescribeCommonViewModel = ViewModelProviders.of(this).get(QbankDescribeCommonViewModel::class.java)
        qbankTestChapterViewModel.qbankRequestLivaData.observe(this, requestLiveData)
        qbankTestChapterViewModel.qbankRequestTwoLivaData.observe(this, requestTwoLiveData)
        qbankTestChapterViewModel.requestData(AppInfo.subjectId, 0, 1)
        qbankDescribeCommonViewModel.qbankHomeDescribeEntityLiveData.observe(this){
            showDescribePop(it)
        }
        return qbankTestChapterViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes level two on every resume, the first included, using twoId (0 before any
        // click).
        qbankTestChapterViewModel.requestData(AppInfo.subjectId, twoId, 2)
    }

    private val requestTwoLiveData = Observer<ArrayList<TestChapterEntity>> {
        try {
            // Only the first entry's paperList is used. A null or empty list, or a missing
            // paperList, sets empty twoData. An adapter not built yet (lateinit oneAdapter)
            // throws and is caught here.
            oneAdapter.setTwoData(it?.firstOrNull()?.paperList ?: ArrayList())
            oneAdapter.notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The popup needs state 200, a non-empty describe and a bound ChapterOneViewHolder at position
     * 0. Otherwise nothing is shown. Dismissing it calls closeDescribe with the same pair used to
     * fetch it.
     */
    private fun showDescribePop(homeDescribeEntity: HomeDescribeEntity?) {
        if (homeDescribeEntity != null && 200 == homeDescribeEntity.state) {
            val describe = homeDescribeEntity.describe
            if (describe == null || describe.isEmpty()) return
            // Gives null when row 0 is not laid out yet, which skips the popup.
            val holder = rv.findViewHolderForAdapterPosition(0)
            if (holder is QbankChapterOneAdapter.ChapterOneViewHolder) {
                popManager.showPopDescribe(holder.itemStatusIv, homeDescribeEntity.describe) {
                    qbankDescribeCommonViewModel.closeDescribe(2, "tikumodelevel")
                }
            }
        }
    }

    /**
     * Restarts from the first-level load (parent 0, level 1), the same request made during
     * view-model setup.
     */
    override fun onRetry() {
        super.onRetry()
        qbankTestChapterViewModel.requestData(AppInfo.subjectId, 0, 1)
    }

}
