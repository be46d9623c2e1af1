/*
 * Shows a description text in a dialog 264 dp wide that the back key and outside touches do not
 * close. The text is read from the fragment arguments under DES_CONTENT. The close image dismisses
 * the dialog. If the arguments or the text are missing, the dialog dismisses itself and shows a
 * short "no data" toast.
 */
package com.evdanix.clockin.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.clockin.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Description :说明弹框
 */
class ClockDesDialog : ClockBaseDialog() {
    lateinit var mInflateView: View
    lateinit var mCloseSdv:SimpleDraweeView
    lateinit var mDesContentTv:TextView

    override fun createView(
        context: Context?,
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View {
        setWidth(SizeUtils.dp2px(264f))
        setCanceledBack(false)
        setCanceledOnTouchOutside(false)
        // The non-null assertion throws if no inflater is supplied; attachToRoot is false, so the
        // view is returned here rather than added to container.
        mInflateView = inflater!!.inflate(R.layout.clock_dialog_sign_des, container, false)
        mCloseSdv = mInflateView.findViewById(R.id.dialog_close_sdv)
        mCloseSdv.setOnClickListener { dismiss() }
        mDesContentTv = mInflateView.findViewById(R.id.des_content_tv)
        val bundle = arguments
        if (bundle != null) {
            val desContent = bundle.getString(DES_CONTENT)
            // TextUtils.isEmpty treats null and "" alike, so a missing key also takes the
            // dismiss-and-toast branch.
            if (!TextUtils.isEmpty(desContent)){
                mDesContentTv.text = desContent
            }else{
                // The inflated view is still returned below, so createView yields a view even on
                // this path.
                dismiss()
                Toast.makeText(Utils.getApp(), R.string.clock_no_data,Toast.LENGTH_SHORT).show()
            }
        }else{
            dismiss()
            Toast.makeText(Utils.getApp(), R.string.clock_no_data,Toast.LENGTH_SHORT).show()
        }
        return mInflateView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{
        /**
         * Argument key that callers use to put the description text into the dialog's bundle.
         */
        const val DES_CONTENT = "DES_CONTENT"
    }
}
