/*
 * Shows a dialog where the user types a score capped by a maximum, and hands the accepted text to
 * a listener. onCreateView reads the cap from the "max_num" argument and inflates the layout.
 * onActivityCreated runs afterwards, binds the views, and wires the buttons and the input filter,
 * so the label shows the argument's cap. The listener must be set before the finish button is
 * tapped to receive the value.
 */
package com.evdanix.qbank.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.evdanix.qbank.R

class QbankGradeDialog : DialogFragment() {
    lateinit var et_grade: EditText//分数
    lateinit var tv_finish: TextView//完成
    lateinit var tv_cancel: TextView//取消
    lateinit var tv_max_num: TextView//最大分数
    lateinit var mView: View
    /**
     * Stays 0.0 when no arguments are given, so any positive entry is then rejected.
     */
    var maxNum: Double = 0.0
    var onGradeBackLis: OnGradeBackListener? = null


    private fun initView() {
        tv_finish = mView.findViewById(R.id.tv_finish)
        tv_cancel = mView.findViewById(R.id.tv_cancel)
        et_grade = mView.findViewById(R.id.et_grade)
        tv_max_num = mView.findViewById(R.id.tv_max_num)
        tv_max_num.text = "(最大分为" + maxNum + "分)"
        tv_finish.setOnClickListener {
            var inputs = et_grade.text.toString()
            // An empty field counts as a score of 0, which passes whenever the cap is not
            // negative.
            if(inputs.isEmpty())
                inputs="0"
            if(inputs.toDouble()>maxNum){
                Toast.makeText(activity,"超过最大分值",Toast.LENGTH_LONG).show()
            }else{
                if (onGradeBackLis != null) {
                    // The watcher can leave "0." in the field, and it is sent as "0".
                    if(inputs.equals("0."))
                        inputs="0"
                    onGradeBackLis?.onGradeBack(inputs)
                }
                dismiss()
            }
        }
        tv_cancel.setOnClickListener {
            dismiss()
        }
        et_grade.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(edt: Editable?) {
                // A lone typed dot becomes "0." with the cursor placed after it at index 2.
                if (edt.toString().equals("."))
                {
                    et_grade.setText("0.")
                    et_grade.setSelection(2)
                }
                val temp = edt.toString()
                val posDot = temp.indexOf(".")
                // Skips text with no dot (indexOf gives -1) or with a dot at the front.
                if (posDot <= 0)
                    return
                // 小数点后最多保留一位
                if (temp.length - posDot - 1 > 1) {
                    edt!!.delete(posDot + 2, posDot + 3)
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val args = arguments
        if (args != null) {
            maxNum=args.getDouble("max_num")
        }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.setCanceledOnTouchOutside(true)
        mView = inflater.inflate(R.layout.nqbank_dialog_grade, container)!!
        return mView
    }

    /**
     * Needs initView to have run first, because tv_max_num is lateinit and is read here.
     */
    fun setMaxNumber(num: Double) {
        this.maxNum=num
        tv_max_num.text = "(最大分为" + maxNum + "分)"
    }

    interface OnGradeBackListener {
        fun onGradeBack(num: String)
    }

    fun setOnGradeBackListener(lis: OnGradeBackListener) {
        this.onGradeBackLis = lis
    }
}
