/*
 * Loads a two-level list for the current AppInfo.subjectId through QbankSpecialViewModel and shows
 * it in a RecyclerView, with an optional header and reset button. initViewModel registers three
 * observers and requests level 1 (id 0, type 2 is never used there). Each non-empty level-1 result
 * builds a new adapter wired to clickListener. A click stores twoId and selPosition and requests
 * level 2, which requestTwoLiveData pushes into that adapter. oneData, selPosition and oneAdapter
 * are the state the two observers share, and onResume repeats the last level-2 request.
 */
package com.evdanix.qbank.ui.special.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.special.QbankSpecialOneAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.special.SpecialListEntity
import com.evdanix.qbank.listener.QbankChapterClickListener
import com.evdanix.qbank.listener.QbankHomeNotDataListener
import com.evdanix.qbank.ui.special.viewmodel.QbankSpecialViewModel
import com.evdanix.qbank.utils.QbankShareUtils
import com.evdanix.qbank.view.QbankCommonDialog
import session.UserSession
import yi.ViewClicks
import java.util.concurrent.TimeUnit

class QbankSpecialListFragment  : QbankBaseFragment() {
    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title;
    }
    /**
     * This is an instance method that returns a new fragment carrying the bundle, not this one, so
     * a caller needs an existing instance to reach it.
     */
    fun getInstance(bundle: Bundle): QbankSpecialListFragment {
        val fragment = QbankSpecialListFragment()
        fragment.arguments = bundle
        return fragment
    }


    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_list_special;
    }

    lateinit var qbankTestChapterViewModel: QbankSpecialViewModel

    override fun initBeforeView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // throttleFirst lets the first click through and drops any further clicks in the next 1000
        // ms, so a double tap opens only one dialog.
        ViewClicks.clicks(qbank_list_special_reset).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (UserSession.isLogin()) {
                QbankCommonDialog(context!!)
                        .setContent("本操作不可恢复，您确定删除\n本模块做题记录？")
                        .setBottomType(2)
                        .setLeftText("取消").onCancelable(true)
                        .setRightText("确定").onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                            override fun onClickLeft() {
                            }

                            override fun onClickRight() {
                                // Only the right button acts; a successful reset emits on
                                // qbankResetSuccessLiveData, whose observer reloads level 1.
                                qbankTestChapterViewModel.resetDoTitle(AppInfo.subjectId, 8)
                            }

                        }).show()
            } else {
                // A logged-out user gets no dialog; login opens instead.
                QbankShareUtils.jump("r_ztmkzczx_tikuregister")
            }

        }
    }

    private lateinit var rv: RecyclerView
    private lateinit var specialLl: LinearLayout
    override fun initView(view: View) {
        ll_special_layout = view.findViewById(R.id.ll_special_layout)
        qbank_gv_vip = view.findViewById(R.id.qbank_gv_vip)
        qbank_list_special_reset = view.findViewById(R.id.qbank_list_special_reset)
        // Any exception while reading the arguments is printed and swallowed, so
        // homeNotDataListener and modelVipState keep whatever values they already had.
        try {
            arguments?.apply {
                homeNotDataListener = getParcelable("flistener")
                modelVipState = getBoolean("model_vip_state", false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // With no arguments or no showTitle key this is true, which shows the header and stops the
        // observers from switching to the empty or network-error status views.
        isPage = arguments?.getBoolean("showTitle", true) ?: true

        if (isPage) ll_special_layout.visibility = View.VISIBLE else ll_special_layout.visibility = View.GONE

        if (modelVipState) qbank_gv_vip.visibility = View.VISIBLE else qbank_gv_vip.visibility = View.GONE
        rv = view.findViewById(R.id.qbank_fragment_list_special_rv)
        specialLl = view.findViewById(R.id.qbank_fragment_special_ll)
        rv.layoutManager = LinearLayoutManager(activity)
        statusManager.setTransY(150f)
    }

    override fun initAfterView() {
    }

    var twoId=0L

    override fun initViewModel(): QbankBaseViewModel {
        qbankTestChapterViewModel = ViewModelProviders.of(this).get(QbankSpecialViewModel::class.java)
        qbankTestChapterViewModel.qbankRequestLivaData.observe(this, requestLiveData)
        qbankTestChapterViewModel.qbankRequestTwoLivaData.observe(this, requestTwoLiveData)
        qbankTestChapterViewModel.qbankResetSuccessLiveData.observe(this) { _ ->
            qbankTestChapterViewModel.requestData(AppInfo.subjectId, 0, 1)
        }
        qbankTestChapterViewModel.requestData(AppInfo.subjectId,0,1)
        return qbankTestChapterViewModel
    }
    var isPage = true
    var oneData: ArrayList<SpecialListEntity> = ArrayList()
    lateinit var qbank_gv_vip: ImageView//VIP标识
    lateinit var qbank_list_special_reset: ImageView
    lateinit var ll_special_layout: ConstraintLayout
    var selPosition = 0

    var modelVipState = false

    /**
     * This empty adapter is never attached to rv; it only receives level-2 data until the first
     * non-empty level-1 result replaces it.
     */
    var oneAdapter: QbankSpecialOneAdapter = QbankSpecialOneAdapter(ArrayList(),null,modelVipState, fragmentManager)
    var homeNotDataListener: QbankHomeNotDataListener? = null
    /**
     * oneData is replaced even by an empty list. Only a non-empty result shows content and returns
     * early. Null and empty results fall through: the list is hidden and noData is called, and the
     * status view changes only when isPage is false. For example, an empty list with isPage true
     * hides the list and calls noData, but it leaves the status view alone.
     */
    private var requestLiveData: Observer<ArrayList<SpecialListEntity>?> = Observer { data ->
        if (data != null) {
            oneData = data
            if (data.size != 0) {
                qbankTestChapterViewModel.showContentView()
                specialLl.visibility=View.VISIBLE
                oneAdapter=QbankSpecialOneAdapter(data,clickListener,modelVipState, fragmentManager)
                rv.adapter=oneAdapter
                return@Observer
            } else {
                if (!isPage){
                    qbankTestChapterViewModel.showEmptyView()
                }
            }
        } else {
            if (!isPage) {
                qbankTestChapterViewModel.showNetErrorView()
            }
        }
        specialLl.visibility=View.GONE
        homeNotDataListener?.noData()
    }
    var clickListener: QbankChapterClickListener = object :QbankChapterClickListener{
        override fun OneItemClick(id: Long, position: Int) {
            // twoId and selPosition are kept so that onResume can repeat this request and
            // requestTwoLiveData can find the clicked level-1 entry.
            twoId=id
            selPosition = position
            qbankTestChapterViewModel.requestData(AppInfo.subjectId,id,2)

        }
    }
    /**
     * Null or empty level-2 results are ignored. If oneData has since been replaced by a shorter
     * list, oneData[selPosition] throws, and the catch only prints the exception.
     */
    private var requestTwoLiveData: Observer<ArrayList<SpecialListEntity>?> = Observer { data ->
        if (null != data) {
            try {
                if (data.size > 0) {
                    var good = oneData[selPosition]
                    oneAdapter.setTwoData(data, good.accuracy.toInt())
                    oneAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Retry reloads level 1 only; twoId is left as it was, so the next resume still requests that
     * level 2.
     */
    override fun onRetry() {
        super.onRetry()
        qbankTestChapterViewModel.requestData(AppInfo.subjectId,0,1)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * This runs on every resume, including the first one, when twoId is still 0. Level 2 is
     * requested only once an item has been clicked and twoId is set.
     */
    override fun onResume() {
        super.onResume()
        if (twoId != 0L) {
            qbankTestChapterViewModel.requestData(AppInfo.subjectId,twoId,2)
        }
    }


}
