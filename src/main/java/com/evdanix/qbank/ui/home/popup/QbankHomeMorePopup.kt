/*
 * Builds a full-width drop-down menu from a layout with three rows. Each row starts one of three
 * activities with the constructor's context and then dismisses the popup. Callers construct it
 * once and then call showPopupWindow with an anchor view.
 */
package com.evdanix.qbank.ui.home.popup

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.evdanix.qbank.R
import com.evdanix.qbank.ui.wrongset.QbankCollectSetActivity
import com.evdanix.qbank.ui.wrongset.QbankQuestionRecordActivity
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity

class QbankHomeMorePopup(context:Context) : PopupWindow(){
    var mContext: Context = context

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.nqbank_home_pop_more_list,null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable with a non-null background drawable, so a tap outside the window or the back
        // key can close it.
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())

        animationStyle = R.style.qbank_popAnimTop
        contentView.findViewById<LinearLayout>(R.id.qbank_home_more_ctj_ll)
                .setOnClickListener {
                    context.startActivity(Intent(context,QbankWrongTopicSetActivity::class.java))
                    // Dismissing after the start call keeps the menu from still being open when
                    // the user returns to this screen.
                    dismiss()
                }

        contentView.findViewById<LinearLayout>(R.id.qbank_home_more_scj_ll)
                .setOnClickListener {
                    context.startActivity(Intent(context,QbankCollectSetActivity::class.java))
                    dismiss()
                }

        contentView.findViewById<LinearLayout>(R.id.qbank_home_more_ztjl_ll)
                .setOnClickListener {
                    context.startActivity(Intent(context,QbankQuestionRecordActivity::class.java))
                    dismiss()
                }
    }


    fun showPopupWindow(view: View) {
        // Zero offsets place the popup directly under the anchor's bottom-left corner.
        showAsDropDown(view, 0, 0)
    }
}
