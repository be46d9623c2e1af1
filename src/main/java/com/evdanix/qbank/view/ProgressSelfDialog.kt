package com.evdanix.qbank.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * A dialog showing the given layout; contentView is the inflated layout, for its buttons.
 */
class ProgressSelfDialog(context: Context, layoutId: Int) : Dialog(context) {

    val contentView: View = LayoutInflater.from(context).inflate(layoutId, null)

    init {
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
    }
}
