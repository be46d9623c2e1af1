/*
 * Shows a small description popup anchored to a view, reusing one lazily inflated layout across
 * calls. A flag blocks a second popup while one is showing, and the window's dismiss listener
 * clears it.
 */
package com.evdanix.qbank.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.view.QbankPopWindow

class PopManager(val context: Context) {
    var popDescribeViewIsShowing = false
    private val popDescribeView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.nqbank_pop_layout_describe, null, false)
    }

    fun showPopDescribe(archer: View, content: String = "", closeFun: () -> Unit) {
        // Ignored, not queued, while the previous popup is still up.
        if (popDescribeViewIsShowing) return
        popDescribeView.findViewById<TextView>(R.id.qbank_tv_content).setText(content)
        val popWindow = QbankPopWindow.QbankPopWindowBuilder(context)
                .contentView(popDescribeView)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener { popDescribeViewIsShowing = false }
                .build()
        // Replaced on every call, so a tap on the content dismisses the window built by this call
        // and then runs closeFun.
        popDescribeView.setOnClickListener {
            popWindow.dismiss()
            closeFun()
        }
        popWindow.showAtAnchor(archer, 2, 3, -SizeUtils.dp2px(8f), SizeUtils.dp2px(5f), false)
        popDescribeViewIsShowing = true
    }
}
