/*
 * Displays text passed in the intent under a service-guarantee title and starts a service request
 * through SobotHelper for the class passed in the intent when the button is tapped. The class data
 * is read in initDataBeforeView and the text in initView, and the button click is routed back to
 * onClick. While the request runs, the activity acts as its ShareLoadingView, showing and hiding
 * one progress dialog that it creates on first use.
 */
package com.evdanix.ai_class.ui_new.course_home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.hepler.SobotHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.view.ProgressDialog
import com.evdanix.tool_core.view.TitleView
import network.NetworkUtils2
import io.reactivex.disposables.Disposable
import share.ShareLoadingView

class ServiceStatusActivity : DActivity(), ShareLoadingView {
    var progressDialog: ProgressDialog? = null
    var titleView: TitleView? = null
    var classListBean: ClassListBean? = null
    var tv_content: TextView? = null

    override fun findView(view: View?, bundle: Bundle?) {
        titleView = FBIA(R.id.title_view) as TitleView?
        tv_content = FBIA(R.id.tv_content) as TextView?
    }

    override fun initDataAfterView() {
    }

    override fun initDataBeforeView() {
        // This stays null if the intent has no "classListBean" extra; onClick then shows the
        // not-opened toast, since hasService cannot equal 1.
        classListBean = intent.getParcelableExtra("classListBean")
    }

    override fun initListener() {
        ViewClickHelper.bindClick(FBIA(R.id.tv_bt), this)
    }

    override fun initView(view: View?, bundle: Bundle?) {
        titleView?.setLeftImage(R.drawable.tc_v3_0_title_back_img_black,10, 17) {
            finish()
        }?.setTitle("服务保障", 18, R.color.cl_333333)
        val content = intent.getStringExtra("content")
        tv_content?.text = if (CommonUtils2.isNotEmpty(content)) {
            content
        }else{
            ""
        }
    }

    override fun onClick(it: View?) {
        when (it?.id) {
            R.id.tv_bt -> {
                // The network check comes first, so without connectivity the error toast shows
                // regardless of the class data.
                if (!NetworkUtils2.isNetworkAvailable(this)) {
                    ToastHelper.show(getString(R.string.ai_str_duia_d_net_error_tip))
                } else {
                    if (classListBean?.hasService == 1) {
                        // skuId is passed as the class id after conversion to Long, and the
                        // schedule id is passed as a string.
                        val class_id: Long = classListBean!!.skuId.toLong()
                        SobotHelper.serviceByNet(this, 15855875, class_id, this, classListBean!!.classScheduleId.toString())
                    }else{
                        ToastHelper.show("暂未开通教务服务")
                    }
                }
            }
        }
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.ai_activity_service_status
    }



    override fun onShareSubscribe(disposable: Disposable?) {
    }

    override fun showShareLoading() {
        // The dialog is built once and reused, so later calls only show it again.
        if (null == progressDialog) {
            progressDialog = ProgressDialog()
            progressDialog?.setBackCancelable(true)
            progressDialog?.setTitleText("加载中...")
        }
        progressDialog?.show(this@ServiceStatusActivity.supportFragmentManager, null)
    }

    override fun hideShareLoading() {
        progressDialog?.dismiss()
    }
}
