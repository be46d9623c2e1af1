/*
 * Shows a centered prompt whose share button swaps it for the bottom share sheet, passing on the
 * same sku id, mock id and exam list. The close button only dismisses. Callers build it through
 * getInstance, which sets the dialog's cancel and gravity options before it is shown.
 */
package com.evdanix.mock.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdanix.mock.entity.ClassMockExam
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix_mock.R

/**
 * The constructor values are never read here; they are only forwarded to
 * MockExamShareLevel2Dialog.getInstance.
 */
class MockExamShareLevel1Dialog(val hostActivity: Activity, val skuId: Int,
                                val openMockId: Int, val classMockExams: List<ClassMockExam>) :
    BaseDialogHelper() {

    override fun createView(context: Context, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.mock_dialog_mock_share, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.apply {
            ViewClickHelper.setClickListener(findViewById<View>(R.id.iv_close)) { dismiss() }
            ViewClickHelper.setClickListener(findViewById<View>(R.id.tv_share)) {
                // This dialog is dismissed first, then the share sheet is shown through this
                // fragment's fragmentManager under the tag "share".
                dismiss()
                MockExamShareLevel2Dialog.getInstance(hostActivity, skuId, openMockId, classMockExams)
                    .apply {
                        setWidth(1f)
                    }
                    .show(fragmentManager!!, "share")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getInstance(context: Activity, skuId: Int, openMockId: Int, classMockExams: List<ClassMockExam>): MockExamShareLevel1Dialog {
            val dialogHelper = MockExamShareLevel1Dialog(context, skuId, openMockId, classMockExams)
            // Back-press and outside-touch cancelling are both turned off.
            dialogHelper.setCanceledBack(false)
            dialogHelper.setCanceledOnTouchOutside(false)
            dialogHelper.setGravity(Gravity.CENTER)
            return dialogHelper
        }
    }
}
