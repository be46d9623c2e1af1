package com.evdanix.duiba.duiabang_core.view

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A small modal dialog with a spinning progress bar, shown while a page waits for a request.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCanceledOnTouchOutside(false)
    }
}
