/*
 * Offers a stay-or-quit choice: tv_goon only closes the dialog, while tv_quit runs listener and
 * then closes it. Callers obtain an instance from getInstance and hand the quit callback to
 * showDialog. There it is stored, and the click handler set up in onActivityCreated reads it when
 * tapped.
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

class VideoQuitDialog : BaseDialogHelper() {
    var listener: (() -> Unit)? = null
    var leftListener: (() -> Unit)? = null
    var courseId: Int = 0

    override fun createView(context: Context?, inflater: LayoutInflater?, viewGroup: ViewGroup?): View? {
        return inflater?.inflate(R.layout.video_dialog_quit, viewGroup, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.findViewById<TextView>(R.id.tv_goon)?.setOnClickListener {
            dismiss()
        }
        view?.findViewById<TextView>(R.id.tv_quit)?.setOnClickListener {
            listener?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showDialog(fragmentManager: FragmentManager, lis: (() -> Unit)? = null, leftListener:(() -> Unit)? = null) {
        this.show(fragmentManager, "VideoFinishQbankDialog")
        // Only a non-null callback replaces listener, so a value set earlier on the field survives
        // a call that passes null. leftListener, by contrast, is overwritten even with null.
        if (lis != null) {
            listener = lis
        }
        this.leftListener = leftListener
        this.courseId = courseId
    }

    companion object {
        fun getInstance(): VideoQuitDialog {
            return VideoQuitDialog().apply {
                setCanceledBack(true)
                setCanceledOnTouchOutside(true)
            }
        }
    }
}
