/*
 * Lists a class's teacher dialogues and routes row taps. Before the views are built, the activity
 * reads its three extras and creates a TDLPresenter with callbacks for waiting, replacing the
 * list, redrawing and showing the red envelope dialog. Once the views exist, initDataAfterView
 * asks it for the list. dialogueBeans is refilled only in place, re-marked with mock and PDF state
 * on each resume, and redrawn with notifyDataSetChanged. The presenter is released in onDestroy.
 */
package com.evdanix.ai_class.ui_new.teacher_dialogue

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui.aiclass.other.DownloadCallback
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener
import com.evdanix.module_frame.ai_class.TeacherDialogueBean
import com.evdanix.textdown.download.courseware.TextDownTaskInfo
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.dialog.CourseLivingRedDialog
import com.evdanix.tool_core.helper.IntentFactory
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.view.ProgressDialog
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import popup.AppManager
import x3.CoursewareDownloadHelper

/**
 * 名师对话列表页面: the teacher dialogues of a class (course home's "more" on its teacher dialogue
 * row, with the extras classId, skuId and className). A row subscribes to a dialogue that has not
 * started, plays the live or recorded one, opens or caches its courseware PDF, and shows the red
 * envelope rules.
 */
class TeacherDialogueListActivity : DActivity(), OnItemClickListener {
    var tdl_title: TitleView? = null
    var state_layout: ProgressFrameLayout? = null
    var rlv_tdl_list: RecyclerView? = null
    var progressDialog: ProgressDialog? = null
    var adapter: TDLAdapter? = null
    var presenter: TDLPresenter? = null
    /**
     * Handed to the adapter at creation and changed only in place (clear, addAll), always followed
     * by notifyDataSetChanged.
     */
    var dialogueBeans = ArrayList<TeacherDialogueBean>()
    var classId = 0
    var skuId = 0
    var className = ""

    override fun getCreateViewLayoutId(): Int {
        return R.layout.ai_activity_teacher_dialogue_list
    }

    override fun findView(view: View?, bundle: Bundle?) {
        tdl_title = FBIA(R.id.tdl_title) as TitleView?
        state_layout = FBIA(R.id.state_layout) as ProgressFrameLayout?
        rlv_tdl_list = FBIA(R.id.rlv_tdl_list) as RecyclerView?
    }

    override fun initDataBeforeView() {
        classId = intent.getIntExtra("classId", 0)
        skuId = intent.getIntExtra("skuId", 0)
        className = intent.getStringExtra("className") ?: ""
        // Created here, before initDataAfterView asks it for the list. It reports back only
        // through these five callbacks.
        presenter = TDLPresenter({ showWait() }, { hideWait() }, ::resetTDL, ::refreshDate, ::showLivingRedDialog)
    }

    override fun initView(view: View?, bundle: Bundle?) {
        tdl_title?.setBgColor(R.color.white)
            ?.setMiddleText("名师对话", R.color.cl_333333)
            ?.setLeftImageView(R.drawable.ai_v3_0_title_back_img_black) { finish() }
        adapter = TDLAdapter(this, skuId, dialogueBeans, this)
        rlv_tdl_list?.layoutManager = LinearLayoutManager(this)
        rlv_tdl_list?.adapter = adapter
    }

    override fun initListener() {
    }

    override fun initDataAfterView() {
        state_layout?.showLoading()
        presenter?.getTeacherDialogueList(classId, skuId, className)
    }

    override fun onResume() {
        super.onResume()
        // A courseware cached or removed elsewhere shows its new state on return.
        if (CommonUtils2.isNotEmpty(dialogueBeans)) {
            presenter?.handleMockData(dialogueBeans)
            presenter?.handlePdf(className, skuId, classId, dialogueBeans, true)
        }
    }

    /**
     * A null or empty result shows the empty state. Otherwise the presenter marks the items with
     * handleMockData before they are copied in.
     */
    fun resetTDL(list: ArrayList<TeacherDialogueBean>?) {
        dialogueBeans.clear()
        if (CommonUtils2.isNotEmpty(list)) {
            presenter?.handleMockData(list!!)
            dialogueBeans.addAll(list!!)
            state_layout?.showContent()
        } else {
            state_layout?.showEmpty(R.drawable.ai_v510_ic_def_empty, "", "", null)
        }
        adapter?.notifyDataSetChanged()
    }

    fun refreshDate() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * A null or empty titles list is treated as a failed fetch and shows the network error toast.
     * AppManager is told both when the dialog shows and when it is dismissed.
     */
    fun showLivingRedDialog(titles: ArrayList<String>?) {
        if (CommonUtils2.isNotEmpty(titles)) {
            val dialog = CourseLivingRedDialog.newInstance(true, false, Gravity.CENTER).setTitles(titles)
            dialog.setDismissListener(DialogInterface.OnDismissListener { AppManager.getInstance().onDialogDismiss() })
            dialog.show(supportFragmentManager, "")
            AppManager.getInstance().onDialogShow()
        } else {
            ToastHelper.showToast(getString(R.string.net_error_tip))
        }
    }

    override fun OnItemClick(position: Int, o: Any?, tag: Int) {
        // Only a null item ends the tap here.
        val bean = o as TeacherDialogueBean? ?: return
        // 82 goes to openCourseware, 83 to changeSubNum and 86 to getExamQuery; any other tag does
        // nothing.
        when (tag) {
            82 -> openCourseware(bean)
            83 -> presenter?.changeSubNum(bean)
            86 -> presenter?.getExamQuery()
        }
    }

    /** A cached courseware opens in the PDF reader; one still loading waits; else it is cached. */
    private fun openCourseware(bean: TeacherDialogueBean) {
        val textDownBean = presenter?.findPdf(classId, bean.id)
        // No record yet means a download starts. After it succeeds, handlePdf rescans so the row
        // shows its new state.
        if (textDownBean == null) {
            CoursewareDownloadHelper.download(this, classId, bean.id, -1, className, bean.name, bean.pptUrl, object : DownloadCallback {
                override fun onSuccess(textDownTaskInfo: TextDownTaskInfo?) {
                    presenter?.handlePdf(className, skuId, classId, dialogueBeans, true)
                }
            })
        } else if (textDownBean.downState == 1) {
            val intent = IntentFactory.createIntent(61569, null)
            intent.putExtra("fileName", textDownBean.fileName)
            intent.putExtra("filePath", textDownBean.filepath)
            startActivity(intent)
        } else {
            ToastHelper.showMessage("下载中")
        }
    }

    fun showWait() {
        // One dialog is created lazily and reused for every wait.
        if (progressDialog == null) {
            progressDialog = ProgressDialog()
        }
        progressDialog?.show(supportFragmentManager, null)
    }

    fun hideWait() {
        progressDialog?.dismiss()
    }

    override fun onClick(v: View?) {
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy.
        presenter?.destory()
        super.onDestroy()
    }
}
