/*
 * Lists chapters and their courses of wrong questions or favorites, picked by the presenter's
 * mMold ("CT" gives the wrong-question view). As the QbankListContract view, it requests data
 * through QbankListPresenter.getWrokCollect and redraws in getSuccess, getDataEmpty and
 * getDataError. Export mode, entered by export() and left by exportFinish() or cancelExport(),
 * reloads the list with checkboxes and a bottom bar. That bar's confirm button depends on the
 * isNoCheck flag set by refreshState. Course taps open the answer screen through toQbank, and
 * clearWrong deletes wrong questions, first fetching extra course info when a course has a
 * non-zero aiStatus.
 */
package com.evdanix.ai_class.ui_new.list

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdanix.ai_class.R
import com.evdanix.ai_class.dialog.TwoBtContentDialog
import com.evdanix.ai_class.entity.ClassChapterBeam
import com.evdanix.ai_class.hepler.QbankHelper
import com.evdanix.ai_class.ui_new.list.adapter.ClassChapterAdapter
import com.evdanix.ai_class.ui_new.list.contract.QbankListContract
import com.evdanix.ai_class.ui_new.list.presenter.QbankListPresenter
import com.evdanix.ai_class.view.QbankListWrongMorePopupWindow
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.qbank_transfer.QbankServeListener
import com.evdanix.qbank_transfer.QbankTag
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.gyf.immersionbar.ImmersionBar

class QbankListActivity : DActivity(), QbankListContract.View{
    private lateinit var mClassQbankListFinish: ImageView
    private lateinit var mClassQbankListTitle: TextView
    private lateinit var mClassQbankListIvMore: ImageView
    private lateinit var mClassQbankListError: ConstraintLayout
    private lateinit var mClassQbankListErrorInfo: TextView
    private lateinit var mClassQbankListErrorImg: ImageView
    private lateinit var mClassQbankListRecyclerView: RecyclerView
    private lateinit var mClassQbankListShade: View
    private lateinit var mClassQbankListClBottomBtn: ConstraintLayout
    private lateinit var mClassQbankListLlSelectAll: LinearLayout
    private lateinit var mClassQbankListIvSelectAllIcon: ImageView
    private lateinit var mClassQbankListTvSelectAll: TextView
    private lateinit var mClassQbankListTvConfirmExport: TextView
    private lateinit var mClassQbankListTvCancelExport: TextView

    /**
     * Null until initDataAfterView creates it, and every use goes through ?., so calls before that
     * point do nothing.
     */
    private var chapterAdapter: ClassChapterAdapter? = null
    private lateinit var qbankListPresenter: QbankListPresenter

    /**
     * Holds the last list delivered to getSuccess, whether it came from a normal or an export
     * load; clearWrong walks this list.
     */
    private var chapterList: List<ClassChapterBeam>? = null
    /**
     * True between export() and exportFinish() or cancelExport(). While it is set, course taps
     * don't open questions and onResume skips reloading, so checkbox state survives a trip away
     * from the screen.
     */
    private var isExport: Boolean=false
    private var isNoCheck: Boolean = true
    /**
     * Set by the first result of any kind (success, empty or error), so onResume only reloads once
     * the initial request from initDataAfterView has answered.
     */
    private var isRequest: Boolean = false

    /**
     * Built lazily on the first tap of the more icon.
     */
    private val mMorePopupWindow: QbankListWrongMorePopupWindow by lazy {
        QbankListWrongMorePopupWindow(this)
    }

    companion object {
        const val MOLD = "mold"
        const val CLASS_ID = "classId"
        const val AUDIT_CLASS_ID = "auditClassId"
        const val LEARN_PARAM = "learnParam"
    }

    /**
     * The presenter is created and given the launch intent here because initView already reads its
     * mMold; this must run before initView or the lateinit property is accessed uninitialized.
     */
    override fun initDataBeforeView() {
        qbankListPresenter = QbankListPresenter(this)
        qbankListPresenter.initParameters(intent)
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.ai_activity_qbank_list
    }

