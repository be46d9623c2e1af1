/*
 * Offers a continue-or-pause choice: tv_continue runs listener and then dismisses, while tv_pause
 * only dismisses. A caller takes a dialog from instance, which builds a new centred one with width
 * 0.75f on each read, and passes the continue callback to showDialog.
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

class VideoWifiRemindDialog : BaseDialogHelper() {
    var listener: (() -> Unit)? = null

    override fun createView(context: Context?, inflater: LayoutInflater?, viewGroup: ViewGroup?): View? {
        return inflater?.inflate(R.layout.video_dialog_wifi_remind, viewGroup, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.findViewById<TextView>(R.id.tv_continue)?.setOnClickListener {
            listener?.invoke()
            dismiss()
        }
        view?.findViewById<TextView>(R.id.tv_pause)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showDialog(fragmentManager: FragmentManager, lis: (() -> Unit)? = null) {
        this.show(fragmentManager, "VideoWifiRemindDialog")
        // let runs only for a non-null lis, so a null argument keeps whatever listener was set
        // before. A dialog shown without any listener simply closes on either button.
        lis?.let {
            listener = lis
        }
    }

    companion object {
        val instance: VideoWifiRemindDialog get() = VideoWifiRemindDialog().apply {
            setCanceledBack(true)
            setCanceledOnTouchOutside(true)
            setGravity(Gravity.CENTER)
            setWidth(0.75f)
        }
    }
}
