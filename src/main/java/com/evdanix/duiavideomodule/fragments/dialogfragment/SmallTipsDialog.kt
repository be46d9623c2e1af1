/*
 * Centered tip dialog built on BaseDialogHelper. It inflates a fixed layout, and its single button
 * only closes it. It can be dismissed with back or by touching outside.
 */
package com.evdanix.duiavideomodule.fragments.dialogfragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.evdanix.duiavideomodule.R
import com.evdanix.tool_core.helper.BaseDialogHelper

class SmallTipsDialog : BaseDialogHelper() {
    var courseId: Int = 0
    companion object {
        /**
         * Use this factory rather than the constructor, since it sets up back and outside-touch
         * cancelling, centering and the 0.75f width.
         */
        fun getInstance(): SmallTipsDialog {
            val dialog = SmallTipsDialog()
            dialog.setCanceledBack(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setGravity(Gravity.CENTER)
            dialog.setWidth(0.75f)
            return dialog
        }
    }

    override fun createView(
        context: Context?,
        inflater: LayoutInflater?,
        viewGroup: ViewGroup?
    ): View? {
        return inflater?.inflate(R.layout.video_dialog_s_tips, viewGroup, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The button is looked up only after the view exists, and a missing button is skipped
        // through the null-safe calls.
        view?.findViewById<TextView>(R.id.tv_btn)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // It is shown under the tag "coursefeedbackdialog".
        show(fragmentManager, "coursefeedbackdialog")
        this.courseId = courseId
    }
}