    override fun findView(view: View?, savedInstanceState: Bundle?) {
        mClassQbankListFinish = findViewById(R.id.class_qbank_list_finish)
        mClassQbankListTitle = findViewById(R.id.class_qbank_list_title)
        mClassQbankListIvMore = findViewById(R.id.class_qbank_list_iv_more)
        mClassQbankListError = findViewById(R.id.class_qbank_list_error)
        mClassQbankListErrorInfo =
            findViewById(R.id.class_qbank_list_error_info)
        mClassQbankListErrorImg = findViewById(R.id.class_qbank_list_error_img)
        mClassQbankListRecyclerView =
            findViewById(R.id.class_qbank_list_recyclerview)
        mClassQbankListShade = findViewById(R.id.class_qbank_list_shade)
        mClassQbankListClBottomBtn =
            findViewById(R.id.class_qbank_list_cl_bottom_btn)
        mClassQbankListLlSelectAll =
            findViewById(R.id.class_qbank_list_ll_select_all)
        mClassQbankListIvSelectAllIcon =
            findViewById(R.id.class_qbank_list_iv_select_all_icon)
        mClassQbankListTvSelectAll =
            findViewById(R.id.class_qbank_list_tv_select_all)
        mClassQbankListTvConfirmExport =
            findViewById(R.id.class_qbank_list_tv_confirm_export)
        mClassQbankListTvCancelExport =
            findViewById(R.id.class_qbank_list_tv_cancel_export)
    }

    /**
     * Mold "CT" shows the wrong-question title and the more icon; any other value gets the
     * favorites title with the icon hidden.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        if (qbankListPresenter.mMold == "CT") {
            mClassQbankListTitle.text = "我的错题"
            mClassQbankListIvMore.visibility = View.VISIBLE
        } else {
            mClassQbankListTitle.text = "我的收藏"
            mClassQbankListIvMore.visibility = View.GONE
        }
    }

    /**
     * The adapter is attached before the first load so getSuccess finds it; false asks for the
     * normal list, while export() passes true.
     */
    override fun initDataAfterView() {
        mClassQbankListRecyclerView.layoutManager = LinearLayoutManager(this)
        chapterAdapter = ClassChapterAdapter()
        mClassQbankListRecyclerView.adapter = chapterAdapter
        qbankListPresenter.getWrokCollect(false) //获取章节错题/收藏列表
    }

    override fun initListener() {
        ViewClickHelper.setOnClickListener(mClassQbankListFinish, this)
        ViewClickHelper.setOnClickListener(mClassQbankListLlSelectAll, this)
        ViewClickHelper.setOnClickListener(mClassQbankListTvCancelExport, this)
        ViewClickHelper.setOnClickListener(mClassQbankListTvConfirmExport, this)
        ViewClickHelper.setOnClickListener(mClassQbankListIvMore, this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.cl_13110f)
            .navigationBarEnable(false)
            .navigationBarWithKitkatEnable(false)
            .init()
    }

    override fun onResume() {
        super.onResume()
        //回到页面时刷新错题收藏列表
        if (isRequest && !isExport) {
            qbankListPresenter.getWrokCollect(false)
        }
    }

