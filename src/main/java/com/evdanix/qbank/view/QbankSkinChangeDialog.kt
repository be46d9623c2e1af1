/*
 * Shows a one-second notice of the new day or night mode. getInstance stores the mode's enum name
 * in the arguments, and onCreateView reads it back, picks the matching text and schedules the
 * dismissal on the main looper.
 */
package com.evdanix.qbank.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdanix.qbank.R

/**
 * A short notice that the question bank changed to day or night mode; it closes by itself.
 */
class QbankSkinChangeDialog : DialogFragment() {

    enum class SkinMode { day, night }

    companion object {
        @JvmStatic
        fun getInstance(mode: SkinMode): QbankSkinChangeDialog = QbankSkinChangeDialog().apply {
            arguments = Bundle().apply { putString("mode", mode.name) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.nqbank_dialog_skin_change, container, false)
        // Any value other than "night", including missing arguments, shows the day text.
        val night = arguments?.getString("mode") == SkinMode.night.name
        view.findViewById<TextView>(R.id.qbank_tv_skin_change).setText(
            if (night) R.string.qbank_skin_night else R.string.qbank_skin_day)
        // The isAdded check skips the dismissal if the dialog already left its fragment manager
        // within that second; the state-loss variant still closes it after state was saved.
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) dismissAllowingStateLoss() }, 1000)
        return view
    }
}
