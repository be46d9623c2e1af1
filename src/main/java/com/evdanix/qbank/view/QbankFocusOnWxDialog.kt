/*
 * Inflates one layout without attaching it, since the fragment adds the view itself, and dismisses
 * from the close view.
 */
package com.evdanix.qbank.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evdanix.qbank.R

/**
 * The invitation to follow the school's WeChat account, with a close button.
 */
class QbankFocusOnWxDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.nqbank_dialog_focus_wx, container, false)
        // dismiss() goes through the fragment manager, so the closed dialog is not restored with
        // the screen.
        view.findViewById<View>(R.id.qbank_iv_focus_wx_close).setOnClickListener { dismiss() }
        return view
    }
}
