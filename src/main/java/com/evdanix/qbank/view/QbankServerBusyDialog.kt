package com.evdanix.qbank.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.evdanix.qbank.R

/**
 * "Server busy" after a failed request, with a refresh button that closes it and runs the
 * refresh listener (the request again).
 */
class QbankServerBusyDialog(context: Context) : Dialog(context) {

    interface OnClickListener {
        fun onClick(dialog: DialogInterface)
    }

    private var refreshListener: OnClickListener? = null

    fun setRefreshListener(listener: OnClickListener): QbankServerBusyDialog {
        refreshListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nqbank_dialog_server_busy)
        setCancelable(false)
        findViewById<View>(R.id.qbank_tv_busy_refresh).setOnClickListener {
            dismiss()
            refreshListener?.onClick(this)
        }
        findViewById<View>(R.id.qbank_iv_busy_close).setOnClickListener { dismiss() }
    }
}
