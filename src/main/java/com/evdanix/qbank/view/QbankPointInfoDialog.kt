/*
 * Shows a knowledge point's name with its frequency as a star rating in a borderless dialog.
 * onCreateView reads both values from the arguments bundle, configures the dialog window and
 * inflates the layout. onActivityCreated then binds the views and fills them in. Tapping anywhere
 * on the content dismisses it.
 */
package com.evdanix.qbank.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdanix.qbank.R

//知识点常考程度弹框
class QbankPointInfoDialog : DialogFragment() {

    /**
     * Defaults used when no arguments are supplied: blank text and zero stars.
     */
    var point:String?=""
    var ponitFrequency:Int=0
    lateinit var mView: View
    lateinit var tv_point: TextView
    lateinit var rb_lev:RatingBar
    private fun initView() {
        tv_point=mView.findViewById(R.id.tv_point)
        rb_lev=mView.findViewById(R.id.rb_lev)
        tv_point.setText(point)
        // The whole-number frequency becomes the star value, so 3 shows three stars.
        rb_lev.rating=ponitFrequency.toFloat()
        mView.setOnClickListener {
            this@QbankPointInfoDialog.dismiss()
        }
    }

    /**
     * Runs after onCreateView, so mView and the argument values are ready for initView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val bundle =arguments;
        if (bundle != null) {
            point= bundle.getString("key_point")
            // getInt yields 0 when the key is absent.
            ponitFrequency= bundle.getInt("key_ponitFrequency")
        }
        // Window features must be requested before the dialog's content is set.
        getDialog()!!.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog()!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); // 背景透明
        getDialog()!!.setCanceledOnTouchOutside(true)
        mView =inflater.inflate(R.layout.nqbank_dialog_pint_frequency, container);
        return mView
    }
}
