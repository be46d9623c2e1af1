/*
 * Shows a two-button dialog in which the left button (tv_see_next) runs leftListener and the right
 * button (tv_do_test) runs rightListener, and each button then dismisses the dialog. A caller gets
 * a configured instance from getInstance and passes both callbacks to showDialog. The click
 * handlers are wired in onActivityCreated and read the listener fields only at the moment a button
 * is tapped.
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

class VideoLecureChangeDialog : BaseDialogHelper() {
    var leftListener: (() -> Unit)? = null
    var rightListener: (() -> Unit)? = null
    var courseId: Int = 0

    override fun createView(context: Context?, inflater: LayoutInflater?, viewGroup: ViewGroup?): View? {
        return inflater?.inflate(R.layout.video_dialog_lecure_change, viewGroup, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.findViewById<TextView>(R.id.tv_see_next)?.setOnClickListener {
            leftListener?.invoke()
            dismiss()
        }
        view?.findViewById<TextView>(R.id.tv_do_test)?.setOnClickListener {
            rightListener?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listeners are assigned after show() is called, and they still take effect because the
     * handlers read the fields when tapped. Passing null for one side clears it, so that button
     * then only dismisses.
     */
    fun showDialog(fragmentManager: FragmentManager, leftLis: (() -> Unit)? = null, rightLis:(() -> Unit)? = null) {
        this.show(fragmentManager, "VideoFinishQbankDialog")
        leftListener = leftLis
        rightListener = rightLis
        this.courseId = courseId
    }

    companion object {
        fun getInstance(): VideoLecureChangeDialog {
            return VideoLecureChangeDialog().apply {
                setCanceledBack(true)
                setCanceledOnTouchOutside(true)
            }
        }
    }
}