    /**
     * Dispatches by view id; the five views registered in initListener arrive here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.class_qbank_list_finish -> {
                finish()
            }
            R.id.class_qbank_list_iv_more -> {
                // The popup is told whether exporting is enabled through
                // AiClassFrameHelper.isShowExportQBank.
                mMorePopupWindow.showPopupWindow(
                    mClassQbankListIvMore,
                    AiClassFrameHelper.getInstance().isShowExportQBank()
                )
            }
            R.id.class_qbank_list_ll_select_all -> {
                val isSelectAll: Boolean
                // Selection state is read from the label text: "全选" means not everything is
                // selected, so the tap selects all, blanks the label and shows the selected icon.
                // Any other text deselects all; the presenter updates the data flags and
                // notifyDataSetChanged redraws the checkboxes.
                if (mClassQbankListTvSelectAll.text == "全选") {
                    isSelectAll = true
                    mClassQbankListTvSelectAll.text = ""
                    mClassQbankListIvSelectAllIcon.setImageResource(R.drawable.ai_class_wrong_select_all)
                } else {
                    isSelectAll = false
                    mClassQbankListTvSelectAll.text = "全选"
                    mClassQbankListIvSelectAllIcon.setImageResource(R.drawable.ai_class_wrong_unselect_all)
                }
                qbankListPresenter.selectAll(isSelectAll)
                chapterAdapter?.notifyDataSetChanged()
            }

            R.id.class_qbank_list_tv_confirm_export -> {
                // isNoCheck is updated through refreshState and reset to true by export(), so
                // export stays blocked until something is checked.
                if (!isNoCheck) {
                    qbankListPresenter.export()
                } else {
                    showToast("请先选中要导出的题目！")
                }
            }

            R.id.class_qbank_list_tv_cancel_export -> {
                cancelExport()
            }
        }
    }

    /**
     * Marks the load as answered and swaps the list for the placeholder with a mold-specific
     * message. The export bar and more icon are hidden in both molds.
     */
    override fun getDataEmpty(isWrokCollect: Boolean) {
        isRequest = true
        val textmsg: String = if (qbankListPresenter.mMold == "CT") {
            "暂无错题"
        } else {
            "暂无收藏"
        }
        mClassQbankListErrorInfo.text = textmsg
        mClassQbankListErrorImg.setImageResource(R.drawable.class_qbank_list_error)
        mClassQbankListError.visibility = View.VISIBLE
        mClassQbankListRecyclerView.visibility = View.GONE
        mClassQbankListShade.visibility = View.GONE
        mClassQbankListClBottomBtn.visibility = View.GONE

        //本章/全部错题收藏如果为空隐藏pop的导出功能
        mClassQbankListIvMore.visibility = View.GONE
    }

    /**
     * Uses the same layout switch as getDataEmpty but with the network-failure text, and also sets
     * isRequest, so a later onResume retries the load.
     */
    override fun getDataError(isWrokCollect: Boolean) {
        isRequest = true
        mClassQbankListErrorInfo.text = "网络连接失败"
        mClassQbankListErrorImg.setImageResource(R.drawable.class_qbank_list_empty)
        mClassQbankListError.visibility = View.VISIBLE
        mClassQbankListRecyclerView.visibility = View.GONE
        mClassQbankListShade.visibility = View.GONE
        mClassQbankListClBottomBtn.visibility = View.GONE

        mClassQbankListIvMore.visibility = View.GONE
    }

