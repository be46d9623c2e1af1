/*
 * Shows a guide dialog whose button opens the wrong-topic set activity with currentPage 1, but
 * only for a logged-in user. onCreateView sets up the window and inflates the layout, and
 * onActivityCreated then binds views and listeners. When the user is not logged in, the tap leaves
 * a pending intent in jumpIntent and starts login. onResume, which runs again on return, completes
 * that jump once the user is logged in.
 */
package com.evdanix.qbank.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdanix.qbank.R
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity
import com.evdanix.qbank.utils.QbankShareUtils
import session.UserSession

class QbankErrorExportGuideDialog : DialogFragment() {
    /**
     * Non-null only while a jump is waiting for login; it is cleared right after the activity
     * starts.
     */
    var jumpIntent : Intent? = null
    lateinit var mView: View
    lateinit var tv_to_error_list: TextView
    lateinit var v_close: View
    /**
     * 初始化界面控件
     */
    private fun initView() {
        tv_to_error_list = mView.findViewById(R.id.tv_to_error_list)
        v_close = mView.findViewById(R.id.v_close)
        tv_to_error_list.setOnClickListener {
            // Rebuilt on every tap, so repeated taps just overwrite the pending intent.
            jumpIntent = Intent(getContext(), QbankWrongTopicSetActivity::class.java).putExtra("currentPage",1)
            if (UserSession.isLogin()) {
                getContext()?.startActivity(jumpIntent)
                jumpIntent = null
                dismiss()
            } else {
                // The dialog stays open and jumpIntent is kept so onResume can finish the jump.
                QbankShareUtils.goToLogin("r_tiku")
            }
        }
        v_close.setOnClickListener {
            dismiss()
        }
    }
    /**
     * initView runs here because mView is assigned in onCreateView, which runs before this
     * callback.
     */
    override fun onActivityCreated( savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Relies on the dialog already existing at this point; the !! throws otherwise.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog!!.setCanceledOnTouchOutside(true)
        mView = inflater.inflate(R.layout.nqbank_error_export_guide_diglog, container)
        return mView
    }

    override fun onResume() {
        super.onResume()
        // 登录返回后继续跳转到错题页
        if (jumpIntent != null && UserSession.isLogin()) {
            // On the first resume jumpIntent is still null, so nothing happens until a tap has
            // stored an intent.
            getContext()?.startActivity(jumpIntent)
            jumpIntent = null
            dismiss()
        }
    }

}
