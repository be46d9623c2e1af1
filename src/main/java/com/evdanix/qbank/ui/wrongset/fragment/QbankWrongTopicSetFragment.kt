/*
 * Shows the current subject's wrong-answer topic tree in a RecyclerView, lets the user delete
 * entries, and in export mode lets them pick entries to export as a PDF. Requests go out through
 * requestData to the activity-scoped QbankWrongTopicSetViewModel, and results come back through
 * LiveData observers. requestOneLiveData builds a new QbankWrongTopicSetOneAdapter for each
 * non-empty list, each close observer re-fetches after a successful delete, and
 * exportedPdflivaData switches export mode on or off and then re-fetches. isFlutter and
 * choiceAllState are shared by those observers and by the select-all, export and cancel controls,
 * so export mode must be set before a fetch for the rebuilt adapter to match it.
 */
package com.evdanix.qbank.ui.wrongset.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetOneAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetThreeAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetTwoAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.ExportPdfVo
import com.evdanix.qbank.bean.livedata.ListLiveDataManager
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankWrongClickListener
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity
import com.evdanix.qbank.ui.wrongset.viewmodel.QbankWrongTopicSetViewModel
import com.evdanix.qbank.utils.ChildPointsUtils
import com.evdanix.qbank.utils.PdfExportUtils
import java.util.concurrent.TimeUnit
import yi.ViewClicks

class QbankWrongTopicSetFragment : QbankBaseFragment() {
    lateinit var rv: RecyclerView
    /**
     * Set only in oneUnfoldClick, to the child list handed over by the first-level adapter; it
     * stays uninitialized until a row is first unfolded.
     */
    lateinit var twoReyclerView:RecyclerView
    lateinit var qbankWrongTopicSetViewModel: QbankWrongTopicSetViewModel
    lateinit var notData: View
    lateinit var netError: View
    lateinit var retry: TextView
    lateinit var qbank_wrong_ll_choice_all: LinearLayout
    lateinit var ll_export_btn_layout: ConstraintLayout
    lateinit var tv_choice_all:TextView
    lateinit var qbank_wrong_iv_choice_all_icon:ImageView
    lateinit var tv_submit_export:TextView
    lateinit var  tv_cancel_export:TextView
    /**
     * Read from the activity intent in initBeforeView, defaulting to 0, and only passed on to
     * closeWrongTopicData.
     */
    var type: Int = 0
    var mId: Long = AppInfo.subjectId
    /**
     * Replaced by the intent's serialized "info" map when one is present, and forwarded unchanged
     * to every close request.
     */
    var info: HashMap<String, Any> = HashMap()
    /**
     * Becomes true once an adapter has been built. The empty-list branch checks it so it never
     * touches the lateinit adapter before assignment, which would throw.
     */
    var rvInit: Boolean = false
    lateinit var  listener:QbankWrongClickListener
    lateinit var v_shadow:View
    lateinit var adapter:QbankWrongTopicSetOneAdapter

    /**
     * 是否处于导出状态（1 为导出）
     */
    var isFlutter:Int = 0

    /**
     * 全选状态
     */
    var choiceAllState:Boolean = false

