/*
 * Dialog shown after a video ends that offers to go to the question bank. The left button only
 * dismisses it. The right button runs the callback stored by showDialog and then dismisses. The
 * callbacks are kept in fields, so they must be set before a click happens.
 */
package com.evdanix.duiavideomodule.fragments.dialogfragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.evdanix.duiavideomodule.R
import com.evdanix.tool_core.helper.BaseDialogHelper

class VideoFinishQbankDialog : BaseDialogHelper() {
    var courseId: Int = 0
    var leftListener: (() -> Unit)? = null
    var rightListener: (() -> Unit)? = null

    companion object {
        /**
         * Builds the dialog with back and outside-touch cancelling on, and no gravity or width
         * set.
         */
        fun getInstance(): VideoFinishQbankDialog {
            val dialog = VideoFinishQbankDialog()
            dialog.setCanceledBack(true)
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }
    }

    override fun createView(
            context: Context?,
            inflater: LayoutInflater?,
            viewGroup: ViewGroup?
    ): View? {
        return inflater?.inflate(R.layout.video_dialog_finsh_qbank, viewGroup, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // leftListener is not invoked on this path.
        view?.findViewById<TextView>(R.id.tv_no_test)?.setOnClickListener {
            dismiss()
        }
        view?.findViewById<TextView>(R.id.tv_test)?.setOnClickListener {
            // The callback runs before dismiss, and a null callback just closes the dialog.
            rightListener?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both callbacks default to null. They are stored right after show is called, and because
     * clicks can only happen once the dialog is on screen, the right callback is still in place
     * when it is tapped.
     */
    fun showDialog(fragmentManager: FragmentManager, leftLis: (() -> Unit)? = null, rightLis: (() -> Unit)? = null) {
        show(fragmentManager, "VideoFinishQbankDialog")
        leftListener = leftLis
        rightListener = rightLis
        this.courseId = courseId
    }
}
