/*
 * Shows one tab of a class's learning records (course, homework, video or question bank, chosen by
 * index) in a RecyclerView and opens the matching screen when a record is tapped.
 * LRFragmentPresenter loads the records on every resume and reports back through the
 * ILearnReportFragmentView callbacks. Those callbacks store results in list and map, then post
 * message codes to handler, which replaces or appends adapter data, shows the empty or error
 * state, or adds the floating header decoration. Item clicks check the class through
 * AiClassFrameHelper before handing navigation to the presenter.
 */
package com.evdanix.ai_class.ui_new.report.view

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.ClassLearnHWorkBean
import com.evdanix.ai_class.entity.ClassLearnTkuBean
import com.evdanix.ai_class.entity.VideoRecordingBean
import com.evdanix.ai_class.ui_new.report.adapter.LearnReportRecordAdapter
import com.evdanix.ai_class.ui_new.report.presenter.LRFragmentPresenter
import com.evdanix.ai_class.view.FloatingBarItemDecoration
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.qbank_transfer.QbankTag.QBankPaperSource
import com.evdanix.tool_core.base.DFragment
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.videotransfer.entity.UploadBean
import network.NetworkUtils2
import sku.SkuHelper2
import session.UserSession

class LearnReportFragment : DFragment(),
        ILearnReportFragmentView {

    lateinit var presenter: LRFragmentPresenter
    private var classListBean: ClassListBean? = null
    /**
     * Tab selector read from the "index" argument: 0 course, 1 homework, 2 video, 3 question bank,
     * as the click handler's comments mark. It picks the empty text, the type each clicked item is
     * cast to, and whether load-more is enabled.
     */
    var index = 0
    lateinit var adapter: LearnReportRecordAdapter
    /**
     * Latest page from the presenter. The handler passes adapter a fresh mutable copy instead of
     * this reference.
     */
    var list: List<Any> = ArrayList()
    /**
     * Header text keyed by position, used by FloatingBarItemDecoration.
     */
    var map = HashMap<Int, String>()
    lateinit var progressLoading: ProgressFrameLayout
    lateinit var ai_report_rc_list: androidx.recyclerview.widget.RecyclerView
    lateinit var srl_refesh_classrecord: com.scwang.smartrefresh.layout.SmartRefreshLayout
    lateinit var footer_classes: com.scwang.smartrefresh.layout.footer.ClassicsFooter
    /**
     * Codes: 0x001 replaces adapter data, 0x002 shows the empty state, 0x003 shows the error state
     * with retry, 0x004 adds the header decoration, 0x005 appends a page. A no-argument Handler
     * uses the looper of the thread that creates the fragment.
     */
    var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                0x001 -> {
                    adapter.setUpdateData(list.toMutableList(), index)
                }
                0x002 -> {
                    // Any index outside 0–3 gets an empty string as the empty-state text.
                    val strNull = when (index) {
                        0 -> {
                            "暂无课程学习记录"
                        }
                        1 -> {
                            "暂无作业学习记录"
                        }
                        2 -> {
                            "暂无视频学习记录"
                        }
                        3 -> {
                            "暂无题库学习记录"
                        }
                        else -> {
                            ""
                        }
                    }
                    progressLoading.showEmpty(R.drawable.ai_v510_ic_def_empty, strNull,"",null)
                }
                0x003 -> {
                    progressLoading.showError(R.drawable.ai_v510_ic_def_nonet, "网络连接失败，点击重新加载", "", View.OnClickListener {
                        // Retry reloads as a first page (false), so a success goes through 0x001
                        // and replaces the data.
                        presenter.getRecordData(index, classListBean!!, false)
                    })
                }
                0x004 -> {
                    // The decoration gets the map held at this moment, which is the one
                    // updateItemDera just assigned.
                    ai_report_rc_list.addItemDecoration(FloatingBarItemDecoration(map))
                }
                0x005 ->{
                    adapter.addData(list.toMutableList(), index)
                }
            }
        }
    }

    override fun emptyView() {
        handler.sendEmptyMessage(0x002)
    }

    override fun errorView() {
        // When records are already shown, the failure is handled as a failed page load: only the
        // footer spinner stops, and the visible list stays instead of being replaced by the error
        // view.
        if (adapter.mList.size > 0 ) {
            handler.post { srl_refesh_classrecord.finishLoadMore() }
            return
        }
        handler.sendEmptyMessage(0x003)
    }

    override fun findView(view: View?,bundle: Bundle?) {
        progressLoading = view!!.findViewById(R.id.progressLoading)
        ai_report_rc_list = view.findViewById(R.id.ai_report_rc_list)
        srl_refesh_classrecord = view.findViewById(R.id.srl_refesh_classrecord)
        footer_classes = view.findViewById(R.id.footer_classes)
        srl_refesh_classrecord.setEnableRefresh(false)
        // Only the question bank tab pages. Since index is read here, the arguments must already
        // have been applied by initDataBeforeView.
        srl_refesh_classrecord.setEnableLoadMore(index == 3)
    }

    override fun getCreateViewLayoutId() = R.layout.ai_fragment_banji_report

    override fun initDataAfterView() {
        ai_report_rc_list.layoutManager = LinearLayoutManager(getActivity(),androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,false)
        ai_report_rc_list.adapter = adapter
    }

    override fun initDataBeforeView() {
        arguments?.apply {
            index = this.getInt("index")
            classListBean = this.getParcelable("classBean")
        }
        // Created before the view because initDataAfterView and initListener both use adapter.
        adapter = LearnReportRecordAdapter()
        presenter = LRFragmentPresenter(this)
    }

    override fun initListener() {
        srl_refesh_classrecord.setOnLoadMoreListener {
            // Guards on index 3 to match the load-more setting. When offline, no request is sent
            // and the footer is finished at once, so it does not keep spinning.
            if(index == 3){
                if (NetworkUtils2.isNetworkConnected(getActivity())) {
                    // true marks a load-more request, so updateRecord appends the result instead
                    // of replacing the list.
                    presenter.getRecordData(index, classListBean!!, true)
                } else {
                    ToastHelper.showToast("网络连接失败，请检查网络设置")
                    srl_refesh_classrecord.finishLoadMore()
                }
            }
        }
        adapter.setOnItemClickListener(object : LearnReportRecordAdapter.OnItemClickListener {
            override fun onItemClick(positon: Int) {
                when (index) {
                    0 -> {
                        //课程
                        val record = adapter.mList[positon] as VideoRecordingBean
                        val classesId = record.classId
                        // The lookup uses the record's own classId. A null result means the class
                        // is not in the user's class list, and the tap stops with a toast.
                        val classBean = AiClassFrameHelper.findClassById(classesId)
                        if (classBean == null) {
                            ToastHelper.showToast("旁听班级暂不支持")
                            return
                        }
                        if (classBean.suspend == 1) {
                            ToastHelper.showToast("本班级暂时无法进入，请联系教务")
                            return
                        }
                        // A class with type 6 or isShow 1 gets the expired toast, and type 4 gets
                        // the installment-expired toast. Only other classes fetch extra course
                        // info through the presenter.
                        if (classBean.type == 6 || classBean.isShow == 1) {
                            ToastHelper.showToast("班级已过期")
                        }else if (classBean.type == 4) {
                            ToastHelper.showToast("该班级分期已过期，不能继续学习")
                        }else{
                            presenter.getCourseExtraInfo(record, classBean.classStudentId, classBean.classTypeId)
                        }
                    }
                    1 -> {
                        //作业
                        val paperId = classListBean!!.classId
                        val classBean = AiClassFrameHelper.findClassById(paperId)
                        if (classBean == null) {
                            ToastHelper.showToast("班级已过期")
                            return
                        }
                        val homeWork = adapter.mList[positon] as ClassLearnHWorkBean
                        // AI-type homework goes through getQBankExtraInfo. Otherwise the class is
                        // looked up again and checked, and its sku info is reset before
                        // jumpToQbank.
                        if(homeWork.isAItype){
                            //跳转新答题
                            presenter.getQBankExtraInfo(homeWork, classBean!!.classStudentId, classBean.classTypeId,classBean)
                        }else{
                            val currentClass = AiClassFrameHelper.findClassById(classBean!!.classId)
                            if (currentClass==null || currentClass.type == 6 || currentClass.isShow == 1) {
                                ToastHelper.showToast("班级已过期")
                                return
                            }
                            AiClassFrameHelper.getInstance().resetTkSkuInfo(currentClass.skuId)
                            presenter.jumpToQbank(homeWork,currentClass.classId,currentClass.skuId)
                        }
                    }
                    2 -> {
                        //视频
                        val hxRecordRes = adapter.mList[positon] as UploadBean
                        val skuId = classListBean!!.skuId
                        presenter.jumpToPlayVideo(hxRecordRes,skuId)
                    }
                    3 -> {
                        //题库
                        val qBankEntity = adapter.mList[positon] as ClassLearnTkuBean
                        // MKDS papers need an unexpired class. LNZT and MNKS papers need VIP
                        // status for the sku, but only when skuId is above 0. Other paper types
                        // skip both checks.
                        when (qBankEntity.paperType) {
                            QBankPaperSource.QBANK_SOURCE_MKDS -> {
                                val classBean = AiClassFrameHelper.findClassById(classListBean!!.classId)
                                if (classBean == null || classBean.type == 6 || classBean.isShow==1) {
                                    ToastHelper.showToast("班级已过期")
                                    return
                                }
                            }
                            QBankPaperSource.QBANK_SOURCE_LNZT, QBankPaperSource.QBANK_SOURCE_MNKS -> {
                                if (classListBean!!.skuId > 0) {
                                    val vipForSku = UserSession.isVipForSku(classListBean!!.skuId)
                                    if (!vipForSku) {
                                        ToastHelper.showWarning("只有本项目的VIP学员才可以学习")
                                        return
                                    }
                                }
                            }
                        }
                        // Both resets run before the jump, so the question bank opens with this
                        // class's sku and the item's subject.
                        val qBankManager = AiClassFrameHelper.getInstance()
                        qBankManager.resetTkSkuInfo(classListBean!!.skuId)
                        qBankManager.resetTkSubjectData(classListBean!!.skuId, SkuHelper2.getSubjectData(activity, classListBean!!.skuId, qBankEntity.subId),qBankEntity.subId)
                        presenter.jumpToQbank(qBankEntity,classListBean!!.classId)
                    }
                    else -> {
                    }
                }

            }
        })
    }

    override fun initView(view: View?,savedInstanceState: Bundle?) {
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the first page, so returning from a record refreshes the list.
        // classListBean must have come from the arguments, or the !! throws.
        presenter.getRecordData(index, classListBean!!, false)
    }

    override fun updateItemDera(map: HashMap<Int, String>) {
        this.map.clear()
        // The presenter's map replaces the field, and the 0x004 message then hands it to the new
        // decoration.
        this.map = map
        handler.sendEmptyMessage(0x004)
    }

    /**
     * For a load-more result (shouLodeMore), nomoreData only marks the footer as finished and
     * nothing is appended; otherwise 0x005 appends the page. In both cases the spinner is then
     * stopped. A first-page result replaces everything through 0x001.
     */
    override fun updateRecord(list: List<Any>, pageTotal: Int, nomoreData: Boolean, shouLodeMore: Boolean) {
        progressLoading.showContent()
        this.list = list
        if(shouLodeMore){
            if (nomoreData){
                footer_classes.setNoMoreData(nomoreData)
            }else{
                handler.sendEmptyMessage(0x005)
            }
            srl_refesh_classrecord.finishLoadMore()
        }else{
            handler.sendEmptyMessage(0x001)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears queued messages and posted runnables, so none of them touches views after they
        // are destroyed.
        handler.removeCallbacksAndMessages(null)
        map.clear()
    }
}
