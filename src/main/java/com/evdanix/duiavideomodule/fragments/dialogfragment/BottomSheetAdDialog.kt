/*
 * Bottom sheet that lists ads taken from the "EXTRA_DATA" argument in a vertical RecyclerView with
 * dividers. When the view is built, it also starts a MyTimerTask, passing it the countdown
 * TextView and this dialog. The sheet is a fixed 320 dp tall, and a tap outside does not close it.
 * The close icon dismisses it, and onDestroyView cancels the task.
 */
package com.evdanix.duiavideomodule.fragments.dialogfragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.adapter.BottomAdAdapter

class BottomSheetAdDialog : BaseBottomDialogFragment() {
    /**
     * This is read once, on the first use in bindViewData. If the arguments or the key are
     * missing, the non-null cast throws.
     */
    val datas: List<VideoAdBean> by lazy {
        arguments?.get("EXTRA_DATA") as List<VideoAdBean>
    }
    var coutdownTextView: TextView? = null
    override fun canCanceledOnTouchOutside(): Boolean {
        return false// 不让点击取消
    }

    override fun getDialogHeight(context: Context): Int {
        // This fixed height replaces the base class's 60% of the screen, so the sheet size does
        // not depend on the device.
        return SizeUtils.dp2px(320f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflating with a null parent drops the root's XML layout params, so the height set in
        // onStart decides the sheet size.
        val rootView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_fragment_ad, null, false)
        bindViewData(rootView)
        return rootView
    }

    fun bindViewData(rootview: View) {
        val rv_dialog_content = rootview.findViewById<RecyclerView>(R.id.rv_dialog_content)
        coutdownTextView = rootview.findViewById(R.id.tv_coutdown)
        rootview.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        rv_dialog_content.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = BottomAdAdapter(datas)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }
        // Each new view gets a new task, and any earlier one is replaced here without being
        // cancelled.
        task = MyTimerTask(coutdownTextView, this)
        task?.start()
    }

    var task: MyTimerTask? = null

    override fun onDestroyView() {
        // The task is cancelled before the view it was handed is torn down.
        task?.cancel()
        super.onDestroyView()
    }
}
