package com.evdanix.qbank.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdanix.qbank.R
import com.evdanix.qbank.utils.QbankModeManager

/**
 * The first time chapter practice opens: the user picks how its questions are answered, one by
 * one with the answer after each (mode 1) or all then the report (mode 2); the pick is kept in
 * QbankModeManager.
 */
class QbankZjSelectedModeDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun getInstance(modelName: String): QbankZjSelectedModeDialog = QbankZjSelectedModeDialog().apply {
            arguments = Bundle().apply { putString("modelName", modelName) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.nqbank_dialog_zj_selected_mode, container, false)
        view.findViewById<TextView>(R.id.qbank_tv_zj_mode_title).text = arguments?.getString("modelName")
        view.findViewById<View>(R.id.qbank_tv_zj_mode_1).setOnClickListener {
            QbankModeManager.zjlxMode = 1
            dismiss()
        }
        view.findViewById<View>(R.id.qbank_tv_zj_mode_2).setOnClickListener {
            QbankModeManager.zjlxMode = 2
            dismiss()
        }
        return view
    }
}