    /**
     * data2/index2 and data3/index3 record which second- or third-level row a close request was
     * sent for; index1 does the same for first-level rows.
     */
    var data3: ArrayList<TestingPointsEntity> = arrayListOf()
    var data2: ArrayList<TestingPointsEntity> = arrayListOf()
    var data: ArrayList<TestingPointsEntity> = arrayListOf()
    var index2: Int = -1
    var index1: Int = -1
    var index3: Int = -1

    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_wrong_topic_set
    }

    override fun initView(view: View) {
        // requestData at the end of this method uses qbankWrongTopicSetViewModel, so initViewModel
        // must already have run when initView is called.
        rv = view.findViewById(R.id.qbank_list_wrong_rv) as RecyclerView
        rv.layoutManager = LinearLayoutManager(activity)
        notData = view.findViewById<View>(R.id.qbank_not_data_wrong_set)
        netError = view.findViewById<View>(R.id.qbank_net_error_wrong_set)
        retry = view.findViewById<TextView>(R.id.qbank_status_retry)
        v_shadow = view.findViewById(R.id.v_shadow)
        ll_export_btn_layout = view.findViewById(R.id.ll_export_btn_layout)
        qbank_wrong_ll_choice_all = view.findViewById(R.id.qbank_wrong_ll_choice_all)
        tv_choice_all = view.findViewById(R.id.tv_choice_all)
        qbank_wrong_iv_choice_all_icon = view.findViewById(R.id.qbank_wrong_iv_choice_all_icon)
        tv_submit_export = view.findViewById(R.id.tv_submit_export)
        tv_cancel_export = view.findViewById(R.id.tv_cancel_export)
        requestData()
    }

    override fun initAfterView() {
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Any failure here, such as a null activity or an "info" extra that is not a HashMap, is
        // caught and printed, leaving type, mId and info at their defaults.
        try {
            val extras = activity!!.intent.extras
            if (extras != null) {
                type = extras!!.getInt("type", 0)
                mId = extras!!.getLong("mId", AppInfo.subjectId)
                val info = extras!!.getSerializable("info")
                if (info != null) {
                    this.info = info as HashMap<String, Any>
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun initListener() {
        retry.setOnClickListener { requestData() }
        qbank_wrong_ll_choice_all.setOnClickListener {
            // Does nothing until a list with at least one entry has been loaded, because there is
            // nothing to select before then.
            if (!::adapter.isInitialized || adapter?.data == null ||adapter?.data!!.size <= 0) {
                return@setOnClickListener
            }
            // Toggles between the two states: the label, the icon and choiceAllState change
            // together, and the selection flags in the adapter's list are all set or all cleared
            // before the redraw.
            if(choiceAllState){
                //变为待选择状态
                tv_choice_all.text = "全选"
                qbank_wrong_iv_choice_all_icon.setImageResource(R.drawable.qbank_exported_error_unselect_all)
                choiceAllState = false
                ChildPointsUtils.unselectAll(adapter?.data)
            }else{
                //变为全选状态
                tv_choice_all.text = ""
                qbank_wrong_iv_choice_all_icon.setImageResource(R.drawable.qbank_exported_error_select_all)
                choiceAllState = true
                ChildPointsUtils.selectAll(adapter?.data)
            }
            adapter.notifyDataSetChanged()
        }
        /**
         * 导出按钮
         */
        ViewClicks.clicks(tv_submit_export).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            //请求接口，回调，导出
            val points = if (::adapter.isInitialized) ChildPointsUtils.getSelectedIds(adapter.data) else ""
            if(TextUtils.isEmpty(points)){
                showToast("请先选中要导出的题目！")
            }else{
                // The result arrives through exportPdfLiveData and is handled by
                // exportPdfObserver.
                qbankWrongTopicSetViewModel.exportPdf(AppInfo.subjectId,points)
            }
        }
        /**
         * 取消导出按钮
         */
        ViewClicks.clicks(tv_cancel_export).throttleFirst(1,TimeUnit.SECONDS).subscribe {
            (activity as QbankWrongTopicSetActivity).cancelExport()
        }
    }

    /**
     * Uses activity!! as the ViewModel scope, so this fragment shares one
     * QbankWrongTopicSetViewModel with its activity. Every observer is bound to this fragment's
     * lifecycle, so updates stop once the fragment is destroyed.
     */
    override fun initViewModel(): QbankBaseViewModel? {
        qbankWrongTopicSetViewModel =
            ViewModelProviders.of(activity!!).get(QbankWrongTopicSetViewModel::class.java)
        qbankWrongTopicSetViewModel.qbankWrongTopicSetOneLiveData.observe(
            this,
            requestOneLiveData
        )
        qbankWrongTopicSetViewModel.qbankWrongTopicSetAllCloseLiveData.observe(
            this,
            closeAllLiveData
        )
        qbankWrongTopicSetViewModel.qbankWrongTopicSetOneCloseLiveData.observe(
            this,
            closeOneLiveData
        )
        qbankWrongTopicSetViewModel.qbankWrongTopicSetTwoCloseLiveData.observe(
            this,
            closeTwoLiveData
        )
        qbankWrongTopicSetViewModel.qbankWrongTopicSetThreeCloseLiveData.observe(
            this,
            closeThreeLiveData
        )
        qbankWrongTopicSetViewModel.qbankExportedPdflivaData.observe(this,exportedPdflivaData)
        qbankWrongTopicSetViewModel.exportPdfLiveData.observe(this,exportPdfObserver)
        return qbankWrongTopicSetViewModel
    }

    /**
     * Rebuilds everything on each non-empty list instead of updating the old adapter. The last
     * argument chooses the row mode: 2 while export mode is on (isFlutter != 0), 1 otherwise.
     */
    private val requestOneLiveData =
        Observer<ArrayList<TestingPointsEntity>> { t ->
            if (t != null && t.size > 0) {
                (activity as QbankWrongTopicSetActivity).refreshView()
                rvInit=true
                notData.visibility = View.GONE
                rv.visibility = View.VISIBLE
                data = t
                adapter = QbankWrongTopicSetOneAdapter(t as ArrayList<TestingPointsEntity?>, object :QbankWrongClickListener{
                    override fun oneItemClick(id: Long) {
                        toAnswer(id)
                    }

                    override fun twoItemClick(id: Long) {
                        toAnswer(id)
                    }

                    override fun threeItemClick(id: Long) {
                        toAnswer(id)
                    }

                    override fun twoCloseClick(
                        index: Int,
                        data: ArrayList<TestingPointsEntity>,
                        adapter: QbankWrongTopicSetTwoAdapter
                    ) {
                        // Stores the row and its list before the request, so the position stays
                        // recorded after the delete observer triggers a re-fetch.
                        index2 = index
                        this@QbankWrongTopicSetFragment.data2 = data
                        // Every close request passes mId, the item's id, the level (1, 2 or 3 from
                        // the matching callback), 0, type and info. data!![index] throws if index
                        // is outside the list.
                        qbankWrongTopicSetViewModel.closeWrongTopicData(
                            mId,
                            data!![index].id,
                            2,
                            0,
                            type,
                            this@QbankWrongTopicSetFragment.info
                        )
                    }

                    override fun threeCloseClick(
                        index: Int,
                        data: ArrayList<TestingPointsEntity>,
                        adapter: QbankWrongTopicSetThreeAdapter
                    ) {
                        this@QbankWrongTopicSetFragment.data3 = data
                        index3 = index
                        qbankWrongTopicSetViewModel.closeWrongTopicData(
                            mId,
                            data!![index].id,
                            3,
                            0,
                            type,
                            this@QbankWrongTopicSetFragment.info
                        )
                    }

                    override fun oneCloseClick(
                        index: Int,
                        data: ArrayList<TestingPointsEntity>,
                        adapter: QbankWrongTopicSetOneAdapter
                    ) {
                        index1 = index
                        qbankWrongTopicSetViewModel.closeWrongTopicData(
                            mId,
                            data!![index].id,
                            1,
                            0,
                            type,
                            this@QbankWrongTopicSetFragment.info
                        )
                    }

                    // Keeps the unfolded child list and this listener object, so later code can
                    // reach the second-level view and callbacks.
                    override fun oneUnfoldClick(id: Long, rv: RecyclerView) {
                        twoReyclerView = rv
                        listener = this
                    }
                },if(isFlutter !=0)2 else 1 , pdfOneListener = { position, isCheck ->
                    //子项点击事件
                    if(ChildPointsUtils.isAllSelected(adapter?.data)){
                        //变为全选状态
                        tv_choice_all.text = ""
                        qbank_wrong_iv_choice_all_icon.setImageResource(R.drawable.qbank_exported_error_select_all)
                        choiceAllState = true
                    }else{
                        //变为非全选状态
                        tv_choice_all.text = "全选"
                        qbank_wrong_iv_choice_all_icon.setImageResource(R.drawable.qbank_exported_error_unselect_all)
                        choiceAllState = false
                    }

                })
                rv.adapter = adapter
            } else {
                // An empty or null result clears the local list and hides the export bar while in
                // export mode. The list view itself is not hidden here, unlike in
                // closeAllLiveData.
                data.clear()
                if(rvInit) {
                    adapter.notifyDataSetChanged()
                }
                netError.visibility = View.GONE
                notData.visibility = View.VISIBLE
                if(isFlutter ==1){
                    ll_export_btn_layout.visibility = View.GONE
                }
            }
        }
    /**
     * Compares with the exact success string from the ViewModel. Any other message, including a
     * null one, counts as a failure and shows the failure toast.
     */
    private val closeAllLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            data.clear()
            try {
                // The try block catches the exception thrown when the lateinit adapter was never
                // assigned, for example when everything is cleared before any list has loaded.
                adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            rv.visibility = View.GONE
            netError.visibility = View.GONE
            notData.visibility = View.VISIBLE
        } else {
            showToast("删除失败")
        } }

    /**
     * After a first-, second- or third-level delete, the whole tree is fetched again rather than
     * the row being removed locally.
     */
    private val closeOneLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            requestData()
        } else {
            showToast("删除失败")
        } }

    private val closeTwoLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            requestData()
        } else {
            showToast("删除失败")
        } }

    private val closeThreeLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            requestData()
        } else {
            showToast("删除失败")
        }
    }
    /**
     * True enters export mode: it shows the button bar and shadow and resets select-all to
     * unselected. False leaves export mode. Either way the list is re-fetched, so the adapter is
     * rebuilt in the new mode. When offline, only the network error view is shown and the mode
     * stays as it was.
     */
    private val exportedPdflivaData = Observer<Boolean> { needGone->
        if(NetworkUtils.isConnected()){
            netError.visibility = View.GONE
            if(needGone){
                isFlutter = 1
                ll_export_btn_layout.visibility = View.VISIBLE
                v_shadow.visibility = View.VISIBLE
                tv_choice_all.text = "全选"
                qbank_wrong_iv_choice_all_icon.setImageResource(R.drawable.qbank_exported_error_unselect_all)
                choiceAllState = false
            }else{
                isFlutter = 0
                ll_export_btn_layout.visibility = View.GONE
                v_shadow.visibility = View.GONE
            }
            requestData()
        }else{
            netError.visibility = View.VISIBLE
        } }

    /**
     * Hands the export result to PdfExportUtils with the host activity; the third argument is
     * passed as null.
     */
    private val exportPdfObserver = Observer<ExportPdfVo> {
        PdfExportUtils.exportPdf(mActivity,it,null)
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches whenever the shared ListLiveDataManager flag is set. The flag is not reset
        // here.
        if (ListLiveDataManager.getInstance().isChange) {
            requestData()
        }
    }

    /**
     * Always asks for the subject in AppInfo.subjectId, not mId, and passes isFlutter, so the
     * server call matches the current mode. Offline, it only shows the network error view, and the
     * retry button calls this method again.
     */
    fun requestData() {
        if(NetworkUtils.isConnected()){
            netError.visibility = View.GONE
            qbankWrongTopicSetViewModel.getWrongSetData(AppInfo.subjectId, 0, 0,isFlutter)
        }else{
            netError.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the answer screen for the tapped point; the same path is used for first-, second- and
     * third-level item clicks.
     */
    fun toAnswer(id: Long) {
        QbankSkipApi(activity!!, -447, -1).setId(AppInfo.subjectId.toString())
            .setPointId(id).setType(0).goToAnswer()
    }
}
