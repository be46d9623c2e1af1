/*
 * Dialog that lets the user pick voice or text-message delivery for a verification code.
 * getInstance builds it centred, closable with Back but not by tapping outside. The caller
 * attaches a listener with loginDialogOnClick, which returns the dialog for chaining. Each tap on
 * either option reports to that listener and then dismisses the dialog.
 */
package duia.duiaapp.login.core.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import duia.duiaapp.login.R

/**
 * 发送验证码
 */
class LoginNSendCodeDialog : BaseDialogHelper() ,BaseClickListener {

    override fun createView(context: Context, inflater: LayoutInflater, root: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_login_new_sendcode, root, false)
    }

    /**
     * Must be set before the user taps an option, because onClick dereferences it with !!.
     */
    var click: loginDialogClick? = null

    fun loginDialogOnClick(click: loginDialogClick): LoginNSendCodeDialog {
        this.click = click
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view exists here because createView has already inflated the layout.
        var cl_send_layout =   view!!.findViewById<View>(R.id.cl_send_layout)
        cl_send_layout.background = CommonUtils2.createBackground(8,
                0,R.color.cl_ffffff, R.color.cl_ffffff)
        var tv_voicesend = view!!.findViewById<TextView>(R.id.tv_voicesend)
        var tv_msgsend = view!!.findViewById<TextView>(R.id.tv_msgsend)
        ViewClickHelper.setOnClickListener(tv_msgsend, this)
        ViewClickHelper.setOnClickListener(tv_voicesend, this)
    }

    companion object {
        fun getInstance(): LoginNSendCodeDialog {
            val dialog = LoginNSendCodeDialog()
            dialog.canceledBack=true
            dialog.canceledOnTouchOutside=false
            dialog.gravity = Gravity.CENTER
            return dialog
        }
    }

    interface loginDialogClick {
        fun voiceSend()
        fun msgSend()
    }

    /**
     * Taps on other views are ignored and leave the dialog open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_msgsend -> {
                click!!.msgSend()
                dismiss()
            }
            R.id.tv_voicesend -> {
                click!!.voiceSend()
                dismiss()
            }
            else -> {

            }
        }
    }
}