    /**
     * isWrokCollect true means the list came from export(): the shade and bottom bar are shown and
     * the more icon stays hidden. False hides both, showing the more icon only for "CT". All
     * listeners are reattached on each success and capture this call's list.
     */
    override fun getSuccess(list: List<ClassChapterBeam>, isWrokCollect: Boolean) {
        chapterList = list
        mClassQbankListError.visibility = View.GONE
        mClassQbankListRecyclerView.visibility = View.VISIBLE
        if (isWrokCollect) {
            mClassQbankListShade.visibility = View.VISIBLE
            mClassQbankListClBottomBtn.visibility = View.VISIBLE
        } else {
            mClassQbankListShade.visibility = View.GONE
            mClassQbankListClBottomBtn.visibility = View.GONE
            if (qbankListPresenter.mMold == "CT") {
                mClassQbankListIvMore.visibility = View.VISIBLE
            }
        }
        isRequest = true

        //章节列表点击
        chapterAdapter?.setOnItemClickListener { adapter, _, position ->
            chapterAdapter?.currentIndex = if (chapterAdapter?.currentIndex == position) -1 else position
            chapterAdapter?.currentChapterId =
                if (chapterAdapter?.currentChapterId != list[position].chapterId) list[position].chapterId else -1
            adapter.notifyDataSetChanged()
        }
        //章节选中状态点击
        chapterAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.class_qbank_list_exported_select_iv) {
                // A chapter checkbox cascades: every course in the chapter takes the chapter's new
                // value, then the presenter refreshes the selection state.
                val item = adapter!!.data[position] as ClassChapterBeam
                item.isCheck = !item.isCheck
                for (i in item.courseList) {
                    i.isCheck = item.isCheck
                }
                qbankListPresenter.refreshState()
                adapter.notifyDataSetChanged()
            }
        }
        //课程点击
        chapterAdapter?.setOnRvClickListener(object :
            ClassChapterAdapter.OnRvClickListener {
            override fun onRvClick(
                adapter: BaseQuickAdapter<ClassChapterBeam.CourseListBean, *>?,
                view: View?,
                position: Int
            ) {
                // In export mode course taps do nothing. Otherwise a course with non-zero aiStatus
                // first requests extra info with code 1 (clearWrong uses 2), and a course with
                // aiStatus 0 opens its questions at once with no map.
                val course = adapter!!.data[position]
                if (!isExport) {
                    //aiStatus不为0时先请求课程额外信息
                    if (course.aiStatus!=0){
                        qbankListPresenter.getCourseExtraInfo(course, 1)
                    }else{
                        toQbank(false, course, null)
                    }

                }
            }
        })
        //课程导出的选中状态
        chapterAdapter?.setOnCourseExportClickListener(object :
            ClassChapterAdapter.OnCourseExportClickListener {
            override fun onCourseExportClick(
                adapter: BaseQuickAdapter<ClassChapterBeam.CourseListBean, *>?,
                view: View?,
                position: Int
            ) {
                // Toggles only this course; the parent chapter's own isCheck is left as it was.
                val courseListBean = adapter!!.data[position] as ClassChapterBeam.CourseListBean
                courseListBean.isCheck = !courseListBean.isCheck
                qbankListPresenter.refreshState()
                chapterAdapter?.notifyDataSetChanged()
            }
        })

        // The export flag is set before the new data so the rows bind in the matching mode.
        chapterAdapter?.setExport(isExport)
        chapterAdapter?.setNewData(list)
    }


    /**
     * Leaves export mode after a finished export: it clears the expanded chapter, shows the more
     * icon, reloads the normal list and hides the shade and bottom bar.
     */
    override fun exportFinish() {
        chapterAdapter?.currentIndex = -1
        chapterAdapter?.currentChapterId = -1
        isExport = false
        mClassQbankListIvMore.visibility = View.VISIBLE
        qbankListPresenter.getWrokCollect(false)

        mClassQbankListShade.visibility = View.GONE
        mClassQbankListClBottomBtn.visibility = View.GONE

        //复原全选
        mClassQbankListTvSelectAll.text = "全选"
        mClassQbankListIvSelectAllIcon.setImageResource(R.drawable.ai_class_wrong_select_all)
    }

    /**
     * The confirm text turns grey when nothing is checked and dark otherwise. isSelectAll uses the
     * same label convention as onClick: blank text with the selected icon, or "全选" with the
     * unselected icon.
     */
    override fun refreshState(isNoCheck: Boolean, isSelectAll: Boolean) {
        this.isNoCheck = isNoCheck
        mClassQbankListTvConfirmExport.setTextColor(resources.getColor(if (isNoCheck) R.color.cl_a1a1a1 else R.color.cl_303133))
        if (isSelectAll) {
            mClassQbankListTvSelectAll.text = ""
            mClassQbankListIvSelectAllIcon.setImageResource(R.drawable.ai_class_wrong_select_all)
        } else {
            mClassQbankListTvSelectAll.text = "全选"
            mClassQbankListIvSelectAllIcon.setImageResource(R.drawable.ai_class_wrong_unselect_all)
        }
    }

    /**
     * The source follows the mold: wrong for "CT", collect otherwise. isTrain true passes the
     * fixed paper id "0" or "00" with 18 and the caller's map; false passes the course's
     * testPaperId with 1 and no map.
     */
    override fun toQbank(isTrain: Boolean, course: ClassChapterBeam.CourseListBean, map: HashMap<String, Any>?) {
        if (qbankListPresenter.mMold == "CT") {
            if (isTrain) QbankHelper.goListAnswer(
                this,
                QbankTag.QBankPaperSource.QBANK_SOURCE_WRONG,
                QbankTag.QBankPaperState.QBANK_STATE_NEW,
                "0",
                18,
                map
            )
            else QbankHelper.goListAnswer(
                this,
                QbankTag.QBankPaperSource.QBANK_SOURCE_WRONG,
                QbankTag.QBankPaperState.QBANK_STATE_NEW,
                course.testPaperId,
                1,
                null
            )
        } else {
            if (isTrain) QbankHelper.goListAnswer(
                this,
                QbankTag.QBankPaperSource.QBANK_SOURCE_COLLECT,
                QbankTag.QBankPaperState.QBANK_STATE_NEW,
                "00",
                18,
                map
            )
            else QbankHelper.goListAnswer(
                this,
                QbankTag.QBankPaperSource.QBANK_SOURCE_COLLECT,
                QbankTag.QBankPaperState.QBANK_STATE_NEW,
                course.testPaperId,
                1,
                null
            )
        }
    }

    /**
     * Does nothing when no list has loaded yet or the list is empty.
     */
    override fun clearWrong(map: HashMap<String, Any>?) {
        chapterList?.let { item ->
            if (item.isNotEmpty()) {
                val sb = StringBuilder()
                var courseBean: ClassChapterBeam.CourseListBean? = null
                // Walks every course of every chapter. Papers with aiStatus 0 are collected into a
                // comma list; when map is null, a course with non-zero aiStatus is remembered, and
                // the last one found wins.
                for (chapter in chapterList!!) {
                    for (j in chapter.courseList) {
                        if (j.aiStatus!=0){
                            if (map == null) {
                                courseBean=j
                            }
                        }else{
                            sb.append(j.testPaperId, ",")
                        }
                    }
                }

                //存在aiStatus不为0的课程时，先请求课程额外信息
                courseBean?.let {
                    // Returning leaves deletion undone in this call. Since courseBean is only set
                    // when map is null, a call with a non-null map always reaches the delete
                    // below.
                    qbankListPresenter.getCourseExtraInfo(it, 2)
                    return
                }

                //删除aiStatus为0的课程错题
                val mSByNo = if (sb.isEmpty()) "" else sb.substring(0, sb.lastIndexOf(",")).toString()
                QbankTransferHelper.getInstance().deleteWrong(mSByNo, map,
                    object : QbankServeListener<String> {
                        override fun onError() {
                            showToast("删除失败")
                        }

                        // Reloads the normal list, so the result shows the remaining chapters or
                        // the empty placeholder.
                        override fun onSuccess(data: String) {
                            qbankListPresenter.getWrokCollect(false)
                        }
                    })

            }
        }
    }

    /**
     * Asks for confirmation first. The confirmed call passes a null map, so a course with non-zero
     * aiStatus triggers the extra-info request before anything is deleted.
     */
    fun clearWrongBefore() {
        val dialog = TwoBtContentDialog.newInstance(true, false, Gravity.CENTER)
        dialog.setContent("您是否要清空全部错题？").setCancelText("取消").setConfirmText("确定").setConfirmTextColor(R.color.cl_E1BB69).setOnConfirmClickListener {
            dialog.dismiss()
            clearWrong(null)
        }.show(supportFragmentManager, "")
    }

    /**
     * Enters export mode: it clears the expanded chapter, marks nothing as checked, hides the more
     * icon and reloads with true so getSuccess shows the bottom bar. The "全选" label, unselected
     * icon and grey confirm text match isNoCheck being true.
     */
    fun export() {
        chapterAdapter?.currentIndex = -1
        chapterAdapter?.currentChapterId = -1
        isExport = true
        isNoCheck = true
        mClassQbankListIvMore.visibility = View.GONE
        qbankListPresenter.getWrokCollect(true)

        //复原全选
        mClassQbankListTvSelectAll.text = "全选"
        mClassQbankListIvSelectAllIcon.setImageResource(R.drawable.ai_class_wrong_unselect_all)
        mClassQbankListTvConfirmExport.setTextColor(resources.getColor(R.color.cl_a1a1a1))
    }

    /**
     * Leaves export mode without resetting the select-all label or isNoCheck; export() resets both
     * on the next entry. The reload with false hides the bar in getSuccess.
     */
    fun cancelExport() {
        chapterAdapter?.currentIndex = -1
        chapterAdapter?.currentChapterId = -1
        isExport = false
        mClassQbankListIvMore.visibility = View.VISIBLE
        qbankListPresenter.getWrokCollect(false)
    }

    /**
     * Lets the presenter close the screen through the contract.
     */
    override fun thisFinish() {
        finish()
    }

    /**
     * Every toast on this screen uses the long duration.
     */
    fun showToast(string: String) {
        ToastHelper.showToast(string, Toast.LENGTH_LONG)
    }
}
