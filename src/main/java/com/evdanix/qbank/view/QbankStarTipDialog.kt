package com.evdanix.qbank.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evdanix.qbank.R

/**
 * What the stars of a paper list mean (how often its points are examined), with a close button.
 */
class QbankStarTipDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun getInstance(): QbankStarTipDialog = QbankStarTipDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.nqbank_dialog_star_tip, container, false)
        view.findViewById<View>(R.id.qbank_tv_star_tip_close).setOnClickListener { dismiss() }
        return view
    }
}
