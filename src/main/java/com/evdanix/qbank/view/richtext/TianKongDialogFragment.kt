package com.evdanix.qbank.view.richtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.evdanix.qbank.R

/**
 * Typing the answer of a fill-in blank (type 7): starts with the answer already given
 * (QBANK_TIANKONG_DIALOG_ALREADY_INPUT_ANSWER); the confirm button closes it and hands the text
 * to the dismiss listener.
 */
class TianKongDialogFragment : DialogFragment() {

    interface OnTianKongDialogFragmentDismissListenner {
        fun onDissmi(theInputOfAnswer: String)
    }

    private var mListener: OnTianKongDialogFragmentDismissListenner? = null

    fun setmOnTianKongDialogFragmentDismissListenner(listener: OnTianKongDialogFragmentDismissListenner) {
        mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.nqbank_dialog_tiankong_input, container, false)
        val et = view.findViewById<EditText>(R.id.et_tiankong_input)
        et.setText(arguments?.getString("QBANK_TIANKONG_DIALOG_ALREADY_INPUT_ANSWER") ?: "")
        view.findViewById<View>(R.id.tv_tiankong_confirm).setOnClickListener {
            mListener?.onDissmi(et.text.toString().trim())
            dismiss()
        }
        return view
    }
}
