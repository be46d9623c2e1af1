/*
 * Popup window that shows the inflated power layout on a transparent background, sized almost to
 * the full screen width and to the height of its content.
 */
package com.evdanix.qbank.ui.report.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R

class QbankPowerPop(context: Context?) : PopupWindow(context) {
    var mContext = context
    var view:View? = null
    init {
       init()
    }
    fun init(){
        view = LayoutInflater.from(mContext).inflate(R.layout.nqbank_power_pop,null)
        contentView = view

        // Focus, outside touch and a non-null background together let a tap outside the popup
        // dismiss it.
        isFocusable =true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))

        // screen width minus 28dp
        width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28.0f)
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }




}
