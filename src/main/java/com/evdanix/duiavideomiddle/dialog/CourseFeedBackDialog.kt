/*
 * Shows a bottom-anchored dialog that collects feedback about one course and sends it to the
 * server. getInstance configures a new dialog, showDialog displays it and records the course id,
 * and onActivityCreated binds the views, applies the selected tab and wires the tab and submit
 * clicks. The type field is shared between the two tabs and the request: choiceType sets it, and
 * requestSubmit sends it. requestSubmit checks that both fields are filled in and that the contact
 * is a phone number or email, then calls collectFeedBack on the IO scheduler and handles the reply
 * on the main thread.
 */
package com.evdanix.duiavideomiddle.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.danmu.DKeyGlobalLayoutListener
import com.evdanix.duiavideomiddle.net.apiService
import com.evdanix.duiavideomiddle.utils.FileSizeFormat
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.tool_core.helper.ToastHelper

import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 课程反馈弹窗
 */
class CourseFeedBackDialog : BaseDialogHelper() {
    /**
     * Selected tab sent as the feedback type; 1 picks the first tab and any other value picks the
     * second. Setting it before onActivityCreated decides which tab starts selected.
     */
    var type = 1
    /**
     * Course the feedback is about; it stays 0 until showDialog assigns it.
     */
    var courseId: Int = 0

    /**
     * Stores the type and restyles both tabs: the chosen one gets the darker color and a visible
     * underline, the other the lighter color and no underline. Before onActivityCreated the view
     * fields are null, so the safe calls skip styling and only the field changes.
     */
    fun choiceType(type: Int) {
        this.type = type
        if (1 == type) {
            tv_jianyi?.setTextColor(resources.getColor(R.color.video_273041))
            v_jianyi_line?.visibility = View.VISIBLE
            tv_fankui?.setTextColor(resources.getColor(R.color.video_5e687a))
            v_fankui_line?.visibility = View.GONE
        } else {
            tv_jianyi?.setTextColor(resources.getColor(R.color.video_5e687a))
            v_jianyi_line?.visibility = View.GONE
            tv_fankui?.setTextColor(resources.getColor(R.color.video_273041))
            v_fankui_line?.visibility = View.VISIBLE
        }
    }

    override fun createView(context: Context?, inflater: LayoutInflater?, parent: ViewGroup?): View? {
        return inflater?.inflate(R.layout.dialog_course_feedback, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tv_jianyi = this.view?.findViewById(R.id.tv_jianyi)
        v_jianyi_line = this.view?.findViewById(R.id.v_jianyi_line)
        tv_fankui = this.view?.findViewById(R.id.tv_fankui)
        v_fankui_line = this.view?.findViewById(R.id.v_fankui_line)
        tv_submit = this.view?.findViewById(R.id.tv_submit)
        et_phone = this.view?.findViewById(R.id.et_phone)
        et_content = this.view?.findViewById(R.id.et_content)
        // Re-applies the stored type now that the tab views exist.
        choiceType(this.type)
        this.view?.findViewById<RelativeLayout>(R.id.rl_kcjy)?.setOnClickListener {
            choiceType(1)
        }
        this.view?.findViewById<RelativeLayout>(R.id.rl_gnfk)?.setOnClickListener {
            choiceType(2)
        }

        tv_submit?.setOnClickListener {
            val phone = et_phone?.text.toString()
            val content = et_content?.text.toString()
            requestSubmit(it, phone, content)
        }
    }

    /**
     * type 1=课程建议，2=功能反馈
     */
    @SuppressLint("CheckResult")
    private fun requestSubmit(view: View, contract: String, content: String) {
        // Both fields must be non-empty before the format check. For example, "abc" passes this
        // check but fails both the mobile and the email regex, so only the format toast is shown.
        if (!TextUtils.isEmpty(contract) && !TextUtils.isEmpty(content)) {
            DKeyGlobalLayoutListener.closeSoftKeyBoard(view)
            //第二步：验证邮箱或者手机号
            if (RegexUtils.isMobileExact(contract) || RegexUtils.isEmail(contract)) {
                // The request runs on the IO scheduler and its reply is observed on the main
                // thread, so the toasts and dismiss run on the UI thread.
                apiService
                    .collectFeedBack(
                        AppInfo2.getAppType(),
                        SkuHelper2.getSkuId(context).toInt(),
                        courseId, UserSession.getUserId().toInt(), 1, type, content, 1,
                        AppInfo2.getAppVersion(), FileSizeFormat.getDeviceName(), FileSizeFormat.getSystemVersion().toString(), contract
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ baseModle ->
                        when {
                            // State 0 and state -2 get different toasts, and any other state gets
                            // no toast.
                            baseModle.state == 0 -> {
                                ToastUtils.showShort("提交成功")
                            }
                            -2 == baseModle.state -> {
                                ToastUtils.showShort("您的反馈已经收到啦，我们会尽快处理~")
                            }
                        }
                        // Runs for every reply that arrives, whatever its state, so the dialog
                        // closes even when no toast was shown.
                        dismiss()
                    }) {
                        // On a failed request the dialog stays open, so the user can submit again.
                        Log.d("robin", "it.message = ${it.message}")
                        ToastUtils.showShort("提交失败,请检查您的网络!")
                    }
            } else {
                ToastUtils.showShort("请输入正确的邮箱或手机号")
            }
        } else {
            ToastHelper.show("您需要填写联系方式和反馈内容后才可以提交")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * courseId is read only when submit is tapped, so assigning it after show still reaches the
     * request.
     */
    fun showDialog(fragmentManager: FragmentManager, courseId: Int) {
        this.show(fragmentManager, "coursefeedbackdialog")
        this.courseId = courseId
    }

    /**
     * View references are null until onActivityCreated fills them in.
     */
    var tv_jianyi: TextView? = null
    var tv_fankui: TextView? = null
    var v_jianyi_line: View? = null
    var v_fankui_line: View? = null
    var tv_submit: TextView? = null
    var et_phone: EditText? = null
    var et_content: EditText? = null

    companion object {

        /**
         * Returns a new dialog on each call that can be cancelled by back or by an outside touch,
         * sits at the bottom with width 1f, and uses a custom animation style.
         */
        fun getInstance(): CourseFeedBackDialog {
            val courseFeedbackDialog = CourseFeedBackDialog()
            courseFeedbackDialog.setCanceledBack(true)
            courseFeedbackDialog.setCanceledOnTouchOutside(true)
            courseFeedbackDialog.setGravity(Gravity.BOTTOM)
            courseFeedbackDialog.setWidth(1f)
            courseFeedbackDialog.setAnimations(R.style.al_work_report_progressDialogAnim)
            return courseFeedbackDialog
        }

    }
}
